// Stand-in for the app's backend (the real one can't be had), written for this project: the
// broker's tools (customer pool, my customers, follow-ups, customer analysis, my buildings and
// questions) and everyone's commission and withdrawals.
package stub.backend;

import static stub.backend.Backend.fail;
import static stub.backend.Backend.ok;
import static stub.backend.Backend.page;
import static stub.backend.Db.d;
import static stub.backend.Db.day;
import static stub.backend.Db.i;
import static stub.backend.Db.pick;
import static stub.backend.Db.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

/**
 * Money logs and withdrawals; the public pool of appointments (broker_user_id 0) and the broker's
 * own customers (an appointment is a customer); follow-up logs; the statistics of a customer;
 * the broker's houses (default_broker_id) and the questions put to the broker. The tables of
 * broker.json are added to the data at start.
 */
final class BrokerApi {

    /** The last state of an appointment (已款清). */
    static final int LAST_STATE = 5;

    private BrokerApi() {
    }

    static void register(Backend b) {
        Db db = b.db;
        load(db);
        b.route("/api/money/money_log_list", r -> {
            List<JsonObject> l = newestFirst(db.rows("money_logs", "user_id", i(r.requireUser(), "id")), "createtime");
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject m : l) {
                JsonObject o = pick(m, "id", "memo");
                BigDecimal money = money(s(m, "money"));
                o.addProperty("money", (money.signum() > 0 ? "+" : "") + money.toPlainString());
                o.addProperty("createtime_text", s(m, "createtime"));
                items.add(o);
            }
            return page(items, r);
        });
        b.route("/api/money/withdraw", r -> withdraw(db, r));
        b.route("/api/money/withdraw_log_list", r -> {
            List<JsonObject> l = newestFirst(db.rows("withdraws", "user_id", i(r.requireUser(), "id")), "createtime");
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject w : l) {
                JsonObject o = pick(w, "id", "money", "bank_name", "audit_state");
                o.addProperty("audit_state_text", name(db, "withdraw_audit_states", i(w, "audit_state")));
                String card = s(w, "bank_card_number");
                o.addProperty("bank_card_number", card.length() > 4 ? "**** " + card.substring(card.length() - 4) : card);
                o.addProperty("createtime_text", s(w, "createtime"));
                items.add(o);
            }
            return page(items, r);
        });

        b.route("/api/appoint/appoint_log_list", r -> {
            JsonObject u = requireBroker(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : db.rows("appoints", "broker_user_id", 0)) {
                if (s(a, "city").isEmpty() || s(a, "city").equals(s(u, "city"))) l.add(a);
            }
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject a : newestFirst(l, "createtime")) items.add(customer(db, a, true));
            return page(items, r);
        });
        b.route("/api/appoint/change_appoint", r -> changeAppoint(db, r));
        b.route("/api/appoint/my_user_list", r -> {
            JsonObject u = requireBroker(r);
            int state = r.num("house_state", 0);
            String keyword = r.str("keyword").trim();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : db.rows("appoints", "broker_user_id", i(u, "id"))) {
                if (state > 0 && i(a, "house_state") != state) continue;
                JsonObject c = customer(db, a, false);
                if (!keyword.isEmpty() && !(s(c.getAsJsonObject("user"), "nickname") + " " + s(a, "mobile") + " "
                        + s(db.byId("houses", i(a, "house_id")), "name") + " " + s(c, "region")).contains(keyword)) continue;
                l.add(a);
            }
            l.sort(Comparator.comparingLong((JsonObject a) -> -Db.epoch(updated(a))).thenComparingInt(a -> -i(a, "id")));
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject a : l) items.add(customer(db, a, false));
            return page(items, r);
        });
        b.route("/api/appoint/my_user_detail", r -> ok(customer(db, myCustomer(db, r, "id"), false)));
        b.route("/api/appoint/follow_log_list", r -> {
            JsonObject a = myCustomer(db, r, "id");
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject f : newestFirst(db.rows("follow_logs", "appoint_id", i(a, "id")), "createtime")) {
                JsonObject o = pick(f, "id", "name", "discription", "dissatisfaction", "house_state");
                o.addProperty("appoint_log_id", i(f, "appoint_id"));
                o.addProperty("house_state_text", name(db, "appoint_states", i(f, "house_state")));
                o.add("images_arr", f.has("images") ? f.get("images") : new JsonArray());
                o.addProperty("checktime", Db.epoch(s(f, "createtime")));
                o.addProperty("checktime_text", s(f, "createtime"));
                items.add(o);
            }
            return page(items, r);
        });
        b.route("/api/appoint/create_follow_log", r -> createFollowLog(b, r));

        b.route("/api/appoint/statistics", r -> ok(basicInfo(db, myCustomer(db, r, "appoint_log_id"))));
        b.route("/api/appoint/house_statistics_list", r -> page(browsedHouses(db, myCustomer(db, r, "appoint_log_id")), r));
        b.route("/api/appoint/room_statistics_data", r -> ok(browsedRooms(db, myCustomer(db, r, "appoint_log_id"))));
        b.route("/api/appoint/view_statistics", r -> {
            JsonObject a = myCustomer(db, r, "appoint_log_id");
            int type = r.num("day_type", 1);
            String city = r.has("city") ? r.str("city") : s(a, "city");
            List<JsonObject> others = cityCustomers(db, city);
            JsonObject series = new JsonObject();
            series.add("view_count1", series(type, (from, to) -> (double) onlineViews(db, a, from, to).size()));
            series.add("view_count1_2", series(type, (from, to) -> average(others, c -> (double) onlineViews(db, c, from, to).size())));
            series.add("view_count2", series(type, (from, to) -> (double) offlineViews(db, a, from, to).size()));
            series.add("view_count2_2", series(type, (from, to) -> average(others, c -> (double) offlineViews(db, c, from, to).size())));
            return ok(analysis(type, series));
        });
        b.route("/api/appoint/price_statistics", r -> ok(houseFigure(db, r, "total")));
        b.route("/api/appoint/space_statistics", r -> ok(houseFigure(db, r, "space")));

        b.route("/api/house/my_house_list", r -> {
            JsonObject u = r.requireUser();
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject h : db.rows("houses", "default_broker_id", i(u, "id"))) {
                JsonObject o = new JsonObject();
                o.addProperty("house_id", i(h, "id"));
                o.add("house", db.houseItem(h, u));
                items.add(o);
            }
            return page(items, r);
        });
        b.route("/api/question/my_questions_list", r -> {
            JsonObject u = r.requireUser();
            int type = r.num("type", 2);
            if (type == 1 && i(u, "is_broker") != 2) return fail("只有顾问可以回答问题");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject q : db.all("questions")) {
                if (type == 1 ? putTo(db, q, u) : i(q, "user_id") == i(u, "id")) l.add(q);
            }
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject q : newestFirst(l, "createtime")) items.add(question(db, q, u));
            return page(items, r);
        });
        b.route("/api/question/publish_answer", r -> publishAnswer(b, r));
    }

    /** Adds broker.json to the data: its lists are appended to the data's lists of the same name. */
    static void load(Db db) {
        try (InputStream in = BrokerApi.class.getResourceAsStream("/broker.json")) {
            if (in == null) throw new IOException("broker.json is not on the class path");
            JsonObject extra = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : extra.entrySet()) {
                if (e.getKey().startsWith("_")) continue;
                if (e.getValue().isJsonArray()) db.arr(e.getKey()).addAll(e.getValue().getAsJsonArray());
                else db.root.add(e.getKey(), e.getValue());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- helpers ----

    /** The logged-in user when a broker (is_broker 2); code 401 without a login, code 0 for others. */
    static JsonObject requireBroker(Req r) {
        JsonObject u = r.requireUser();
        if (i(u, "is_broker") != 2) throw new Backend.Halt(fail("只有顾问可以使用该功能"));
        return u;
    }

    /** The appointment named by the param, when it is a customer of the logged-in broker; else code 0. */
    static JsonObject myCustomer(Db db, Req r, String param) {
        JsonObject u = requireBroker(r);
        JsonObject a = db.byId("appoints", r.num(param, 0));
        if (a == null || i(a, "broker_user_id") != i(u, "id")) throw new Backend.Halt(fail("客户不存在"));
        return a;
    }

    static String name(Db db, String table, int id) {
        return s(db.byId(table, id), "name");
    }

    static List<JsonObject> newestFirst(List<JsonObject> l, String field) {
        l.sort(Comparator.comparingLong((JsonObject x) -> -Db.epoch(s(x, field))).thenComparingInt(x -> -i(x, "id")));
        return l;
    }

    static BigDecimal money(String v) {
        try {
            return new BigDecimal(v.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    /** "138****0001". */
    static String maskMobile(String m) {
        return m.length() == 11 ? m.substring(0, 3) + "****" + m.substring(7) : m;
    }

    static String updated(JsonObject a) {
        return s(a, "updatetime").isEmpty() ? s(a, "createtime") : s(a, "updatetime");
    }

    static String fmt(double v) {
        return String.valueOf(Db.num(Math.round(v * 10) / 10.0));
    }

    /** A comma list of uploaded images ("a,b" or a JSON list) as local paths. */
    static JsonArray images(Backend b, String value) {
        JsonArray a = new JsonArray();
        for (String img : value.replaceAll("[\\[\\]\"]", "").split(",")) {
            String p = img.trim();
            if (p.startsWith(b.url())) p = p.substring(b.url().length());
            if (!p.isEmpty()) a.add(p);
        }
        return a;
    }

    // ---- money ----

    /** A withdrawal: all fields filled, a valid mobile, at least withdraw_min and at most the balance, which it lowers. */
    static Backend.Reply withdraw(Db db, Req r) {
        JsonObject u = r.requireUser();
        String name = r.str("username").trim(), mobile = r.str("mobile").trim(), bank = r.str("bank_name").trim(),
                card = r.str("bank_card_number").trim();
        if (name.isEmpty()) return fail("请输入姓名");
        if (!CommonApi.MOBILE.matcher(mobile).matches()) return fail("请输入正确的手机号");
        if (bank.isEmpty()) return fail("请输入开户银行");
        if (!card.matches("\\d{12,19}")) return fail("请输入正确的银行卡号");
        BigDecimal amount = money(r.str("money")), balance = money(s(u, "money"));
        BigDecimal min = money(s(db.root, "withdraw_min"));
        if (amount.signum() <= 0) return fail("请输入正确的提现金额");
        if (amount.compareTo(min) < 0) return fail("单笔提现不低于" + min.stripTrailingZeros().toPlainString() + "元");
        if (amount.compareTo(balance) > 0) return fail("提现金额不能大于可提现余额" + balance.toPlainString() + "元");
        u.addProperty("money", balance.subtract(amount).toPlainString());
        String now = Db.now();
        JsonObject w = new JsonObject();
        w.addProperty("id", db.nextId("withdraws"));
        w.addProperty("user_id", i(u, "id"));
        w.addProperty("username", name);
        w.addProperty("mobile", mobile);
        w.addProperty("bank_name", bank);
        w.addProperty("bank_card_number", card);
        w.addProperty("money", amount.toPlainString());
        w.addProperty("audit_state", 1);
        w.addProperty("createtime", now);
        db.add("withdraws", w);
        JsonObject log = new JsonObject();
        log.addProperty("id", db.nextId("money_logs"));
        log.addProperty("user_id", i(u, "id"));
        log.addProperty("money", amount.negate().toPlainString());
        log.addProperty("memo", "提现");
        log.addProperty("createtime", now);
        db.add("money_logs", log);
        return ok(null, "提现申请已提交");
    }

    // ---- customers ----

    /** The customer of an appointment: the user, or a visitor known only by the mobile. */
    static JsonObject person(Db db, JsonObject a, boolean masked) {
        JsonObject u = db.byId("users", i(a, "user_id"));
        String mobile = u != null && !s(u, "mobile").isEmpty() ? s(u, "mobile") : s(a, "mobile");
        JsonObject o = new JsonObject();
        o.addProperty("id", i(a, "user_id"));
        o.addProperty("username", u == null ? "" : s(u, "username"));
        o.addProperty("nickname", u == null ? "访客" + (mobile.length() >= 4 ? mobile.substring(mobile.length() - 4) : mobile) : s(u, "nickname"));
        o.addProperty("avatar", u == null ? "" : s(u, "avatar"));
        o.addProperty("mobile", masked ? maskMobile(mobile) : mobile);
        o.addProperty("jointime_text", day(u == null ? s(a, "createtime") : s(u, "jointime")));
        return o;
    }

    /** The room counts a "1,3" list names ("一室/三室"); 5 stands for 5 or more. */
    static String roomText(Db db, List<Integer> ids) {
        List<String> names = new ArrayList<>();
        for (int id : ids) names.add(db.optionName("roomnums", Math.min(id, 5)));
        return String.join("/", new LinkedHashSet<>(names));
    }

    /** A customer as Customer (and, with more fields, CustomerBasicBean) reads it; the pool hides the mobile. */
    static JsonObject customer(Db db, JsonObject a, boolean masked) {
        JsonObject h = db.byId("houses", i(a, "house_id"));
        JsonObject o = pick(a, "id", "user_id", "broker_user_id", "house_id", "type", "house_state", "subscribe_type", "city", "view_date", "remark");
        o.add("user", person(db, a, masked));
        o.addProperty("mobile", masked ? maskMobile(s(a, "mobile")) : s(a, "mobile"));
        o.addProperty("mobile_text", masked ? maskMobile(s(a, "mobile")) : s(a, "mobile"));
        o.addProperty("region", !s(a, "region").isEmpty() ? s(a, "region") : s(h, "region"));
        JsonObject c = db.city(s(a, "city"));
        o.addProperty("prov", c == null ? "" : s(c, "prov"));
        if (h != null) o.add("house", pick(h, "id", "name"));

        // The demand: what 帮我找房 sent, else what the house offers.
        List<Integer> rooms = new ArrayList<>();
        for (String id : s(a, "house_search_roomnum_ids").replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            if (id.matches("\\d+") && !rooms.contains(Math.min(Integer.parseInt(id), 5))) rooms.add(Math.min(Integer.parseInt(id), 5));
        }
        boolean budget = d(a, "max_total_price") > 0;
        List<JsonObject> layouts = h != null ? db.layoutsOf(i(h, "id")) : new ArrayList<>();
        if (h == null && !rooms.isEmpty()) {
            for (JsonObject l : db.all("layouts")) {
                JsonObject lh = db.byId("houses", i(l, "house_id"));
                boolean roomFits = rooms.contains(Math.min(i(l, "room_num"), 5));
                boolean priceFits = !budget || Db.layoutTotal(l) <= d(a, "max_total_price");
                if (s(lh, "city").equals(s(a, "city")) && roomFits && priceFits) layouts.add(l);
            }
        }
        if (rooms.isEmpty()) for (JsonObject l : layouts) if (!rooms.contains(Math.min(i(l, "room_num"), 5))) rooms.add(Math.min(i(l, "room_num"), 5));
        rooms.sort(null);
        double minSpace = Double.MAX_VALUE, maxSpace = 0, minTotal = Double.MAX_VALUE, maxTotal = 0;
        for (JsonObject l : layouts) {
            minSpace = Math.min(minSpace, d(l, "space"));
            maxSpace = Math.max(maxSpace, d(l, "space"));
            minTotal = Math.min(minTotal, Db.layoutTotal(l));
            maxTotal = Math.max(maxTotal, Db.layoutTotal(l));
        }
        boolean none = layouts.isEmpty();
        o.addProperty("min_space", none ? "" : fmt(minSpace));
        o.addProperty("max_space", none ? "" : fmt(maxSpace));
        List<String> ids = new ArrayList<>();
        for (int n : rooms) ids.add(String.valueOf(n));
        o.addProperty("house_search_roomnum_ids", String.join(",", ids));
        o.addProperty("house_search_roomnum_ids_text", roomText(db, rooms));
        if (budget) {
            o.addProperty("min_total_price", "");
            o.addProperty("max_total_price", fmt(d(a, "max_total_price")));
            o.addProperty("total_price_text", fmt(d(a, "max_total_price")) + "万以内");
        } else {
            o.addProperty("min_total_price", none ? "" : fmt(minTotal));
            o.addProperty("max_total_price", none ? "" : fmt(maxTotal));
            o.addProperty("total_price_text", none ? "不限" : fmt(minTotal) + "-" + fmt(maxTotal) + "万");
        }

        int state = i(a, "house_state");
        o.addProperty("house_state_text", name(db, "appoint_states", state));
        JsonObject can = new JsonObject();
        for (JsonObject st : db.all("appoint_states")) if (i(st, "id") >= state) can.addProperty(String.valueOf(i(st, "id")), s(st, "name"));
        o.add("can_house_state_arr", can);
        o.addProperty("type_text", i(a, "type") == 4 && h == null ? "帮我找房" : name(db, "appoint_types", i(a, "type")));
        o.addProperty("subscribe_type_text", name(db, "subscribe_types", i(a, "subscribe_type")));
        String distributed = s(a, "distributetime").isEmpty() ? s(a, "createtime") : s(a, "distributetime");
        o.addProperty("createtime", Db.epoch(s(a, "createtime")));
        o.addProperty("createtime_text", s(a, "createtime"));
        o.addProperty("distributetime", i(a, "broker_user_id") > 0 ? Db.epoch(distributed) : 0);
        o.addProperty("distributetime_text", i(a, "broker_user_id") > 0 ? distributed : "");
        o.addProperty("updatetime", Db.epoch(updated(a)));
        o.addProperty("updatetime_text", updated(a));
        return o;
    }

    /** changeStatus 1 claims a pool customer for the broker; 2 puts one of the broker's customers back into the pool. */
    static Backend.Reply changeAppoint(Db db, Req r) {
        JsonObject u = requireBroker(r);
        JsonObject a = db.byId("appoints", r.num("id", 0));
        if (a == null) return fail("客户不存在");
        int change = r.num("changeStatus", 0);
        if (change == 1) {
            if (i(a, "broker_user_id") != 0) return fail("该客户已被其他顾问领取");
            a.addProperty("broker_user_id", i(u, "id"));
            a.addProperty("distributetime", Db.now());
            a.addProperty("updatetime", Db.now());
            return ok(null, "领取成功");
        }
        if (change == 2) {
            if (i(a, "broker_user_id") != i(u, "id")) return fail("客户不存在");
            a.addProperty("broker_user_id", 0);
            a.remove("distributetime");
            a.addProperty("updatetime", Db.now());
            return ok(null, "已放回客户公海");
        }
        return fail("操作类型错误");
    }

    /** A follow-up of one of the broker's customers: title, content and reason required, a state not before the current one. */
    static Backend.Reply createFollowLog(Backend b, Req r) {
        Db db = b.db;
        JsonObject a = myCustomer(db, r, "appoint_log_id");
        String name = r.str("name").trim(), content = r.str("discription").trim(), reason = r.str("dissatisfaction").trim();
        int state = r.num("house_state", 0);
        if (name.isEmpty()) return fail("请输入跟进简述");
        if (content.isEmpty()) return fail("请填写详细内容");
        if (reason.isEmpty()) return fail("请填写不满意原因");
        if (db.byId("appoint_states", state) == null || state < i(a, "house_state")) return fail("请选择正确的跟进状态");
        JsonArray images = images(b, r.str("images"));
        if (images.size() > 9) return fail("最多上传9张图片");
        JsonObject f = new JsonObject();
        f.addProperty("id", db.nextId("follow_logs"));
        f.addProperty("appoint_id", i(a, "id"));
        f.addProperty("broker_user_id", i(a, "broker_user_id"));
        f.addProperty("house_state", state);
        f.addProperty("name", name);
        f.addProperty("discription", content);
        f.addProperty("dissatisfaction", reason);
        f.add("images", images);
        f.addProperty("createtime", Db.now());
        db.add("follow_logs", f);
        a.addProperty("house_state", state);
        a.addProperty("updatetime", Db.now());
        return ok(null, "提交成功");
    }

    // ---- customer analysis ----

    /** The appointments of the same person as a (by user, or by mobile for a visitor). */
    static List<JsonObject> appointsOf(Db db, JsonObject a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : db.all("appoints")) {
            if (i(a, "user_id") > 0 ? i(x, "user_id") == i(a, "user_id") : i(x, "user_id") == 0 && s(x, "mobile").equals(s(a, "mobile"))) l.add(x);
        }
        return l;
    }

    static boolean within(String time, LocalDate from, LocalDate to) {
        if (day(time).isEmpty()) return false;
        LocalDate t = LocalDate.parse(day(time));
        return !t.isBefore(from) && t.isBefore(to);
    }

    /** The person's house views (the app's browsing) in [from, to). */
    static List<JsonObject> onlineViews(Db db, JsonObject a, LocalDate from, LocalDate to) {
        List<JsonObject> l = new ArrayList<>();
        if (i(a, "user_id") <= 0) return l;
        for (JsonObject v : db.rows("views", "user_id", i(a, "user_id"))) if (within(s(v, "createtime"), from, to)) l.add(v);
        return l;
    }

    /** The person's viewings on site: 专车看房 / 预约看房 appointments past 待看房 whose view_date is in [from, to). */
    static List<JsonObject> offlineViews(Db db, JsonObject a, LocalDate from, LocalDate to) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : appointsOf(db, a)) {
            if ((i(x, "type") == 3 || i(x, "type") == 4) && i(x, "house_state") >= 2 && within(s(x, "view_date"), from, to)) l.add(x);
        }
        return l;
    }

    /** One appointment per customer (user) with an appointment in the city: the city's 委托客. */
    static List<JsonObject> cityCustomers(Db db, String city) {
        Map<Integer, JsonObject> byUser = new HashMap<>();
        for (JsonObject a : db.all("appoints")) if (i(a, "user_id") > 0 && s(a, "city").equals(city)) byUser.putIfAbsent(i(a, "user_id"), a);
        return new ArrayList<>(byUser.values());
    }

    static double average(List<JsonObject> people, java.util.function.Function<JsonObject, Double> f) {
        if (people.isEmpty()) return 0;
        double sum = 0;
        for (JsonObject p : people) sum += f.apply(p);
        return sum / people.size();
    }

    /**
     * The periods of a day_type, oldest first, ending today: 1 the last 14 days, 2 the last 30
     * days, 3 the last 13 weeks, 4 the last 6 months. Each is {label, from, to (exclusive)}.
     */
    static List<Object[]> periods(int dayType) {
        LocalDate today = LocalDate.now(Db.ZONE);
        List<Object[]> l = new ArrayList<>();
        if (dayType == 4) {
            for (int k = 5; k >= 0; k--) {
                YearMonth m = YearMonth.from(today).minusMonths(k);
                l.add(new Object[]{m.toString(), m.atDay(1), m.plusMonths(1).atDay(1)});
            }
        } else if (dayType == 3) {
            for (int k = 12; k >= 0; k--) {
                LocalDate to = today.plusDays(1 - 7L * k);
                l.add(new Object[]{to.minusDays(7).toString(), to.minusDays(7), to});
            }
        } else {
            int days = dayType == 2 ? 30 : 14;
            for (int k = days - 1; k >= 0; k--) l.add(new Object[]{today.minusDays(k).toString(), today.minusDays(k), today.minusDays(k - 1)});
        }
        return l;
    }

    /** A statistics line: one {name, value} per period. */
    static JsonArray series(int dayType, BiFunction<LocalDate, LocalDate, Double> value) {
        JsonArray a = new JsonArray();
        for (Object[] p : periods(dayType)) {
            JsonObject o = new JsonObject();
            o.addProperty("name", (String) p[0]);
            o.addProperty("value", fmt(value.apply((LocalDate) p[1], (LocalDate) p[2])));
            a.add(o);
        }
        return a;
    }

    static JsonObject analysis(int dayType, JsonObject series) {
        JsonObject o = new JsonObject();
        JsonArray column = new JsonArray();
        for (Object[] p : periods(dayType)) column.add((String) p[0]);
        o.add("column", column);
        o.add("series", series);
        return o;
    }

    /** The middle of a house's total-price (万) or area (㎡) range. */
    static double middle(Db db, int houseId, String what) {
        JsonObject h = db.byId("houses", houseId);
        if (h == null) return 0;
        double[] range = db.range(h, what);
        return (range[0] + range[1]) / 2;
    }

    /** price_statistics / space_statistics: the mean total price or area of the houses seen online (1) and on site (2) per period. */
    static JsonObject houseFigure(Db db, Req r, String what) {
        JsonObject a = myCustomer(db, r, "appoint_log_id");
        int type = r.num("day_type", 1);
        JsonObject series = new JsonObject();
        series.add("view_count1", series(type, (from, to) -> average(onlineViews(db, a, from, to), v -> middle(db, i(v, "house_id"), what))));
        series.add("view_count2", series(type, (from, to) -> average(offlineViews(db, a, from, to), v -> middle(db, i(v, "house_id"), what))));
        return analysis(type, series);
    }

    /** The most frequent value, or "" for none. */
    static String mostFrequent(List<String> values) {
        Map<String, Integer> n = new HashMap<>();
        String best = "";
        for (String v : values) {
            if (v.isEmpty()) continue;
            n.merge(v, 1, Integer::sum);
            if (best.isEmpty() || n.get(v) > n.get(best)) best = v;
        }
        return best;
    }

    /** "09:00-10:00": the hour the person browses most on working days (or on weekends), else 暂无. */
    static String usualHour(Db db, JsonObject a, boolean weekend) {
        List<String> hours = new ArrayList<>();
        if (i(a, "user_id") > 0) {
            for (JsonObject v : db.rows("views", "user_id", i(a, "user_id"))) {
                String t = s(v, "createtime");
                if (t.length() < 13) continue;
                DayOfWeek w = LocalDate.parse(day(t)).getDayOfWeek();
                if ((w == DayOfWeek.SATURDAY || w == DayOfWeek.SUNDAY) == weekend) hours.add(t.substring(11, 13));
            }
        }
        String h = mostFrequent(hours);
        return h.isEmpty() ? "暂无" : String.format("%s:00-%02d:00", h, Integer.parseInt(h) + 1);
    }

    /** CustomerBasicBean: the customer, with the user's activity, usual browsing hours and preferences. */
    static JsonObject basicInfo(Db db, JsonObject a) {
        JsonObject o = customer(db, a, false);
        JsonObject user = o.getAsJsonObject("user");
        // Activity: browsing and favourites, compared with the other ordinary users.
        int mine = activity(db, i(a, "user_id")), others = 0, below = 0;
        for (JsonObject u : db.all("users")) {
            if (i(u, "is_broker") == 2 || i(u, "id") == i(a, "user_id")) continue;
            others++;
            if (activity(db, i(u, "id")) < mine) below++;
        }
        user.addProperty("activity_degree", String.valueOf(others == 0 ? 0 : Math.round(100.0 * below / others)));
        user.addProperty("workday_viewhouse", usualHour(db, a, false));
        user.addProperty("holiday_viewhouse", usualHour(db, a, true));
        // Preferences: the region and room count seen most, and the budget.
        List<String> regions = new ArrayList<>(), rooms = new ArrayList<>();
        for (JsonObject v : db.rows("views", "user_id", i(a, "user_id"))) regions.add(s(db.byId("houses", i(v, "house_id")), "region"));
        for (JsonObject x : appointsOf(db, a)) regions.add(s(customer(db, x, false), "region"));
        for (JsonObject v : layoutsSeen(db, a)) rooms.add(db.optionName("roomnums", Math.min(i(v, "room_num"), 5)));
        JsonArray prefer = new JsonArray();
        prefer.add(pair("意向区域", mostFrequent(regions).isEmpty() ? "暂无" : mostFrequent(regions)));
        prefer.add(pair("意向户型", mostFrequent(rooms).isEmpty() ? s(o, "house_search_roomnum_ids_text") : mostFrequent(rooms)));
        prefer.add(pair("购房预算", s(o, "total_price_text")));
        user.add("prefer_json_arr", prefer);
        return o;
    }

    static JsonObject pair(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        return o;
    }

    static int activity(Db db, int userId) {
        if (userId <= 0) return 0;
        return db.rows("views", "user_id", userId).size() + db.rows("layout_views", "user_id", userId).size()
                + db.rows("favorites", "user_id", userId).size();
    }

    /** The layouts the person viewed or collected (one entry per view or favourite). */
    static List<JsonObject> layoutsSeen(Db db, JsonObject a) {
        List<JsonObject> l = new ArrayList<>();
        if (i(a, "user_id") <= 0) return l;
        for (JsonObject v : db.rows("layout_views", "user_id", i(a, "user_id"))) {
            JsonObject lay = db.byId("layouts", i(v, "house_layout_id"));
            if (lay != null) l.add(lay);
        }
        for (JsonObject f : db.rows("favorites", "user_id", i(a, "user_id"))) {
            JsonObject lay = i(f, "type") == 2 ? db.byId("layouts", i(f, "house_layout_id")) : null;
            if (lay != null) l.add(lay);
        }
        return l;
    }

    /** The houses the person viewed or collected, with their view count and favourite (0/1) for this person; most viewed first. */
    static List<JsonElement> browsedHouses(Db db, JsonObject a) {
        int uid = i(a, "user_id");
        Map<Integer, Integer> views = new HashMap<>();
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject v : db.rows("views", "user_id", uid)) {
            views.merge(i(v, "house_id"), 1, Integer::sum);
            ids.add(i(v, "house_id"));
        }
        for (JsonObject f : db.rows("favorites", "user_id", uid)) if (i(f, "type") == 1) ids.add(i(f, "house_id"));
        List<JsonObject> houses = new ArrayList<>();
        for (int id : ids) if (uid > 0 && db.byId("houses", id) != null) houses.add(db.byId("houses", id));
        houses.sort(Comparator.comparingInt((JsonObject h) -> -views.getOrDefault(i(h, "id"), 0)).thenComparingInt(h -> i(h, "id")));
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject h : houses) {
            JsonObject viewer = db.byId("users", uid);
            JsonObject o = db.houseItem(h, viewer);
            o.addProperty("view_num", views.getOrDefault(i(h, "id"), 0));
            o.addProperty("collect_num", db.collected(viewer, i(h, "id")) ? 1 : 0);
            items.add(o);
        }
        return items;
    }

    /** BrowseRoomBean: each layout the person viewed or collected, with the counts; most viewed first. */
    static JsonArray browsedRooms(Db db, JsonObject a) {
        int uid = i(a, "user_id");
        Map<Integer, int[]> counts = new HashMap<>();
        List<Integer> order = new ArrayList<>();
        if (uid > 0) {
            for (JsonObject v : db.rows("layout_views", "user_id", uid)) {
                if (!order.contains(i(v, "house_layout_id"))) order.add(i(v, "house_layout_id"));
                counts.computeIfAbsent(i(v, "house_layout_id"), k -> new int[2])[0]++;
            }
            for (JsonObject f : db.rows("favorites", "user_id", uid)) {
                if (i(f, "type") != 2) continue;
                if (!order.contains(i(f, "house_layout_id"))) order.add(i(f, "house_layout_id"));
                counts.computeIfAbsent(i(f, "house_layout_id"), k -> new int[2])[1]++;
            }
        }
        order.sort(Comparator.comparingInt((Integer id) -> -counts.get(id)[0]).thenComparingInt(id -> id));
        JsonArray out = new JsonArray();
        for (int id : order) {
            JsonObject l = db.byId("layouts", id);
            if (l == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", s(db.byId("houses", i(l, "house_id")), "name") + " " + s(l, "name"));
            o.addProperty("view_count", counts.get(id)[0]);
            o.addProperty("collect_count", counts.get(id)[1]);
            out.add(o);
        }
        return out;
    }

    // ---- questions ----

    /** Put to the broker: asked of or answered by them, or waiting, asked of no broker, and about no house or one of theirs. */
    static boolean putTo(Db db, JsonObject q, JsonObject broker) {
        int bid = i(broker, "id");
        if (i(q, "broker_user_id") == bid) return true;
        if (i(q, "broker_user_id") != 0 || i(q, "state") == 2) return false;
        return i(q, "house_id") == 0 || i(db.byId("houses", i(q, "house_id")), "default_broker_id") == bid;
    }

    /** The question as QuestionBean reads it; images_arr holds the question's images and then the answer's. */
    static JsonObject question(Db db, JsonObject q, JsonObject viewer) {
        JsonObject o = StartApi.question(db, q, viewer);
        JsonArray images = new JsonArray();
        for (String key : new String[]{"images", "answer_images"}) {
            if (!q.has(key)) continue;
            for (JsonElement e : q.getAsJsonArray(key)) if (!images.contains(e)) images.add(e);
        }
        o.add("images_arr", images);
        return o;
    }

    /** A broker's answer to a waiting question put to them: text required, up to 9 images. */
    static Backend.Reply publishAnswer(Backend b, Req r) {
        Db db = b.db;
        JsonObject u = requireBroker(r);
        JsonObject q = db.byId("questions", r.num("id", 0));
        if (q == null || !putTo(db, q, u)) return fail("问题不存在");
        if (i(q, "state") == 2) return fail("该问题已回答");
        String answer = r.str("answer").trim();
        if (answer.isEmpty()) return fail("回复不能为空");
        JsonArray images = images(b, r.str("images"));
        if (images.size() > 9) return fail("最多上传9张图片");
        q.addProperty("answer", answer);
        q.add("answer_images", images);
        q.addProperty("broker_user_id", i(u, "id"));
        q.addProperty("state", 2);
        q.addProperty("answertime", Db.now());
        if (r.has("house_ids")) q.addProperty("answer_house_ids", r.str("house_ids"));
        return ok(null, "回复成功");
    }
}
