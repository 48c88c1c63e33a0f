/*
 * Tests the Me tab's plant list against the stub server. One test seeds two plants and three
 * finished tasks, opens the list and checks each row's counts and watering markers. The other
 * drives the plant form to create, rename and delete a plant, reading the stored rows back through
 * myPlants after each step.
 */
package com.fenriza.xiaosenlin;

import static com.fenriza.xiaosenlin.CreateTaskTest.dialogSaying;
import static com.fenriza.xiaosenlin.CreateTaskTest.listRow;
import static com.fenriza.xiaosenlin.CreateTaskTest.organisation;
import static com.fenriza.xiaosenlin.CreateTaskTest.pickPhoto;
import static com.fenriza.xiaosenlin.CreateTaskTest.plant;
import static com.fenriza.xiaosenlin.CreateTaskTest.returnResult;
import static com.fenriza.xiaosenlin.CreateTaskTest.text;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.activity.botany.BotanyHomeListActivity;
import com.fenriza.xiaosenlin.activity.botany.BotanyMyCreateActivity;

import org.junit.Test;

import java.util.List;

import stubserver.StubServer;

/** J16 my plants with their task counts (Me tab → 我的植物), J17 creating, editing and deleting one. */
public class MyPlantTest extends AppTest {

    /**
     * The plant entry sits in the Me tab, so the tab is clicked first and the entry is clicked
     * only once the lookup finds it.
     */
    static BotanyHomeListActivity openMyPlants() {
        MainActivity main = startApp(MainActivity.class);
        main.findViewById(R.id.navigation_notifications).performClick();
        await("Me tab", () -> main.findViewById(R.id.mybotanyRelativeLayout) != null);
        main.findViewById(R.id.mybotanyRelativeLayout).performClick();
        return next(main, BotanyHomeListActivity.class);
    }

    /** A one-off task for the plant ending on the given day, finished now through the finish call. */
    static void finishedTask(int companyId, JSONObject plant, String endDay) {
        // Start and end fall on the same endDay, so each task lies inside that one day.
        JSONObject task = new JSONObject();
        task.put("taskName", plant.getString("botanyName") + "浇水");
        task.put("botanyId", plant.get("id"));
        task.put("companyId", companyId);
        task.put("taskType", "浇水任务");
        task.put("taskSwitch", "2");
        task.put("startData", endDay + " 08:00:00");
        task.put("endData", endDay + " 18:00:59");
        // The object the save call returns carries the stored id, and that object is what the
        // finish call receives.
        JSONObject saved = post("/api/ymkj/botanyTask/save", task).getJSONObject("data");
        post("/wechat/ymkj/botanyTask/finishTask", saved);
    }

    @Test
    public void myPlantsWithTheirTaskCounts() {
        // Only the rose gets tasks: ending yesterday, tomorrow and the day after, each finished
        // now. Its row must show 2 finished and 1 overdue, so the one ending yesterday counts as
        // overdue. The jasmine has none, so its not-watered marker shows.
        int companyId = organisation();
        JSONObject rose = plant(companyId, "阳台月季");
        plant(companyId, "窗台茉莉");
        java.time.LocalDate today = java.time.LocalDate.now();
        finishedTask(companyId, rose, today.minusDays(1).toString());
        finishedTask(companyId, rose, today.plusDays(1).toString());
        finishedTask(companyId, rose, today.plusDays(2).toString());

        BotanyHomeListActivity plants = openMyPlants();
        View roseRow = listRow(plants, R.id.recycler_view, "阳台月季");
        // The finished count is awaited first; once it reads 2 the overdue count is asserted
        // without waiting.
        await("counts", () -> "2".equals(((TextView) roseRow.findViewById(R.id.tv_finish_count)).getText().toString()));
        assertEquals("1", ((TextView) roseRow.findViewById(R.id.tv_yuqi_count)).getText().toString());
        View jasmineRow = listRow(plants, R.id.recycler_view, "窗台茉莉");
        await("not yet watered", () -> jasmineRow.findViewById(R.id.ll_no_watering).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, jasmineRow.findViewById(R.id.ll_yi_watering).getVisibility());
    }

    @Test
    public void createEditAndDeleteMyPlant() throws Exception {
        organisation();
        BotanyHomeListActivity plants = openMyPlants();
        await("no plants yet", () -> plants.findViewById(R.id.wuTaskTextView).getVisibility() == View.VISIBLE);

        // create: an empty name is refused, then with a photo it is stored
        plants.findViewById(R.id.base_nav_right).performClick();
        BotanyMyCreateActivity create = next(plants, BotanyMyCreateActivity.class);
        // Saving while the name is still empty must be refused with this toast before photo and
        // name are filled in.
        create.findViewById(R.id.createBotany).performClick();
        await("empty name refused", () -> "植物名称不能为空".equals(lastToast()));
        // The value pickPhoto returns is later compared with the stored imgUrl, after the create
        // and again after the rename.
        String photo = pickPhoto(create.findViewById(R.id.botanyImgurl));
        ((TextView) create.findViewById(R.id.botanyName)).setText("窗台茉莉");
        create.findViewById(R.id.createBotany).performClick();
        await("saved", create::isFinishing);
        assertEquals("操作成功", lastToast());
        // The form's result is handed back to the list before the stored rows are read; the edit
        // and delete steps do the same.
        returnResult(plants, create);
        JSONObject stored = myPlants().get(0);
        assertEquals("窗台茉莉", stored.getString("botanyName"));
        assertEquals(photo, stored.getString("imgUrl"));
        // Plants created here are stored with type 2, the value myPlants filters on.
        assertEquals(2, stored.getIntValue("type"));

        // edit the name (the photo stays)
        listRow(plants, R.id.recycler_view, "窗台茉莉").performClick();
        BotanyMyCreateActivity edit = next(plants, BotanyMyCreateActivity.class);
        // The new name is typed only once the form shows the stored name, so the edit starts from
        // the loaded plant.
        await("plant loaded", () -> "窗台茉莉".equals(text(edit, R.id.botanyName)));
        ((TextView) edit.findViewById(R.id.botanyName)).setText("窗台茉莉花");
        edit.findViewById(R.id.createBotany).performClick();
        await("updated", edit::isFinishing);
        returnResult(plants, edit);
        assertEquals("窗台茉莉花", myPlants().get(0).getString("botanyName"));
        assertEquals(photo, myPlants().get(0).getString("imgUrl"));

        // delete
        listRow(plants, R.id.recycler_view, "窗台茉莉花").performClick();
        BotanyMyCreateActivity delete = next(plants, BotanyMyCreateActivity.class);
        // On this form base_nav_right starts the delete, while on the list the same id opened the
        // create form.
        delete.findViewById(R.id.base_nav_right).performClick();
        ((AlertDialog) dialogSaying("确认要删除此植物吗")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("deleted", delete::isFinishing);
        returnResult(plants, delete);
        // Deleting keeps the row and sets deleteStatus to "2", so myPlants still returns it while
        // the list shows no rows.
        assertEquals("2", myPlants().get(0).getString("deleteStatus"));
        await("list empty again", () -> plants.findViewById(R.id.wuTaskTextView).getVisibility() == View.VISIBLE);
        assertEquals("[]", texts(plants.findViewById(R.id.recycler_view)).toString());
    }

    /**
     * Reads every botany row from the stub server and drops those whose type isn't 2; getIntValue
     * gives 0 for a missing type, so such rows are dropped too.
     */
    static List<JSONObject> myPlants() {
        List<JSONObject> rows = StubServer.rows("botany");
        rows.removeIf(b -> b.getIntValue("type") != 2);
        return rows;
    }
}
