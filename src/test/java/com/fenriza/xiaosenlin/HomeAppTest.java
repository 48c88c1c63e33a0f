package com.fenriza.xiaosenlin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.model.User;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import stubserver.StubServer;

/** Preconditions earlier sessions would have stored: an organisation, its project groups and tasks. */
public abstract class HomeAppTest extends AppTest {

    /** The organisation as CompanyManageActivity saves it; the creator becomes role "1" on a 30-day trial (grade 8). */
    protected static int organisation(User creator, String name) {
        JSONObject c = new JSONObject();
        c.put("userid", creator.getId());
        c.put("companyName", name);
        c.put("cityId", 1);
        c.put("cityName", "北京");
        c.put("mobile", "13800000000");
        return post("/api/ymkj/botanyCompany/save", c).getJSONObject("data").getIntValue("id");
    }

    /** The user joins the organisation: an application, then the admin passes it. */
    protected static void member(User user, int companyId) {
        JSONObject a = new JSONObject();
        a.put("companyId", companyId);
        a.put("userId", user.getId());
        a.put("touristName", user.getTouristName());
        a.put("applyContent", "");
        post("/api/ymkj/botanyUserApply/save", a);
        for (JSONObject stored : StubServer.rows("botanyUserApply")) {
            if (stored.getIntValue("userId") == user.getId()) {
                post("/api/ymkj/botanyUserApply/pass", stored);
            }
        }
    }

    /** The organisation's project group of that name (save seeds "默认项目"). */
    protected static int project(int companyId, String name) {
        for (JSONObject t : StubServer.rows("taskProjectType")) {
            if (t.getIntValue("companyId") == companyId && name.equals(t.getString("projectName"))) {
                return t.getIntValue("id");
            }
        }
        JSONObject t = new JSONObject();
        t.put("projectName", name);
        t.put("companyId", companyId);
        t.put("deleteStatus", 1);
        return post("/api/ymkj/taskProjectType/save", t).getJSONObject("data").getIntValue("id");
    }

    /** "yyyy-MM-dd" of today plus the given days. */
    protected static String day(int offset) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    /** A published one-off watering task for the whole given day, as CreateTaskActivity saves it. */
    protected static int task(User creator, String name, int dayOffset, Integer projectTypeId, User... participants) {
        JSONObject t = new JSONObject();
        t.put("taskName", name);
        t.put("botanyId", 1);
        t.put("botanyName", "绿萝");
        t.put("taskType", "浇水任务");
        t.put("startData", day(dayOffset) + " 00:00:00");
        t.put("endData", day(dayOffset) + " 23:59:59");
        t.put("remake", "无");
        t.put("remindType", "1,4");
        t.put("loopType", "日");
        t.put("loopNum", 1);
        t.put("aiRecommend", "2");
        t.put("companyId", creator.getCompanyId());
        t.put("companyName", creator.getCompanyName());
        t.put("createUserId", creator.getId());
        t.put("createUserName", creator.getTouristName());
        t.put("leadingList", new JSONArray());
        t.put("participantsList", people(participants));
        t.put("taskMode", "1");
        t.put("taskSwitch", "2");
        t.put("projectTypeId", projectTypeId);
        return post("/api/ymkj/botanyTask/save", t).getJSONObject("data").getIntValue("id");
    }

    /** UserBeans as the people pickers fill leadingList and participantsList. */
    protected static JSONArray people(User... users) {
        JSONArray people = new JSONArray();
        for (User u : users) {
            JSONObject bean = new JSONObject();
            bean.put("userId", u.getId());
            bean.put("userName", u.getTouristName());
            bean.put("imgUrl", "");
            bean.put("status", "true");
            people.add(bean);
        }
        return people;
    }

    /** The visible texts of a view (e.g. a list's rows), joined. */
    protected static String shown(android.view.View view) {
        return String.join(" | ", texts(view));
    }

    /** The stored task row. */
    protected static JSONObject storedTask(int id) {
        for (JSONObject t : StubServer.rows("botanyTask")) {
            if (t.getIntValue("id") == id) {
                return t;
            }
        }
        return null;
    }
}
