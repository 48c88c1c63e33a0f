// Stand-in for the app's backend servers and WeChat's sign-in API (not reachable here): the calls by path, answered from the store.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

/** Dispatch on the path, generic CRUD for every table, and the calls that do more than store. */
final class Routes {
    /** Tables listed newest first. */
    private static final Set<String> NEWEST_FIRST = new HashSet<>(Arrays.asList("noticeCuiban", "noticeTask",
            "noticeActivity", "noticeActivityRecord", "noticeUpgrade", "customerHelp", "rechargeRecord", "botanyUserApply",
            "botanyTaskHistory"));
    private static final int TRIAL_DAYS = 30;

    private Routes() {
    }

    static Object handle(StubServer.Req r) {
        String path = r.path;
        if (path.startsWith("/sns/")) {
            return wechat(path, r);
        }
        if (path.startsWith("/upload/")) {
            byte[] bytes = Store.FILES.get(path);
            return bytes == null ? fail(404, "文件不存在") : new StubServer.Raw(fileType(path), bytes);
        }
        if (path.equals("/apk/app-release.apk")) {
            return new StubServer.Raw("application/vnd.android.package-archive", apk());
        }
        if ((path.startsWith("/apk/") || path.startsWith("/static/")) && path.endsWith(".png")) {
            return new StubServer.Raw("image/png", png(path));
        }
        String[] s = path.split("/");
        if (s.length < 5) {
            return fail(404, "接口不存在：" + path);
        }
        String entity = s[3];
        String op = s[4];
        String id = s.length > 5 ? s[5] : null;
        switch (entity) {
            case "botanyTask":
            case "taskProjectType":
            case "taskStatistics":
            case "taskStatisticsSingle":
            case "botanyTaskHistory":
                Object answer = Tasks.handle(entity, op, id, r);
                return answer != null ? answer : generic(entity, op, id, r);
            default:
                break;
        }
        switch (entity + "/" + op) {
            case "botanyUser/login":
                return login(body(r));
            case "botanyUser/getUserStatus":
                return userStatus(r.p("userId"));
            case "botanyUser/getUserCount":
                return userCount();
            case "botanyUser/exitCompany":
                return exitCompany(r.p("id"));
            case "botanyUser/taskParticipants":
                return Tasks.participants(r);
            case "botanyUser/list":
                return ok(out("botanyUser", Store.find("botanyUser", u -> !"2".equals(u.getString("status"))
                        && matches(u, r.params))));
            case "botanyCompany/save":
                return saveCompany(body(r));
            case "botanyCompany/update":
                return updateCompany(body(r));
            case "botanyUserApply/save":
                return apply(body(r));
            case "botanyUserApply/pass":
                return pass(r.p("id"));
            case "botanyUserApply/remove":
                return removeApply(r.p("id"));
            case "botany/list":
                return ok(out("botany", botanyList(r)));
            case "botany/getCount":
                return ok(botanyList(r).size());
            case "botany/save":
                JSONObject plant = body(r);
                plant.putIfAbsent("deleteStatus", "1");
                plant.putIfAbsent("imgUrl", "");
                return ok(out("botany", Store.insert("botany", plant)));
            case "botany/edit":
                JSONObject b = Store.copy(Store.byId("botany", id));
                if (b != null) {
                    b.putIfAbsent("imgUrl", "");
                    b.put("botanyWateringLoopCurrency", Store.first("botanyWateringLoopCurrency", x -> Store.eq(x, "botanyId", id)));
                }
                return ok(b);
            case "botany/recommendList":
                return recommend(r);
            case "botanyWateringLoopCurrency/findCurrencyLoop":
            case "botanyFertilizerLoopCurrency/findCurrencyLoop":
                return ok(Store.copy(Store.first(entity, x -> Store.eq(x, "botanyId", id))));
            case "botanyWateringLoopCurrency/udpateCurrencyLoop":
            case "botanyFertilizerLoopCurrency/udpateCurrencyLoop":
                return upsertByBotany(entity, body(r));
            case "botanyWatering/list":
                return ok(Store.copy(Store.first(entity, x -> Store.eq(x, "botanyId", r.p("botanyId")))));
            case "wateringLoop/getTuijian":
            case "fertilizerLoop/getTuijian":
                return tuijian(entity, r);
            case "cityBase/getProvinceList":
                return provinces();
            case "cityBase/getBotanyWateringCityBaseList":
                return ok(cityLoops("wateringLoop", r.p("botanyId"), r.p("province")));
            case "cityBase/getBotanyManureCityBaseList":
                return ok(cityLoops("fertilizerLoop", r.p("botanyId"), r.p("province")));
            case "cityBase/bigdataCityBaseList":
                return ok(cityLoops("wateringLoopBigdata", r.p("botanyId"), null));
            case "cityBase/bigdataCityManureBaseList":
                return ok(cityLoops("fertilizerLoopBigdata", r.p("botanyId"), null));
            case "noticeCuiban/save":
                return Tasks.cuiban(body(r));
            case "noticeCuiban/getTotalCount":
                return ok(unread(r.p("participantsId"), r.p("userId")));
            case "noticeCuiban/updateStatus":
            case "noticeTask/updateStatus":
            case "noticeActivityRecord/updateStatus":
                return markRead(entity, "participantsId", body(r).getString("participantsId"), "status");
            case "noticeCuiban/deleteCuibantask":
            case "noticeTask/deleteNoticetask":
            case "noticeActivityRecord/deleteNoticetask":
                return deleteRead(entity, "participantsId", body(r).getString("participantsId"), "status");
            case "customerHelp/updateStatus":
                return markRead(entity, "userId", body(r).getString("userId"), "status");
            case "customerHelp/deleteNoticetask":
                return deleteRead(entity, "userId", body(r).getString("userId"), "status");
            case "customerHelp/updateManageStatus":
                return markRead(entity, null, null, "manageStatus");
            case "customerHelp/deleteManageNotice":
                return deleteRead(entity, null, null, "manageStatus");
            case "customerHelp/save":
                return saveHelp(body(r));
            case "customerHelp/edit":
                JSONObject help = Store.copy(Store.byId(entity, id));
                if (help != null) {
                    help.put("customerHelpItemList", Store.find("customerHelpItem", x -> Store.eq(x, "helpId", id)));
                }
                return ok(help);
            case "customerHelpItem/save":
                return saveHelpItem(body(r));
            case "noticeActivity/save":
                return saveAnnouncement(body(r));
            case "noticeActivity/update":
                return updateAnnouncement(body(r));
            case "noticeActivity/sendNoticeList":
                return ok(active("noticeActivity", x -> Store.eq(x, "type", "1") || Store.eq(x, "type", "2")));
            case "noticeUpgrade/getUpgradeList":
                return ok(active("noticeUpgrade", x -> true));
            case "file/upload":
            case "file/fankuiUpload":
                return upload(r);
            case "productGrade/getCompanySum":
                return companySum();
            case "rechargeRecord/save":
                return order(body(r));
            case "rechargeRecord/manageSave":
                return gift(body(r));
            case "rechargeRecord/update":
                JSONObject changes = body(r);
                changes.remove("status");
                return update("rechargeRecord", changes);
            case "chennel/list":
                JSONObject channels = top();
                channels.put("chennelList", Store.table("chennel"));
                return channels;
            case "chennelActivation/exchangeVip":
                return exchange(body(r));
            default:
                return generic(entity, op, id, r);
        }
    }

    // ---- answers

    static JSONObject ok(Object data) {
        JSONObject o = top();
        o.put("data", data);
        return o;
    }

    static JSONObject top() {
        JSONObject o = new JSONObject(true);
        o.put("code", 200);
        o.put("msg", "操作成功");
        return o;
    }

    static JSONObject fail(int code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        return o;
    }

    /** The JSON body, or the form and query fields as one object. */
    static JSONObject body(StubServer.Req r) {
        if (r.json != null) {
            return r.json;
        }
        return Store.normalize(new JSONObject(new LinkedHashMap<>(r.params)));
    }

    // ---- generic CRUD

    static Object generic(String table, String op, String id, StubServer.Req r) {
        switch (op) {
            case "list":
            case "allList":
                return ok(out(table, Store.find(table, x -> !Store.eq(x, "deleteStatus", "2") && matches(x, r.params))));
            case "getCount":
                return ok(Store.find(table, x -> !Store.eq(x, "deleteStatus", "2") && matches(x, r.params)).size());
            case "edit":
                return ok(out(table, Store.byId(table, id)));
            case "save":
                return ok(out(table, Store.insert(table, body(r))));
            case "update":
                return update(table, body(r));
            case "remove":
                JSONObject row = Store.byId(table, r.p("id"));
                if (row == null) {
                    return fail(500, "记录不存在");
                }
                Store.table(table).remove(row);
                return ok(null);
            default:
                return fail(404, "接口不存在：" + table + "/" + op);
        }
    }

    static Object update(String table, JSONObject changes) {
        JSONObject row = Store.byId(table, changes.get("id"));
        if (row == null) {
            return fail(500, "记录不存在");
        }
        return ok(out(table, Store.merge(row, changes)));
    }

    /** Equality on every non-empty parameter. */
    static boolean matches(JSONObject row, Map<String, String> params) {
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!e.getValue().isEmpty() && !Store.eq(row, e.getKey(), e.getValue())) {
                return false;
            }
        }
        return true;
    }

    static JSONObject out(String table, JSONObject row) {
        if (row == null) {
            return null;
        }
        if (table.equals("botanyUser")) {
            return userOut(row);
        }
        if (table.equals("botanyCompany")) {
            return companyOut(row);
        }
        return Store.copy(row);
    }

    static List<JSONObject> out(String table, List<JSONObject> rows) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : rows) {
            list.add(out(table, row));
        }
        if (NEWEST_FIRST.contains(table)) {
            Collections.reverse(list);
        }
        return list;
    }

    // ---- users

    static JSONObject wxAccount(String unionid) {
        return Store.first("wxAccount", a -> ("u_" + a.getString("code")).equals(unionid));
    }

    static Object login(JSONObject b) {
        JSONObject u = null;
        if (b.getString("unionid") != null) {
            u = Store.first("botanyUser", x -> Store.eq(x, "unionid", b.getString("unionid")));
        }
        if (u == null && b.getString("openid") != null) {
            u = Store.first("botanyUser", x -> Store.eq(x, "openid", b.getString("openid")));
        }
        if (u == null && b.get("id") != null) {
            u = Store.byId("botanyUser", b.get("id"));
        }
        if (u == null) {
            u = new JSONObject();
            for (String k : new String[]{"touristName", "headUrl", "openid", "unionid", "sex", "city", "province", "country",
                    "realName", "mobile"}) {
                u.put(k, b.get(k));
            }
            u.put("companyId", b.get("companyId") != null ? b.get("companyId") : personalId());
            u.put("companyName", "");
            u.put("applyCompanyName", "");
            u.put("role", "");
            u.put("onJob", "1");
            u.put("status", "1");
            u.put("vipGrade", 1);
            u.put("memberFlag", "2");
            Store.insert("botanyUser", u);
        }
        JSONObject account = wxAccount(u.getString("unionid"));
        if (account != null && "1".equals(account.getString("memberFlag"))) {
            u.put("memberFlag", "1");
        }
        return ok(userOut(u));
    }

    static int personalId() {
        return (int) ((Math.random() * 9 + 1) * 10000000);
    }

    static JSONObject companyOf(JSONObject u) {
        String name = u.getString("companyName");
        return name == null || name.isEmpty() ? null : Store.byId("botanyCompany", u.get("companyId"));
    }

    /** The user with the grade of the organisation it belongs to. */
    static JSONObject userOut(JSONObject u) {
        JSONObject o = Store.copy(u);
        JSONObject c = companyOf(u);
        if (c != null) {
            expire(c);
            o.put("vipGrade", c.getLong("vipGrade"));
            o.put("companyName", c.getString("companyName"));
        }
        return o;
    }

    static Object userStatus(String userId) {
        JSONObject u = Store.byId("botanyUser", userId);
        if (u == null) {
            return ok(null);
        }
        JSONObject o = userOut(u);
        JSONObject pending = Store.first("botanyUserApply", a -> Store.eq(a, "userId", userId));
        o.put("applyCompanyName", pending == null ? "" : pending.getString("companyName"));
        return ok(o);
    }

    static Object userCount() {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : Store.table("botanyCompany")) {
            JSONObject o = new JSONObject(true);
            o.put("companyId", c.get("id"));
            o.put("companyName", c.get("companyName"));
            o.put("userCount", String.valueOf(members(c.get("id"), null).size()));
            int money = 0;
            for (JSONObject rec : Store.find("rechargeRecord", x -> Store.eq(x, "companyId", c.get("id")) && Store.eq(x, "status", "2"))) {
                money += rec.getIntValue("money");
            }
            o.put("money", money);
            list.add(o);
        }
        return ok(list);
    }

    /** Members of an organisation, optionally only those with the given onJob. */
    static List<JSONObject> members(Object companyId, String onJob) {
        return Store.find("botanyUser", u -> Store.eq(u, "companyId", companyId) && !"".equals(u.getString("companyName"))
                && !"2".equals(u.getString("status")) && (onJob == null || Store.eq(u, "onJob", onJob)));
    }

    static void detach(JSONObject u) {
        u.put("companyName", "");
        u.put("companyId", personalId());
        u.put("role", "");
        u.put("onJob", "1");
    }

    static Object exitCompany(String userId) {
        JSONObject u = Store.byId("botanyUser", userId);
        if (u == null) {
            return fail(500, "用户不存在");
        }
        JSONObject c = companyOf(u);
        if (c != null && Store.eq(c, "userid", u.get("id"))) {
            for (JSONObject m : members(c.get("id"), null)) {
                detach(m);
            }
            Store.table("botanyCompany").remove(c);
            Store.table("botanyUserApply").removeIf(a -> Store.eq(a, "companyId", c.get("id")));
        } else {
            detach(u);
        }
        return ok(null);
    }

    // ---- organisations and applications

    static void expire(JSONObject c) {
        Date end = Store.parse(c.get("endTime"));
        if (end != null && end.before(new Date()) && c.getLongValue("vipGrade") != 1) {
            c.put("preVipGrade", c.getLongValue("vipGrade"));
            c.put("vipGrade", 1L);
        }
    }

    static JSONObject companyOut(JSONObject c) {
        expire(c);
        JSONObject o = Store.copy(c);
        JSONObject creator = Store.byId("botanyUser", c.get("userid"));
        if (creator != null) {
            o.put("realName", creator.get("realName"));
            o.put("touristName", creator.get("touristName"));
        }
        return o;
    }

    static void applyCity(JSONObject c) {
        JSONObject city = Store.byId("cityBase", c.get("cityId"));
        if (city != null) {
            c.put("warm", "1".equals(city.getString("warm")) ? 1 : 2);
            c.put("currentTemperature", city.getString("weatherValue") + " ℃");
            c.putIfAbsent("cityName", city.getString("city"));
        }
    }

    static Object saveCompany(JSONObject c) {
        JSONObject u = Store.byId("botanyUser", c.get("userid"));
        if (u == null) {
            return fail(500, "用户不存在");
        }
        if (companyOf(u) != null) {
            return fail(500, "您已加入组织【" + u.getString("companyName") + "】");
        }
        applyCity(c);
        Calendar cal = Calendar.getInstance();
        c.put("startTime", Store.fmt(cal.getTime()));
        cal.add(Calendar.DAY_OF_MONTH, TRIAL_DAYS);
        c.put("endTime", Store.fmt(cal.getTime()));
        c.put("vipGrade", 8L);
        c.put("preVipGrade", 1L);
        Store.insert("botanyCompany", c);
        u.put("companyId", c.get("id"));
        u.put("companyName", c.get("companyName"));
        u.put("role", "1");
        u.put("onJob", "1");
        u.put("applyCompanyName", "");
        Store.table("botanyUserApply").removeIf(a -> Store.eq(a, "userId", u.get("id")));
        JSONObject type = new JSONObject();
        type.put("projectName", "默认项目");
        type.put("companyId", c.get("id"));
        type.put("deleteStatus", 1);
        Store.insert("taskProjectType", type);
        return ok(companyOut(c));
    }

    /** The grade and the membership dates are left out: they change only through orders (markPaid, the back office's gift). */
    static Object updateCompany(JSONObject changes) {
        JSONObject c = Store.byId("botanyCompany", changes.get("id"));
        if (c == null) {
            return fail(500, "组织不存在");
        }
        changes.remove("vipGrade");
        changes.remove("startTime");
        changes.remove("endTime");
        changes.remove("preVipGrade");
        Store.merge(c, changes);
        applyCity(c);
        for (JSONObject m : members(c.get("id"), null)) {
            m.put("companyName", c.get("companyName"));
        }
        return ok(companyOut(c));
    }

    static JSONObject grade(Object vipGrade) {
        JSONObject g = Store.byId("productGrade", vipGrade == null ? 1 : vipGrade);
        return g != null ? g : Store.byId("productGrade", 1);
    }

    static Object apply(JSONObject a) {
        JSONObject u = Store.byId("botanyUser", a.get("userId"));
        if (u == null) {
            return fail(500, "用户不存在");
        }
        if (companyOf(u) != null) {
            return fail(500, "您已加入组织【" + u.getString("companyName") + "】，不能再申请");
        }
        JSONObject pending = Store.first("botanyUserApply", x -> Store.eq(x, "userId", u.get("id")));
        if (pending != null) {
            return fail(500, "您已申请加入【" + pending.getString("companyName") + "】，请等待审核");
        }
        JSONObject c = Store.byId("botanyCompany", a.get("companyId"));
        if (c == null) {
            return fail(500, "组织不存在");
        }
        a.put("companyName", c.get("companyName"));
        a.put("applyTime", Store.now());
        Store.insert("botanyUserApply", a);
        u.put("applyCompanyName", c.get("companyName"));
        return ok(null);
    }

    static Object pass(String id) {
        JSONObject a = Store.byId("botanyUserApply", id);
        if (a == null) {
            return fail(500, "申请不存在");
        }
        JSONObject c = Store.byId("botanyCompany", a.get("companyId"));
        JSONObject u = Store.byId("botanyUser", a.get("userId"));
        if (c == null || u == null) {
            return fail(500, "组织或用户不存在");
        }
        expire(c);
        String limit = grade(c.get("vipGrade")).getString("memberLimit");
        if (!"不限".equals(limit) && members(c.get("id"), "1").size() >= Integer.parseInt(limit)) {
            return fail(500, "成员已达上限，请升级后再审核");
        }
        if (companyOf(u) != null) {
            Store.table("botanyUserApply").remove(a);
            return fail(500, "该用户已加入其他组织");
        }
        u.put("companyId", c.get("id"));
        u.put("companyName", c.get("companyName"));
        u.put("role", "2");
        u.put("onJob", "1");
        u.put("applyCompanyName", "");
        Store.table("botanyUserApply").removeIf(x -> Store.eq(x, "userId", u.get("id")));
        return ok(null);
    }

    static Object removeApply(String id) {
        JSONObject a = Store.byId("botanyUserApply", id);
        if (a == null) {
            return fail(500, "申请不存在");
        }
        Store.table("botanyUserApply").remove(a);
        JSONObject u = Store.byId("botanyUser", a.get("userId"));
        if (u != null) {
            u.put("applyCompanyName", "");
        }
        return ok(null);
    }

    // ---- plants, loops and cities

    static List<JSONObject> botanyList(StubServer.Req r) {
        String name = r.p("botanyName");
        return Store.find("botany", b -> !Store.eq(b, "deleteStatus", "2")
                && (r.p("type") == null || Store.eq(b, "type", r.p("type")))
                && (r.p("createUserId") == null || Store.eq(b, "createUserId", r.p("createUserId")))
                && (r.p("comanyId") == null || Store.eq(b, "comanyId", r.p("comanyId")))
                && (name == null || String.valueOf(b.get("botanyName")).contains(name)));
    }

    /** The current quarter's field prefix. */
    static String quarter() {
        return new String[]{"first", "two", "three", "four"}[Calendar.getInstance().get(Calendar.MONTH) / 3];
    }

    static Object recommend(StubServer.Req r) {
        String title = r.p("botanyName");
        JSONObject best = null;
        for (JSONObject b : Store.find("botany", x -> Store.eq(x, "type", "1") && !Store.eq(x, "deleteStatus", "2"))) {
            String name = b.getString("botanyName");
            if (title != null && name != null && !name.isEmpty() && (title.contains(name) || name.contains(title))
                    && (best == null || name.length() > best.getString("botanyName").length())) {
                best = b;
            }
        }
        JSONObject res = top();
        JSONObject botany = new JSONObject(true);
        res.put("botany", botany);
        if (best == null) {
            return res;
        }
        Object botanyId = best.get("id");
        JSONObject company = Store.byId("botanyCompany", r.p("companyId"));
        boolean heated = company != null && company.getIntValue("warmCompany") == 1;
        JSONObject water = Store.first("botanyWatering", x -> Store.eq(x, "botanyId", botanyId));
        if (water == null) {
            water = Store.first("botanyWateringLoopCurrency", x -> Store.eq(x, "botanyId", botanyId));
        }
        String q = quarter();
        botany.put("id", botanyId);
        botany.put("botanyName", best.get("botanyName"));
        botany.put("imgUrl", best.getString("imgUrl") == null ? "" : best.getString("imgUrl"));
        if (water != null) {
            String w = heated && water.get(q + "QuarterWarm") != null ? "Warm" : "";
            botany.put("recommendValue", water.getString(q + "Quarter" + w));
            botany.put("recommendUnit", water.getString(q + "QuarterUnit" + w));
        }
        botany.put("remark", best.getString("remark") == null ? "" : best.getString("remark"));
        JSONObject manure = Store.first("botanyFertilizerLoopCurrency", x -> Store.eq(x, "botanyId", botanyId));
        String fert = manure == null || manure.get(q + "Quarter") == null ? ""
                : "每" + manure.getString(q + "Quarter") + manure.getString(q + "QuarterUnit") + "施肥一次";
        if (best.getString("manureContent") != null && !best.getString("manureContent").isEmpty()) {
            fert = fert.isEmpty() ? best.getString("manureContent") : fert + "，" + best.getString("manureContent");
        }
        botany.put("recommendFertilization", fert);
        return res;
    }

    static Object upsertByBotany(String table, JSONObject b) {
        JSONObject row = Store.first(table, x -> Store.eq(x, "botanyId", b.get("botanyId")));
        if (row == null) {
            b.remove("id");
            return ok(Store.copy(Store.insert(table, b)));
        }
        return ok(Store.copy(Store.merge(row, b)));
    }

    static Object tuijian(String table, StubServer.Req r) {
        JSONObject c = Store.byId("botanyCompany", r.p("companyId"));
        Object cityId = c == null ? null : c.get("cityId");
        return ok(out(table, Store.find(table, x -> Store.eq(x, "botanyId", r.p("botanyId")) && Store.eq(x, "cityId", cityId))));
    }

    static Object provinces() {
        Map<String, Set<String>> warmth = new LinkedHashMap<>();
        for (JSONObject city : Store.table("cityBase")) {
            warmth.computeIfAbsent(city.getString("province"), k -> new HashSet<>()).add(city.getString("warm"));
        }
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : warmth.entrySet()) {
            JSONObject o = new JSONObject(true);
            o.put("province", e.getKey());
            o.put("warm", e.getValue().size() == 1 ? e.getValue().iterator().next() : "3");
            list.add(o);
        }
        return ok(list);
    }

    /** Cities (of a province, or all) joined with the plant's row of the given loop table. */
    static List<JSONObject> cityLoops(String loopTable, String botanyId, String province) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject city : Store.table("cityBase")) {
            if (province != null && !Store.eq(city, "province", province)) {
                continue;
            }
            JSONObject o = Store.copy(city);
            JSONObject loop = Store.first(loopTable, x -> Store.eq(x, "botanyId", botanyId) && Store.eq(x, "cityId", city.get("id")));
            if (loop != null) {
                o.put("loopId", loop.get("id"));
                for (String q : new String[]{"first", "two", "three", "four"}) {
                    o.put(q + "Quarter", loop.get(q + "Quarter"));
                    o.put(q + "QuarterUnit", loop.get(q + "QuarterUnit"));
                }
                o.put("recommendTotal", loop.get("recommendTotal"));
            }
            list.add(o);
        }
        return list;
    }

    // ---- notices and feedback

    /** All unread notices of a user: reminders, task notices, official notices and feedback answers. */
    static int unread(String participantsId, String userId) {
        int n = 0;
        for (String t : new String[]{"noticeCuiban", "noticeTask", "noticeActivityRecord"}) {
            n += Store.find(t, x -> Store.eq(x, "participantsId", participantsId) && Store.eq(x, "status", "1")).size();
        }
        return n + Store.find("customerHelp", x -> Store.eq(x, "userId", userId) && Store.eq(x, "status", "1")).size();
    }

    static Object markRead(String table, String key, String value, String statusKey) {
        for (JSONObject x : Store.table(table)) {
            if (key == null || Store.eq(x, key, value)) {
                x.put(statusKey, "2");
            }
        }
        return ok(null);
    }

    static Object deleteRead(String table, String key, String value, String statusKey) {
        Store.table(table).removeIf(x -> (key == null || Store.eq(x, key, value)) && Store.eq(x, statusKey, "2"));
        return ok(null);
    }

    static Object saveHelp(JSONObject h) {
        JSONArray items = h.getJSONArray("customerHelpItemList");
        h.remove("customerHelpItemList");
        h.putIfAbsent("status", "2");
        h.putIfAbsent("manageStatus", "1");
        Store.insert("customerHelp", h);
        if (items != null) {
            for (JSONObject item : items.toJavaList(JSONObject.class)) {
                item.put("helpId", h.get("id"));
                item.putIfAbsent("userId", h.get("userId"));
                item.putIfAbsent("describe", "");
                item.putIfAbsent("imgUrl", "");
                item.remove("id");
                Store.insert("customerHelpItem", Store.normalize(item));
            }
        }
        return ok(Store.copy(h));
    }

    static Object saveHelpItem(JSONObject item) {
        JSONObject h = Store.byId("customerHelp", item.get("helpId"));
        if (h == null) {
            return fail(500, "反馈不存在");
        }
        item.putIfAbsent("describe", "");
        item.putIfAbsent("imgUrl", "");
        Store.insert("customerHelpItem", item);
        if (Store.eq(h, "userId", item.get("userId"))) {
            h.put("manageStatus", "1");
        } else {
            h.put("status", "1");
        }
        return ok(Store.copy(item));
    }

    static void copyToRecord(JSONObject notice, JSONObject rec) {
        rec.put("name", notice.get("name"));
        rec.put("content", notice.get("content"));
        rec.put("urlImg", notice.get("urlImg"));
    }

    static Object saveAnnouncement(JSONObject n) {
        Store.insert("noticeActivity", n);
        if (Store.eq(n, "type", "1") || Store.eq(n, "type", "3")) {
            for (JSONObject u : Store.find("botanyUser", x -> !"2".equals(x.getString("status")))) {
                JSONObject rec = new JSONObject();
                copyToRecord(n, rec);
                rec.put("noticeId", n.get("id"));
                rec.put("participantsId", u.get("id"));
                rec.put("status", "1");
                Store.insert("noticeActivityRecord", rec);
            }
        }
        return ok(Store.copy(n));
    }

    static Object updateAnnouncement(JSONObject changes) {
        Object answer = update("noticeActivity", changes);
        JSONObject n = Store.byId("noticeActivity", changes.get("id"));
        if (n != null) {
            for (JSONObject rec : Store.find("noticeActivityRecord", x -> Store.eq(x, "noticeId", n.get("id")))) {
                copyToRecord(n, rec);
            }
        }
        return answer;
    }

    /** Rows whose startTime..endTime (whole days) holds today. */
    static List<JSONObject> active(String table, java.util.function.Predicate<JSONObject> test) {
        Date now = new Date();
        return out(table, Store.find(table, x -> {
            Date start = Store.dayStart(x.get("startTime"));
            Date end = Store.dayEnd(x.get("endTime"));
            return test.test(x) && (start == null || !start.after(now)) && (end == null || !end.before(now));
        }));
    }

    // ---- files

    static Object upload(StubServer.Req r) {
        String ct = r.contentType;
        int b = ct.indexOf("boundary=");
        if (b < 0) {
            return fail(500, "缺少文件");
        }
        String boundary = ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] body = r.body;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = text.indexOf(delim);
        while (pos >= 0) {
            int headEnd = text.indexOf("\r\n\r\n", pos);
            int next = text.indexOf("\r\n" + delim, headEnd < 0 ? pos + 1 : headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, pos, headEnd - pos, StandardCharsets.UTF_8);
            if (head.contains("name=\"file\"")) {
                String name = "file";
                int fn = head.indexOf("filename=\"");
                if (fn >= 0) {
                    name = head.substring(fn + 10, head.indexOf('"', fn + 10));
                }
                name = name.replaceAll("[^A-Za-z0-9._-]", "_");
                String path = "/upload/" + (Store.FILES.size() + 1) + "-" + name;
                Store.FILES.put(path, Arrays.copyOfRange(body, headEnd + 4, next));
                return ok(path);
            }
            pos = next + 2;
        }
        return fail(500, "缺少文件");
    }

    static String fileType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) {
            return "image/png";
        }
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    /** A solid placeholder image, its colour taken from the path. */
    static byte[] png(String path) {
        Color color = Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 240, 240);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A placeholder package: a zip holding one stored text entry, large enough for download progress to show. */
    static byte[] apk() {
        StringBuilder text = new StringBuilder();
        while (text.length() < 200_000) {
            text.append("placeholder package served by the server stand-in\n");
        }
        byte[] data = text.toString().getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry e = new ZipEntry("README.txt");
            e.setMethod(ZipEntry.STORED);
            e.setSize(data.length);
            CRC32 crc = new CRC32();
            crc.update(data);
            e.setCrc(crc.getValue());
            zip.putNextEntry(e);
            zip.write(data);
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- products, billing, licence

    static Object companySum() {
        List<JSONObject> list = new ArrayList<>();
        for (int g = 1; g <= 8; g++) {
            String grade = String.valueOf(g);
            JSONObject o = new JSONObject(true);
            o.put("vipGrade", grade);
            o.put("companyNum", String.valueOf(Store.find("botanyCompany", c -> {
                expire(c);
                return Store.eq(c, "vipGrade", grade);
            }).size()));
            list.add(o);
        }
        return ok(list);
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** WeChat Pay prepay: the order is stored unpaid, the answer carries the fields for the app's PayReq. */
    static Object order(JSONObject rec) {
        rec.put("status", "1");
        if (rec.getString("orderNo") == null) {
            rec.put("orderNo", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (10000 + Store.table("rechargeRecord").size()));
        }
        Store.insert("rechargeRecord", rec);
        JSONObject res = top();
        res.put("appid", "wx_stub_appid");
        res.put("partnerid", "1900000109");
        res.put("prepayid", "wx" + rec.getString("orderNo"));
        res.put("package", "Sign=WXPay");
        res.put("nonceStr", md5(rec.getString("orderNo")).substring(0, 16));
        res.put("timeStamp", String.valueOf(new Date().getTime() / 1000));
        res.put("sign", md5("appid=" + res.get("appid") + "&noncestr=" + res.get("nonceStr") + "&package=Sign=WXPay&partnerid="
                + res.get("partnerid") + "&prepayid=" + res.get("prepayid") + "&timestamp=" + res.get("timeStamp")));
        return res;
    }

    /** The order's grade and dates go to its organisation. */
    static void applyOrder(JSONObject rec) {
        Calendar cal = Calendar.getInstance();
        rec.put("startDate", Store.fmt(cal.getTime()));
        cal.add(Calendar.MONTH, "2".equals(rec.getString("type")) ? 3 : 12);
        rec.put("endDate", Store.fmt(cal.getTime()));
        JSONObject c = Store.byId("botanyCompany", rec.get("companyId"));
        if (c != null) {
            expire(c);
            c.put("preVipGrade", c.getLongValue("vipGrade"));
            c.put("vipGrade", rec.getLongValue("gradeId"));
            c.put("startTime", rec.get("startDate"));
            c.put("endTime", rec.get("endDate"));
        }
    }

    static boolean markPaid(String orderNo) {
        JSONObject rec = Store.first("rechargeRecord", x -> Store.eq(x, "orderNo", orderNo) && Store.eq(x, "status", "1"));
        if (rec == null) {
            return false;
        }
        rec.put("status", "2");
        applyOrder(rec);
        return true;
    }

    static Object gift(JSONObject rec) {
        if (Store.byId("botanyCompany", rec.get("companyId")) == null) {
            return fail(500, "组织不存在");
        }
        rec.put("status", "2");
        rec.putIfAbsent("money", 0);
        rec.putIfAbsent("type", "1");
        Store.insert("rechargeRecord", rec);
        applyOrder(rec);
        return ok(Store.copy(rec));
    }

    /** The licence server refuses every activation code. */
    static Object exchange(JSONObject req) {
        String code = req.getString("activationCode");
        if (code == null || code.trim().isEmpty()) {
            return fail(500, "请输入激活码");
        }
        if (Store.first("chennel", x -> Store.eq(x, "chennelCode", req.getString("chennelCode"))) == null) {
            return fail(500, "渠道不存在，请重新选择");
        }
        return fail(500, "激活码无效或已被使用，请核对后重试");
    }

    // ---- WeChat sign-in

    static Object wechat(String path, StubServer.Req r) {
        JSONObject o = new JSONObject(true);
        switch (path) {
            case "/sns/oauth2/access_token":
            case "/sns/oauth2/refresh_token":
                // The access-token path reads only `code`, and the refresh path reads only
                // `refresh_token`. `appid`, `secret` and `grant_type` are never read here, whereas
                // WeChat checks the appid (and, for access_token, the secret) and rejects a
                // request whose value is wrong. A refresh_token shorter than or equal to "r_", or
                // lacking that prefix, comes back null from stripPrefix and so gets the same 40029
                // answer as a missing code.
                String code = path.endsWith("access_token") ? r.p("code") : stripPrefix(r.p("refresh_token"), "r_");
                if (code == null) {
                    o.put("errcode", 40029);
                    o.put("errmsg", "invalid code");
                    return o;
                }
                if (path.endsWith("access_token") && Store.TOKENS.containsKey("t_" + code)) {
                    // As WeChat's: a code is exchanged once.
                    o.put("errcode", 40163);
                    o.put("errmsg", "code been used");
                    return o;
                }
                // Unlike WeChat, which answers a code it never issued with errcode 40029, this
                // stub accepts any non-null code on its first exchange. On the refresh path it
                // accepts any "r_"-prefixed token, even one never handed out. Every token is
                // derived from the code rather than generated, so code "abc" always gives
                // access_token "t_abc", refresh_token "r_abc", openid "o_abc" and unionid "u_abc".
                Store.TOKENS.put("t_" + code, code);
                o.put("access_token", "t_" + code);
                o.put("expires_in", 7200);
                o.put("refresh_token", "r_" + code);
                o.put("openid", "o_" + code);
                o.put("scope", "snsapi_userinfo");
                o.put("unionid", "u_" + code);
                return o;
            case "/sns/userinfo":
                // Only `access_token` is looked up. The `openid` parameter that WeChat's userinfo
                // call also takes is neither read nor compared with the token's user.
                String c = Store.TOKENS.get(r.p("access_token"));
                if (c == null) {
                    o.put("errcode", 40001);
                    o.put("errmsg", "invalid credential, access_token is invalid or not latest");
                    return o;
                }
                JSONObject account = wxAccount("u_" + c);
                o.put("openid", "o_" + c);
                o.put("nickname", account != null ? account.getString("nickname") : "微信用户" + c);
                o.put("sex", account != null ? account.getIntValue("sex") : 0);
                o.put("province", account != null ? account.getString("province") : "");
                o.put("city", account != null ? account.getString("city") : "");
                o.put("country", account != null ? account.getString("country") : "");
                // WeChat returns an avatar address on its own image host. Here the address is
                // built from the code and has an /apk/ path ending in .png, which handle answers
                // with a generated solid-colour PNG.
                o.put("headimgurl", "http://www.garden.example/apk/head-" + c + ".png");
                o.put("privilege", new JSONArray());
                o.put("unionid", "u_" + c);
                return o;
            case "/sns/auth":
                // Like userinfo, this checks only that the access token was issued. WeChat's auth
                // call also checks the token against the `openid` parameter, which this stub
                // ignores.
                boolean known = Store.TOKENS.containsKey(r.p("access_token"));
                o.put("errcode", known ? 0 : 40001);
                o.put("errmsg", known ? "ok" : "invalid credential");
                return o;
            default:
                o.put("errcode", 40066);
                o.put("errmsg", "invalid url");
                return o;
        }
    }

    static String stripPrefix(String s, String prefix) {
        return s != null && s.startsWith(prefix) && s.length() > prefix.length() ? s.substring(prefix.length()) : null;
    }
}
