// Stands in for the app's backend server, which cannot be had: the table of API paths, each mapped
// onto a generic store operation (list, detail, create, delete, toggle, read mark) or, where the
// endpoint does something of its own, a short special operation.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static backend.Store.add;
import static backend.Store.all;
import static backend.Store.find;
import static backend.Store.inc;
import static backend.Store.num;
import static backend.Store.str;
import static backend.Store.where;

final class Api {
    interface Op {
        JsonElement run(Server.Req q);
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Map<String, Op> ROUTES = new HashMap<>();
    /** Toggle action -> {fields of an object that hold the toggled id, flag fields it shows}. */
    private static final Map<String, String[][]> MARKS = new LinkedHashMap<>();
    /** sysFlag of "my publish / my collection" -> {kind, id field, collect action}. */
    private static final String[][] SYS = {null, {"article", "articleId", "collectArticle"},
            {"politics", "proliticsId", "collectPolitics"}, {"video", "videoId", "collectVideo"},
            {"info", "infoId", "collectInfo"}, {"photo", "photoId", "collectPhoto"}};
    private static final Random RANDOM = new Random();

    private Api() {
    }

    static {
        mark("likeArticle", "articleId", "isLike");
        mark("collectArticle", "articleId", "isCollection");
        mark("collectPhoto", "photoId", "isCollection");
        mark("collectInfo", "infoId", "isCollection");
        mark("collectVideo", "videoId", "isCollection");
        mark("follow", "personId|publishId", "isAttention|isAtt|isSub");
        mark("black", "personId", "isBlack");
        mark("like", "proliticsId|tvId", "isLike");
        mark("unlike", "proliticsId|tvId", "isUnlike");
        mark("read", "pushId", "isRead");
        mark("vote", "voteId", "isVote");
        mark("join", "activityId", "isJoin");

        // common
        r("api/common/checkVersion", q -> view(all("version").get(0), q));
        r("api/common/convenient", q -> view(all("convenient").get(0), q));
        r("api/common/startImgNew", q -> view(all("startup").get(0), q));
        r("api/common/hotWord", q -> pluck(all("hotWord"), "word"));
        r("api/common/menu", q -> views(all("page"), q));
        r("api/common/searchType", list("searchType"));
        r("api/common/getCode", Api::sendCode);
        r("api/common/permission", q -> new JsonPrimitive(num(me(q), "vType") > 0));
        r("api/common/upload", q -> {
            me(q);
            if (!q.files.containsKey("video") && !q.files.containsKey("cover")) return strings(q.files.values());
            return obj("video", q.files.get("video"), "cover", q.files.get("cover"));
        });
        r("api/common/index", list("article", "keyword~articleTitle|content", "keyWord~articleTitle|content"));
        r("api/common/search", q -> {
            String t = q.need("type");
            if (t.equals("2")) return page(q, filter(q, "politics", "keyword~title|comment"));
            if (t.equals("3")) return page(q, filter(q, "politicsTv", "keyword~title"));
            if (t.equals("4")) return page(q, filter(q, "user", "keyword~nickName|userName"));
            return page(q, filter(q, "article", "keyword~articleTitle|content"));
        });

        // activities: quiz and vote
        r("api/circle/activity/listNew", q -> {
            List<JsonObject> l = filter(q, "activity");
            if ("2".equals(q.s("action"))) l.removeIf(a -> !marked(q, "join", str(a, "activityId")));
            List<JsonObject> banner = filter(q, "activity", "=isBanner:1");
            return obj("list", page(q, l), "banner", views(banner, q));
        });
        r("api/circle/activity/questionList", q -> view(get("quiz", "id", q.need("activityId")), q));
        r("api/circle/activity/submit", q -> {
            JsonObject u = me(q);
            JsonObject a = get("activity", "activityId", q.need("activityId"));
            if (marked(q, "join", str(a, "activityId"))) throw new Fail(400, "已参与过答题");
            JsonObject rec = fields(q, "activityId", "answer", "useTime", "totalNum", "rightNum");
            rec.addProperty("personId", str(u, "personId"));
            rec.addProperty("integral", num(rec, "rightNum") * 2);
            add("answerRecord", "id", rec);
            setMark(u, "join", str(a, "activityId"));
            inc(a, "joinNum", 1);
            inc(u, "integralNum", num(rec, "integral"));
            return null;
        });
        r("api/circle/activity/answerResult", q -> {
            JsonObject u = me(q);
            for (JsonObject rec : where("answerRecord", "activityId", q.need("activityId")))
                if (str(u, "personId").equals(str(rec, "personId"))) {
                    int total = Math.max(1, num(rec, "totalNum"));
                    return obj("headPath", str(u, "headPath"), "nickName", str(u, "nickName"), "integral", num(rec, "integral"),
                            "rightRate", num(rec, "rightNum") / (double) total, "useTime", num(rec, "useTime"));
                }
            throw new Fail(404, "未参与答题");
        });
        r("api/circle/activity/voteDetailPush", q -> obj("c", view(get("activity", "activityId", q.need("activityId")), q)));
        r("api/circle/activity/voteList", list("vote", "activityId", "typeId"));
        r("api/circle/activity/vote", q -> {
            JsonObject u = me(q);
            JsonObject v = get("vote", "voteId", q.need("voteId"));
            JsonObject a = get("activity", "activityId", str(v, "activityId"));
            if (num(a, "voteModel") == 2) {
                String code = q.s("voteImgCode");
                JsonObject c = null;
                for (JsonObject x : all("captcha")) if (String.valueOf(str(x, "key")).endsWith(str(v, "voteId"))) c = x;
                if (code == null || c == null || !code.equalsIgnoreCase(str(c, "code"))) throw new Fail(400, "图形验证码错误");
                Store.remove("captcha", c);
            }
            if (marked(q, "vote", str(v, "voteId"))) throw new Fail(400, "已投票");
            setMark(u, "vote", str(v, "voteId"));
            if (!marked(q, "join", str(a, "activityId"))) {
                setMark(u, "join", str(a, "activityId"));
                inc(a, "joinNum", 1);
            }
            inc(v, "voteNum", 1);
            inc(a, "totalNum", 1);
            q.msg = "投票成功";
            return null;
        });

        // articles
        r("api/sub/article/list", q -> {
            List<JsonObject> l = filter(q, "article", "pageId", "typeId", "zoneId", "isRecommend", "keyword~articleTitle|content");
            if ("1".equals(q.s("isFocus"))) l.removeIf(a -> !marked(q, "follow", str(a, "publishId")));
            return page(q, l);
        });
        r("api/sub/article/detailNew", q -> {
            JsonObject a = get("article", "articleId", q.need("articleId", "id"));
            inc(a, "viewsNum", 1);
            JsonObject d = view(a, q);
            d.add("commentList", page(q, topComments("article", str(a, "articleId"))));
            List<JsonObject> rec = filter(q, "article");
            rec.removeIf(x -> x == a || !String.valueOf(str(x, "pageId")).equals(String.valueOf(str(a, "pageId"))));
            d.add("recommend", views(rec.subList(0, Math.min(4, rec.size())), q));
            return d;
        });
        r("api/sub/article/pageType", list("newsType", "pageId"));
        r("api/sub/article/typeList", list("dict"));
        r("api/sub/article/typePerson", list("user", "pageId", "type=userType", "typeId=userType", "=vType:1"));
        r("api/sub/article/ranking", q -> {
            for (JsonObject u : all("user")) u.addProperty("articleNum", where("article", "publishId", str(u, "personId")).size());
            return page(q, filter(q, "user", "typeId=userType", "type=userType", "=vType:1", "^articleNum"));
        });
        r("api/sub/article/zoneNewPro", q -> {
            JsonObject zone = get("article", "articleId", q.need("zoneId"));
            return obj("zone", view(zone, q), "list", fuseRows(q, filter(q, "article", "zoneId")));
        });
        r("api/sub/article/mergeListNew", q -> {
            JsonArray rows = new JsonArray();
            if (q.i("page", 1) == 1) for (JsonObject b : filter(q, "fuseBlock", "pageId")) {
                JsonObject row = b.deepCopy();
                JsonArray data = new JsonArray();
                for (JsonElement id : b.getAsJsonArray("articleIds")) {
                    JsonObject a = find("article", "articleId", id.getAsString());
                    if (a != null) data.add(view(a, q));
                }
                // a recommended-users block (608) lists users in the article shape its adapter reads
                if (b.has("userIds")) for (JsonElement id : b.getAsJsonArray("userIds")) {
                    JsonObject u = get("user", "personId", id.getAsString());
                    data.add(obj("articleId", str(u, "personId"), "articleTitle", str(u, "nickName"), "cover", str(u, "headPath"),
                            "summary", str(u, "field"), "moduleId", "1", "isAttention", marked(q, "follow", str(u, "personId")) ? 1 : 0));
                }
                row.remove("articleIds");
                row.remove("userIds");
                row.add("data", data);
                rows.add(row);
            }
            List<JsonObject> l = filter(q, "article", "pageId=pageId|typeId", "typeId");
            l.removeIf(a -> str(a, "zoneId") != null);
            rows.addAll(fuseRows(q, l));
            return rows;
        });
        r("api/sub/article/publish", q -> {
            JsonObject u = me(q);
            String id = q.s("articleId");
            JsonObject a = id == null ? null : get("article", "articleId", id);
            if (a != null && !str(u, "personId").equals(str(a, "publishId"))) throw new Fail(403, "无权修改");
            if (a == null) a = add("article", "articleId", author(obj("state", 1, "origin", 1, "praiseNum", 0, "commentNum", 0,
                    "viewsNum", 0, "isLike", 0, "isCollection", 0, "isAttention", 0, "isAtt", 0, "adminPublish", false), u));
            JsonArray covers = csv(q.s("covers"));
            JsonArray res = covers.deepCopy();
            res.addAll(csv(q.s("resources")));
            for (String f : new String[]{"articleTitle", "summary", "content", "isComment", "moduleId"}) a.addProperty(f, q.s(f));
            a.addProperty("textContent", q.s("content"));
            a.add("covers", covers);
            a.add("resources", res);
            a.addProperty("cover", covers.size() > 0 ? covers.get(0).getAsString() : "");
            if (id == null) award(u, "article");
            q.msg = "发布成功";
            return null;
        });
        r("api/sub/article/delete", delete("article", "articleId", "publishId", "articleId"));
        r("api/sub/article/like", toggle("likeArticle", "article", "articleId", "praiseNum", "praise", "articleId"));
        r("api/sub/article/collection", toggle("collectArticle", "article", "articleId", "collectionNum", "collection", "articleId"));
        r("api/sub/article/subscription", toggle("follow", "user", "personId", "fansNum", null, "subscriptionId", "personId", "otherId"));
        r("api/sub/article/comment", comment("article", "article", "articleId"));
        r("api/sub/article/commentList", comments("article", "articleId"));
        r("api/sub/article/deleteComment", deleteComment("article", "articleId"));
        r("api/sub/article/addScore", q -> {
            award(me(q), "news");
            return null;
        });
        r("api/sub/article/shareScore", q -> {
            award(me(q), "shareNews");
            return null;
        });
        r("api/sub/article/authInfo", q -> {
            JsonObject u = me(q);
            JsonObject i = find("influencer", "personId", str(u, "personId"));
            return i != null ? view(i, q) : obj("state", 0, "telphone", str(u, "telphone"), "userName", "", "field", "", "idCard", "",
                    "idCardPositive", "", "idCardNegative", "", "headPath", "", "reason", "");
        });
        r("api/sub/article/apply", q -> {
            JsonObject u = me(q);
            JsonObject i = fields(q, "userName", "field", "idCard", "idCardPositive", "idCardNegative", "headPath");
            if (q.s("idcard") != null) i.addProperty("idCard", q.s("idcard"));
            i.addProperty("personId", str(u, "personId"));
            i.addProperty("telphone", str(u, "telphone"));
            i.addProperty("state", 1);
            all("influencer").removeIf(x -> str(u, "personId").equals(str(x, "personId")));
            add("influencer", null, i);
            q.msg = "已提交";
            return null;
        });

        // atlas
        r("api/photo/type", list("photoType"));
        r("api/photo/list", list("photo", "typeId"));
        r("api/photo/publish", q -> {
            JsonObject u = me(q);
            JsonArray photos = JsonParser.parseString(q.need("photo")).getAsJsonArray();
            JsonArray cover = new JsonArray();
            for (JsonElement p : photos) cover.add(p.getAsJsonObject().get("fileUrl"));
            add("photo", "photoId", author(obj("title", q.need("title"), "typeId", q.s("typeId"), "photo", photos, "cover", cover,
                    "commentNum", 0, "collectionNum", 0, "isCollection", 0, "itemType", 1), u));
            q.msg = "发布成功";
            return null;
        });
        r("api/photo/delete", delete("photo", "photoId", "personId", "photoId"));
        r("api/photo/collection", toggle("collectPhoto", "photo", "photoId", "collectionNum", "collection", "photoId"));
        r("api/photo/comment", comment("photo", "photo", "photoId"));
        r("api/photo/commentList", comments("photo", "photoId"));

        // community content ("info")
        r("api/info/typeList", list("contentType"));
        r("api/info/reporterList", list("reporter"));
        r("api/info/index", q -> {
            JsonObject type = q.s("typeId") == null ? null : get("contentType", "typeId", q.s("typeId"));
            return obj("reporterList", views(all("reporter"), q), "typeList", views(all("contentType"), q),
                    "infoList", page(q, filter(q, "info", "typeId")), "infoType", type == null ? null : view(type, q));
        });
        r("api/info/detail", q -> {
            JsonObject i = get("info", "infoId", q.need("infoId", "id"));
            JsonObject d = view(i, q);
            d.add("commentList", page(q, topComments("info", str(i, "infoId"))));
            return d;
        });
        r("api/info/publish", q -> {
            JsonObject u = me(q);
            if (q.s("content") == null) throw new Fail(400, "请输入内容");
            JsonObject type = get("contentType", "typeId", q.need("typeId"));
            JsonObject i = fields(q, "content", "address", "longitude", "latitude", "typeId", "relationId", "videoTime");
            i.add("imgs", csv(q.s("coverString")));
            if (q.s("video") != null) i.add("videoObj", obj("videoUrl", q.s("video"), "imgUrl", q.s("videoCover"), "videoTime", q.i("videoTime", 0)));
            i.addProperty("state", 2);
            i.addProperty("commentNum", 0);
            i.addProperty("collectionNum", 0);
            i.addProperty("isCollection", 0);
            JsonObject mentioned = find("reporter", "personId", q.s("relationId"));
            add("info", "infoId", author(i, u)).addProperty("userName", mentioned == null ? "" : str(mentioned, "userName"));
            inc(type, "infoNum", 1);
            q.msg = "发布成功";
            return null;
        });
        r("api/info/delete", delete("info", "infoId", "personId", "infoId", "id"));
        r("api/info/collection", toggle("collectInfo", "info", "infoId", "collectionNum", "collection", "infoId", "id"));
        r("api/info/comment", comment("info", "info", "infoId"));
        r("api/info/commentList", comments("info", "infoId"));

        // live, broadcast, tv, podcast
        r("api/live/list", list("live"));
        r("api/live/listNew", q -> obj("liveList", views(filter(q, "live", "=liveFlag:1"), q),
                "playBackList", page(q, filter(q, "live", "=liveFlag:2"))));
        r("api/live/detail", detail("live", "liveId", "liveId"));
        r("api/live/process", list("liveProcess", "liveId"));
        r("api/live/comment", comment("live", "live", "liveId"));
        r("api/live/commentList", comments("live", "liveId"));
        r("api/broadcast/list", list("broadcast"));
        r("api/broadcast/getInfo", detail("broadcast", "broadcastId", "broadcastId", "id"));
        r("api/tv/list", list("tv"));
        r("api/tv/getInfo", detail("tv", "tvId", "tvId", "id"));
        r("api/broadcast/podcast", q -> {
            JsonArray types = new JsonArray();
            for (JsonObject t : all("podcastType")) {
                JsonObject c = view(t, q);
                c.add("list", views(where("podcast", "typeId", str(t, "typeId")), q));
                types.add(c);
            }
            return obj("broadcast", views(all("broadcast"), q), "podcastList", types);
        });
        r("api/broadcast/podcastMore", q -> {
            JsonObject t = view(get("podcastType", "typeId", q.need("typeId")), q);
            t.add("list", page(q, filter(q, "podcast", "typeId")));
            return t;
        });
        r("api/broadcast/programList", q -> {
            JsonObject p = get("podcast", "podcastId", q.need("podcastId"));
            inc(p, "viewNum", 1);
            return obj("podcast", view(p, q), "programList", page(q, filter(q, "program", "podcastId")));
        });
        r("api/broadcast/programDetail", q -> {
            JsonObject p = get("program", "programId", q.need("programId"));
            inc(p, "viewNum", 1);
            List<JsonObject> same = where("program", "podcastId", str(p, "podcastId"));
            int i = same.indexOf(p);
            JsonObject d = view(p, q);
            d.addProperty("preId", i > 0 ? str(same.get(i - 1), "programId") : "");
            d.addProperty("nextId", i + 1 < same.size() ? str(same.get(i + 1), "programId") : "");
            d.add("commentList", page(q, topComments("program", str(p, "programId"))));
            return d;
        });
        r("api/broadcast/podcastComment", comment("program", "program", "programId"));
        r("api/broadcast/podcastCommentList", comments("program", "programId"));
        r("api/broadcast/podcastDeleteComment", deleteComment("program", "programId"));

        // short video
        r("api/video/typeList", list("videoType"));
        r("api/video/list", q -> {
            List<JsonObject> l = filter(q, "video", "keyword~videoTitle");
            if (!"-1".equals(String.valueOf(q.s("typeId")))) l = filter(q, "video", "typeId", "keyword~videoTitle");
            return page(q, l);
        });
        r("api/video/musicList", list("music", "keyword~musicName"));
        r("api/video/rank", q -> page(q, filter(q, "video", "^collectionNum")));
        r("api/video/publish", q -> {
            JsonObject u = me(q);
            if (!q.files.containsKey("file")) throw new Fail(400, "没有上传视频");
            JsonObject v = fields(q, "videoTitle", "videoDesc", "videoTime", "isComment");
            v.addProperty("videoUrl", q.files.get("file"));
            v.addProperty("videoPath", q.files.get("file"));
            v.addProperty("imgUrl", q.files.get("img"));
            for (String f : new String[]{"videoState", "isCollection", "collectionNum", "commentNum", "praiseNum", "playNum"})
                v.addProperty(f, f.equals("videoState") ? 1 : 0);
            add("video", "videoId", author(v, u));
            award(u, "videoShort");
            q.msg = "发布成功";
            return new JsonPrimitive(str(v, "videoId"));
        });
        r("api/video/delete", delete("video", "videoId", "personId", "videoId", "id"));
        r("api/video/collection", toggle("collectVideo", "video", "videoId", "collectionNum", "collection", "videoId", "id"));
        r("api/video/comment", comment("video", "video", "videoId"));
        r("api/video/commentList", comments("video", "videoId"));

        // politics
        r("api/politics/banner", list("politicsBanner"));
        r("api/politics/personList", list("department", "keyword~field"));
        r("api/politics/depList", list("politics", "adminId", "keyword~title|comment"));
        r("api/politics/tvList", list("politicsTv"));
        r("api/politics/depDetail", q -> {
            JsonObject p = get("politics", "proliticsId", q.need("depId", "id"));
            inc(p, "viewNum", 1);
            JsonObject ask = view(p, q);
            JsonObject reply = (JsonObject) ask.remove("reply");
            return obj("ask", ask, "reply", reply == null ? new JsonObject() : reply, "h5url", reply == null ? "" : "api/page/goPage?type=2&objectId=" + str(p, "proliticsId"),
                    "shareUrl", Server.base() + "api/page/goPage?type=2&objectId=" + str(p, "proliticsId"));
        });
        r("api/politics/publish", Api::publishPolitics);
        r("api/politics/publishNew", Api::publishPolitics);
        r("api/politics/likeOrUnLike", q -> {
            JsonObject u = me(q);
            String id = q.need("id");
            JsonObject t = find("politics", "proliticsId", id);
            if (t == null) t = get("politicsTv", "tvId", id);
            boolean like = !"2".equals(q.s("type"));
            String action = like ? "like" : "unlike";
            if (marked(q, like ? "unlike" : "like", id)) throw new Fail(400, "已选择~");
            inc(t, like ? "pariseNum" : "stampNum", toggleMark(u, action, id) ? 1 : -1);
            return null;
        });
        r("api/politics/tvDetail", q -> {
            JsonObject tv = get("politicsTv", "tvId", q.need("tvId", "id"));
            JsonObject d = view(tv, q);
            JsonArray barrage = new JsonArray();
            for (JsonObject b : where("barrage", "polId", str(tv, "tvId"))) barrage.add(view(b, q));
            d.add("barrage", barrage);
            d.add("recommend", page(q, filter(q, "politics")));
            return d;
        });
        r("api/politics/barrage/publish", q -> {
            JsonObject u = me(q);
            get("politicsTv", "tvId", q.need("polId"));
            if (q.s("content") == null) throw new Fail(400, "弹幕不能为空");
            add("barrage", "id", author(fields(q, "polId", "content", "rollTime"), u));
            q.msg = "发布成功";
            return null;
        });

        // celebrities, ask bar
        r("api/celebrity/type", list("celebrityType", "pageId"));
        r("api/celebrity/list", list("celebrity", "typeId"));
        r("api/ask/list", list("ask"));
        r("api/ask/detail", q -> {
            JsonObject a = view(get("ask", "askId", q.need("askId")), q);
            JsonArray asks = new JsonArray();
            for (JsonElement x : page(q, where("askQuestion", "askId", str(a, "askId")))) {
                JsonObject question = x.getAsJsonObject();
                question.add("answer", views(where("askReply", "questionId", str(question, "questionId")), q));
                asks.add(question);
            }
            a.add("ask", asks);
            return a;
        });
        r("api/ask/question", q -> {
            JsonObject u = me(q);
            JsonObject a = get("ask", "askId", q.need("askId"));
            if (q.s("content") == null) throw new Fail(400, "请输入问题");
            JsonObject x = author(fields(q, "askId", "content"), u);
            x.addProperty("headPic", str(u, "headPath"));
            add("askQuestion", "questionId", x);
            inc(a, "questionNum", 1);
            q.msg = "已提交";
            return null;
        });

        // users and accounts
        r("api/user/registerNew", Api::register);
        r("api/user/loginNew", q -> {
            JsonObject u = find("user", "telphone", phone(q));
            if (u == null) throw new Fail(400, "账号不存在");
            if (!q.need("password").equals(str(u, "password"))) throw new Fail(400, "密码错误");
            return login(u);
        });
        r("api/user/checkThree", q -> {
            JsonObject u = find("user", third(q), q.need("openId"));
            if (u != null) return login(u);
            q.msg = "未绑定";
            return new JsonObject();
        });
        r("api/user/bind/alreadyNew", q -> {
            String type = third(q);
            JsonObject u = find("user", "telphone", phone(q));
            if (u == null || !q.need("password").equals(str(u, "password"))) throw new Fail(400, "账号或密码错误");
            u.addProperty(type, q.need("openId"));
            return login(u);
        });
        r("api/user/resetPasswordNew", q -> {
            JsonObject u = find("user", "telphone", phone(q));
            if (u == null) throw new Fail(400, "账号不存在");
            useCode(q, "0");
            u.addProperty("password", q.need("password"));
            q.msg = "重置成功";
            return null;
        });
        r("api/user/logOut", q -> {
            me(q).remove("token");
            return null;
        });
        r("api/user/personalCenter", q -> {
            String other = q.s("otherId", "personId");
            JsonObject u = other != null ? get("user", "personId", other) : me(q);
            String id = str(u, "personId");
            JsonObject d = view(u, q);
            int subs = 0, articles = 0;
            for (JsonObject m : all("mark")) if ("follow".equals(str(m, "action")) && id.equals(str(m, "id"))) subs++;
            for (JsonObject a : all("article")) if (id.equals(str(a, "publishId"))) articles++;
            d.addProperty("subNum", subs);
            d.addProperty("articleNum", articles);
            JsonObject me = user(q);
            if (me == u) d.addProperty("readCount", messages(u).stream().filter(m -> !marked(u, "read", str(m, "pushId"))).count());
            d.add("collectionList", views(all("plate"), q));
            d.add("releaseList", views(all("plate"), q));
            return d;
        });
        r("api/user/update", q -> {
            JsonObject u = me(q);
            for (Map.Entry<String, String> e : q.p.entrySet())
                if (!e.getKey().matches("token|password|personId|telphone|integralNum|vType"))
                    u.addProperty(e.getKey(), e.getValue());
            if (q.s("nickName") != null) u.addProperty("userName", q.s("nickName"));
            q.msg = "修改成功";
            return null;
        });
        r("api/user/myAttention", q -> follows(q, true));
        r("api/user/myFans", q -> follows(q, false));
        r("api/user/deleteAccount", q -> {
            JsonObject u = me(q);
            Store.remove("user", u);
            all("mark").removeIf(m -> str(u, "personId").equals(str(m, "personId")));
            q.msg = "注销成功";
            return null;
        });
        r("api/user/pushMsg", q -> page(q, messages(me(q))));
        r("api/user/setRead", q -> {
            setMark(me(q), "read", get("message", "pushId", q.need("pushId")).get("pushId").getAsString());
            return null;
        });
        r("api/user/setReadAll", q -> {
            JsonObject u = me(q);
            for (JsonObject m : messages(u)) setMark(u, "read", str(m, "pushId"));
            return null;
        });
        r("api/user/black", q -> {
            JsonObject u = me(q);
            String id = get("user", "personId", q.need("blackId", "personId")).get("personId").getAsString();
            if (id.equals(str(u, "personId"))) throw new Fail(400, "不能拉黑自己");
            q.msg = toggleMark(u, "black", id) ? "拉黑成功" : "移除成功";
            return null;
        });
        r("api/user/blacklist", q -> {
            me(q);
            List<JsonObject> l = filter(q, "user");
            l.removeIf(x -> !marked(q, "black", str(x, "personId")));
            return page(q, l);
        });
        r("api/user/myPublish", q -> {
            String[] s = sys(q);
            String who = q.s("otherId");
            if (who == null) who = str(me(q), "personId");
            return page(q, filter(q, s[0]).stream().filter(withPerson(who)).collect(java.util.stream.Collectors.toList()));
        });
        r("api/user/myCollection", q -> {
            String[] s = sys(q);
            me(q);
            List<JsonObject> l = filter(q, s[0]);
            l.removeIf(x -> !marked(q, s[2], str(x, s[1])));
            return page(q, l);
        });
        r("api/user/group/info", q -> {
            JsonObject g = find("group", "personId", str(me(q), "personId"));
            return g != null ? view(g, q) : obj("isGroup", 0, "subLogo", "", "businessLicense", "", "idcardImg", "");
        });
        r("api/user/group/apply", q -> {
            JsonObject u = me(q);
            if (find("group", "personId", str(u, "personId")) != null) throw new Fail(400, "已申请");
            JsonObject g = fields(q, q.p.keySet().toArray(new String[0]));
            g.remove("token");
            for (String[] f : new String[][]{{"person", "contact"}, {"tel", "phone"}, {"email", "eMail"}}) g.add(f[1], g.remove(f[0]));
            g.addProperty("personId", str(u, "personId"));
            g.addProperty("isGroup", 1);
            add("group", null, g);
            q.msg = "已提交";
            return null;
        });
        r("api/feedBack/publish", q -> {
            JsonObject u = me(q);
            if (q.s("content") == null) throw new Fail(400, "请输入内容");
            add("feedback", "id", author(fields(q, "content", "imgUrl"), u));
            q.msg = "提交成功";
            return null;
        });

        // invites
        r("api/page/inviteCode", q -> {
            JsonObject u = me(q);
            if (find("invite", "inviteeId", str(u, "personId")) != null) throw new Fail(400, "已填写过邀请码");
            invite(u, q.need("inviteCode"));
            q.msg = "提交成功";
            return null;
        });
        r("api/page/inviteInfo", q -> {
            JsonObject i = find("invite", "inviteeId", str(me(q), "personId"));
            if (i == null) return obj("flag", false);
            return obj("flag", true, "telphone", str(find("user", "personId", str(i, "personId")), "telphone"), "createTime", str(i, "createTime"));
        });
        r("api/page/inviteList", q -> {
            List<JsonObject> l = where("invite", "personId", str(me(q), "personId"));
            return obj("inviteNum", l.size(), "list", page(q, l));
        });

        // points shop
        r("api/integral/taskNew", q -> {
            JsonObject u = me(q);
            JsonArray l = new JsonArray();
            for (JsonObject t : all("task")) {
                int done = done(u, str(t, "mark"));
                JsonObject c = view(t, q);
                c.addProperty("num", Math.max(1, num(t, "frequency")));
                c.addProperty("myScore", done * num(t, "score"));
                c.addProperty("isComplete", done >= Math.max(1, num(t, "frequency")) ? 1 : 0);
                l.add(c);
            }
            return obj("list", l, "score", num(u, "integralNum"));
        });
        r("api/integral/index", q -> {
            JsonObject u = user(q);
            JsonObject d = view(all("shop").get(0), q);
            d.addProperty("integralNum", u == null ? 0 : num(u, "integralNum"));
            d.add("bannerList", views(all("shopBanner"), q));
            d.add("hot", views(filter(q, "goods", "=isHot:1"), q));
            return d;
        });
        r("api/integral/selectGoodsListApi", q -> {
            JsonObject u = user(q);
            return obj("integralNum", u == null ? 0 : num(u, "integralNum"), "goodsList", page(q, filter(q, "goods", "goodsTitle~goodsTitle")));
        });
        r("api/integral/selectInGoodsByIdApi", q -> {
            JsonObject d = view(get("goods", "goodsId", q.need("goodsId", "id")), q);
            d.addProperty("personNum", Math.max(0, num(d, "maxNum") - bought(user(q), str(d, "goodsId"))));
            return d;
        });
        r("api/integral/thirdGoodsList", q -> obj("mallType", num(all("shop").get(0), "mallType"), "list", page(q, filter(q, "thirdGoods"))));
        r("api/integral/addViewNum", q -> {
            inc(get("thirdGoods", "goodsId", q.need("goodsId")), "viewNum", 1);
            return null;
        });
        r("api/integral/commitOrderApi", q -> {
            JsonObject u = me(q);
            JsonObject g = get("goods", "goodsId", q.need("goodsId"));
            int n = Math.max(1, q.i("goodsNum", 1));
            if (q.s("addressId") != null) {
                JsonObject ad = get("address", "addressId", q.s("addressId"));
                if (!str(u, "personId").equals(str(ad, "personId"))) throw new Fail(403, "地址不存在");
            }
            if (num(g, "remaindNum") < n) throw new Fail(400, "库存不足");
            if (bought(u, str(g, "goodsId")) + n > num(g, "maxNum")) throw new Fail(400, "已达兑换上限");
            if (num(u, "integralNum") < n * num(g, "goodsPrice")) throw new Fail(400, "积分不足");
            inc(u, "integralNum", -n * num(g, "goodsPrice"));
            inc(g, "remaindNum", -n);
            inc(g, "convertNum", n);
            JsonObject goods = g.deepCopy();
            goods.remove("writeOffCode");
            add("order", "orderId", obj("personId", str(u, "personId"), "goodsId", str(g, "goodsId"), "goods", goods, "goodsNum", n,
                    "goodsPrice", num(g, "goodsPrice"), "goodsType", num(g, "type"), "addressId", q.s("addressId"), "state", 1));
            q.msg = "兑换成功";
            return null;
        });
        r("api/integral/selectOrderListApi", q -> page(q, where("order", "personId", str(me(q), "personId"))));
        r("api/integral/writeOff", q -> {
            JsonObject u = me(q);
            JsonObject o = get("order", "orderId", q.need("orderId"));
            if (!str(u, "personId").equals(str(o, "personId"))) throw new Fail(404, "订单不存在");
            if (num(o, "state") == 3) throw new Fail(400, "已核销");
            if (!String.valueOf(str(find("goods", "goodsId", str(o, "goodsId")), "writeOffCode")).equals(q.s("code")))
                throw new Fail(400, "核销码错误");
            o.addProperty("state", 3);
            q.msg = "核销成功";
            return null;
        });
        r("api/integral/saveAddressApi", q -> {
            JsonObject u = me(q);
            JsonObject a = add("address", "addressId", fields(q, "personName", "personTel", "address", "zipCode", "defaultType"));
            a.addProperty("personId", str(u, "personId"));
            if (num(a, "defaultType") == 1) onlyDefault(u, a);
            q.msg = "已保存";
            return null;
        });
        r("api/integral/selectAddressListByPersonIdApi", q -> page(q, where("address", "personId", str(me(q), "personId"))));
        r("api/integral/updateAddressByIdApi", q -> {
            JsonObject u = me(q);
            JsonObject a = get("address", "addressId", q.need("addressId"));
            if (!str(u, "personId").equals(str(a, "personId"))) throw new Fail(404, "地址不存在");
            for (String f : new String[]{"personName", "personTel", "address", "zipCode", "defaultType"})
                if (q.s(f) != null) a.addProperty(f, q.s(f));
            if (num(a, "defaultType") == 1) onlyDefault(u, a);
            return null;
        });
        r("api/integral/deleteAddressByIdApi", delete("address", "addressId", "personId", "addressId"));
        r("api/duiba/selectDuibaHomePageUrl", q -> view(get("link", "type", "1"), q));
        r("api/common/getLink", q -> view("2".equals(q.s("type")) ? get("link", "redirect", q.need("url")) : get("link", "type", q.need("type")), q));
        r("api/integral/goodsClick", q -> {
            inc(get("thirdGoods", "goodsId", q.need("goodsId")), "viewNum", 1);
            return null;
        });

        // volunteer center
        r("api/center/activityList", q -> {
            JsonObject u = user(q);
            String me = u == null ? "" : str(u, "personId");
            String action = String.valueOf(q.s("action"));
            List<JsonObject> l = filter(q, "centerTask");
            for (JsonObject t : l) t.addProperty("distance", metres(q, t));
            if (action.equals("1") || action.equals("2")) l.removeIf(t -> num(t, "taskState") != 2);
            if (action.equals("2")) l.sort((a, b) -> Integer.compare(num(a, "distance"), num(b, "distance")));
            if (action.equals("6")) l.removeIf(t -> !me.equals(str(t, "appointId")));
            if (action.equals("3")) l.removeIf(t -> !joined(t, me));
            if (action.equals("4")) l.removeIf(t -> !me.equals(str(t, "personId")));
            return page(q, l);
        });
        r("api/center/detail", q -> {
            JsonObject u = user(q);
            JsonObject t = get("centerTask", "taskId", q.need("taskId"));
            String me = u == null ? "" : str(u, "personId");
            int s = num(t, "taskState");
            JsonObject d = view(t, q);
            // states as the app labels them: 0/1 pending review, 2 open, 3 in progress, 4 ended, 5 withdrawn, 6 rated, 7 rejected
            d.addProperty("buttonState", me.equals(str(t, "personId")) ? (s <= 2 ? 2 : s == 3 ? 4 : s == 4 ? 5 : 0)
                    : joined(t, me) ? (s == 3 ? 3 : 0) : (s == 2 && u != null ? 1 : 0));
            d.addProperty("processButton", s == 3 && (joined(t, me) || me.equals(str(t, "personId"))) ? 1 : 0);
            return d;
        });
        r("api/center/join", q -> task(q, t -> {
            JsonObject u = me(q);
            if (joined(t, str(u, "personId"))) throw new Fail(400, "已参与");
            if (num(t, "taskState") != 2) throw new Fail(400, "该需求不可认领");
            t.getAsJsonArray("joinList").add(obj("orderId", Store.newId(), "volunteerId", str(u, "personId"), "personId", str(u, "personId"),
                    "volunteerName", str(u, "nickName"), "headPath", str(u, "headPath"), "score", 0));
            t.addProperty("taskState", 3);
            q.msg = "参与成功！";
        }));
        r("api/center/undo", q -> task(q, t -> {
            owner(q, t);
            if (num(t, "taskState") > 2) throw new Fail(400, "该需求不可撤回");
            t.addProperty("taskState", 5);
            t.addProperty("undoMsg", q.need("content"));
            q.msg = "已撤回！";
        }));
        r("api/center/back", q -> task(q, t -> {
            String me = str(me(q), "personId"), why = q.need("content");
            if (num(t, "taskState") != 3 || !t.getAsJsonArray("joinList").remove(volunteer(t, me))) throw new Fail(400, "未参与该任务");
            t.addProperty("backMsg", why);
            if (t.getAsJsonArray("joinList").size() == 0) t.addProperty("taskState", 2);
        }));
        r("api/center/complete", q -> task(q, t -> {
            owner(q, t);
            if (num(t, "taskState") != 3) throw new Fail(400, "需求未在进行中");
            t.addProperty("taskState", 4);
        }));
        r("api/center/evaluation", q -> task(q, t -> {
            owner(q, t);
            if (num(t, "taskState") != 4) throw new Fail(400, "需求未完成");
            for (JsonElement e : JsonParser.parseString(q.need("jsonString")).getAsJsonArray()) {
                JsonObject s = e.getAsJsonObject();
                JsonObject v = volunteer(t, str(s, "volunteerId"));
                if (v != null) v.addProperty("score", num(s, "score"));
            }
            t.add("commentDetail", obj("appraise", q.s("content"), "commentList", t.getAsJsonArray("joinList").deepCopy()));
            t.addProperty("taskState", 6);
            q.msg = "已评价";
        }));
        r("api/center/joinList", q -> {
            JsonArray l = new JsonArray();
            for (JsonElement v : get("centerTask", "taskId", q.need("taskId")).getAsJsonArray("joinList")) l.add(v);
            return l;
        });
        r("api/center/inviteList", q -> {
            JsonObject t = get("centerTask", "taskId", q.need("taskId"));
            List<JsonObject> l = filter(q, "volunteer");
            l.removeIf(v -> String.valueOf(str(v, "volunteerId")).equals(str(t, "personId")) || joined(t, str(v, "volunteerId")));
            return obj("allInvite", t.has("invited") ? t.get("invited") : new JsonArray(), "list", page(q, l));
        });
        r("api/center/invite", q -> task(q, t -> {
            if (!joined(t, str(me(q), "personId"))) owner(q, t);
            if (csv(q.s("inviteId")).size() == 0) throw new Fail(400, "最少需要有一位协同人员！");
            t.add("invited", csv(q.s("inviteId")));
            q.msg = "邀请成功";
        }));
        r("api/center/personalPublish", q -> {
            JsonObject u = me(q);
            JsonObject t = fields(q, "taskName", "taskContent", "taskAddress", "telphone", "beginTime", "endTime", "taskLevel",
                    "video", "videoCover");
            for (String f : new String[]{"longitude", "latitude"}) t.addProperty(f, Double.parseDouble(q.need(f)));
            JsonArray covers = csv(q.s("coverString"));
            t.add("coverList", covers);
            t.addProperty("cover", covers.size() > 0 ? covers.get(0).getAsString() : q.p.getOrDefault("videoCover", ""));
            t.addProperty("taskState", 1);
            t.add("joinList", new JsonArray());
            t.add("processList", new JsonArray());
            add("centerTask", "taskId", author(t, u));
            q.msg = "发布成功！";
            return null;
        });
        r("api/center/publishProcess", q -> task(q, t -> {
            String me = str(me(q), "personId");
            if (!joined(t, me) && !me.equals(str(t, "personId"))) throw new Fail(403, "未参与该任务");
            t.getAsJsonArray("processList").add(fields(q, "name", "content", "cover", "video", "videoCover", "type"));
            q.msg = "发布成功！";
        }));
        r("api/center/teamRank", q -> page(q, filter(q, "team", "^totalNum")));
        r("api/center/volunteerRank", q -> {
            JsonObject team = get("team", "teamId", q.need("teamId"));
            return obj("team", view(team, q), "list", page(q, filter(q, "volunteer", "teamId", "^totalNum")));
        });
        r("api/center/index", q -> {
            JsonObject u = me(q);
            String me = str(u, "personId");
            JsonObject v = find("volunteer", "personId", me);
            JsonObject team = v == null ? null : find("team", "teamId", str(v, "teamId"));
            int completed = 0;
            JsonObject processing = null;
            for (JsonObject t : all("centerTask")) if (joined(t, me)) {
                if (num(t, "taskState") >= 4) completed++;
                else if (processing == null) processing = view(t, q);
            }
            return obj("userName", str(u, "nickName"), "headPath", str(u, "headPath"), "teamName", team == null ? "" : str(team, "teamName"),
                    "completeNum", completed, "volunteerIntegral", v == null ? 0 : num(v, "totalNum"),
                    "processing", processing == null ? new JsonObject() : processing, "team", team == null ? new JsonObject() : view(team, q),
                    "message", team == null ? "" : str(team, "teamName"));
        });
    }

    // ---- generic operations ----

    private static void r(String path, Op op) {
        ROUTES.put(path, op);
    }

    private static void mark(String action, String links, String flags) {
        MARKS.put(action, new String[][]{links.split("\\|"), flags.split("\\|")});
    }

    /**
     * Items of kind that pass every spec: "p" (param p equals field p), "p=f" (param p equals field
     * f), "p~f1|f2" (param p is contained in f1 or f2), "=f:v" (field f equals v), "^f" (sort by f,
     * largest first). A spec whose param is not sent is skipped.
     */
    static List<JsonObject> filter(Server.Req q, String kind, String... specs) {
        List<JsonObject> out = new ArrayList<>(all(kind));
        for (String s : specs) {
            if (s.startsWith("^")) {
                out.sort((a, b) -> Integer.compare(num(b, s.substring(1)), num(a, s.substring(1))));
                continue;
            }
            boolean like = s.contains("~");
            String[] pf = s.startsWith("=") ? s.substring(1).split(":") : s.split("[=~]");
            String v = s.startsWith("=") ? pf[1] : q.s(pf[0]);
            String[] fields = (pf.length > 1 && !s.startsWith("=") ? pf[1] : pf[0]).split("\\|");
            if (v == null) continue;
            out.removeIf(o -> {
                for (String f : fields) {
                    String x = str(o, f);
                    if (x != null && (like ? x.contains(v) : x.equals(v))) return false;
                }
                return true;
            });
        }
        return out;
    }

    /** One page of the list as the app asks for it (page/pageNum from 1, size/pageSize). */
    static JsonArray page(Server.Req q, List<JsonObject> l) {
        int page = Math.max(1, q.i("page", q.i("pageNum", 1)));
        int size = Math.max(1, q.i("size", q.i("pageSize", 10)));
        return views(l.subList(Math.min(l.size(), (page - 1) * size), Math.min(l.size(), page * size)), q);
    }

    static Op list(String kind, String... specs) {
        return q -> page(q, filter(q, kind, specs));
    }

    static Op detail(String kind, String field, String... params) {
        return q -> view(get(kind, field, q.need(params)), q);
    }

    static JsonObject get(String kind, String field, String id) {
        JsonObject o = find(kind, field, id);
        if (o == null) throw new Fail(404, "内容不存在或已删除");
        return o;
    }

    /** Deletes an item of kind found by params, if ownerField names the current user. */
    static Op delete(String kind, String field, String ownerField, String... params) {
        return q -> {
            JsonObject o = get(kind, field, q.need(params));
            if (!str(me(q), "personId").equals(str(o, ownerField))) throw new Fail(403, "无权删除");
            Store.remove(kind, o);
            q.msg = "已删除";
            return null;
        };
    }

    /** Turns the current user's mark on the item on or off, keeping count on the item. */
    static Op toggle(String action, String kind, String field, String count, String task, String... params) {
        return q -> {
            JsonObject u = me(q);
            JsonObject t = get(kind, field, q.need(params));
            boolean on = toggleMark(u, action, str(t, field));
            inc(t, count, on ? 1 : -1);
            if (on && task != null) award(u, task);
            q.msg = on ? "操作成功" : "已取消";
            return null;
        };
    }

    static Op comment(String target, String kind, String idField) {
        return q -> {
            JsonObject u = me(q);
            String text = q.s("content", "comment");
            if (text == null) throw new Fail(400, "评论不能为空");
            JsonObject t = get(kind, idField, q.need(idField));
            if (t.has("isComment") && num(t, "isComment") == 0) throw new Fail(403, "博主设置不可评论");
            String ref = q.s("referenceId");
            boolean reply = ref != null && !ref.equals("0");
            if (reply) {
                JsonObject parent = get("comment", "commentId", ref);
                inc(parent, "replyNum", 1);
                inc(parent, "count", 1);
            }
            inc(t, "commentNum", 1);
            JsonObject c = add("comment", "commentId", author(obj("target", target, "objectId", str(t, idField), "referenceId",
                    reply ? ref : "0", "content", text, "comment", text, "praiseNum", 0, "replyNum", 0, "count", 0), u));
            c.add("componentId", c.get("commentId"));
            award(u, "comment");
            q.msg = "评论成功";
            return null;
        };
    }

    /** Top comments of an object (by objParam, or id with action/type 1), or replies to a comment. */
    static Op comments(String target, String objParam) {
        return q -> {
            String act = String.valueOf(q.s("action", "type"));
            String ref = q.s("referenceId");
            if (ref != null && !ref.equals("0")) return page(q, replies(ref));
            if (act.equals("comment") || act.equals("2")) return page(q, replies(q.need("id")));
            return page(q, topComments(target, q.need(objParam, "id")));
        };
    }

    static Op deleteComment(String kind, String idField) {
        return q -> {
            JsonObject c = get("comment", "commentId", q.need("commentId", "id"));
            if (!str(me(q), "personId").equals(str(c, "personId"))) throw new Fail(403, "无权删除");
            JsonObject t = find(kind, idField, str(c, "objectId"));
            if (t != null) inc(t, "commentNum", -1 - replies(str(c, "commentId")).size());
            JsonObject parent = find("comment", "commentId", str(c, "referenceId"));
            if (parent != null) {
                inc(parent, "replyNum", -1);
                inc(parent, "count", -1);
            }
            all("comment").removeIf(x -> x == c || str(c, "commentId").equals(str(x, "referenceId")));
            q.msg = "已删除";
            return null;
        };
    }

    /** One page of articles as feed rows of one article each. */
    static JsonArray fuseRows(Server.Req q, List<JsonObject> articles) {
        JsonArray rows = new JsonArray();
        for (JsonElement a : page(q, articles)) {
            JsonArray one = new JsonArray();
            one.add(a);
            rows.add(obj("id", str(a.getAsJsonObject(), "articleId"), "itemType", 601, "objectName", "", "data", one));
        }
        return rows;
    }

    static List<JsonObject> topComments(String target, String id) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : all("comment"))
            if (target.equals(str(c, "target")) && id.equals(str(c, "objectId")) && "0".equals(str(c, "referenceId"))) l.add(c);
        return l;
    }

    static List<JsonObject> replies(String commentId) {
        return where("comment", "referenceId", commentId);
    }

    /** A copy of o for the current user: no secrets, flags from the user's marks. */
    static JsonObject view(JsonObject o, Server.Req q) {
        JsonObject c = o.deepCopy();
        JsonObject u = user(q);
        c.remove("token");
        c.remove("writeOffCode");
        if (c.remove("password") != null && (u == null || !str(u, "personId").equals(str(c, "personId"))))
            for (String f : new String[]{"telphone", "email", "qq", "wechart", "weibo", "inviteCode"}) c.remove(f);
        if (c.has("zoneArticleList")) c.add("zoneArticleList", views(where("article", "zoneId", str(c, "articleId")), q));
        Map<String, Boolean> flags = new HashMap<>();
        for (Map.Entry<String, String[][]> m : MARKS.entrySet())
            for (String link : m.getValue()[0]) {
                String id = str(c, link);
                if (id == null) continue;
                boolean on = u != null && marked(u, m.getKey(), id);
                for (String f : m.getValue()[1]) if (c.has(f)) flags.merge(f, on, Boolean::logicalOr);
            }
        flags.forEach((f, on) -> {
            JsonElement e = c.get(f);
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) c.addProperty(f, on);
            else c.addProperty(f, on ? 1 : 0);
        });
        return c;
    }

    static JsonArray views(List<JsonObject> l, Server.Req q) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(view(o, q));
        return a;
    }

    static boolean marked(JsonObject u, String action, String id) {
        return markOf(str(u, "personId"), action, id) != null;
    }

    static boolean marked(Server.Req q, String action, String id) {
        JsonObject u = user(q);
        return u != null && marked(u, action, id);
    }

    private static JsonObject markOf(String pid, String action, String id) {
        for (JsonObject m : all("mark"))
            if (action.equals(str(m, "action")) && pid.equals(str(m, "personId")) && String.valueOf(id).equals(str(m, "id"))) return m;
        return null;
    }

    static boolean toggleMark(JsonObject u, String action, String id) {
        JsonObject m = markOf(str(u, "personId"), action, id);
        if (m != null) return !Store.remove("mark", m);
        setMark(u, action, id);
        return true;
    }

    static void setMark(JsonObject u, String action, String id) {
        if (!marked(u, action, id)) add("mark", null, obj("personId", str(u, "personId"), "action", action, "id", id));
    }

    // ---- users ----

    static JsonObject user(Server.Req q) {
        return q.token == null ? null : find("user", "token", q.token);
    }

    static JsonObject me(Server.Req q) {
        JsonObject u = user(q);
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }

    static JsonObject author(JsonObject o, JsonObject u) {
        for (String f : new String[]{"personId", "nickName", "userName", "headPath"}) o.add(f, u.get(f));
        o.add("publishId", u.get("personId"));
        o.add("publishName", u.get("nickName"));
        return o;
    }

    private static String phone(Server.Req q) {
        String tel = q.need("telphone");
        if (!tel.matches("\\d{11}")) throw new Fail(400, "手机号不合法");
        return tel;
    }

    private static String third(Server.Req q) {
        String type = q.need("type");
        if (!type.matches("qq|weibo|wechart")) throw new Fail(400, "不支持的登录方式");
        return type;
    }

    private static JsonObject login(JsonObject u) {
        String token = str(u, "token") != null ? str(u, "token") : UUID.randomUUID().toString().replace("-", "");
        u.addProperty("token", token);
        return obj("personId", str(u, "personId"), "token", token, "nickName", str(u, "nickName"), "headPath", str(u, "headPath"));
    }

    /**
     * The six-digit code is only stored in the smsCode list and nothing is sent, so it reaches the
     * user only through the store, where the backend this imitates would text it to the phone.
     */
    private static JsonElement sendCode(Server.Req q) {
        String tel = phone(q);
        String type = q.need("type");
        String img = Store.captcha(tel);
        if (img == null || !img.equalsIgnoreCase(q.s("imgCode"))) throw new Fail(400, "图形验证码错误");
        all("captcha").removeIf(c -> tel.equals(str(c, "key")));
        boolean known = find("user", "telphone", tel) != null;
        if (type.equals("1") && known) throw new Fail(400, "该手机号已注册");
        if (type.equals("0") && !known) throw new Fail(400, "账号不存在");
        all("smsCode").removeIf(c -> tel.equals(str(c, "telphone")));
        add("smsCode", null, obj("telphone", tel, "type", type, "code", String.format("%06d", RANDOM.nextInt(1000000))));
        q.msg = "验证码已发送";
        return null;
    }

    private static void useCode(Server.Req q, String type) {
        JsonObject c = find("smsCode", "telphone", q.need("telphone"));
        if (c == null || !type.equals(str(c, "type")) || !str(c, "code").equals(q.s("code"))) throw new Fail(400, "验证码错误");
        Store.remove("smsCode", c);
    }

    private static JsonElement register(Server.Req q) {
        String tel = phone(q);
        String pwd = q.need("password");
        if (find("user", "telphone", tel) != null) throw new Fail(400, "该手机号已注册");
        String invite = q.s("inviteCode");
        if (invite != null && find("user", "inviteCode", invite) == null) throw new Fail(400, "邀请码不存在");
        useCode(q, "1");
        String name = "用户" + tel.substring(7);
        JsonObject u = add("user", "personId", obj("telphone", tel, "password", pwd, "nickName", name, "userName", name,
                "headPath", "", "signature", "", "sex", 0, "email", "", "residence", "", "integralNum", 0, "vType", 0,
                "inviteCode", String.format("%06d", RANDOM.nextInt(1000000)), "isAttention", 0, "isSub", false, "isBlack", 0,
                "cover", "", "backGround", "", "field", "", "introduction", "", "typeName", "", "qq", "", "wechart", "", "weibo", ""));
        if (q.s("type") != null && q.s("openId") != null) u.addProperty(third(q), q.s("openId"));
        if (invite != null) invite(u, invite);
        q.msg = "注册成功";
        return null;
    }

    private static void invite(JsonObject u, String code) {
        JsonObject by = find("user", "inviteCode", code);
        if (by == null) throw new Fail(400, "邀请码不存在");
        if (by == u) throw new Fail(400, "不能填写自己的邀请码");
        add("invite", "id", obj("personId", str(by, "personId"), "inviteeId", str(u, "personId"), "telphone", str(u, "telphone"),
                "userName", str(u, "nickName")));
        award(by, "inviter");
    }

    private static List<JsonObject> messages(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : all("message")) if (str(m, "personId") == null || str(u, "personId").equals(str(m, "personId"))) l.add(m);
        return l;
    }

    /** The users otherId follows (following) or its fans, one page. */
    private static JsonArray follows(Server.Req q, boolean following) {
        String id = q.s("otherId") != null ? q.s("otherId") : str(me(q), "personId");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : all("mark"))
            if ("follow".equals(str(m, "action")) && id.equals(str(m, following ? "personId" : "id"))) {
                JsonObject x = find("user", "personId", str(m, following ? "id" : "personId"));
                if (x != null) l.add(x);
            }
        return page(q, l);
    }

    private static String[] sys(Server.Req q) {
        int f = q.i("sysFlag", 1);
        if (f < 1 || f >= SYS.length) throw new Fail(400, "类型错误");
        return SYS[f];
    }

    private static java.util.function.Predicate<JsonObject> withPerson(String id) {
        return o -> id.equals(str(o, "personId")) || id.equals(str(o, "publishId"));
    }

    private static JsonElement publishPolitics(Server.Req q) {
        JsonObject u = me(q);
        if (q.s("title") == null) throw new Fail(400, "请输入标题");
        if (q.s("comment", "content") == null) throw new Fail(400, "请输入内容");
        JsonObject dep = get("department", "personId", q.need("adminId"));
        JsonObject p = author(obj("title", q.s("title"), "comment", q.s("comment", "content"), "adminId", str(dep, "personId"),
                "field", str(dep, "field"), "img", csv(q.s("coverString", "resourceUrl")), "video", q.s("video"),
                "videoCover", q.s("videoCover"), "pushTime", Store.now(), "pariseNum", 0, "stampNum", 0, "isLike", 0,
                "isUnlike", 0, "viewNum", 0, "process", 0), u);
        add("politics", "proliticsId", p);
        award(u, "politics");
        q.msg = "发布成功";
        return null;
    }

    // ---- points and the center ----

    /** Counts the user's task for the day and adds its points while under the task's frequency. */
    static void award(JsonObject u, String mark) {
        JsonObject t = find("task", "mark", mark);
        if (t == null || done(u, mark) >= Math.max(1, num(t, "frequency"))) return;
        add("taskLog", null, obj("personId", str(u, "personId"), "mark", mark, "day", Store.now().substring(0, 10)));
        inc(u, "integralNum", num(t, "score"));
    }

    private static int done(JsonObject u, String mark) {
        int n = 0;
        String day = Store.now().substring(0, 10);
        for (JsonObject l : all("taskLog"))
            if (mark.equals(str(l, "mark")) && day.equals(str(l, "day")) && str(u, "personId").equals(str(l, "personId"))) n++;
        return n;
    }

    private static int bought(JsonObject u, String goodsId) {
        int n = 0;
        if (u != null) for (JsonObject o : where("order", "goodsId", goodsId)) if (str(u, "personId").equals(str(o, "personId"))) n += num(o, "goodsNum");
        return n;
    }

    private static void onlyDefault(JsonObject u, JsonObject a) {
        for (JsonObject x : where("address", "personId", str(u, "personId"))) if (x != a) x.addProperty("defaultType", 0);
    }

    private static JsonElement task(Server.Req q, java.util.function.Consumer<JsonObject> change) {
        change.accept(get("centerTask", "taskId", q.need("taskId")));
        return null;
    }

    private static void owner(Server.Req q, JsonObject t) {
        if (!str(me(q), "personId").equals(str(t, "personId"))) throw new Fail(403, "无权操作");
    }

    /** Metres (as the app shows them, in km over 1000) from the request's longitude/latitude to the task's, by haversine. */
    private static int metres(Server.Req q, JsonObject t) {
        double la1 = Math.toRadians(deg(q.s("latitude"))), la2 = Math.toRadians(deg(str(t, "latitude")));
        double dLon = Math.toRadians(deg(str(t, "longitude")) - deg(q.s("longitude")));
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLon / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    private static double deg(String s) {
        return s == null ? 0 : Double.parseDouble(s);
    }

    private static JsonObject volunteer(JsonObject t, String personId) {
        for (JsonElement v : t.getAsJsonArray("joinList"))
            if (String.valueOf(personId).equals(str(v.getAsJsonObject(), "volunteerId"))) return v.getAsJsonObject();
        return null;
    }

    private static boolean joined(JsonObject t, String personId) {
        return volunteer(t, personId) != null;
    }

    // ---- JSON helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    /** The named request fields that were sent, as a new object. */
    static JsonObject fields(Server.Req q, String... names) {
        JsonObject o = new JsonObject();
        for (String n : names) if (q.s(n) != null) o.addProperty(n, q.s(n));
        return o;
    }

    static JsonArray csv(String s) {
        JsonArray a = new JsonArray();
        if (s != null) for (String x : s.split(",")) if (!x.trim().isEmpty()) a.add(x.trim());
        return a;
    }

    static JsonArray strings(Iterable<String> l) {
        JsonArray a = new JsonArray();
        for (String s : l) a.add(s);
        return a;
    }

    static JsonArray pluck(List<JsonObject> l, String field) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o.get(field));
        return a;
    }
}
