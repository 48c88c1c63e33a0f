package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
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

import java.io.File;
import java.util.List;

import stubserver.StubServer;

/** J47 the plant library and its schedules, J48 the big-data city lists. */
public class ManageBotanyTest extends AppTest {

    private static JSONObject plant(String name) {
        for (JSONObject row : StubServer.rows("botany")) {
            if (name.equals(row.getString("botanyName"))) {
                return row;
            }
        }
        return null;
    }

    /** J47: add a plant with its image, its watering and fertilising, rename it and delete it. */
    @Test
    public void plantLibraryAddScheduleEditDelete() {
        ManageBackstageActivity office = BackOffice.open();
        office.findViewById(R.id.taskRelativeLayout).performClick();
        BotanyManageActivity library = next(office, BotanyManageActivity.class);
        await("the plant library", () -> screen(library).contains("吊兰"));

        library.findViewById(R.id.base_nav_right).performClick();
        BotanyCreateActivity create = next(library, BotanyCreateActivity.class);
        create.findViewById(R.id.createBotany).performClick();
        assertEquals("植物名称不能为空", lastToast());
        create.findViewById(R.id.botanyFrequencyLinearLayout).performClick();
        assertNull("no schedule before the plant is saved", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        File image = BackOffice.pickImage(create.findViewById(R.id.botanyImgurl), "wenzhu.png");
        String imgUrl = BackOffice.awaitUpload(1, image);
        create.<EditText>findViewById(R.id.botanyName).setText("文竹");
        create.findViewById(R.id.createBotany).performClick();
        await("the plant saved", () -> plant("文竹") != null && screen(create).contains("编辑植物"));
        assertEquals(imgUrl, plant("文竹").getString("imgUrl"));
        assertEquals(1, plant("文竹").getIntValue("type"));
        int id = plant("文竹").getIntValue("id");

        create.findViewById(R.id.botanyFrequencyLinearLayout).performClick();
        BotanyWateringSettingActivity watering = next(create, BotanyWateringSettingActivity.class);
        TextView first = watering.findViewById(R.id.firstQuarterTextView);
        await("no watering yet", () -> "无".equals(first.getText().toString()) && screen(watering).contains("文竹"));
        BackOffice.loop(watering.findViewById(R.id.firstQuarterLinearLayout), 5, 0);
        BackOffice.loop(watering.findViewById(R.id.firstQuarterWarmLinearLayout), 3, 0);
        assertEquals("每5日", first.getText().toString());
        watering.findViewById(R.id.ll_save).performClick();
        await("the watering stored", () -> watering.isFinishing());
        create.findViewById(R.id.botanyFrequencyLinearLayout).performClick();
        BotanyWateringSettingActivity again = next(create, BotanyWateringSettingActivity.class);
        await("the stored watering", () -> "每3日".equals(again.<TextView>findViewById(R.id.firstQuarterWarmTextView).getText().toString()));
        BackOffice.loop(again.findViewById(R.id.twoQuarterWarmLinearLayout), 2, 1);
        again.findViewById(R.id.ll_save).performClick();
        await("the change stored", () -> again.isFinishing());
        List<JSONObject> loops = StubServer.rows("botanyWatering");
        assertEquals(1, loops.size());
        assertEquals(id, loops.get(0).getIntValue("botanyId"));
        assertEquals(5, loops.get(0).getIntValue("firstQuarter"));
        assertEquals(3, loops.get(0).getIntValue("firstQuarterWarm"));
        assertEquals(2, loops.get(0).getIntValue("twoQuarterWarm"));
        assertEquals("周", loops.get(0).getString("twoQuarterUnitWarm"));

        create.findViewById(R.id.botanyManureFrequencyLinearLayout).performClick();
        BotanyManureManageActivity manure = next(create, BotanyManureManageActivity.class);
        await("the plant", () -> screen(manure).contains("文竹"));
        BackOffice.loop(manure.findViewById(R.id.ibChooseFrequency), 2, 1);
        assertEquals("每2周", manure.<TextView>findViewById(R.id.tvManureFrequency).getText().toString());
        manure.findViewById(R.id.ll_save).performClick();
        await("the fertilising stored", () -> manure.isFinishing());
        assertEquals(2, plant("文竹").getIntValue("manureFrequency"));
        assertEquals("周", plant("文竹").getString("manureFrequencyType"));
        BackOffice.returnTo(create, manure);

        create.<EditText>findViewById(R.id.botanyName).setText("云竹");
        create.findViewById(R.id.createBotany).performClick();
        await("the new name stored", () -> create.isFinishing());
        assertEquals(id, plant("云竹").getIntValue("id"));
        BackOffice.returnTo(library, create);
        RecyclerView rows = library.findViewById(R.id.recyclerView);
        await("the list reloaded", () -> rows.getAdapter().getItemCount() == 9);

        BackOffice.row(rows, "云竹").findViewById(R.id.chooseBotany).performClick();
        BotanyCreateActivity edit = next(library, BotanyCreateActivity.class);
        await("the plant", () -> "云竹".equals(edit.<EditText>findViewById(R.id.botanyName).getText().toString()));
        edit.findViewById(R.id.base_nav_right).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the plant deleted", () -> edit.isFinishing());
        assertEquals("2", plant("云竹").getString("deleteStatus"));
        BackOffice.returnTo(library, edit);
        assertEquals("删除成功", lastToast());
        assertEquals(8, rows.getAdapter().getItemCount());
    }

    /** J48: a plant of the big-data library, its watering and fertilising per city from the stored big data. */
    @Test
    public void bigDataCityLists() {
        ManageBackstageActivity office = BackOffice.open();
        office.findViewById(R.id.bigDataRelativeLayout).performClick();
        BotanyManageBigDataActivity library = next(office, BotanyManageBigDataActivity.class);
        RecyclerView plants = library.findViewById(R.id.recyclerView);
        await("the plant library", () -> plants.getAdapter() != null);
        BackOffice.row(plants, "绿萝").findViewById(R.id.chooseBotany).performClick();
        BotanyBigDataActivity plant = next(library, BotanyBigDataActivity.class);
        await("the plant", () -> "绿萝".equals(plant.<EditText>findViewById(R.id.botanyName).getText().toString()));

        plant.findViewById(R.id.botanyFrequencyLinearLayout).performClick();
        BotanyWateringBigdataManageActivity watering = next(plant, BotanyWateringBigdataManageActivity.class);
        RecyclerView cities = watering.findViewById(R.id.recyclerView);
        await("the cities", () -> cities.getAdapter() != null);
        assertEquals(10, cities.getAdapter().getItemCount());
        assertTrue(texts(BackOffice.row(cities, "上海")).toString().endsWith("上海, 每7日, 每4日, 每3日, 每6日]"));
        assertTrue(texts(BackOffice.row(cities, "广州")).toString().endsWith("广州, 无, 无, 无, 无]"));

        plant.findViewById(R.id.botanyManureFrequencyLinearLayout).performClick();
        BotanyWateringBigdataManageActivity manure = next(plant, BotanyWateringBigdataManageActivity.class);
        assertTrue(screen(manure).contains("施肥频率建议"));
        RecyclerView manureCities = manure.findViewById(R.id.recyclerView);
        await("the cities", () -> manureCities.getAdapter() != null);
        assertTrue(texts(BackOffice.row(manureCities, "北京")).toString().endsWith("北京, 每1月, 每2周, 每2周, 每1月]"));
    }
}
