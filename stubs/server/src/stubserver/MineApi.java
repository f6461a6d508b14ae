// Stand-in backend routes for a user's own data: login and IM credentials, profile, follows, submitted orders and their lists, close/cancel/delete, unread marks, case pushes and signed files.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.BackendServer.done;
import static stubserver.BackendServer.ok;
import static stubserver.CatalogApi.obj;
import static stubserver.CatalogApi.paged;
import static stubserver.CatalogApi.pick;

final class MineApi {

    private MineApi() {
    }

    static void register(BackendServer srv) {
        Store s = srv.store;
        srv.route("client/login", r -> {
            String phone = r.str("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new BackendServer.ApiError(400, "手机号码格式不正确");
            }
            JSONObject data = obj("usertoken", s.login(phone));
            data.put("userId", s.usersByPhone.get(phone).userId);
            return done(data);
        });
        srv.route("client/easeLogin", r -> {
            Store.User u = r.user();
            JSONObject info = obj("username", u.phone);
            info.put("password", u.imPassword);
            info.put("nickname", u.nickname);
            info.put("headPortrait", u.headPortrait);
            return obj("userInfo", info);
        });
        srv.route("client/mine/personal", r -> {
            Store.User u = r.user();
            JSONObject o = obj("userId", u.userId);
            o.put("nickname", u.nickname);
            o.put("headPortrait", u.headPortrait);
            o.put("phone", u.phone);
            o.put("role", "user");
            return o;
        });
        srv.route("client/mine/follow/list/", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (String id : r.user().follows) {
                JSONObject l = s.lawyer(id);
                JSONObject f = obj("lawyerId", l.getString("userId"));
                f.put("nickname", l.getString("name"));
                f.put("headPortrait", l.getString("headPortrait"));
                f.put("phone", l.getString("phone"));
                out.add(0, f);
            }
            JSONObject res = obj("followList", Store.page(out, r.num("pageNum", 1), r.num("pageSize", 10)));
            res.put("total", out.size());
            return res;
        });

        srv.route("client/order/lawsuit/submit", r -> submitEntrust(s, r, "5", r.num("org", 0), r.str("partName")));
        srv.route("client/order/advisor/submit", r -> {
            String party = r.str("engagePart").isEmpty() ? r.str("legalPerson") : r.str("engagePart");
            JSONObject res = submitEntrust(s, r, "6", r.num("identity", 0), party);
            JSONObject order = r.user().entrustOrders.get(0);
            for (String k : new String[]{"engagePart", "legalPerson", "address", "telephone", "fax"}) {
                order.put(k, r.str(k));
            }
            order.put("companyName", r.str("engagePart"));
            return res;
        });
        srv.route("client/order/allograph/submit", r -> {
            Store.User u = r.user();
            JSONObject offer = Store.need(Store.find(s.list("allographOffers"), "id", r.str("id")), "代书服务");
            if (!r.str("lawyerId").isEmpty() && !offer.getString("lawyerId").equals(r.str("lawyerId"))) {
                throw new BackendServer.ApiError(400, "律师与代书服务不符");
            }
            JSONObject order = s.allographOrder(offer, required(r, "userName"), required(r, "cardId"), required(r, "userPhone"));
            u.allographOrders.add(0, order);
            return done(pick(order, "orderId", "orderSn"));
        });
        srv.route("client/contract/submit", r -> {
            Store.User u = r.user();
            JSONObject order = s.contractOrder(Store.need(Store.find(s.list("goods"), "goodsSn", r.str("goodsSn")), "合同模板"));
            u.contractOrders.add(0, order);
            return done(pick(order, "orderId", "orderSn"));
        });

        srv.route("client/mine/allograph/list", r ->
                ok(paged(byStatus(r.user().allographOrders, r.str("orderStatus")), r.num("pageNum", 1), r.num("pageSize", 10))));
        srv.route("client/mine/allograph/close/", r -> {
            JSONObject o = order(r.user().allographOrders, r.suffix);
            expect(o.getIntValue("orderStatus") == 101, "只有待付款订单可以取消");
            o.put("orderStatus", 301);
            return ok(pick(o, "orderSn", "orderStatus"));
        });
        srv.route("client/mine/allograph/delete/", r -> {
            Store.User u = r.user();
            JSONObject o = order(u.allographOrders, r.suffix);
            expect(o.getIntValue("orderStatus") == 301, "只有已取消订单可以删除");
            u.allographOrders.remove(o);
            return ok(pick(o, "orderSn"));
        });
        srv.route("client/mine/contract/list", r ->
                ok(paged(byStatus(r.user().contractOrders, r.str("orderStatus")), r.num("pageNum", 1), r.num("pageSize", 10))));
        srv.route("client/mine/contract/detail/", r -> {
            JSONObject o = order(r.user().contractOrders, r.suffix);
            JSONObject data = obj("orderDetail", o);
            if (o.getIntValue("orderStatus") == 201) {
                data.put("fileUrl", Store.find(s.list("goods"), "goodsSn", o.getString("goodsSn")).getString("fileUrl"));
            }
            return ok(data);
        });
        srv.route("client/mine/contract/cancel/", r -> {
            JSONObject o = order(r.user().contractOrders, r.suffix);
            expect(o.getIntValue("orderStatus") == 101, "只有待付款订单可以取消");
            o.put("orderStatus", 301);
            return ok(pick(o, "orderSn", "orderStatus"));
        });
        srv.route("client/mine/contract/delete/", r -> {
            Store.User u = r.user();
            JSONObject o = order(u.contractOrders, r.suffix);
            expect(o.getIntValue("orderStatus") != 101, "待付款订单请先取消");
            u.contractOrders.remove(o);
            return ok(pick(o, "orderSn"));
        });
        srv.route("client/mine/entrust/list", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : byStatus(r.user().entrustOrders, r.str("orderStatus"))) {
                if (r.str("type").isEmpty() || r.str("type").equals(o.getString("type"))) {
                    out.add(o);
                }
            }
            JSONObject res = obj("entrustOrder", Store.page(out, r.num("currentPage", 1), r.num("pageSize", 10)));
            res.put("total", out.size());
            res.put("currentPage", r.num("currentPage", 1));
            return res;
        });
        srv.route("client/mine/entrust/close/", r -> {
            JSONObject o = order(r.user().entrustOrders, r.suffix);
            expect(o.getIntValue("auditStatus") == 0, "该委托已受理或已取消，不能再取消");
            o.put("auditStatus", 3);
            o.put("orderStatus", 31);
            return done(obj("data", "委托已取消"));
        });
        srv.route("client/mine/unread", r -> {
            Store.User u = r.user();
            JSONObject data = obj("daishuCount", unread(u.allographOrders, "seeStatus", ""));
            data.put("hetongCount", unread(u.contractOrders, "seeStatus", ""));
            data.put("susongCount", unread(u.entrustOrders, "seeUserStatus", "5"));
            data.put("guwenCount", unread(u.entrustOrders, "seeUserStatus", "6"));
            return ok(data);
        });
        srv.route("client/mine/unread/update", r -> {
            Store.User u = r.user();
            int type = r.num("type", 0);
            List<JSONObject> orders = type == 1 ? u.allographOrders : type == 2 ? u.contractOrders : u.entrustOrders;
            JSONObject o = order(orders, r.str("orderId"));
            o.put(type == 1 || type == 2 ? "seeStatus" : "seeUserStatus", 1);
            return ok(pick(o, "orderId"));
        });

        srv.route("client/mine/casePush/list", r -> {
            r.user();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : s.list("casePushes")) {
                out.add(pick(p, "orderId", "party", "type", "otherParty", "contractName"));
            }
            JSONObject data = obj("pushList", Store.page(out, r.num("pageNum", 1), r.num("pageSize", 10)));
            data.put("total", out.size());
            return ok(data);
        });
        srv.route("client/mine/casePush/detail/", r -> {
            Store.User u = r.user();
            JSONObject push = Store.need(Store.find(s.list("casePushes"), "orderId", r.suffix), "案件推送");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : push.getJSONArray("messages").toJavaList(JSONObject.class)) {
                JSONObject v = m.clone();
                v.put("seeState", u.readPushMessages.contains(m.getString("id")) ? 1 : 0);
                out.add(0, v);
            }
            JSONObject details = obj("manjianList", Store.page(out, r.num("pageNum", 1), r.num("pageSize", 10)));
            details.put("total", out.size());
            JSONObject data = obj("deatils", details);
            data.put("orderId", push.getString("orderId"));
            return ok(data);
        });
        srv.route("client/mine/casePush/read", r -> {
            Store.User u = r.user();
            JSONObject push = Store.need(Store.find(s.list("casePushes"), "orderId", r.str("order")), "案件推送");
            Store.need(Store.find(push.getJSONArray("messages").toJavaList(JSONObject.class), "id", r.str("id")), "推送消息");
            u.readPushMessages.add(r.str("id"));
            return ok(obj("seeState", 1));
        });
        srv.route("client/mine/otherFile/list", r -> ok(paged(r.user().otherFiles, r.num("pageNum", 1), r.num("pageSize", 10))));
        srv.route("client/mine/cancelContractFile/list", r -> ok(paged(r.user().cancelFiles, r.num("pageNum", 1), r.num("pageSize", 10))));
    }

    /** Lawsuit (type 5) and adviser (type 6) orders: the service id must be one of the lawyer's services of that type. */
    private static JSONObject submitEntrust(Store s, BackendServer.Req r, String type, int org, String party) {
        Store.User u = r.user();
        JSONObject lawyer = Store.need(s.lawyer(r.str("lawyerId")), "律师");
        String id = r.str("id");
        String code = id.substring(id.indexOf('-') + 1);
        JSONObject service = s.service(code);
        expect(id.equals(lawyer.getString("userId") + "-" + code) && lawyer.getJSONArray("services").contains(code)
                && service != null && service.getString("serviceType").equals(type), "该律师没有此项服务");
        expect(!party.isEmpty(), "请填写委托人");
        String phone = type.equals("5") ? r.str("partPhone") : r.str("telephone");
        JSONObject order = s.entrustOrder(u, lawyer, service, org, party, r.str("partIDCard"), required(phone, "联系方式"));
        u.entrustOrders.add(0, order);
        return done(pick(order, "orderId", "entrustId", "orderNumber"));
    }

    private static List<JSONObject> byStatus(List<JSONObject> orders, String status) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : orders) {
            if (status.isEmpty() || status.equals(o.getString("orderStatus"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** An order of the user's by order number, order id or entrust id (the screens pass one or the other). */
    private static JSONObject order(List<JSONObject> orders, String key) {
        for (JSONObject o : orders) {
            if (key.equals(o.getString("orderSn")) || key.equals(o.getString("orderId")) || key.equals(o.getString("entrustId"))) {
                return o;
            }
        }
        throw new BackendServer.ApiError(404, "订单不存在");
    }

    private static int unread(List<JSONObject> orders, String flag, String type) {
        int n = 0;
        for (JSONObject o : orders) {
            n += o.getIntValue(flag) != 1 && (type.isEmpty() || type.equals(o.getString("type"))) ? 1 : 0;
        }
        return n;
    }

    private static void expect(boolean ok, String message) {
        if (!ok) {
            throw new BackendServer.ApiError(400, message);
        }
    }

    private static String required(BackendServer.Req r, String key) {
        return required(r.str(key), key);
    }

    private static String required(String value, String what) {
        expect(!value.isEmpty(), "缺少" + what);
        return value;
    }
}
