// Stand-in backend routes for the public catalogue: home page, lawyers, legal fields, contract templates, consultant packages, drafting ("代书") offers, finance and the app version.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.BackendServer.ok;

final class CatalogApi {

    private CatalogApi() {
    }

    static void register(BackendServer srv) {
        Store s = srv.store;
        srv.route("client/home/banner", r -> ok(obj("queryvoid", s.seed.getJSONArray("banners"))));
        srv.route("client/home/notice", r -> ok(s.seed.getJSONArray("notices")));
        srv.route("client/home/featureTeam", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject t : s.list("featureTeams")) {
                out.add(pick(t, "type", "name", "iconUrl"));
            }
            return ok(out);
        });
        srv.route("client/home/featureTeam/detail", r -> {
            List<JSONObject> out = new ArrayList<>();
            JSONObject team = Store.find(s.list("featureTeams"), "type", r.str("type"));
            for (Object img : team == null ? new JSONArray() : team.getJSONArray("images")) {
                out.add(obj("imageUrl", img));
            }
            return ok(out);
        });
        srv.route("client/home/eliteLawyer", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject l : s.lawyers) {
                if (l.getBooleanValue("elite")) {
                    out.add(lawyerView(s, l, r.userOrNull(), true));
                }
            }
            return obj("lawyerList", out);
        });
        srv.route("client/home/expertsLawyer", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject l : s.lawyers) {
                if (l.getBooleanValue("expert")) {
                    out.add(lawyerView(s, l, r.userOrNull(), false));
                }
            }
            return ok(paged(out, r.num("pageNum", 1), r.num("pageSize", 10)));
        });
        srv.route("client/home/consultType", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject l : s.lawyers) {
                if (l.getString("type").contains(r.str("caseName")) && (r.str("phone").isEmpty() || r.str("phone").equals(l.getString("phone")))) {
                    out.add(lawyerView(s, l, r.userOrNull(), true));
                }
            }
            return obj("lawyerList", out);
        });
        srv.route("client/home/field", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : s.list("fields")) {
                if (f.getIntValue("type") == r.num("type", 0)) {
                    List<JSONObject> children = new ArrayList<>();
                    for (JSONObject c : f.getJSONArray("children").toJavaList(JSONObject.class)) {
                        JSONObject child = pick(c, "id", "name");
                        child.put("parentId", f.getString("id"));
                        children.add(child);
                    }
                    JSONObject field = pick(f, "id", "name", "type");
                    field.put("briefDtoTwo", children);
                    out.add(field);
                }
            }
            return ok(out);
        });
        srv.route("client/home/field/detail", r -> {
            List<String> names = new ArrayList<>();
            // A parent field takes its own name and its sub-fields' names; a sub-field its own.
            for (JSONObject f : s.list("fields")) {
                boolean parent = f.getString("id").equals(r.str("parentId"));
                if (parent) {
                    names.add(f.getString("name"));
                }
                for (JSONObject c : f.getJSONArray("children").toJavaList(JSONObject.class)) {
                    if (parent || c.getString("id").equals(r.str("parentId"))) {
                        names.add(c.getString("name"));
                    }
                }
            }
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject l : s.lawyers) {
                if (names.stream().anyMatch(n -> l.getString("type").contains(n))) {
                    out.add(lawyerView(s, l, r.userOrNull(), false));
                }
            }
            return ok(out);
        });
        srv.route("client/finance/list", r -> ok(s.seed.getJSONArray("finance")));

        srv.route("client/lawyer/list", r -> {
            String keyword = r.str("keyword");
            String category = r.str("category");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject l : s.lawyers) {
                String text = l.getString("name") + l.getString("firmName") + l.getString("county") + l.getString("type") + l.getString("describes");
                if (text.contains(keyword) && l.getString("type").contains(category)
                        && (r.str("phone").isEmpty() || r.str("phone").equals(l.getString("phone")))) {
                    out.add(lawyerView(s, l, r.userOrNull(), false));
                }
            }
            JSONObject res = obj("lawyerList", Store.page(out, r.num("currentPage", 1), 10));
            res.put("records", out.size());
            res.put("pages", (out.size() + 9) / 10);
            return res;
        });
        srv.route("client/lawyer/services", r -> {
            JSONObject l = Store.need(s.lawyer(r.str("lawyerId")), "律师");
            List<JSONObject> out = new ArrayList<>();
            for (Object code : l.getJSONArray("services")) {
                JSONObject svc = pick(s.service((String) code), "serviceName", "serviceType", "price");
                svc.put("id", l.getString("userId") + "-" + code);
                out.add(svc);
            }
            return obj("serviceList", out);
        });
        srv.route("client/lawyer/detail", r -> lawyerView(s, Store.need(s.lawyer(r.str("userId")), "律师"), r.userOrNull(), true));
        srv.route("client/lawyer/regionalCases", r -> {
            JSONArray regional = Store.need(s.lawyer(r.str("lawyerId")), "律师").getJSONArray("regional");
            JSONObject res = obj("yunnanCaseCount", regional.getIntValue(0));
            res.put("otherProvinceCaseCount", regional.getIntValue(1));
            return res;
        });
        srv.route("client/lawyer/views", r -> {
            JSONObject l = Store.need(s.lawyer(r.str("id")), "律师");
            l.put("serviceNum", l.getIntValue("serviceNum") + 1);
            return ok(obj("serviceNum", l.getIntValue("serviceNum")));
        });
        srv.route("client/lawyer/follow", r -> {
            Store.User u = r.user();
            JSONObject l = Store.need(s.lawyer(r.str("lawyerId")), "律师");
            if (r.num("isFocus", 1) == 0) {
                u.follows.add(l.getString("userId"));
            } else {
                u.follows.remove(l.getString("userId"));
            }
            return ok(obj("isFollow", u.follows.contains(l.getString("userId")) ? 0 : 1));
        });
        srv.route("client/lawyer/videos", r -> {
            JSONObject l = Store.need(s.lawyer(r.str("lawyerId")), "律师");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : s.community) {
                if (c.getIntValue("type") == 3 && c.getString("lawyerId").equals(l.getString("userId")) && c.getString("title").contains(r.str("keyword"))) {
                    out.add(CommunityApi.postView(s, c, r.userOrNull()));
                }
            }
            JSONObject lawyer = obj("userName", l.getString("name"));
            lawyer.put("describes", l.getString("describes"));
            lawyer.put("headPortrait", l.getString("headPortrait"));
            JSONObject data = obj("lawyer", lawyer);
            data.put("list", paged(out, r.num("pageNum", 1), r.num("pageSize", 12)));
            return ok(data);
        });

        srv.route("client/contract/category", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : s.list("contractCategories")) {
                out.add(pick(c, "id", "name", "iconUrl"));
            }
            return ok(out);
        });
        srv.route("client/contract/goods", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : s.list("goods")) {
                out.add(goodsView(g));
            }
            out.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("salesVolume")).reversed());
            return ok(out.subList(0, Math.min(6, out.size())));
        });
        srv.route("client/contract/category/left", r -> {
            JSONObject c = Store.need(Store.find(s.list("contractCategories"), "id", r.str("pid")), "分类");
            return ok(obj("categoryDto", c.getJSONArray("children")));
        });
        srv.route("client/contract/category/right", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : s.list("goods")) {
                if ((r.str("categoryId").isEmpty() || r.str("categoryId").equals(g.getString("categoryId")))
                        && (r.str("categoryTwoId").isEmpty() || r.str("categoryTwoId").equals(g.getString("categoryTwoId")))
                        && g.getString("name").contains(r.str("name"))) {
                    out.add(goodsView(g));
                }
            }
            return ok(paged(out, r.num("pageNum", 1), r.num("pageSize", 10)));
        });
        srv.route("client/contract/detail", r -> ok(goodsView(Store.need(Store.find(s.list("goods"), "goodsSn", r.str("goodsSn")), "合同模板"))));

        srv.route("client/consultantPackage/banner", r -> ok(s.seed.getJSONArray("packageBanners")));
        srv.route("client/consultantPackage/list", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : s.list("packages")) {
                out.add(pick(p, "id", "packageName", "coverLink", "originalPrice", "presentPrice"));
            }
            JSONObject data = obj("queryvoid", Store.page(out, r.num("page", 1), 10));
            data.put("total", out.size());
            return ok(data);
        });
        srv.route("client/consultantPackage/detail", r -> ok(Store.need(Store.find(s.list("packages"), "id", r.str("id")), "套餐")));

        srv.route("client/allograph/category", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : s.list("allographCategories")) {
                out.add(pick(c, "id", "writeName", "iconUrl"));
            }
            return ok(out);
        });
        srv.route("client/allograph/tabs", r -> {
            List<JSONObject> out = new ArrayList<>();
            JSONObject all = obj("id", "");
            all.put("writeName", "全部");
            out.add(all);
            for (JSONObject c : s.list("allographCategories")) {
                if (c.getBooleanValue("tab")) {
                    out.add(pick(c, "id", "writeName"));
                }
            }
            return ok(out);
        });
        srv.route("client/allograph/list", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject offer : s.list("allographOffers")) {
                if (r.str("writeCategoryId").isEmpty() || r.str("writeCategoryId").equals(offer.getString("writeCategoryId"))) {
                    JSONObject l = s.lawyer(offer.getString("lawyerId"));
                    JSONObject o = pick(offer, "id", "lawyerId", "writeCategoryId", "writePrice");
                    o.put("writeName", Store.find(s.list("allographCategories"), "id", offer.getString("writeCategoryId")).getString("writeName"));
                    o.put("lawyerName", l.getString("name"));
                    o.put("lawFirm", l.getString("firmName"));
                    o.put("type", l.getString("type"));
                    o.put("photo", l.getString("headPortrait"));
                    out.add(o);
                }
            }
            return ok(paged(out, r.num("pageNum", 1), r.num("pageSize", 10)));
        });

        srv.route("client/app/version", r -> obj("app", Store.need(Store.find(s.list("appVersions"), "name", r.str("name")), "应用")));
    }

    /**
     * A lawyer in the shapes the beans read. The user-table beans (elite list, consultation type,
     * profile) carry the phone, which is also the IM id, as "username"; the lawyer-table beans
     * carry the name there. isFollow: 0 when the caller follows the lawyer, else 1.
     */
    static JSONObject lawyerView(Store s, JSONObject l, Store.User u, boolean usernameIsPhone) {
        JSONObject o = pick(l, "id", "userId", "phone", "firmName", "county", "type", "licenseNumber", "occupationAge", "onlineState",
                "consultPrice", "professionalRank", "sex", "age", "describes", "headPortrait", "backgroundPic", "license");
        o.put("username", l.getString(usernameIsPhone ? "phone" : "name"));
        o.put("nickname", l.getString("name"));
        o.put("lawFirm", l.getString("firmName"));
        o.put("artPhoto", l.getString("headPortrait"));
        o.put("serviceNum", l.getString("serviceNum"));
        o.put("fans", l.getIntValue("fans") + s.followers(l.getString("userId")));
        o.put("role", "lawyer");
        JSONArray cases = l.getJSONArray("cases");
        o.put("civilCaseCount", cases.getIntValue(0));
        o.put("criminalCaseCount", cases.getIntValue(1));
        o.put("enforcementCaseCount", cases.getIntValue(2));
        o.put("administrativeCaseCount", cases.getIntValue(3));
        o.put("isFollow", u != null && u.follows.contains(l.getString("userId")) ? 0 : 1);
        return o;
    }

    /** A template as sold: everything but its file, which only a paid order hands out. */
    private static JSONObject goodsView(JSONObject g) {
        return pick(g, "goodsSn", "name", "categoryId", "categoryTwoId", "retailPrice", "counterPrice", "unit", "salesVolume", "picUrl", "gallery");
    }

    static JSONObject paged(List<JSONObject> all, int pageNum, int pageSize) {
        JSONObject o = obj("list", Store.page(all, pageNum, pageSize));
        o.put("total", all.size());
        return o;
    }

    static JSONObject obj(String key, Object value) {
        JSONObject o = new JSONObject(true);
        o.put(key, value);
        return o;
    }

    static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            o.put(k, from.get(k));
        }
        return o;
    }
}
