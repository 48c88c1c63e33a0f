/*
 * Hosts three tab fragments under a bottom navigation bar and switches between them by hiding and
 * showing instead of replacing, so each tab keeps its state once created. Fragments are created
 * lazily in showTab and tagged by their index, and onCreate uses those tags to find the ones the
 * fragment manager restored after recreation. handleIntent picks the starting tab from an intent
 * extra and may show a toast, both on first launch and on each new intent.
 */
package com.fenriza.xiaosenlin;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationBarView;
import com.fenriza.xiaosenlin.databinding.ActivityMainBinding;
import com.fenriza.xiaosenlin.ui.dashboard.DashboardFragment;
import com.fenriza.xiaosenlin.ui.home.HomeFragment;
import com.fenriza.xiaosenlin.ui.notifications.NotificationsFragment;
import com.fenriza.xiaosenlin.util.StringUtil;
import com.fenriza.xiaosenlin.util.ToastUtil;

//主页面：首页、统计、我的三个标签
public class MainActivity extends AppCompatActivity {
    private ActivityMainBinding binding;
    /**
     * Positions here match the fragments array and the "tab"+i tags; in showTab, index 0, 1 and 2
     * create the home, dashboard and notifications fragments.
     */
    private final int[] tabIds = {R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications};
    private final Fragment[] fragments = new Fragment[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        for (int i = 0; i < fragments.length; i++) {
            // Finding restored fragments by tag keeps showTab from adding a second copy after a
            // configuration change; on a fresh start each lookup is null.
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        binding.navView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                for (int i = 0; i < tabIds.length; i++) {
                    if (tabIds[i] == item.getItemId()) {
                        showTab(i);
                        return true;
                    }
                }
                return false;
            }
        });
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    //index："1"首页，"3"我的；createTask：新建任务后的提示
    private void handleIntent(Intent intent) {
        String index = intent.getStringExtra("index");
        // Only "2" and "3" choose other tabs; "1", any other text and a missing extra all give tab
        // 0.
        int tab = "3".equals(index) ? 2 : "2".equals(index) ? 1 : 0;
        binding.navView.setSelectedItemId(tabIds[tab]);
        // showTab is also called directly; if the tab is already shown, a second call only hides
        // the others and shows it again.
        showTab(tab);
        String createTask = intent.getStringExtra("createTask");
        if (!StringUtil.isEmpty(createTask)) {
            ToastUtil.showToast(this, createTask);
        }
    }

    private void showTab(int tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[tab] == null) {
            fragments[tab] = tab == 0 ? new HomeFragment() : tab == 1 ? new DashboardFragment() : new NotificationsFragment();
            transaction.add(R.id.nav_host_fragment_activity_main, fragments[tab], "tab" + tab);
        } else {
            transaction.show(fragments[tab]);
        }
        // commitNow applies the change at once, so fragments[tab] is attached before any later
        // showTab call runs.
        transaction.commitNow();
    }
}
