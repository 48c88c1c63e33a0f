// Stand-in for the app's backend servers and WeChat's sign-in API (not reachable here): tasks, their notices, project groups and statistics.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Task rows are occurrences: a loop task gets a new row (same taskId, the series id) each time one is finished.
 * taskMode "1" running, "2" finished, "3" draft, "4" paused; overdueStatus "1" late, "2" on time.
 */
final class Tasks {
    private static final String T = "botanyTask";
    private static final String[] TYPES = {"浇水任务", "施肥任务", "其他任务"};

    private Tasks() {
    }

    /** Null when the generic handling applies. */
    static Object handle(String entity, String op, String id, StubServer.Req r) {
        switch (entity + "/" + op) {
            case "botanyTask/homepagelist":
                return Routes.ok(out(userTasks(r.params, false), r.p("userId")));
            case "botanyTask/homepageCount":
                return Routes.ok(userTasks(r.params, false).size());
            case "botanyTask/fzlist":
                return Routes.ok(out(userTasks(r.params, true), r.p("userId")));
            case "botanyTask/list":
                return Routes.ok(out(tasks(t -> eqIf(t, "companyId", r.p("companyId")) && eqIf(t, "taskMode", r.p("taskMode"))
                        && eqIf(t, "taskType", r.p("taskType")) && nameIf(t, r.p("taskName"))), null));
            case "botanyTask/homepageCountByToken":
                JSONObject owner = Store.first("botanyUser", x -> Store.eq(x, "unionid", r.p("token")));
                JSONObject counts = Routes.top();
                counts.put("taskTypeStatistics", typeStatistics(owner == null ? new ArrayList<>()
                        : tasks(x -> involves(x, owner.getString("id")))));
                return counts;
            case "botanyTask/myBotanyList":
                return myPlants(r.p("userId"));
            case "botanyTask/myBotanyStatisticsList":
                return plantStatistics(r);
            case "botanyTask/edit":
                JSONObject t = Store.byId(T, id);
                return Routes.ok(t == null ? null : out(t, null));
            case "botanyTask/save":
                return save(Routes.body(r));
            case "botanyTask/update":
                return update(Routes.body(r));
            case "botanyTask/finishTask":
                return finish(Routes.body(r));
            case "botanyTask/taskTypeList":
                return typeList(r.p("companyId"));
            case "botanyTask/batchRemove":
                for (Object taskId : JSON.parseArray(r.p("ids"))) {
                    JSONObject row = Store.byId(T, taskId);
                    if (row != null) {
                        row.put("deleteStatus", "2");
                    }
                }
                return Routes.ok(null);
            case "botanyTask/taskTypeStatistics":
                Date today = Store.dayEnd(Store.now());
                return Routes.ok(typeStatistics(tasks(x -> eqIf(x, "companyId", r.p("companyId")) && eqIf(x, "taskType", r.p("taskType"))
                        && startedBy(x, today))));
            case "taskStatisticsSingle/list":
                return seriesStatistics(r.p("taskId"));
            case "botanyTaskHistory/allList":
                return Routes.ok(Routes.out("botanyTaskHistory", Store.find("botanyTaskHistory", x -> Store.eq(x, "taskId", r.p("taskId")))));
            case "botanyTaskHistory/save":
                JSONObject h = Routes.body(r);
                JSONObject occurrence = Store.byId(T, h.get("taskId"));
                if (occurrence != null) {
                    h.put("taskId", occurrence.getString("taskId"));
                }
                return Routes.ok(Store.copy(Store.insert("botanyTaskHistory", h)));
            case "taskProjectType/companyList":
                return projectTypes(r.p("companyId"), type -> tasks(x -> Store.eq(x, "projectTypeId", type.get("id"))
                        && Store.eq(x, "taskMode", "1")).size());
            case "taskProjectType/list":
                return projectTypes(r.p("companyId"), type -> {
                    Map<String, String> p = new HashMap<>(r.params);
                    p.put("projectTypeId", String.valueOf(type.get("id")));
                    return userTasks(p, false).size();
                });
            case "taskProjectType/save":
                JSONObject type = Routes.body(r);
                type.putIfAbsent("deleteStatus", 1);
                return Routes.ok(Store.copy(Store.insert("taskProjectType", type)));
            case "taskProjectType/taskList":
                return Routes.ok(out(tasks(x -> Store.eq(x, "projectTypeId", r.p("projectTypeId"))), null));
            case "taskStatistics/getTaskStatisticsNum":
                return statisticsNum(r);
            case "taskStatistics/getMemberStatisticsList":
                return memberStatistics(r);
            case "taskStatistics/getMemberPaihangList":
                return ranking(r);
            case "taskStatistics/getTaskStatisticslineNum":
                return line(r);
            default:
                return null;
        }
    }

    // ---- helpers

    static boolean eqIf(JSONObject t, String key, String value) {
        return value == null || Store.eq(t, key, value);
    }

    static boolean nameIf(JSONObject t, String name) {
        return name == null || String.valueOf(t.get("taskName")).contains(name);
    }

    /** Stored tasks that are not deleted and pass the test, by start time. */
    static List<JSONObject> tasks(Predicate<JSONObject> test) {
        List<JSONObject> list = Store.find(T, t -> !Store.eq(t, "deleteStatus", "2") && test.test(t));
        list.sort(Comparator.comparing((JSONObject t) -> String.valueOf(t.get("startData"))).thenComparing(t -> t.getIntValue("id")));
        return list;
    }

    static String mode(JSONObject t) {
        return t.getString("taskMode");
    }

    static Set<String> people(JSONObject t, String key) {
        Set<String> ids = new LinkedHashSet<>();
        JSONArray list = t.getJSONArray(key);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ids.add(list.getJSONObject(i).getString("userId"));
            }
        }
        return ids;
    }

    static Set<String> everyone(JSONObject t) {
        Set<String> ids = people(t, "leadingList");
        ids.addAll(people(t, "participantsList"));
        return ids;
    }

    static boolean involves(JSONObject t, String uid) {
        return Store.eq(t, "createUserId", uid) || everyone(t).contains(uid);
    }

    static boolean overdueAt(JSONObject t, Date at) {
        Date end = Store.parse(t.get("endData"));
        return "1".equals(mode(t)) && end != null && end.before(at);
    }

    static JSONObject out(JSONObject t, String uid) {
        JSONObject o = Store.copy(t);
        if (uid != null) {
            List<String> kinds = new ArrayList<>();
            if (people(t, "participantsList").contains(uid)) {
                kinds.add("1");
            }
            if (people(t, "leadingList").contains(uid)) {
                kinds.add("2");
            }
            o.put("personType", String.join(",", kinds));
        }
        if (!"2".equals(mode(t))) {
            o.put("overdueStatus", overdueAt(t, new Date()) ? "1" : "2");
        }
        JSONObject type = Store.byId("taskProjectType", t.get("projectTypeId"));
        if (type != null) {
            o.put("projectTypeName", type.get("projectName"));
        }
        return o;
    }

    static List<JSONObject> out(List<JSONObject> tasks, String uid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject t : tasks) {
            list.add(out(t, uid));
        }
        return list;
    }

    /** True when a running loop task has an occurrence on the given day. */
    static boolean recursOn(JSONObject t, Date day) {
        Date start = Store.parse(t.get("startData"));
        if (start == null || !"1".equals(t.getString("taskSwitch")) || t.getIntValue("loopNum") <= 0) {
            return false;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(start);
        for (int i = 0; i < 2000 && cal.getTime().before(day); i++) {
            step(cal, t, 1);
        }
        return Store.sameDay(cal.getTime(), day);
    }

    static void step(Calendar cal, JSONObject t, int times) {
        String unit = t.getString("loopType");
        int field = "周".equals(unit) ? Calendar.WEEK_OF_YEAR : "月".equals(unit) ? Calendar.MONTH : Calendar.DAY_OF_MONTH;
        cal.add(field, Math.max(1, t.getIntValue("loopNum")) * times);
    }

    /**
     * The user's tasks (creator, leader or participant) filtered as the lists send: taskMode (else running and
     * finished), projectTypeId, taskName, personType "2" (leader), companyId, and one date filter:
     * endData=D started by D (finished ones: finished on D; with taskMode "1" not yet overdue), startData=D starting on
     * D (loops included), finishData=D finished on D (fzlist: finished by D), yuqiData=D unfinished and overdue by D.
     */
    static List<JSONObject> userTasks(Map<String, String> params, boolean fz) {
        Map<String, String> p = new HashMap<>();
        params.forEach((k, v) -> {
            if (v != null && !v.isEmpty()) {
                p.put(k, v);
            }
        });
        String uid = p.get("userId");
        String wantedMode = p.get("taskMode");
        Date now = new Date();
        Date endDay = Store.dayEnd(p.get("endData"));
        Date startDay = Store.dayStart(p.get("startData"));
        Date finishDay = Store.dayEnd(p.get("finishData"));
        Date yuqiDay = Store.dayEnd(p.get("yuqiData"));
        return tasks(t -> {
            String m = mode(t);
            if (uid != null && !involves(t, uid)
                    || "2".equals(p.get("personType")) && !people(t, "leadingList").contains(uid)
                    || (wantedMode != null ? !wantedMode.equals(m) : !"1".equals(m) && !"2".equals(m))
                    || !eqIf(t, "projectTypeId", p.get("projectTypeId")) || !nameIf(t, p.get("taskName"))
                    || !eqIf(t, "companyId", p.get("companyId"))) {
                return false;
            }
            Date start = Store.parse(t.get("startData"));
            if (endDay != null && (!startedBy(t, endDay) || !"2".equals(m) && "1".equals(wantedMode) && overdueAt(t, now))) {
                return false;
            }
            if (startDay != null && !("1".equals(m) && (Store.sameDay(start, startDay) || recursOn(t, startDay)))) {
                return false;
            }
            if (finishDay != null) {
                Date fin = Store.parse(t.get("finishData"));
                if (!"2".equals(m) || fin == null || (fz ? fin.after(finishDay) : !Store.sameDay(fin, finishDay))) {
                    return false;
                }
            }
            return yuqiDay == null || overdueAt(t, now.before(yuqiDay) ? now : yuqiDay);
        });
    }

    /** Started by the day, or for a finished task, finished on it (the lists' endData, today's counts). */
    static boolean startedBy(JSONObject t, Date day) {
        return "2".equals(mode(t)) ? Store.sameDay(t.get("finishData"), day) : inside(t.get("startData"), null, day);
    }

    // ---- saving, assigning, finishing

    /** One task notice to each user newly given the task. */
    static void notifyAssigned(JSONObject t, Set<String> userIds) {
        for (String uid : userIds) {
            JSONObject n = new JSONObject();
            n.put("taskId", t.get("id"));
            n.put("taskName", t.get("taskName"));
            n.put("content", (t.getString("createUserName") == null ? "" : t.getString("createUserName")) + "给您分配了任务【"
                    + t.getString("taskName") + "】，请按时完成");
            n.put("participantsId", Integer.valueOf(uid));
            n.put("status", "1");
            Store.insert("noticeTask", n);
        }
    }

    /** Task dates are kept as datetime values and given back as "yyyy-MM-dd HH:mm:ss", however the app wrote them. */
    static void dates(JSONObject t) {
        for (String k : new String[]{"startData", "endData"}) {
            Date d = Store.parse(t.get(k));
            if (d != null) {
                t.put(k, Store.fmt(d));
            }
        }
    }

    static Object save(JSONObject t) {
        t.remove("id");
        dates(t);
        t.putIfAbsent("leadingList", new JSONArray());
        t.putIfAbsent("participantsList", new JSONArray());
        t.putIfAbsent("deleteStatus", "1");
        t.putIfAbsent("taskMode", "1");
        t.put("createData", Store.now());
        Store.insert(T, t);
        t.put("taskId", String.valueOf(t.get("id")));
        if ("1".equals(mode(t))) {
            notifyAssigned(t, everyone(t));
        }
        return Routes.ok(out(t, null));
    }

    static Object update(JSONObject changes) {
        JSONObject t = Store.byId(T, changes.get("id"));
        if (t == null) {
            return Routes.fail(500, "任务不存在");
        }
        Set<String> before = "1".equals(mode(t)) || "4".equals(mode(t)) ? everyone(t) : new LinkedHashSet<>();
        changes.remove("taskId");
        dates(changes);
        Store.merge(t, changes);
        if ("1".equals(mode(t))) {
            Set<String> added = everyone(t);
            added.removeAll(before);
            notifyAssigned(t, added);
        }
        return Routes.ok(out(t, null));
    }

    /** The finisher arrives as createUserId/createUserName (the app overwrites them); the stored creator stays. */
    static Object finish(JSONObject body) {
        JSONObject t = Store.byId(T, body.get("id"));
        if (t == null || Store.eq(t, "deleteStatus", "2")) {
            return Routes.fail(500, "任务不存在");
        }
        if ("2".equals(mode(t))) {
            return Routes.fail(201, "任务已由【" + t.getString("finishUserName") + "】完成");
        }
        if (!"1".equals(mode(t))) {
            return Routes.fail(500, "任务未在进行中");
        }
        Date now = new Date();
        t.put("overdueStatus", overdueAt(t, now) ? "1" : "2");
        t.put("taskMode", "2");
        t.put("finishData", Store.fmt(now));
        t.put("finishUserId", body.get("createUserId"));
        t.put("finishUserName", body.get("createUserName"));
        t.put("userName", body.get("createUserName"));
        JSONObject h = new JSONObject();
        h.put("taskId", t.getString("taskId"));
        h.put("taskName", t.get("taskName"));
        h.put("content", "1".equals(t.getString("overdueStatus")) ? "逾期完成了任务" : "完成了任务");
        h.put("createUserId", body.get("createUserId"));
        h.put("createUserName", body.get("createUserName"));
        Store.insert("botanyTaskHistory", h);
        if ("1".equals(t.getString("taskSwitch"))) {
            JSONObject next = Store.copy(t);
            for (String k : new String[]{"id", "finishData", "finishUserId", "finishUserName", "userName", "overdueStatus", "createTime"}) {
                next.remove(k);
            }
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            start.setTime(Store.parse(t.get("startData")));
            end.setTime(Store.parse(t.get("endData")));
            do {
                step(start, t, 1);
                step(end, t, 1);
            } while (end.getTime().before(now));
            next.put("startData", Store.fmt(start.getTime()));
            next.put("endData", Store.fmt(end.getTime()));
            next.put("taskMode", "1");
            next.put("createData", Store.now());
            Store.insert(T, next);
        }
        return Routes.ok(out(t, null));
    }

    static Object participants(StubServer.Req r) {
        String key = "fuze".equals(r.p("type")) ? "leadingList" : "participantsList";
        boolean replace = "update".equals(r.p("operation_type"));
        JSONArray users = JSON.parseArray(r.p("userList"));
        JSONArray ids = JSON.parseArray(r.p("idList"));
        if (users == null || ids == null || users.isEmpty()) {
            return Routes.fail(500, "请选择成员");
        }
        for (Object id : ids) {
            JSONObject t = Store.byId(T, id);
            if (t == null) {
                continue;
            }
            Set<String> before = "1".equals(mode(t)) || "4".equals(mode(t)) ? everyone(t) : new LinkedHashSet<>();
            JSONArray list = replace || t.getJSONArray(key) == null ? new JSONArray() : t.getJSONArray(key);
            Set<String> present = new LinkedHashSet<>();
            for (int i = 0; i < list.size(); i++) {
                present.add(list.getJSONObject(i).getString("userId"));
            }
            for (int i = 0; i < users.size(); i++) {
                JSONObject u = users.getJSONObject(i);
                if (present.add(u.getString("id"))) {
                    JSONObject stored = Store.byId("botanyUser", u.get("id"));
                    JSONObject bean = new JSONObject(true);
                    bean.put("userId", u.getInteger("id"));
                    bean.put("userName", u.getString("touristName"));
                    bean.put("imgUrl", stored == null ? null : stored.getString("headUrl"));
                    bean.put("status", "true");
                    list.add(bean);
                }
            }
            t.put(key, list);
            if ("1".equals(mode(t))) {
                Set<String> added = everyone(t);
                added.removeAll(before);
                notifyAssigned(t, added);
            }
        }
        return Routes.ok(null);
    }

    /** A reminder: one notice for each participant of the task. */
    static Object cuiban(JSONObject body) {
        JSONObject t = Store.byId(T, body.get("taskId"));
        if (t == null) {
            return Routes.fail(500, "任务不存在");
        }
        for (String uid : people(t, "participantsList")) {
            JSONObject n = Store.copy(body);
            n.remove("id");
            n.put("taskName", body.get("taskName") != null ? body.get("taskName") : t.get("taskName"));
            n.put("participantsId", Integer.valueOf(uid));
            n.put("status", "1");
            Store.insert("noticeCuiban", n);
        }
        return Routes.ok(null);
    }

    // ---- plants

    static Object myPlants(String uid) {
        Set<String> ids = new LinkedHashSet<>();
        for (JSONObject t : tasks(t -> involves(t, uid))) {
            ids.add(t.getString("botanyId"));
        }
        List<JSONObject> list = new ArrayList<>();
        for (String id : ids) {
            JSONObject b = Store.byId("botany", id);
            if (b != null && !Store.eq(b, "deleteStatus", "2")) {
                list.add(Store.copy(b));
            }
        }
        return Routes.ok(list);
    }

    /** Finished tasks of a plant by on-time state ({daibanNum 2, taskType overdueStatus, taskTypeNum}); null before any. */
    static Object plantStatistics(StubServer.Req r) {
        String uid = r.p("participantsId");
        List<JSONObject> done = tasks(t -> Store.eq(t, "botanyId", r.p("botanyId")) && "2".equals(mode(t))
                && (uid != null ? involves(t, uid) : eqIf(t, "companyId", r.p("companyId"))));
        if (done.isEmpty()) {
            return Routes.ok(null);
        }
        List<JSONObject> list = new ArrayList<>();
        for (String state : new String[]{"1", "2"}) {
            JSONObject o = new JSONObject(true);
            o.put("taskType", state);
            o.put("daibanNum", 2);
            o.put("taskTypeNum", done.stream().filter(t -> Store.eq(t, "overdueStatus", state)).count());
            list.add(o);
        }
        return Routes.ok(list);
    }

    // ---- counts and statistics

    static Object typeList(String companyId) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String type : TYPES) {
            counts.put(type, 0);
        }
        for (JSONObject t : tasks(t -> Store.eq(t, "companyId", companyId) && "1".equals(mode(t)))) {
            counts.merge(String.valueOf(t.get("taskType")), 1, Integer::sum);
        }
        List<JSONObject> list = new ArrayList<>();
        counts.forEach((type, n) -> {
            JSONObject o = new JSONObject(true);
            o.put("taskType", type);
            o.put("taskTypeNum", n);
            list.add(o);
        });
        return Routes.ok(list);
    }

    /** daiban: running, not overdue; yuqiwei: running, overdue; zhengchang / yuqi: finished on time / late. */
    static JSONObject typeStatistics(List<JSONObject> tasks) {
        Date now = new Date();
        int daiban = 0;
        int yuqiwei = 0;
        int zhengchang = 0;
        int yuqi = 0;
        for (JSONObject t : tasks) {
            if ("1".equals(mode(t))) {
                if (overdueAt(t, now)) {
                    yuqiwei++;
                } else {
                    daiban++;
                }
            } else if ("2".equals(mode(t))) {
                if (Store.eq(t, "overdueStatus", "1")) {
                    yuqi++;
                } else {
                    zhengchang++;
                }
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("daibanNum", daiban);
        o.put("zhengchangNum", zhengchang);
        o.put("yuqiNum", yuqi);
        o.put("yuqiweiNum", yuqiwei);
        return o;
    }

    /** One series: occurrences finished before today in the list, today's finishes in taskTypeStatistics. */
    static Object seriesStatistics(String taskId) {
        List<JSONObject> series = tasks(t -> Store.eq(t, "taskId", taskId));
        Date today = Store.dayStart(Store.now());
        List<JSONObject> earlier = new ArrayList<>();
        List<JSONObject> todays = new ArrayList<>();
        for (JSONObject t : series) {
            Date fin = Store.parse(t.get("finishData"));
            (fin != null && !fin.before(today) ? todays : earlier).add(t);
        }
        JSONObject row = figures(earlier, null);
        row.put("taskName", series.isEmpty() ? null : series.get(0).get("taskName"));
        row.put("loopNum", series.size());
        JSONObject res = Routes.top();
        List<JSONObject> list = new ArrayList<>();
        if (!series.isEmpty()) {
            list.add(row);
        }
        res.put("taskStatisticsSingleList", list);
        res.put("taskTypeStatistics", typeStatistics(todays));
        return res;
    }

    /** finishTotal, normalFinishNum, yuqiFinishNum, yuqiNoFinishNum and taskTotal of the occurrences (finisher if given). */
    static JSONObject figures(List<JSONObject> tasks, String finisher) {
        Date now = new Date();
        int normal = 0;
        int late = 0;
        int lateOpen = 0;
        for (JSONObject t : tasks) {
            if ("2".equals(mode(t)) && (finisher == null || Store.eq(t, "finishUserId", finisher))) {
                if (Store.eq(t, "overdueStatus", "1")) {
                    late++;
                } else {
                    normal++;
                }
            } else if (overdueAt(t, now)) {
                lateOpen++;
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("taskTotal", tasks.size());
        o.put("finishTotal", normal + late);
        o.put("normalFinishNum", normal);
        o.put("yuqiFinishNum", late);
        o.put("yuqiNoFinishNum", lateOpen);
        return o;
    }

    /** The organisation's running and finished occurrences that start within startData..endData (days). */
    static List<JSONObject> inRange(StubServer.Req r, Predicate<JSONObject> more) {
        Date from = Store.dayStart(r.p("startData"));
        Date to = Store.dayEnd(r.p("endData"));
        return tasks(t -> {
            Date start = Store.parse(t.get("startData"));
            return Store.eq(t, "companyId", r.p("companyId")) && ("1".equals(mode(t)) || "2".equals(mode(t)))
                    && start != null && (from == null || !start.before(from)) && (to == null || !start.after(to)) && more.test(t);
        });
    }

    static Object statisticsNum(StubServer.Req r) {
        List<JSONObject> occurrences = inRange(r, t -> eqIf(t, "taskType", r.p("taskType")));
        JSONObject num = figures(occurrences, null);
        Date from = Store.dayStart(r.p("startData"));
        Date to = Store.dayEnd(r.p("endData"));
        num.put("createTaskNum", Store.find(T, t -> Store.eq(t, "companyId", r.p("companyId")) && !Store.eq(t, "deleteStatus", "2")
                && !"3".equals(mode(t)) && eqIf(t, "taskType", r.p("taskType")) && String.valueOf(t.get("id")).equals(t.getString("taskId"))
                && inside(t.get("createData"), from, to)).size());
        num.put("loopNum", occurrences.size());
        num.put("yuqiNoFinishNum", String.valueOf(num.get("yuqiNoFinishNum")));
        Map<String, List<JSONObject>> bySeries = new LinkedHashMap<>();
        for (JSONObject t : occurrences) {
            bySeries.computeIfAbsent(t.getString("taskId"), k -> new ArrayList<>()).add(t);
        }
        List<JSONObject> singles = new ArrayList<>();
        for (List<JSONObject> series : bySeries.values()) {
            JSONObject o = figures(series, null);
            o.put("taskName", series.get(0).get("taskName"));
            o.put("loopNum", series.size());
            singles.add(o);
        }
        JSONObject res = Routes.top();
        res.put("taskStatisticsNum", num);
        res.put("taskStatisticsSingleList", singles);
        return res;
    }

    static boolean inside(Object value, Date from, Date to) {
        Date d = Store.parse(value);
        return d != null && (from == null || !d.before(from)) && (to == null || !d.after(to));
    }

    /** A member's figures: occurrences given to them, finishes done by them. */
    static JSONObject memberFigures(StubServer.Req r, JSONObject u) {
        String uid = String.valueOf(u.get("id"));
        List<JSONObject> theirs = inRange(r, t -> involves(t, uid) || Store.eq(t, "finishUserId", uid));
        JSONObject o = figures(theirs, uid);
        String real = u.getString("realName");
        o.put("userName", real != null && !real.isEmpty() ? real : u.getString("touristName"));
        return o;
    }

    static Object memberStatistics(StubServer.Req r) {
        JSONObject all = figures(inRange(r, t -> true), null);
        JSONObject company = Store.byId("botanyCompany", r.p("companyId"));
        all.put("userName", company == null ? "" : company.get("companyName"));
        List<JSONObject> aggregate = new ArrayList<>();
        aggregate.add(all);
        List<JSONObject> single = new ArrayList<>();
        JSONObject u = Store.byId("botanyUser", r.p("userId"));
        if (u != null) {
            single.add(memberFigures(r, u));
            aggregate.set(0, single.get(0));
        }
        JSONObject res = Routes.top();
        res.put("userTaskStatisticsDOList", aggregate);
        res.put("singleUserTaskStatisticsList", single);
        return res;
    }

    static Object ranking(StubServer.Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject u : Routes.members(r.p("companyId"), "1")) {
            rows.add(memberFigures(r, u));
        }
        rows.sort(Comparator.comparingInt((JSONObject o) -> -o.getIntValue("finishTotal"))
                .thenComparingInt(o -> -o.getIntValue("normalFinishNum")));
        JSONObject res = Routes.top();
        res.put("userTaskStatisticsDOList", rows);
        return res;
    }

    /** Per day and task type: the occurrences starting that day (loopNum). */
    static Object line(StubServer.Req r) {
        List<JSONObject> occurrences = inRange(r, t -> true);
        List<JSONObject> rows = new ArrayList<>();
        Date from = Store.dayStart(r.p("startData"));
        Date to = Store.dayEnd(r.p("endData"));
        if (from != null && to != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(from);
            while (!cal.getTime().after(to)) {
                Date day = cal.getTime();
                for (String type : TYPES) {
                    JSONObject o = new JSONObject(true);
                    o.put("statisticssDate", Store.fmt(day));
                    o.put("taskType", type);
                    o.put("loopNum", occurrences.stream().filter(t -> Store.eq(t, "taskType", type) && Store.sameDay(t.get("startData"), day)).count());
                    o.put("companyId", r.p("companyId"));
                    rows.add(o);
                }
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        JSONObject res = Routes.top();
        res.put("taskStatisticsNumList", rows);
        return res;
    }

    /** The organisation's project groups with a task count each. */
    static Object projectTypes(String companyId, java.util.function.ToIntFunction<JSONObject> count) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject type : Store.find("taskProjectType", x -> Store.eq(x, "companyId", companyId) && !Store.eq(x, "deleteStatus", "2"))) {
            JSONObject o = Store.copy(type);
            o.put("projectTaskNum", count.applyAsInt(type));
            list.add(o);
        }
        return Routes.ok(list);
    }
}
