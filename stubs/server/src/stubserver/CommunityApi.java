// Stand-in backend routes for the community: posts, articles and videos with per-user likes, views, comments and replies, and the news list.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.BackendServer.ok;
import static stubserver.CatalogApi.obj;
import static stubserver.CatalogApi.paged;
import static stubserver.CatalogApi.pick;

final class CommunityApi {

    private static final String[] TYPE_NAMES = {"", "热点", "文章", "视频"};

    private CommunityApi() {
    }

    static void register(BackendServer srv) {
        Store s = srv.store;
        srv.route("client/community/news", r -> ok(paged(s.list("news"), r.num("pageNum", 1), r.num("pageSize", 10))));
        srv.route("client/community/list", r -> {
            int type = r.num("type", 0);
            String keyword = r.str("keyword");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : s.community) {
                if ((type == 0 || c.getIntValue("type") == type)
                        && (c.getString("title") + c.getString("brief") + c.getString("content")).contains(keyword)) {
                    out.add(postView(s, c, r.userOrNull()));
                }
            }
            out.sort(Comparator.comparing((JSONObject c) -> c.getString("createTime")).reversed());
            JSONObject res = paged(out, r.num("pageNum", 1), r.num("pageSize", 10));
            res.put("code", 200);
            return res;
        });
        srv.route("client/community/like", r -> {
            JSONObject post = post(s, r.str("id"));
            boolean liked = toggle(s.postLikes, post.getString("id"), r.user().userId);
            JSONObject data = obj("likeStatus", liked ? 1 : 0);
            data.put("give", post.getIntValue("give") + likes(s.postLikes, post.getString("id")));
            return ok(data);
        });
        srv.route("client/community/see", r -> {
            JSONObject post = post(s, r.str("id"));
            post.put("see", post.getIntValue("see") + 1);
            return ok(obj("see", post.getIntValue("see")));
        });
        srv.route("client/community/video/detail", r -> {
            JSONObject post = post(s, r.str("id"));
            JSONObject data = postView(s, post, r.userOrNull());
            data.put("content", post.getString("content"));
            data.put("describes", s.lawyer(post.getString("lawyerId")).getString("describes"));
            return ok(data);
        });
        srv.route("client/community/comment/publish", r -> {
            Store.User u = r.user();
            JSONObject post = post(s, r.str("communityId"));
            JSONObject m = obj("id", s.newId());
            m.put("communityId", post.getString("id"));
            m.put("userId", u.userId);
            m.put("nickName", u.nickname);
            m.put("userPic", u.headPortrait);
            m.put("content", text(r, "content"));
            m.put("createTime", Store.now());
            m.put("likeNum", 0);
            m.put("replies", new JSONArray());
            s.comments.add(m);
            post.put("comments", post.getIntValue("comments") + 1);
            return ok(obj("id", m.getString("id")));
        });
        srv.route("client/community/comment/list", r -> {
            Store.User u = r.userOrNull();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : s.comments) {
                if (m.getString("communityId").equals(r.str("communityId"))) {
                    JSONObject v = pick(m, "id", "communityId", "nickName", "userPic", "content", "createTime");
                    v.put("likeNum", m.getIntValue("likeNum") + likes(s.commentLikes, m.getString("id")));
                    v.put("commentLog", log(s.commentLikes, m.getString("id"), u));
                    v.put("commentReplyDto", m.getJSONArray("replies"));
                    out.add(v);
                }
            }
            out.sort(Comparator.comparing((JSONObject m) -> m.getString("createTime")).reversed());
            return ok(paged(out, r.num("pageNum", 1), r.num("pageSize", 10)));
        });
        srv.route("client/community/comment/like", r -> {
            JSONObject m = Store.need(Store.find(s.comments, "id", r.str("id")), "评论");
            boolean liked = toggle(s.commentLikes, m.getString("id"), r.user().userId);
            JSONObject data = obj("likeStatus", liked ? 1 : 0);
            data.put("likeNum", m.getIntValue("likeNum") + likes(s.commentLikes, m.getString("id")));
            return ok(data);
        });
        srv.route("client/community/comment/reply/list", r -> {
            JSONObject m = Store.need(Store.find(s.comments, "id", r.str("commentId")), "评论");
            return ok(paged(m.getJSONArray("replies").toJavaList(JSONObject.class), r.num("pageNum", 1), r.num("pageSize", 10)));
        });
        srv.route("client/community/comment/reply", r -> {
            Store.User u = r.user();
            JSONObject m = Store.need(Store.find(s.comments, "id", r.str("commentId")), "评论");
            JSONObject reply = obj("userId", u.userId);
            reply.put("nickName", u.nickname);
            reply.put("userPic", u.headPortrait);
            reply.put("commentName", r.str("commentName"));
            reply.put("content", text(r, "content"));
            reply.put("createTime", Store.now());
            m.getJSONArray("replies").add(reply);
            return ok(obj("total", m.getJSONArray("replies").size()));
        });
    }

    /** A post as the lists read it; communityLog holds the caller's like, empty when the caller has not liked it. */
    static JSONObject postView(Store s, JSONObject c, Store.User u) {
        JSONObject l = s.lawyer(c.getString("lawyerId"));
        JSONObject o = pick(c, "id", "type", "lawyerId", "title", "brief", "see", "comments", "createTime", "picUrl");
        o.put("videoUrl", c.getString("videoUrl") == null ? "" : c.getString("videoUrl"));
        o.put("categoryName", TYPE_NAMES[c.getIntValue("type")]);
        o.put("lawyerName", l.getString("name"));
        o.put("lawyerHead", l.getString("headPortrait"));
        o.put("status", 1);
        o.put("give", c.getIntValue("give") + likes(s.postLikes, c.getString("id")));
        o.put("communityLog", log(s.postLikes, c.getString("id"), u));
        return o;
    }

    private static JSONObject post(Store s, String id) {
        return Store.need(Store.find(s.community, "id", id), "内容");
    }

    private static String text(BackendServer.Req r, String key) {
        if (r.str(key).isEmpty()) {
            throw new BackendServer.ApiError(400, "内容不能为空");
        }
        return r.str(key);
    }

    /** Adds or removes the user's like; true when the user now likes it. */
    private static boolean toggle(Map<String, Set<String>> likes, String id, String userId) {
        Set<String> set = likes.computeIfAbsent(id, k -> new HashSet<>());
        if (!set.remove(userId)) {
            set.add(userId);
            return true;
        }
        return false;
    }

    private static int likes(Map<String, Set<String>> likes, String id) {
        return likes.getOrDefault(id, Set.of()).size();
    }

    private static List<JSONObject> log(Map<String, Set<String>> likes, String id, Store.User u) {
        List<JSONObject> out = new ArrayList<>();
        if (u != null && likes.getOrDefault(id, Set.of()).contains(u.userId)) {
            JSONObject entry = obj("userId", u.userId);
            entry.put("targetId", id);
            out.add(entry);
        }
        return out;
    }
}
