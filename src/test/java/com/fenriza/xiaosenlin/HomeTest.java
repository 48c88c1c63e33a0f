package com.fenriza.xiaosenlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenriza.xiaosenlin.model.User;
import com.jauker.widget.BadgeView;

import org.junit.Test;

/** J8 Home dashboard, J9 start-up popups. */
public class HomeTest extends HomeAppTest {

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsStoredCountsGradeProjectsAndBadge() {
        User lin = cachedUser("u_lin", "小林");
        int org = organisation(lin, "绿园");
        lin = cachedUser("u_lin", "小林");
        int def = project(org, "默认项目");
        int garden = project(org, "花园");
        task(lin, "浇绿萝", 0, def, lin);
        task(lin, "浇发财树", -1, def, lin);
        int c = task(lin, "浇吊兰", 0, garden, lin);
        post("/wechat/ymkj/botanyTask/finishTask", storedTask(c));

        MainActivity main = startApp(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        RecyclerView projects = main.findViewById(R.id.recyclerTaskType);
        await("dashboard", () -> "2".equals(text(main, R.id.mybotanyNum)) && !text(main, R.id.tvCompanyTime).isEmpty()
                && shown(projects).contains("花园") && shown(list).contains("浇绿萝"));
        assertEquals("1", text(main, R.id.wateringDayNum));
        assertEquals("1", text(main, R.id.wateringDayFinishNum));
        assertEquals("1", text(main, R.id.yuqiDayNum));
        assertEquals("绿园", text(main, R.id.tv_company_name));
        assertEquals("VIP体验版将于30天后到期，请及时处理", text(main, R.id.tvCompanyTime));
        assertEquals(R.drawable.vip8, shadowOf(main.findViewById(R.id.ivCompanyGrade).getBackground()).getCreatedFromResId());
        assertEquals("默认项目(2) | 花园(1)", shown(projects));
        assertTrue(shown(list), shown(list).matches("浇发财树 \\| 任务已逾期1天.* \\| 浇绿萝 \\| .*小时后任务逾期.*"));
        ViewGroup badgeFrame = (ViewGroup) main.findViewById(R.id.infoTips).getParent();
        assertEquals("3", ((BadgeView) badgeFrame.getChildAt(1)).getText().toString()); // the three task notices

        projects.findViewHolderForAdapterPosition(1).itemView.performClick();
        await("the garden's tasks", () -> shown(list).startsWith("浇吊兰"));
        assertEquals("浇吊兰 | 【小林】已完成任务", shown(list));
    }

    @Test
    public void withoutOrganisationTheListStillLoads() {
        User zhang = cachedUser("u_zhang", "老张");
        task(zhang, "浇文竹", 0, null, zhang);

        MainActivity main = startApp(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        await("the task list", () -> shown(list).contains("浇文竹"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.noCompany).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.isCompany).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.recyclerTaskType).getVisibility());
        assertEquals(R.drawable.vip1, shadowOf(main.findViewById(R.id.ivCompanyGrade).getBackground()).getCreatedFromResId());
        await("counts", () -> "1".equals(text(main, R.id.wateringDayNum)));
    }
}
