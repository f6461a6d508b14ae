// Stand-in backend data: the seed catalogue plus the users, tokens, orders, follows, likes and comments created while the server runs.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {

    static final class User {
        String userId, phone, nickname, headPortrait, imPassword;
        final Set<String> follows = new LinkedHashSet<>();
        final List<JSONObject> allographOrders = new ArrayList<>();
        final List<JSONObject> contractOrders = new ArrayList<>();
        final List<JSONObject> entrustOrders = new ArrayList<>();
        final List<JSONObject> otherFiles = new ArrayList<>();
        final List<JSONObject> cancelFiles = new ArrayList<>();
        final Set<String> readPushMessages = new HashSet<>();
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final JSONObject seed;
    final List<JSONObject> lawyers;
    final List<JSONObject> community;
    final List<JSONObject> comments;
    final Map<String, User> usersByPhone = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    /** Liker user ids per post id and per comment id. */
    final Map<String, Set<String>> postLikes = new HashMap<>();
    final Map<String, Set<String>> commentLikes = new HashMap<>();
    private int nextId = 50001;

    Store(String seedText) {
        seed = JSON.parseObject(seedText, Feature.OrderedField);
        lawyers = list("lawyers");
        for (JSONObject l : lawyers) {
            String uid = l.getString("userId");
            l.put("headPortrait", "/files/lawyer-" + uid + ".png");
            l.put("backgroundPic", "/files/lawyer-" + uid + "-bg.png");
            l.put("license", "/files/license-" + uid + ".png");
        }
        community = list("community");
        for (JSONObject c : community) {
            c.put("comments", 0);
        }
        comments = list("comments");
        for (JSONObject m : comments) {
            JSONObject post = find(community, "id", m.getString("communityId"));
            post.put("comments", post.getIntValue("comments") + 1);
        }
    }

    List<JSONObject> list(String key) {
        return seed.getJSONArray(key).toJavaList(JSONObject.class);
    }

    static JSONObject find(List<JSONObject> items, String key, String value) {
        for (JSONObject o : items) {
            if (value != null && value.equals(o.getString(key))) {
                return o;
            }
        }
        return null;
    }

    static JSONObject need(JSONObject o, String what) {
        if (o == null) {
            throw new BackendServer.ApiError(404, what + "不存在");
        }
        return o;
    }

    /** A lawyer by record id or by user id (the app passes either, depending on the screen). */
    JSONObject lawyer(String id) {
        JSONObject l = find(lawyers, "userId", id);
        return l != null ? l : find(lawyers, "id", id);
    }

    JSONObject service(String code) {
        return find(list("services"), "code", code);
    }

    int followers(String lawyerUserId) {
        int n = 0;
        for (User u : usersByPhone.values()) {
            n += u.follows.contains(lawyerUserId) ? 1 : 0;
        }
        return n;
    }

    static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int size = pageSize <= 0 ? 10 : Math.min(pageSize, 100);
        int from = (Math.max(pageNum, 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static String now() {
        return LocalDateTime.now(ZoneId.of("Asia/Shanghai")).format(TIME);
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    /** An order number: prefix, the order's time as digits, a serial. */
    String newSn(String prefix, String time) {
        return prefix + time.replaceAll("\\D", "") + nextId++;
    }

    /** Logs in by phone: the first login creates the user (the fixed test account gets its seeded orders); each login issues a new token. */
    String login(String phone) {
        User u = usersByPhone.get(phone);
        if (u == null) {
            u = new User();
            u.userId = newId();
            u.phone = phone;
            u.nickname = "用户" + phone.substring(phone.length() - 4);
            u.headPortrait = "/files/avatar-user.png";
            u.imPassword = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            usersByPhone.put(phone, u);
            JSONObject test = seed.getJSONObject("testAccount");
            if (phone.equals(test.getString("phone"))) {
                seedTestAccount(u, test);
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    private void seedTestAccount(User u, JSONObject test) {
        u.nickname = test.getString("nickname");
        for (JSONObject o : test.getJSONArray("allographOrders").toJavaList(JSONObject.class)) {
            JSONObject offer = find(list("allographOffers"), "id", o.getString("offerId"));
            JSONObject order = allographOrder(offer, o.getString("userName"), o.getString("cardId"), o.getString("userPhone"));
            order.put("orderStatus", o.getIntValue("orderStatus"));
            order.put("seeStatus", o.getIntValue("seeStatus"));
            order.put("createTime", o.getString("createTime"));
            order.put("orderSn", newSn("DS", o.getString("createTime")));
            u.allographOrders.add(order);
        }
        for (JSONObject o : test.getJSONArray("contractOrders").toJavaList(JSONObject.class)) {
            JSONObject order = contractOrder(find(list("goods"), "goodsSn", o.getString("goodsSn")));
            order.put("orderStatus", o.getIntValue("orderStatus"));
            order.put("seeStatus", o.getIntValue("seeStatus"));
            order.put("createTime", o.getString("createTime"));
            order.put("orderSn", newSn("HT", o.getString("createTime")));
            u.contractOrders.add(order);
        }
        for (JSONObject o : test.getJSONArray("entrustOrders").toJavaList(JSONObject.class)) {
            JSONObject order = entrustOrder(u, lawyer(o.getString("lawyerId")), service(o.getString("serviceCode")), o.getIntValue("org"),
                    o.getString("partName"), o.getString("partIdCard"), o.getString("partPhone"));
            for (String k : new String[]{"orderStatus", "auditStatus", "seeUserStatus", "fileState", "contractState", "filePath", "createTime"}) {
                order.put(k, o.get(k));
            }
            order.put("orderNumber", newSn("WT", o.getString("createTime")));
            u.entrustOrders.add(order);
        }
        for (JSONObject f : test.getJSONArray("otherFiles").toJavaList(JSONObject.class)) {
            f.put("username", u.nickname);
            u.otherFiles.add(f);
        }
        for (JSONObject f : test.getJSONArray("cancelFiles").toJavaList(JSONObject.class)) {
            f.put("username", u.nickname);
            u.cancelFiles.add(f);
        }
    }

    /** A new drafting ("代书") order for an offer: unpaid (101), read. */
    JSONObject allographOrder(JSONObject offer, String userName, String cardId, String userPhone) {
        JSONObject l = lawyer(offer.getString("lawyerId"));
        JSONObject cat = find(list("allographCategories"), "id", offer.getString("writeCategoryId"));
        JSONObject o = new JSONObject(true);
        o.put("orderId", newId());
        o.put("orderSn", newSn("DS", now()));
        o.put("orderStatus", 101);
        o.put("writeName", cat.getString("writeName"));
        o.put("lawyer", l.getString("name"));
        o.put("lawyerPhone", l.getString("phone"));
        o.put("writePrice", offer.get("writePrice"));
        o.put("actualPrice", offer.get("writePrice"));
        o.put("seeStatus", 1);
        o.put("userName", userName);
        o.put("cardId", cardId);
        o.put("userPhone", userPhone);
        o.put("createTime", now());
        return o;
    }

    /** A new contract-template order: unpaid (101), read; its file is handed out only once paid (201). */
    JSONObject contractOrder(JSONObject goods) {
        JSONObject l = lawyer(goods.getString("lawyerId"));
        JSONObject o = new JSONObject(true);
        o.put("orderId", newId());
        o.put("orderSn", newSn("HT", now()));
        o.put("orderStatus", 101);
        o.put("goodsSn", goods.getString("goodsSn"));
        o.put("goodsName", goods.getString("name"));
        o.put("actualPrice", goods.get("retailPrice"));
        o.put("lawyer", l.getString("name"));
        o.put("lawyerPhone", l.getString("phone"));
        o.put("seeStatus", 1);
        o.put("createTime", now());
        return o;
    }

    /** A new entrust order (lawsuit: service type 5, adviser: 6): open (orderStatus 1), awaiting the lawyer's review (auditStatus 0), no contract file yet. */
    JSONObject entrustOrder(User u, JSONObject lawyer, JSONObject service, int org, String partName, String partIdCard, String partPhone) {
        JSONObject o = new JSONObject(true);
        o.put("orderId", newId());
        o.put("entrustId", newId());
        o.put("orderNumber", newSn("WT", now()));
        o.put("type", service.getString("serviceType"));
        o.put("serviceType", service.getString("serviceName"));
        o.put("lawyerId", lawyer.getString("userId"));
        o.put("lawyerName", lawyer.getString("name"));
        o.put("phone", lawyer.getString("phone"));
        o.put("price", service.getString("price"));
        o.put("userId", u.userId);
        o.put("userName", partName);
        o.put("partName", partName);
        o.put("partIdCard", partIdCard);
        o.put("partPhone", partPhone);
        o.put("org", org);
        o.put("identity", org);
        o.put("orderStatus", 1);
        o.put("auditStatus", 0);
        o.put("seeUserStatus", 1);
        o.put("seeStatus", 1);
        o.put("fileState", 0);
        o.put("contractState", 0);
        o.put("risk", "/files/risk-notice.html");
        o.put("createTime", now());
        return o;
    }
}
