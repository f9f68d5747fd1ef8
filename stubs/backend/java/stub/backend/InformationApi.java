// Stand-in for the app's backend (the real one can't be had), written for this project: the
// buyers' questions paths of the information tab (a question's details, liking an answer, asking).
package stub.backend;

import static stub.backend.Backend.fail;
import static stub.backend.Backend.ok;
import static stub.backend.Db.i;
import static stub.backend.Db.ints;
import static stub.backend.Db.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** question_detail, like_answer and publish_question. */
final class InformationApi {

    /** How many related houses and other questions a question's details show. */
    static final int RELATED_HOUSES = 3, OTHER_QUESTIONS = 5;

    private InformationApi() {
    }

    static void register(Backend b) {
        Db db = b.db;
        b.route("/api/question/question_detail", r -> questionDetail(db, r));
        b.route("/api/question/like_answer", r -> likeAnswer(db, r));
        b.route("/api/question/publish_question", r -> publishQuestion(db, r));
    }

    /** An answered question by id, or null. */
    static JsonObject answered(Db db, int id) {
        JsonObject q = db.byId("questions", id);
        return q != null && i(q, "state") == 2 ? q : null;
    }

    /**
     * QuestionDetailsBean: the question (its view count goes up by one), the houses it is about (its
     * house, else the houses its broker serves) and other answered questions sharing a tag.
     */
    static Backend.Reply questionDetail(Db db, Req r) {
        JsonObject q = answered(db, r.num("id", 0));
        if (q == null) return fail("问题不存在或尚未回答");
        q.addProperty("view_num", i(q, "view_num") + 1);

        JsonObject viewer = r.user();
        JsonObject o = new JsonObject();
        o.add("info", StartApi.question(db, q, viewer));

        JsonArray houses = new JsonArray();
        for (JsonObject h : db.all("houses")) {
            boolean related = i(q, "house_id") > 0 ? i(h, "id") == i(q, "house_id")
                    : i(h, "default_broker_id") == i(q, "broker_user_id");
            if (related && houses.size() < RELATED_HOUSES) houses.add(db.houseItem(h, viewer));
        }
        o.add("house_data", houses);

        List<JsonObject> others = new ArrayList<>();
        for (JsonObject x : db.all("questions")) {
            if (x == q || i(x, "state") != 2 || Collections.disjoint(ints(x, "tag_ids"), ints(q, "tag_ids"))) continue;
            others.add(x);
        }
        others.sort(Comparator.comparingLong(x -> -Db.epoch(s(x, "createtime"))));
        JsonArray other = new JsonArray();
        for (JsonObject x : others.subList(0, Math.min(OTHER_QUESTIONS, others.size()))) other.add(otherQuestion(db, x));
        o.add("orther_data", other);
        return ok(o);
    }

    /** A question as QuestionDetailsBean.OrtherDataBean reads it. */
    static JsonObject otherQuestion(Db db, JsonObject q) {
        JsonObject o = StartApi.question(db, q, null);
        o.remove("is_like");
        o.remove("user");
        o.remove("broker");
        o.addProperty("user_id", i(q, "user_id"));
        List<String> tagIds = new ArrayList<>();
        for (int t : ints(q, "tag_ids")) tagIds.add(String.valueOf(t));
        o.addProperty("q_and_a_tags_ids", String.join(",", tagIds));
        o.addProperty("house_ids", i(q, "house_id") > 0 ? String.valueOf(i(q, "house_id")) : "");
        o.addProperty("images", String.join(",", Db.jsonStrings(q.get("images"))));
        o.addProperty("createtime", Db.epoch(s(q, "createtime")));
        o.addProperty("updatetime", Db.epoch(s(q, "answertime")));
        o.addProperty("status", "normal");
        o.addProperty("status_text", "正常");
        return o;
    }

    /** Login required. Adds the user to the likes of an answered question; a second like is refused. */
    static Backend.Reply likeAnswer(Db db, Req r) {
        JsonObject u = r.requireUser();
        JsonObject q = answered(db, r.num("id", 0));
        if (q == null) return fail("问题不存在或尚未回答");
        if (ints(q, "like_user_ids").contains(i(u, "id"))) return fail("您已经点过赞了");
        if (!q.has("like_user_ids")) q.add("like_user_ids", new JsonArray());
        q.getAsJsonArray("like_user_ids").add(i(u, "id"));
        return ok(null, "点赞成功");
    }

    /**
     * Login required. Stores a pending question of the user, put to a broker (broker_user_id) or
     * about a house (house_ids), or to the platform when neither is sent; completes the day's
     * 我想问 points task.
     */
    static Backend.Reply publishQuestion(Db db, Req r) {
        JsonObject u = r.requireUser();
        String text = r.str("question").trim();
        if (text.isEmpty()) return fail("请输入您的问题");
        int broker = r.num("broker_user_id", 0);
        if (broker > 0 && i(db.byId("users", broker), "is_broker") != 2) return fail("咨询师不存在");
        int house = r.num("house_ids", 0);
        if (house > 0 && db.byId("houses", house) == null) return fail("楼盘不存在");

        JsonObject q = new JsonObject();
        q.addProperty("user_id", i(u, "id"));
        q.addProperty("question", text);
        q.add("tag_ids", new JsonArray());
        q.add("images", new JsonArray());
        q.addProperty("house_id", house);
        q.addProperty("state", 1);
        q.addProperty("answer", "");
        q.addProperty("broker_user_id", broker);
        q.add("answer_images", new JsonArray());
        q.add("like_user_ids", new JsonArray());
        q.addProperty("view_num", 0);
        q.addProperty("createtime", Db.now());
        q.addProperty("answertime", "");
        db.add("questions", q);
        // The points task 我想问 (task type 4) is asking a question.
        CommonApi.completeTaskOfType(db, u, 4);
        return ok(null, "提交成功");
    }
}
