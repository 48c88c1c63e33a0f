/*
 * Exercises the back office's plant library through its screens against the stub server, and reads
 * the server tables after each save to check what was stored. The first test creates a plant, sets
 * its watering and fertilising schedules, renames it, reopens it to change the fertilising, and
 * deletes it. The second opens the big-data screens for an existing plant and checks the per-city
 * frequency rows. Screens are reached by tapping from ManageBackstageActivity and picked up with
 * next(), and BackOffice.returnTo resumes a parent screen after a child finishes.
 */
package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.activity.manage.BotanyBigDataActivity;
import com.fenriza.xiaosenlin.activity.manage.BotanyCreateActivity;
import com.fenriza.xiaosenlin.activity.manage.BotanyManageActivity;
import com.fenriza.xiaosenlin.activity.manage.BotanyManageBigDataActivity;
import com.fenriza.xiaosenlin.activity.manage.BotanyManureManageActivity;
import com.fenriza.xiaosenlin.activity.manage.BotanyWateringBigdataManageActivity;
import com.fenriza.xiaosenlin.activity.manage.BotanyWateringSettingActivity;
import com.fenriza.xiaosenlin.activity.manage.ManageBackstageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** J47 the plant library and its schedules, J48 the big-data city lists. */
public class ManageBotanyTest extends AppTest {

    private static JSONObject plant(int id) {
        // Assumes the botany table holds rows in id order starting at 1 with no gaps, so id 9 is
        // list index 8.
        return StubServer.rows("botany").get(id - 1);
    }

    @Test
    public void plantAddedWithImageAndSchedulesRenamedDeleted() throws Exception {
        ManageBackstageActivity office = BackOffice.open();
        office.findViewById(R.id.taskRelativeLayout).performClick();
        BotanyManageActivity library = next(office, BotanyManageActivity.class);
        RecyclerView rows = library.findViewById(R.id.recyclerView);
        // The seed data holds eight plants; waiting on the adapter avoids counting the list before
        // its load has answered.
        await("the plant library", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 8);

        library.findViewById(R.id.base_nav_right).performClick();
        BotanyCreateActivity create = next(library, BotanyCreateActivity.class);
        // Saving with no name is refused with a toast, and nothing is stored.
        create.findViewById(R.id.createBotany).performClick();
        assertEquals("植物名称不能为空", lastToast());
        create.findViewById(R.id.botanyFrequencyLinearLayout).performClick();
        // Until the plant has been saved, the schedule row starts no activity.
        assertNull("no schedule before the plant is saved", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        String image = BackOffice.pickImage(create.findViewById(R.id.botanyImgurl), "wenzhu.png");
        create.<EditText>findViewById(R.id.botanyName).setText("文竹");
        create.findViewById(R.id.createBotany).performClick();
        // The new plant is the ninth row, and the title changing to 编辑植物 shows the screen stayed
        // open in edit mode after the first save.
        await("the plant saved", () -> StubServer.rows("botany").size() == 9 && screen(create).contains("编辑植物"));
        // Joining name, image and type gives one comparison: a picked image stored as X yields "文竹
        // X 1", so a new plant is saved with type 1.
        assertEquals("文竹 " + image + " 1", plant(9).getString("botanyName") + " " + plant(9).get("imgUrl") + " " + plant(9).get("type"));

        create.findViewById(R.id.botanyFrequencyLinearLayout).performClick();
        BotanyWateringSettingActivity watering = next(create, BotanyWateringSettingActivity.class);
        // BackOffice.awaitLoaded is called with the field name botanyWateringDO before the screen
        // is read or changed.
        BackOffice.awaitLoaded(watering, "botanyWateringDO");
        assertEquals("文竹", watering.<TextView>findViewById(R.id.base_toolbar_title).getText().toString());
        await("no watering yet", () -> screen(watering).contains("文竹 | 无供暖 | 第一季度 | 无"));
        // The expected row below pairs each (count, unit) argument with its stored text: (5, 0)
        // becomes 5日 and (2, 1) becomes 2周, so unit 0 means days and unit 1 means weeks.
        BackOffice.loop(watering.findViewById(R.id.firstQuarterLinearLayout), 5, 0);
        BackOffice.loop(watering.findViewById(R.id.firstQuarterWarmLinearLayout), 3, 0);
        watering.findViewById(R.id.ll_save).performClick();
        await("the watering stored", watering::isFinishing);
        // Reopening checks that the first save round-trips before a second change is made.
        create.findViewById(R.id.botanyFrequencyLinearLayout).performClick();
        BotanyWateringSettingActivity again = next(create, BotanyWateringSettingActivity.class);
        await("the stored watering", () -> screen(again).contains("第一季度 | 每5日") && screen(again).contains("第一季度 | 每3日"));
        BackOffice.loop(again.findViewById(R.id.twoQuarterWarmLinearLayout), 2, 1);
        again.findViewById(R.id.ll_save).performClick();
        await("the change stored", again::isFinishing);
        // The second save updates the same watering row instead of adding another.
        assertEquals(1, StubServer.rows("botanyWatering").size());
        JSONObject loop = StubServer.rows("botanyWatering").get(0);
        // The expected text is botanyId 9, then firstQuarter 5日, firstQuarterWarm 3日 and
        // twoQuarterWarm 2周, each value joined to its unit field.
        assertEquals("9 5日 3日 2周", loop.get("botanyId") + " " + loop.get("firstQuarter") + loop.get("firstQuarterUnit") + " "
                + loop.get("firstQuarterWarm") + loop.get("firstQuarterUnitWarm") + " " + loop.get("twoQuarterWarm") + loop.get("twoQuarterUnitWarm"));

        create.findViewById(R.id.botanyManureFrequencyLinearLayout).performClick();
        BotanyManureManageActivity manure = next(create, BotanyManureManageActivity.class);
        await("the plant", () -> screen(manure).contains("文竹"));
        BackOffice.loop(manure.findViewById(R.id.ibChooseFrequency), 2, 1);
        manure.findViewById(R.id.ll_save).performClick();
        await("the fertilising stored", manure::isFinishing);
        // Fertilising is stored on the plant row itself, as manureFrequency 2 with
        // manureFrequencyType 周.
        assertEquals("2周", plant(9).getString("manureFrequency") + plant(9).getString("manureFrequencyType"));
        BackOffice.returnTo(create, manure);

        create.<EditText>findViewById(R.id.botanyName).setText("云竹");
        create.findViewById(R.id.createBotany).performClick();
        // Saving an existing plant closes the editor, unlike the first save, which kept it open.
        await("the new name stored", create::isFinishing);
        assertEquals("云竹", plant(9).getString("botanyName"));
        BackOffice.returnTo(library, create);
        // The library reloads on return and now lists nine plants.
        await("the list reloaded", () -> rows.getAdapter().getItemCount() == 9);
        BackOffice.row(rows, "云竹").findViewById(R.id.chooseBotany).performClick();
        BotanyCreateActivity edit = next(library, BotanyCreateActivity.class);
        await("the plant", () -> "云竹".equals(edit.<EditText>findViewById(R.id.botanyName).getText().toString()));
        edit.findViewById(R.id.botanyManureFrequencyLinearLayout).performClick();
        BotanyManureManageActivity stored = next(edit, BotanyManureManageActivity.class);
        await("the stored fertilising", () -> screen(stored).contains("每2周"));
        // Each pass opens the recommendation popup, picks one fertiliser and confirms, so the two
        // picks add up in manureContent.
        for (int fertiliser : new int[] {R.id.fhfLinearLayout, R.id.liusuanLinearLayout}) {
            View popup = BackOffice.popup(stored.findViewById(R.id.ll_tuijian));
            popup.findViewById(fertiliser).performClick();
            popup.findViewById(R.id.finishTextView).performClick();
        }
        // Choosing the 无 option in the frequency popup clears the schedule.
        View none = BackOffice.popup(stored.findViewById(R.id.ibChooseFrequency));
        none.findViewById(R.id.loopwuLinearLayout).performClick();
        none.findViewById(R.id.finishTextView).performClick();
        stored.findViewById(R.id.ll_save).performClick();
        await("the fertilising stored", stored::isFinishing);
        // The expected text is the label 无, a stored frequency of 0, and the fertilisers joined by
        // a comma in the order they were picked.
        assertEquals("无 0 复合肥,硫酸亚铁", stored.<TextView>findViewById(R.id.tvManureFrequency).getText() + " "
                + plant(9).get("manureFrequency") + " " + plant(9).get("manureContent"));
        edit.findViewById(R.id.base_nav_right).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the plant deleted", edit::isFinishing);
        // Deleting keeps the row and sets deleteStatus to 2, so plant(9) still finds it while the
        // library drops back to eight.
        assertEquals("2", plant(9).getString("deleteStatus"));
        BackOffice.returnTo(library, edit);
        assertEquals(8, rows.getAdapter().getItemCount());
    }

    @Test
    public void bigDataCityLists() {
        ManageBackstageActivity office = BackOffice.open();
        office.findViewById(R.id.bigDataRelativeLayout).performClick();
        BotanyManageBigDataActivity library = next(office, BotanyManageBigDataActivity.class);
        RecyclerView plants = library.findViewById(R.id.recyclerView);
        await("the plant library", () -> plants.getAdapter() != null);
        BackOffice.row(plants, "绿萝").findViewById(R.id.chooseBotany).performClick();
        BotanyBigDataActivity plant = next(library, BotanyBigDataActivity.class);
        await("the plant", () -> "绿萝".equals(plant.<TextView>findViewById(R.id.botanyName).getText().toString()));

        plant.findViewById(R.id.botanyFrequencyLinearLayout).performClick();
        BotanyWateringBigdataManageActivity watering = next(plant, BotanyWateringBigdataManageActivity.class);
        RecyclerView cities = watering.findViewById(R.id.recyclerView);
        // The big-data watering list holds ten city rows for this plant.
        await("the cities", () -> cities.getAdapter() != null && cities.getAdapter().getItemCount() == 10);
        // Rows are matched by their trailing texts: 上海 has four frequencies, while 广州 shows 无 in
        // every column.
        assertTrue(texts(BackOffice.row(cities, "上海")).toString().endsWith("上海, 每7日, 每4日, 每3日, 每6日]"));
        assertTrue(texts(BackOffice.row(cities, "广州")).toString().endsWith("广州, 无, 无, 无, 无]"));

        plant.findViewById(R.id.botanyManureFrequencyLinearLayout).performClick();
        // The fertilising entry opens the same activity class as watering, and the test tells them
        // apart by the heading 施肥频率建议.
        BotanyWateringBigdataManageActivity manure = next(plant, BotanyWateringBigdataManageActivity.class);
        RecyclerView manureCities = manure.findViewById(R.id.recyclerView);
        await("the cities", () -> manureCities.getAdapter() != null);
        assertTrue(screen(manure).contains("施肥频率建议"));
        assertTrue(texts(BackOffice.row(manureCities, "北京")).toString().endsWith("北京, 每1月, 每2周, 每2周, 每1月]"));
    }
}
