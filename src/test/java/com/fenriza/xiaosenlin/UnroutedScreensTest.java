/*
 * Starts, one at a time, plant-library and watering or fertilising setting screens directly,
 * passing the extras they read. Each test checks what a screen loads from the stub server, what it
 * returns or stores, and that it reloads once a child screen it opened has saved and been returned
 * from. start builds every activity, and BackOffice's row, loop and returnTo supply the shared
 * steps.
 */
package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.activity.botany.BotanyListActivity;
import com.fenriza.xiaosenlin.activity.manage.BotanyCreateActivity;
import com.fenriza.xiaosenlin.activity.manage.BotanyWateringCurrencyManageActivity;
import com.fenriza.xiaosenlin.activity.manage.BotanyWateringCurrencySettingActivity;
import com.fenriza.xiaosenlin.activity.manage.BotanyWateringManageActivity;
import com.fenriza.xiaosenlin.activity.manage.BotanyWateringSettingActivitybak;
import com.fenriza.xiaosenlin.model.BotanyDO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** J53: screens nothing in the code starts, started directly with the extras they read. */
public class UnroutedScreensTest extends AppTest {

    private static <T extends Activity> T start(Class<T> screen, Intent extras) {
        // setClass aims the caller's intent, extras included, at the screen; setup runs create,
        // start and resume before get returns the activity.
        return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void botanyListPicksAPlant() {
        BotanyListActivity list = start(BotanyListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The stub's plant library holds 8 plants, and waiting on the adapter avoids reading rows
        // before the load.
        await("the plant library", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 8);
        BackOffice.row(rows, "发财树").findViewById(R.id.chooseBotany).performClick();
        // Choosing a row finishes the list with RESULT_OK and hands back the chosen plant as the
        // serializable extra botanyBean.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        BotanyDO picked = (BotanyDO) shadowOf(list).getResultIntent().getSerializableExtra("botanyBean");
        assertEquals("发财树", picked.getBotanyName());
    }

    @Test
    public void botanyListShowsAPlantAddedFromIt() {
        cachedUser("u_admin", "园区管理员");
        BotanyListActivity list = start(BotanyListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await("the plant library", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 8);
        list.findViewById(R.id.base_nav_right).performClick();
        BotanyCreateActivity create = next(list, BotanyCreateActivity.class);
        create.<EditText>findViewById(R.id.botanyName).setText("文竹");
        create.findViewById(R.id.createBotany).performClick();
        // The create screen stays open and switches to its edit title once the plant is saved.
        await("the plant saved", () -> screen(create).contains("编辑植物"));
        create.findViewById(R.id.base_nav_back).performClick();
        BackOffice.returnTo(list, create);
        // Back on the list, the library reloads with the new plant, so 8 rows become 9.
        await("the list reloaded", () -> rows.getAdapter().getItemCount() == 9);
        BackOffice.row(rows, "文竹");
    }

    @Test
    public void currencyWateringShownAndChanged() {
        BotanyWateringCurrencyManageActivity manage = start(BotanyWateringCurrencyManageActivity.class,
                new Intent().putExtra("status", "watering").putExtra("id", 1));
        TextView first = manage.findViewById(R.id.firstQuarter);
        // Plant 1's first quarter reads every 7 days and the region 广东 shows; the other quarters
        // read 4, 3 and 6 days.
        await("the plant's watering", () -> "每7日".equals(first.getText().toString()) && screen(manage).contains("广东"));
        assertTrue(screen(manage).contains("每4日 | 每3日 | 每6日"));

        manage.findViewById(R.id.ib_choose_frequency).performClick();
        BotanyWateringCurrencySettingActivity setting = next(manage, BotanyWateringCurrencySettingActivity.class);
        await("the plant", () -> screen(setting).contains("绿萝"));
        BackOffice.loop(setting.findViewById(R.id.firstQuarterLinearLayout), 10, 0);
        setting.findViewById(R.id.ll_save).performClick();
        await("the change stored", setting::isFinishing);
        JSONObject loop = StubServer.rows("botanyWateringLoopCurrency").get(0);
        // Only the first quarter changed: 10 is stored while twoQuarter keeps its 4.
        assertEquals(10, loop.getIntValue("firstQuarter"));
        assertEquals(4, loop.getIntValue("twoQuarter"));
        BackOffice.returnTo(manage, setting);
        // After returnTo, the manage screen reloads and shows every 10 days.
        await("the list reloaded", () -> "每10日".equals(first.getText().toString()));
    }

    @Test
    public void provinceFertilisingShownAndChanged() {
        BotanyWateringManageActivity manage = start(BotanyWateringManageActivity.class,
                new Intent().putExtra("status", "manure").putExtra("botanyId", 2).putExtra("province", "江苏"));
        RecyclerView cities = manage.findViewById(R.id.recyclerView);
        await("the province's cities", () -> cities.getAdapter() != null);
        assertTrue(screen(manage), screen(manage).contains("江苏") && screen(manage).contains("南京") && screen(manage).contains("徐州"));
        // A choice made on the manage screen itself is stored on the plant row: manureFrequency 3
        // with type 周.
        BackOffice.loop(manage.findViewById(R.id.ib_choose_frequency), 3, 1);
        await("the change stored", () -> "修改成功".equals(lastToast()));
        // The second row of the stored plant table.
        JSONObject plant = StubServer.rows("botany").get(1);
        assertEquals(3, plant.getIntValue("manureFrequency"));
        assertEquals("周", plant.getString("manureFrequencyType"));

        BackOffice.row(cities, "南京").performClick();
        BotanyWateringSettingActivitybak city = next(manage, BotanyWateringSettingActivitybak.class);
        await("the plant", () -> screen(city).contains("南京") && screen(city).contains("发财树"));
        BackOffice.loop(city.findViewById(R.id.firstQuarterLinearLayout), 2, 2);
        city.findViewById(R.id.ll_save).performClick();
        await("the city's loop stored", city::isFinishing);
        JSONObject loop = StubServer.rows("fertilizerLoop").get(0);
        // Joined so that one assert checks plant 2, city 6, first quarter 2 and unit 月.
        assertEquals("2 6 2 月", loop.get("botanyId") + " " + loop.get("cityId") + " " + loop.get("firstQuarter") + " " + loop.get("firstQuarterUnit"));
        BackOffice.returnTo(manage, city);
        // The 南京 row reloads to show every 2 months.
        await("the list reloaded", () -> texts(BackOffice.row(cities, "南京")).contains("每2月"));
    }
}
