/*
 * Builds a statistics dashboard with two tabs, one for tasks and one for members, each filled from
 * several independent HTTP requests scoped to the current user's company. onCreateView binds the
 * views, then initTask sends every request once: today's task-type counts, an overview over a
 * chosen day range, a per-day line chart, a member pie chart, a member ranking table and the list
 * of members for the member picker. Each response is parsed with fastjson and then posted to the
 * UI thread, where it writes to the cached views or the charts. Click handlers change shared state
 * (day ranges, task-type filter, selected member, ranking metric) and then re-send only the
 * request that depends on that state. Several results are kept in fields, so a later click can
 * redraw the ranking table or open the member picker without fetching again.
 */
package com.fenriza.xiaosenlin.ui.dashboard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.IBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.TableData;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.TaskStatisticsBarAdaper;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.databinding.FragmentDashboardBinding;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.BotanyTaskManager;
import com.fenriza.xiaosenlin.manager.TaskStatisticsManager;
import com.fenriza.xiaosenlin.manager.UserManager;
import com.fenriza.xiaosenlin.model.BotanyTaskDO;
import com.fenriza.xiaosenlin.model.PaihangBean;
import com.fenriza.xiaosenlin.model.TaskStatisticsNumDO;
import com.fenriza.xiaosenlin.model.TaskStatisticsSingleDO;
import com.fenriza.xiaosenlin.model.TaskTypeStatistics;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.model.UserTaskStatisticsDO;
import com.fenriza.xiaosenlin.util.DateTimeUtil;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One fragment serves as the click listener for every filter, range and metric view; only the two
 * tab headers have their own anonymous listeners.
 */
public class DashboardFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the view hierarchy
     * is gone; initLine checks for this before it reads the chart.
     */
    private FragmentDashboardBinding binding;
    List<BotanyTaskDO> botanyTaskDOList = new ArrayList<>();
    private TaskStatisticsBarAdaper mTaskAdaper;
    private SmartTable smartTable;
    private LinearLayout llTaskRiqi;
    private TextView tvTaskRiqi;
    private LinearLayout llGailanRiqi;
    private TextView tvGailanRiqi;
    private TextView tvQitaJinri;
    private TextView tvJiaoshuiJinri;
    private TextView tvShifeiJinri;
    private TextView tvDaibanNum;
    private TextView tvZhengchangNum;
    private TextView tvYuqiNum;
    private TextView tvYuqiweiNum;
    private TextView tvQuanbuJinri;
    private TextView tvQitaGailan;
    private TextView tvJiaoshuiGailan;
    private TextView tvShifeiGailan;
    private TextView tvQuanbuGailan;
    private TextView tvChuangjianNum;
    private TextView tvXunhuanNum;
    private TextView tvGailanNormalNum;
    private TextView tvGailanYuqiNum;
    private TextView tvGailanNoYuqiNum;
    private TextView tvPaihangYuqiTotal;
    private TextView tvPaihangYuqiNoTotal;
    private TextView tvPaihangTaskTotal;
    private TextView tvPaihangNormalTotal;

    private LinearLayout llTaskStatistics;
    private LinearLayout llMemberStatistics;
    private TextView tvTask;
    private TextView tvMember;
    private TextView tvCurrentDay;
    private TextView tvTaskJiezhi;
    private TextView tvGailanJiezhi;
    private TextView tvMemberGailanJiezhi;
    private TextView tvPaihangJiezhi;

    private PieChart mPieChart;
    private TextView tvMemberTotal;
    private TextView tvMemberFinishTotal;
    private TextView tvMemberYuqiTotal;
    private TextView tvMemberYuqiNoTotal;
    private TextView tvNormalFinishTotal;
    private LinearLayout llMemberChoose;
    private TextView tvMemberQuanbu;
    private TextView tvMemberGailan;
    private LinearLayout llMemberGailan;
    private TextView tvZidingyi;
    /**
     * Overview rows from the last getTaskGailanList response, replaced on each success and never
     * null after one.
     */
    private List<TaskStatisticsSingleDO> finalTaskStatisticsSingleList;
    /**
     * Aggregate member rows from the last pie request; the pie reads only the first element, or an
     * empty object when the list is empty.
     */
    private List<UserTaskStatisticsDO> finalUserTaskStatisticsList;
    /**
     * Per-member rows from the last pie request, read only when a specific member is selected
     * (userId != 0).
     */
    private List<UserTaskStatisticsDO> finalSingleUserStatisticsList;
    /**
     * Ranking rows from the last ranking request; composeTableParam rebuilds the table from this
     * list, so switching metrics needs no new request.
     */
    private List<UserTaskStatisticsDO> finalUserTaskStatisticsList1;
    private LinearLayout llPaihang;
    private TextView tvPaihang;

    /**
     * Day ranges for the four sections, each starting at 7 and set only to 7, 15 or 30 by the
     * matching picker; each is read when its request is built, so a change takes effect on the
     * next request.
     */
    private int gailanDay = 7;
    private int taskDay = 7;
    private int memberGailanDay = 7;
    private int paihangDay = 7;
    /**
     * Null until memberChoose gets a response; the member picker stays closed until then.
     */
    private List<User> userList;
    /**
     * 0 means all members: getMemberPieList then omits the userId parameter and takes the
     * aggregate branch.
     */
    private int userId;
    /**
     * Used as the pie chart's center text; it is reset to this default together with userId = 0.
     */
    private String memberName = "全部员工";
    private User currentUser;
    /**
     * Ranking metric in use; a reload of the ranking passes it to composeTableParam, so the user's
     * selection survives a change of day range.
     */
    private String memberTaskType = "任务完成数";

    /**
     * initView must run before initTask, because the response callbacks write to view fields that
     * initView assigns.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Makes the activity's status and navigation bars translucent on API 19 and above; the
        // flags stay on the activity window after this fragment is gone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        // Read before any request is built, because every request method takes the company id from
        // this user.
        currentUser = UserApplication.getInstance().getCurrentUser();

        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        initView();
        initTask();

        return root;
    }

    /**
     * Caches binding views in fields, sets the fixed date labels and registers click listeners;
     * the fields stay set after onDestroyView, while binding is cleared.
     */
    private void initView() {
        tvDaibanNum = binding.tvDaibanNum;
        tvZhengchangNum = binding.tvZhengchangNum;
        tvYuqiNum = binding.tvYuqiNum;
        tvYuqiweiNum = binding.tvYuqiweiNum;

        mPieChart = binding.mPieChart;

        smartTable = binding.table;

        tvCurrentDay = binding.tvCurrentDay;
        tvTaskJiezhi = binding.tvTaskJiezhi;
        tvGailanJiezhi = binding.tvGailanJiezhi;
        tvMemberGailanJiezhi = binding.tvMemberGailanJiezhi;

        tvPaihangJiezhi = binding.tvPaihangJiezhi;

        // Each cutoff label shows the date that getLastSomeDay returns for the current date and 1,
        // in "MM月dd日" form; the four lines build the same text.
        tvTaskJiezhi.setText("截止：" + DateTimeUtil.transformDateToString(DateTimeUtil.getLastSomeDay(DateTimeUtil.getCurrentDateStr(), "yyyy-MM-dd", 1), "MM月dd日"));
        tvGailanJiezhi.setText("截止：" + DateTimeUtil.transformDateToString(DateTimeUtil.getLastSomeDay(DateTimeUtil.getCurrentDateStr(), "yyyy-MM-dd", 1), "MM月dd日"));
        tvMemberGailanJiezhi.setText("截止：" + DateTimeUtil.transformDateToString(DateTimeUtil.getLastSomeDay(DateTimeUtil.getCurrentDateStr(), "yyyy-MM-dd", 1), "MM月dd日"));
        tvPaihangJiezhi.setText("截止：" + DateTimeUtil.transformDateToString(DateTimeUtil.getLastSomeDay(DateTimeUtil.getCurrentDateStr(), "yyyy-MM-dd", 1), "MM月dd日"));

        // The update time is taken once, when the view is created, and is not refreshed when data
        // is reloaded.
        tvCurrentDay.setText("更新于：" + DateTimeUtil.transformDateToString(new Date(), "HH:mm"));

        llGailanRiqi = binding.llGailanRiqi;
        tvGailanRiqi = binding.tvGailanRiqi;
        llGailanRiqi.setOnClickListener(this);

        llTaskRiqi = binding.llTaskRiqi;
        tvTaskRiqi = binding.tvTaskRiqi;
        llTaskRiqi.setOnClickListener(this);

        tvQitaJinri = binding.tvQitaJinri;
        tvQitaJinri.setOnClickListener(this);
        tvJiaoshuiJinri = binding.tvJiaoshuiJinri;
        tvJiaoshuiJinri.setOnClickListener(this);
        tvShifeiJinri = binding.tvShifeiJinri;
        tvShifeiJinri.setOnClickListener(this);
        tvQuanbuJinri = binding.tvQuanbuJinri;
        tvQuanbuJinri.setOnClickListener(this);

        tvQitaGailan = binding.tvQitaGailan;
        tvQitaGailan.setOnClickListener(this);
        tvJiaoshuiGailan = binding.tvJiaoshuiGailan;
        tvJiaoshuiGailan.setOnClickListener(this);
        tvShifeiGailan = binding.tvShifeiGailan;
        tvShifeiGailan.setOnClickListener(this);
        tvQuanbuGailan = binding.tvQuanbuGailan;
        tvQuanbuGailan.setOnClickListener(this);

        tvChuangjianNum = binding.tvChuangjianNum;
        tvXunhuanNum = binding.tvXunhuanNum;
        tvGailanNormalNum = binding.tvGailanNormalNum;
        tvGailanYuqiNum = binding.tvGailanYuqiNum;
        tvGailanNoYuqiNum = binding.tvGailanNoYuqiNum;

        tvMemberTotal = binding.tvMemberTotal;
        tvMemberFinishTotal = binding.tvMemberFinishTotal;
        tvMemberYuqiTotal = binding.tvMemberYuqiTotal;
        tvMemberYuqiNoTotal = binding.tvMemberYuqiNoTotal;
        tvNormalFinishTotal = binding.tvNormalFinishTotal;


        llTaskStatistics = binding.llTaskStatistics;
        llMemberStatistics = binding.llMemberStatistics;
        llMemberChoose = binding.llMemberChoose;
        tvMemberQuanbu = binding.tvMemberQuanbu;
        tvMemberGailan = binding.tvMemberGailan;
        llMemberGailan = binding.llMemberGailan;
        tvZidingyi = binding.tvZidingyi;
        tvMemberQuanbu.setOnClickListener(this);
        llMemberChoose.setOnClickListener(this);
        llMemberGailan.setOnClickListener(this);

        tvPaihang = binding.tvPaihang;
        llPaihang = binding.llPaihang;
        llPaihang.setOnClickListener(this);
        tvPaihangYuqiTotal = binding.tvPaihangYuqiTotal;
        tvPaihangYuqiNoTotal = binding.tvPaihangYuqiNoTotal;
        tvPaihangTaskTotal = binding.tvPaihangTaskTotal;
        tvPaihangNormalTotal = binding.tvPaihangNormalTotal;
        tvPaihangYuqiTotal.setOnClickListener(this);
        tvPaihangYuqiNoTotal.setOnClickListener(this);
        tvPaihangTaskTotal.setOnClickListener(this);
        tvPaihangNormalTotal.setOnClickListener(this);

        tvTask = binding.tvTask;
        // This handler reads tvMember, which is assigned a few lines below; that works because the
        // handler can run only on a click after initView has finished.
        tvTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llMemberStatistics.setVisibility(View.GONE);
                llTaskStatistics.setVisibility(View.VISIBLE);

                tvTask.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTask.setTextColor(getResources().getColorStateList(R.color.black,null));
                tvMember.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvMember.setTextColor(getResources().getColorStateList(R.color.grey,null));
            }
        });
        tvMember = binding.tvMember;
        // Mirrors the task tab: shows the member panel, hides the task panel and swaps which
        // header is bold and black and which is normal and grey.
        tvMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llMemberStatistics.setVisibility(View.VISIBLE);
                llTaskStatistics.setVisibility(View.GONE);

                tvMember.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvMember.setTextColor(getResources().getColorStateList(R.color.black,null));
                tvTask.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTask.setTextColor(getResources().getColorStateList(R.color.grey,null));
            }
        });

    }

    /**
     * Sends all dashboard requests in parallel with default filters; the responses may arrive in
     * any order because each updates its own views.
     */
    protected void initTask() {
        Map<String, String> map = new HashMap<>();

        // Each call gets a new map, since the request methods add their keys to the map they are
        // given.
        getDayTaskTypeList(map);

        getTaskGailanList(new HashMap<String, String>());

        getTaskLineList(new HashMap<String, String>());

        getMemberPieList(new HashMap<String, String>());

        getMemberPaihangList(new HashMap<String, String>());

        // Loads the member list that the member picker needs.
        memberChoose();
    }

    /**
     * Fetches the task-type counters; the caller's map may already hold a taskType filter, and
     * this method adds the company id.
     */
    private void getDayTaskTypeList(Map<String, String> map) {
        map.put("companyId", String.valueOf(currentUser.getCompanyId()));
        BotanyTaskManager.taskTypeStatistics(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code, int flag, String response) {
                System.out.println("查询任务类型统计=========" + response);
                try {
                    JSONObject json = JSONObject.parseObject(response);
                    TaskTypeStatistics taskTypeStatistics = com.fenriza.xiaosenlin.util.JSON.parseObject(json.getString("data"), TaskTypeStatistics.class);
                    // A missing "data" field falls back to an empty object.
                    if (taskTypeStatistics == null) {
                        taskTypeStatistics = new TaskTypeStatistics();
                    }

                    TaskTypeStatistics finalTaskTypeStatistics = taskTypeStatistics;
                    // getActivity() is null once the fragment is detached, so a late response is
                    // dropped instead of updating views.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvDaibanNum.setText(finalTaskTypeStatistics.getDaibanNum().toString());
                                tvZhengchangNum.setText(finalTaskTypeStatistics.getZhengchangNum().toString());
                                tvYuqiNum.setText(finalTaskTypeStatistics.getYuqiNum().toString());
                                tvYuqiweiNum.setText(finalTaskTypeStatistics.getYuqiweiNum().toString());
                            }
                        });
                    }
                } catch (JSONException e) {
                    // A malformed response is only printed, and the counters keep their previous
                    // text.
                    e.printStackTrace();
                }

            }

            // Network errors are ignored, so the views keep whatever they showed before.
            @Override
            public void onHttpError(int code, Exception error) {

            }
        });
    }

    /**
     * Requests overview totals for the range between the date from getLastSomeDay(today,
     * gailanDay) and today, optionally filtered by a taskType key from the caller's map.
     */
    private void getTaskGailanList(Map<String, String> map) {
        map.put("companyId", String.valueOf(currentUser.getCompanyId()));
        // Both dates are sent in yyyy-MM-dd form; with gailanDay = 15, startData is the date
        // getLastSomeDay returns for 15.
        map.put("endData", DateTimeUtil.getCurrentDateStr());
        map.put("startData", DateTimeUtil.transformDateToString(DateTimeUtil.getLastSomeDay(DateTimeUtil.getCurrentDateStr(), "yyyy-MM-dd", gailanDay), "yyyy-MM-dd"));
        TaskStatisticsManager.getTaskStatisticsNum(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code, int flag, String response) {
                System.out.println("查询概览任务类型=========" + response);
                try {
                    JSONObject json = JSONObject.parseObject(response);
                    // Both the totals object and the single-item list are read from top-level
                    // fields of the response, not from "data".
                    TaskStatisticsNumDO taskStatisticsNumDO = com.fenriza.xiaosenlin.util.JSON.parseObject(json.getString("taskStatisticsNum"), TaskStatisticsNumDO.class);
                    if (taskStatisticsNumDO == null) {
                        taskStatisticsNumDO = new TaskStatisticsNumDO();
                    }

                    List<TaskStatisticsSingleDO> taskStatisticsSingleList = com.fenriza.xiaosenlin.util.JSON.parseArray(json.getString("taskStatisticsSingleList"), TaskStatisticsSingleDO.class);

                    if (taskStatisticsSingleList == null) {
                        taskStatisticsSingleList = new ArrayList<>();
                    }
                    finalTaskStatisticsSingleList = taskStatisticsSingleList;
                    TaskStatisticsNumDO finalTaskTypeStatistics = taskStatisticsNumDO;
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Every counter that is null in the response is shown as 0.
                                tvChuangjianNum.setText(String.valueOf(finalTaskTypeStatistics.getCreateTaskNum() != null ? finalTaskTypeStatistics.getCreateTaskNum() : 0));
                                tvXunhuanNum.setText(String.valueOf(finalTaskTypeStatistics.getLoopNum() != null ? finalTaskTypeStatistics.getLoopNum() : 0));
                                tvGailanNormalNum.setText(String.valueOf(finalTaskTypeStatistics.getNormalFinishNum() != null ? finalTaskTypeStatistics.getNormalFinishNum() : 0));
                                tvGailanYuqiNum.setText(String.valueOf(finalTaskTypeStatistics.getYuqiFinishNum() != null ? finalTaskTypeStatistics.getYuqiFinishNum() : 0));
                                tvGailanNoYuqiNum.setText(String.valueOf(finalTaskTypeStatistics.getYuqiNoFinishNum() != null ? finalTaskTypeStatistics.getYuqiNoFinishNum() : 0));
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int code, Exception error) {

            }
        });
    }

    /**
     * Loads member statistics for the memberGailanDay range and redraws the pie chart, either for
     * all members (userId 0) or for the member chosen in the picker.
     */
    private void getMemberPieList(Map<String, String> map) {
        map.put("companyId", String.valueOf(currentUser.getCompanyId()));
        // The userId key is added only for a chosen member, so with no member selected the server
        // gets a company-wide query.
        if (userId != 0) {
            map.put("userId", String.valueOf(userId));
        }
        map.put("endData", DateTimeUtil.getCurrentDateStr());
        map.put("startData", DateTimeUtil.transformDateToString(DateTimeUtil.getLastSomeDay(DateTimeUtil.getCurrentDateStr(), "yyyy-MM-dd", memberGailanDay), "yyyy-MM-dd"));
        TaskStatisticsManager.getMemberStatisticsList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code, int flag, String response) {
                System.out.println("查询成员概览=========" + response);
                try {
                    JSONObject json = JSONObject.parseObject(response);
                    List<UserTaskStatisticsDO> userTaskStatisticsDOList = com.fenriza.xiaosenlin.util.JSON.parseArray(json.getString("userTaskStatisticsDOList"), UserTaskStatisticsDO.class);

                    if (userTaskStatisticsDOList == null) {
                        userTaskStatisticsDOList = new ArrayList<>();
                    }
                    List<UserTaskStatisticsDO> singleUserTaskStatisticsList = com.fenriza.xiaosenlin.util.JSON.parseArray(json.getString("singleUserTaskStatisticsList"), UserTaskStatisticsDO.class);

                    if (singleUserTaskStatisticsList == null) {
                        singleUserTaskStatisticsList = new ArrayList<>();
                    }
                    // Both lists are stored before the UI runnable is posted, and the runnable
                    // reads the fields, so a newer response stored before it runs is the one it
                    // shows.
                    finalUserTaskStatisticsList = userTaskStatisticsDOList;
                    finalSingleUserStatisticsList = singleUserTaskStatisticsList;

                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The empty default keeps every getter null, and each null is
                                // shown as 0, so an empty aggregate list shows all zeros.
                                UserTaskStatisticsDO userTaskStatisticsDO1 = new UserTaskStatisticsDO();
                                if (finalUserTaskStatisticsList.size() > 0) {
                                    userTaskStatisticsDO1 = finalUserTaskStatisticsList.get(0);
                                }

                                ArrayList<PieEntry> entries = new ArrayList<>();
                                // The all-members case fills the five counters and the three pie
                                // slices from the first aggregate row.
                                if (userId == 0){
                                    tvMemberTotal.setText(String.valueOf(userTaskStatisticsDO1.getTaskTotal() != null ? userTaskStatisticsDO1.getTaskTotal() : 0));
                                    tvMemberFinishTotal.setText(String.valueOf(userTaskStatisticsDO1.getFinishTotal() != null ? userTaskStatisticsDO1.getFinishTotal() : 0));
                                    tvNormalFinishTotal.setText(String.valueOf(userTaskStatisticsDO1.getNormalFinishNum() != null ? userTaskStatisticsDO1.getNormalFinishNum() : 0));
                                    tvMemberYuqiTotal.setText(String.valueOf(userTaskStatisticsDO1.getYuqiFinishNum() != null ? userTaskStatisticsDO1.getYuqiFinishNum() : 0));
                                    tvMemberYuqiNoTotal.setText(String.valueOf(userTaskStatisticsDO1.getYuqiNoFinishNum() != null ? userTaskStatisticsDO1.getYuqiNoFinishNum() : 0));
                                    entries.add(new PieEntry(userTaskStatisticsDO1.getNormalFinishNum() != null ? userTaskStatisticsDO1.getNormalFinishNum() : 0, "正常完成"));
                                    entries.add(new PieEntry(userTaskStatisticsDO1.getYuqiFinishNum() != null ? userTaskStatisticsDO1.getYuqiFinishNum() : 0, "逾期完成"));
                                    entries.add(new PieEntry(userTaskStatisticsDO1.getYuqiNoFinishNum() != null ? userTaskStatisticsDO1.getYuqiNoFinishNum() : 0, "逾期未完成"));
                                }else {
                                    // With a member chosen, the total and the overdue-unfinished
                                    // count come from the aggregate row; the finished, normal and
                                    // overdue-finished counts come from the member's row.
                                    UserTaskStatisticsDO userTaskStatisticsDO = new UserTaskStatisticsDO();
                                    if (finalSingleUserStatisticsList.size() > 0){
                                        userTaskStatisticsDO = finalSingleUserStatisticsList.get(0);
                                        tvMemberTotal.setText(String.valueOf(userTaskStatisticsDO1.getTaskTotal() != null ? userTaskStatisticsDO1.getTaskTotal() : 0));
                                        tvMemberFinishTotal.setText(String.valueOf(userTaskStatisticsDO.getFinishTotal() != null ? userTaskStatisticsDO.getFinishTotal() : 0));
                                        tvNormalFinishTotal.setText(String.valueOf(userTaskStatisticsDO.getNormalFinishNum() != null ? userTaskStatisticsDO.getNormalFinishNum() : 0));
                                        tvMemberYuqiTotal.setText(String.valueOf(userTaskStatisticsDO.getYuqiFinishNum() != null ? userTaskStatisticsDO.getYuqiFinishNum() : 0));
                                        tvMemberYuqiNoTotal.setText(String.valueOf(userTaskStatisticsDO1.getYuqiNoFinishNum() != null ? userTaskStatisticsDO1.getYuqiNoFinishNum() : 0));

                                        entries.add(new PieEntry(userTaskStatisticsDO.getNormalFinishNum() != null ? userTaskStatisticsDO.getNormalFinishNum() : 0, "正常完成"));
                                        entries.add(new PieEntry(userTaskStatisticsDO.getYuqiFinishNum() != null ? userTaskStatisticsDO.getYuqiFinishNum() : 0, "逾期完成"));
                                        entries.add(new PieEntry(userTaskStatisticsDO1.getYuqiNoFinishNum() != null ? userTaskStatisticsDO1.getYuqiNoFinishNum() : 0, "逾期未完成"));
                                    }else {
                                        // Without a row for the member, the three finished counts
                                        // show 0 while the total and the overdue-unfinished count
                                        // still come from the aggregate row.
                                        tvMemberTotal.setText(String.valueOf(userTaskStatisticsDO1.getTaskTotal() != null ? userTaskStatisticsDO1.getTaskTotal() : 0));
                                        tvMemberFinishTotal.setText(String.valueOf(0));
                                        tvNormalFinishTotal.setText(String.valueOf(0));
                                        tvMemberYuqiTotal.setText(String.valueOf(0));
                                        tvMemberYuqiNoTotal.setText(String.valueOf(userTaskStatisticsDO1.getYuqiNoFinishNum() != null ? userTaskStatisticsDO1.getYuqiNoFinishNum() : 0));

                                        entries.add(new PieEntry(0 , "正常完成"));
                                        entries.add(new PieEntry(0 , "逾期完成"));
                                        entries.add(new PieEntry(userTaskStatisticsDO1.getYuqiNoFinishNum() != null ? userTaskStatisticsDO1.getYuqiNoFinishNum() : 0, "逾期未完成"));
                                    }
                                }

                                // The decision uses the displayed text; when the three slice
                                // counters all read "0" the chart is hidden, because a pie of
                                // zeros has nothing to draw.
                                if (tvNormalFinishTotal.getText().toString().equals("0") && tvMemberYuqiTotal.getText().toString().equals("0") && tvMemberYuqiNoTotal.getText().toString().equals("0")) {
                                    mPieChart.setVisibility(View.GONE);
                                } else {
                                    mPieChart.setVisibility(View.VISIBLE);
                                    initPie(entries);
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int code, Exception error) {

            }
        });
    }

    /**
     * Fetches ranking rows for the paihangDay range and redraws the table with the remembered
     * metric.
     */
    private void getMemberPaihangList(Map<String, String> map) {
        map.put("companyId", String.valueOf(currentUser.getCompanyId()));
        map.put("endData", DateTimeUtil.getCurrentDateStr());
        map.put("startData", DateTimeUtil.transformDateToString(DateTimeUtil.getLastSomeDay(DateTimeUtil.getCurrentDateStr(), "yyyy-MM-dd", paihangDay), "yyyy-MM-dd"));
        TaskStatisticsManager.getMemberPaihangList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code, int flag, String response) {
                System.out.println("查询排行列表=========" + response);
                try {
                    JSONObject json = JSONObject.parseObject(response);
                    List<UserTaskStatisticsDO> userTaskStatisticsDOList = com.fenriza.xiaosenlin.util.JSON.parseArray(json.getString("userTaskStatisticsDOList"), UserTaskStatisticsDO.class);

                    if (userTaskStatisticsDOList == null) {
                        userTaskStatisticsDOList = new ArrayList<>();
                    }

                    // Stored in a field so that the metric buttons in onClick can rebuild the
                    // table from it later.
                    finalUserTaskStatisticsList1 = userTaskStatisticsDOList;

                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the UI thread, because composeTableParam replaces the
                                // table's data.
                                composeTableParam(memberTaskType);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int code, Exception error) {

            }
        });
    }

    /**
     * Loads per-day, per-type counts for the taskDay range and passes them to initLine on the UI
     * thread.
     */
    private void getTaskLineList(Map<String, String> map) {
        map.put("companyId", String.valueOf(currentUser.getCompanyId()));
        map.put("endData", DateTimeUtil.getCurrentDateStr());
        map.put("startData", DateTimeUtil.transformDateToString(DateTimeUtil.getLastSomeDay(DateTimeUtil.getCurrentDateStr(), "yyyy-MM-dd", taskDay), "yyyy-MM-dd"));
        // The listener prints the same log label as the overview request, so the two responses
        // look alike in the log.
        TaskStatisticsManager.getTaskStatisticslineNum(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code, int flag, String response) {
                System.out.println("查询概览任务类型=========" + response);
                try {
                    JSONObject json = JSONObject.parseObject(response);
                    // The list is read from "taskStatisticsNumList"; when that field is missing
                    // the chart is drawn from an empty list, with every point at 0.
                    List<TaskStatisticsNumDO> taskStatisticsNumList = com.fenriza.xiaosenlin.util.JSON.parseArray(json.getString("taskStatisticsNumList"), TaskStatisticsNumDO.class);

                    if (taskStatisticsNumList == null) {
                        taskStatisticsNumList = new ArrayList<>();
                    }
                    // Copied to an effectively final local so the anonymous Runnable can capture
                    // it.
                    List<TaskStatisticsNumDO> finalTaskStatisticsList = taskStatisticsNumList;
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initLine(finalTaskStatisticsList);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int code, Exception error) {

            }
        });
    }

    /**
     * Builds one line per task type, each with exactly taskDay points, and fills days or types
     * missing from the response with 0.
     */
    private void initLine(List<TaskStatisticsNumDO> finalTaskStatisticsList) {

        // The response may arrive after onDestroyView; without this check, binding.line would
        // throw a NullPointerException.
        if (binding == null) {
            return;
        }
        LineChart line = binding.line;
        List<Entry> jiaoshuiList = new ArrayList<>();
        List<Entry> shifeiList = new ArrayList<>();
        List<Entry> qitaList = new ArrayList<>();
        // For taskDay = 7, i runs from 7 to 1, so x = 0 to 6; the entry for i = 7 gets x = 0 and
        // the entry for i = 1 gets x = 6.
        for (int i = taskDay; i > 0; i--) {
            Date date = DateTimeUtil.getLastSomeDay(DateTimeUtil.getCurrentLongDateStr(), "yyyy-MM-dd HH:mm:ss", i);
            String finalDate = DateTimeUtil.transformDateToString(date, "yyyy年MM月dd日");
            // Position of the day in the range, oldest first, used as the x value
            String dMdate = String.valueOf(taskDay - i);
            // These strings must match getTaskType() in the response exactly; a row with any other
            // type is never plotted.
            String[] taskTypeArray = new String[]{"浇水任务", "施肥任务", "其他任务"};
            for (int j = 0; j < 3; j++) {
                String taskType = taskTypeArray[j];
                int loopNum = 0;
                // Dates are compared as "yyyy年MM月dd日" strings, so the time of day is ignored; the
                // first row matching both day and type wins.
                for (TaskStatisticsNumDO taskStatisticsNumDO : finalTaskStatisticsList) {
                    if (finalDate.equals(DateTimeUtil.transformDateToString(taskStatisticsNumDO.getStatisticssDate(), "yyyy年MM月dd日")) && taskType.equals(taskStatisticsNumDO.getTaskType())) {
                        loopNum = taskStatisticsNumDO.getLoopNum() != null ? taskStatisticsNumDO.getLoopNum() : 0;
                        break;
                    }
                }
                // Each point keeps the formatted date as its data object, and the selection toast
                // shows it.
                if (taskType.equals("浇水任务")) {
                    jiaoshuiList.add(new Entry(Float.parseFloat(dMdate), loopNum, finalDate));
                } else if (taskType.equals("施肥任务")) {
                    shifeiList.add(new Entry(Float.parseFloat(dMdate), loopNum, finalDate));
                } else if (taskType.equals("其他任务")) {
                    qitaList.add(new Entry(Float.parseFloat(dMdate), loopNum, finalDate));
                }
            }
        }

        // The three sets differ only in label and color: green for the first type, orange for the
        // second, blue for the third.
        LineDataSet set1;
        set1 = new LineDataSet(jiaoshuiList, "浇水任务");
        set1.setColor(Color.parseColor("#07C160"));
        set1.setLineWidth(2f);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setCircleRadius(3f);
        set1.setValueTextSize(8f);

        LineDataSet set2;
        set2 = new LineDataSet(shifeiList, "施肥任务");
        set2.setColor(Color.parseColor("#FF5800"));
        set2.setLineWidth(2f);
        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set2.setCircleRadius(3f);
        set2.setValueTextSize(8f);

        LineDataSet set3;
        set3 = new LineDataSet(qitaList, "其他任务");
        set3.setColor(Color.parseColor("#2D5EED"));
        set3.setLineWidth(2f);
        set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set3.setCircleRadius(3f);
        set3.setValueTextSize(8f);

        // The set order here decides the order of lines and legend entries.
        LineData data = new LineData(set1);
        data.addDataSet(set2);
        data.addDataSet(set3);

        // Zooming is turned off so the chart always shows the whole range.
        line.setScaleXEnabled(false);
        line.setScaleYEnabled(false);
        line.setBorderWidth(2f);
        line.setData(data);

        line.getAxisLeft().setAxisMinimum(0);

        line.setDrawGridBackground(false);

        line.getXAxis().setDrawAxisLine(false);
        line.getXAxis().setDrawGridLines(false);

        line.getAxisLeft().setDrawAxisLine(false);
        line.getAxisRight().setDrawAxisLine(false);

        line.getAxisRight().setEnabled(false);

        line.getDescription().setEnabled(false);

        line.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // The x axis is hidden entirely, so the point's date appears only in the tap toast; the
        // label count below has no visible effect.
        line.getXAxis().setEnabled(false);

        line.animateX(1500);

        line.getXAxis().setLabelCount(7);

        // A tap on any point sums all three types for that day and shows them in one toast.
        line.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The x of the tapped entry is the day index shared by all three lists.
                float float1 = e.getX();
                String jiaoshui = "浇水任务：";
                int shuzi = 0;
                for (int i = 0; i < jiaoshuiList.size(); i++) {
                    // The condition holds only when the x values are equal, so it picks exactly
                    // the entries for the tapped day.
                    if (Math.abs(float1 - jiaoshuiList.get(i).getX()) <= 0) {
                        // The y value is a float, so for example 3.0 becomes "3.0"; splitting on
                        // the dot keeps "3" for both the text and the sum.
                        String[] split = String.valueOf(jiaoshuiList.get(i).getY()).split("\\.");
                        jiaoshui = jiaoshui + split[0];
                        shuzi += Integer.parseInt(split[0]);
                    }
                }
                String shifei = "施肥任务：";
                for (int i = 0; i < shifeiList.size(); i++) {
                    if (Math.abs(float1 - shifeiList.get(i).getX()) <= 0) {
                        String[] split1 = String.valueOf(shifeiList.get(i).getY()).split("\\.");
                        shifei = shifei + split1[0];
                        shuzi += Integer.parseInt(split1[0]);
                    }
                }
                String qita = "其他任务：";
                for (int i = 0; i < qitaList.size(); i++) {
                    if (Math.abs(float1 - qitaList.get(i).getX()) <= 0) {
                        String[] split2 = String.valueOf(qitaList.get(i).getY()).split("\\.");
                        qita = qita + split2[0];
                        shuzi += Integer.parseInt(split2[0]);
                    }
                }

                // Example: with counts 3, 1 and 0 on the tapped day, the text ends with each count
                // plus "次" and the total is 4.
                String zongji = "总计：" + shuzi;

                // The toast text is the date from the entry's data object, then one line per type,
                // then the total.
                ToastUtil.showToast(getActivity(), e.getData() + "\n" + jiaoshui + "次\n" + shifei + "次\n" + qita + "次\n" + zongji);
            }

            @Override
            public void onNothingSelected() {

            }
        });

    }

    /**
     * Styles the ranking table and sets its data; the config is re-applied on every call, so a
     * redraw rebuilds the full styling.
     */
    private void initTable(TableData<PaihangBean> mtableData) {
        smartTable.getConfig().setShowXSequence(false);
        smartTable.getConfig().setShowTableTitle(false);
        smartTable.getConfig().setShowYSequence(false);
        // Padding and font sizes are plain numbers passed to SmartTable's config.
        smartTable.getConfig().setColumnTitleHorizontalPadding(95);
        smartTable.getConfig().setColumnTitleGridStyle(new LineStyle(1, Color.parseColor("#ECECF0")));
        smartTable.getConfig().setColumnTitleStyle(new FontStyle(45, Color.parseColor("#979797")));
        smartTable.getConfig().setContentStyle(new FontStyle(55, Color.parseColor("#000000")));
        smartTable.getConfig().setColumnTitleBackground(new IBackgroundFormat() {
            @Override
            public void drawBackground(Canvas c, Rect rect, Paint paint) {
                paint.setStyle(Paint.Style.FILL);
                //设置背景色
                paint.setColor(Color.parseColor("#ECECF0"));
                c.drawRect(rect, paint);
            }
        });
        // Replaces the table content, so a new metric or day range swaps out the old rows.
        smartTable.setTableData(mtableData);
    }

    /**
     * Styles the donut chart and sets its three slices; called only when at least one slice
     * counter reads a value other than "0".
     */
    private void initPie(ArrayList<PieEntry> entries) {

        // With percent values on, slice labels show each slice's share instead of the raw count;
        // PercentFormatter in setData adds the "%" sign.
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(5, 10, 5, 5);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);

        // The center shows the current memberName, either the all-members default or the picked
        // member's name.
        mPieChart.setCenterText(generateCenterSpannableText(memberName));

        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);

        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);

        // The hole radius is smaller than the translucent ring radius, which leaves a thin
        // translucent band around the hole.
        mPieChart.setHoleRadius(58f);
        mPieChart.setTransparentCircleRadius(61f);

        mPieChart.setDrawCenterText(true);

        mPieChart.setRotationAngle(0);
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);

        // The fill animation runs again on every redraw.
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = mPieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);


        mPieChart.setEntryLabelColor(Color.WHITE);
        mPieChart.setEntryLabelTextSize(12f);

        // The data is set after styling, and setData ends with invalidate to redraw.
        setData(entries);
        mPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });

    }

    /**
     * Wraps the name in a SpannableString without spans, so the center text has no styling of its
     * own.
     */
    private SpannableString generateCenterSpannableText(String mbName) {
        SpannableString s = new SpannableString(mbName);
        return s;
    }

    /**
     * Three entries come in, always in the order normal, overdue-finished, overdue-unfinished, so
     * each gets a fixed color.
     */
    private void setData(ArrayList<PieEntry> m) {
        PieDataSet dataSet = new PieDataSet(m, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // Four colors are given, but with three slices only the first three are used.
        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(Color.parseColor("#FF07C160"));
        colors.add(Color.parseColor("#FFFF8D00"));
        colors.add(Color.parseColor("#FFFF3A3A"));
        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Each value is rendered as a percentage, with the "%" sign from PercentFormatter.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mPieChart.setData(data);

        // undo all highlights
        mPieChart.highlightValues(null);

        // Clearing highlights before the redraw keeps a slice selected under the old data from
        // staying highlighted with the new data.
        mPieChart.invalidate();
    }

    /**
     * Clearing binding lets late callbacks such as initLine detect that the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    /**
     * Each filter group follows the same steps: give the chosen view the statistics_beijing
     * background, reset its siblings to the rounded drawable, update state, then re-send only the
     * affected request.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Range picker for the ranking: positions 0, 1 and 2 map to 7, 15 and 30 days; any
            // other position leaves the range unchanged but still reloads.
            case R.id.ll_paihang:
                OptionPicker picker1 = new OptionPicker(getActivity());
                picker1.setData("7日内", "15日内", "30日内");
                picker1.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int position, Object item) {
                        System.out.println("position=====" + position);
                        // The label and the day field are set together so that the visible range
                        // matches what the next request sends.
                        if (position == 0) {
                            paihangDay = 7;
                            tvPaihang.setText("7日内");
                        } else if (position == 1) {
                            paihangDay = 15;
                            tvPaihang.setText("15日内");
                        } else if (position == 2) {
                            paihangDay = 30;
                            tvPaihang.setText("30日内");
                        }
                        // A new map is passed because getMemberPaihangList writes its keys into
                        // the map it gets.
                        getMemberPaihangList(new HashMap<String, String>());
                    }

                });
                picker1.show();
                break;
            case R.id.ll_member_gailan:
                OptionPicker picker3 = new OptionPicker(getActivity());
                picker3.setData("7日内", "15日内", "30日内");
                picker3.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int position, Object item) {
                        System.out.println("position=====" + position);
                        if (position == 0) {
                            memberGailanDay = 7;
                            tvMemberGailan.setText("7日内");
                        } else if (position == 1) {
                            memberGailanDay = 15;
                            tvMemberGailan.setText("15日内");
                        } else if (position == 2) {
                            memberGailanDay = 30;
                            tvMemberGailan.setText("30日内");
                        }
                        getMemberPieList(new HashMap<String, String>());
                    }

                });
                picker3.show();
                break;
            // Member picker: its names are built from userList in the same order, so the picked
            // position indexes userList directly.
            case R.id.ll_member_choose:
                // Before memberChoose's response arrives the tap does nothing, and the highlight
                // is not moved either.
                if (userList == null) {
                    break;
                }
                // The custom-member view is highlighted when the picker opens, before a member is
                // chosen.
                llMemberChoose.setBackgroundResource(R.color.statistics_beijing);
                tvMemberQuanbu.setBackgroundResource(R.drawable.statistics_layout_rounded);
                List<String> userNameList = new ArrayList<>();
                for (User user : userList) {
                    userNameList.add(user.getTouristName());
                }
                String[] userNameArray = userNameList.toArray(new String[userNameList.size()]);
                OptionPicker picker2 = new OptionPicker(getActivity());
                picker2.setData(userNameArray);
                picker2.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int position, Object item) {
                        System.out.println("position=====" + position);
                        tvZidingyi.setText(item.toString());


                        // A picked member sets userId and memberName, which getMemberPieList and
                        // initPie read; the range stays at memberGailanDay.
                        User user = userList.get(position);
                        userId = user.getId();
                        memberName = item.toString();
                        Map<String, String> map3 = new HashMap<>();
                        getMemberPieList(map3);
                    }

                });
                picker2.show();
                break;
            // With no taskType key the overview request is company-wide for the current gailanDay
            // range.
            case R.id.tv_quanbu_gailan:
                tvQuanbuGailan.setBackgroundResource(R.color.statistics_beijing);
                tvQitaGailan.setBackgroundResource(R.drawable.statistics_layout_rounded);
                tvJiaoshuiGailan.setBackgroundResource(R.drawable.statistics_layout_rounded);
                tvShifeiGailan.setBackgroundResource(R.drawable.statistics_layout_rounded);
                // Each button gets its own map, so a taskType from an earlier button is never
                // carried into an "all" request.
                Map<String, String> map = new HashMap<>();
                getTaskGailanList(map);
                break;
            case R.id.tv_qita_gailan:
                tvQitaGailan.setBackgroundResource(R.color.statistics_beijing);
                tvJiaoshuiGailan.setBackgroundResource(R.drawable.statistics_layout_rounded);
                tvShifeiGailan.setBackgroundResource(R.drawable.statistics_layout_rounded);
                tvQuanbuGailan.setBackgroundResource(R.drawable.statistics_layout_rounded);
                // These taskType values are the same strings that initLine matches against the
                // response.
                Map<String, String> map3 = new HashMap<>();
                map3.put("taskType", "其他任务");
                getTaskGailanList(map3);
                break;
            case R.id.tv_jiaoshui_gailan:
                tvJiaoshuiGailan.setBackgroundResource(R.color.statistics_beijing);
                tvQitaGailan.setBackgroundResource(R.drawable.statistics_layout_rounded);
                tvShifeiGailan.setBackgroundResource(R.drawable.statistics_layout_rounded);
                tvQuanbuGailan.setBackgroundResource(R.drawable.statistics_layout_rounded);
                Map<String, String> map1 = new HashMap<>();
                map1.put("taskType", "浇水任务");
                getTaskGailanList(map1);
                break;
            case R.id.tv_shifei_gailan:
                tvShifeiGailan.setBackgroundResource(R.color.statistics_beijing);
                tvQitaGailan.setBackgroundResource(R.drawable.statistics_layout_rounded);
                tvJiaoshuiGailan.setBackgroundResource(R.drawable.statistics_layout_rounded);
                tvQuanbuGailan.setBackgroundResource(R.drawable.statistics_layout_rounded);
                Map<String, String> map2 = new HashMap<>();
                map2.put("taskType", "施肥任务");
                getTaskGailanList(map2);
                break;
            // The today-counter buttons work like the overview buttons, but they call
            // getDayTaskTypeList, which sends no date range.
            case R.id.tv_quanbu_jinri:
                tvQuanbuJinri.setBackgroundResource(R.color.statistics_beijing);
                tvQitaJinri.setBackgroundResource(R.drawable.statistics_layout_rounded);
                tvJiaoshuiJinri.setBackgroundResource(R.drawable.statistics_layout_rounded);
                tvShifeiJinri.setBackgroundResource(R.drawable.statistics_layout_rounded);
                Map<String, String> map4 = new HashMap<>();
                getDayTaskTypeList(map4);
                break;
            case R.id.tv_qita_jinri:
                tvQitaJinri.setBackgroundResource(R.color.statistics_beijing);
                tvJiaoshuiJinri.setBackgroundResource(R.drawable.statistics_layout_rounded);
                tvShifeiJinri.setBackgroundResource(R.drawable.statistics_layout_rounded);
                tvQuanbuJinri.setBackgroundResource(R.drawable.statistics_layout_rounded);
                Map<String, String> map5 = new HashMap<>();
                map5.put("taskType", "其他任务");
                getDayTaskTypeList(map5);
                break;
            case R.id.tv_jiaoshui_jinri:
                tvJiaoshuiJinri.setBackgroundResource(R.color.statistics_beijing);
                tvQitaJinri.setBackgroundResource(R.drawable.statistics_layout_rounded);
                tvShifeiJinri.setBackgroundResource(R.drawable.statistics_layout_rounded);
                tvQuanbuJinri.setBackgroundResource(R.drawable.statistics_layout_rounded);
                Map<String, String> map6 = new HashMap<>();
                map6.put("taskType", "浇水任务");
                getDayTaskTypeList(map6);
                break;
            case R.id.tv_shifei_jinri:
                tvShifeiJinri.setBackgroundResource(R.color.statistics_beijing);
                tvQitaJinri.setBackgroundResource(R.drawable.statistics_layout_rounded);
                tvJiaoshuiJinri.setBackgroundResource(R.drawable.statistics_layout_rounded);
                tvQuanbuJinri.setBackgroundResource(R.drawable.statistics_layout_rounded);
                Map<String, String> map7 = new HashMap<>();
                map7.put("taskType", "施肥任务");
                getDayTaskTypeList(map7);
                break;
            // Overview range picker; it reloads with no taskType, so a type filter that is still
            // highlighted is not sent.
            case R.id.ll_gailan_riqi:
                OptionPicker picker = new OptionPicker(getActivity());
                picker.setData("7日内", "15日内", "30日内");
                picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int position, Object item) {
                        System.out.println("position=====" + position);
                        if (position == 0) {
                            gailanDay = 7;
                            tvGailanRiqi.setText("7日内");
                        } else if (position == 1) {
                            gailanDay = 15;
                            tvGailanRiqi.setText("15日内");
                        } else if (position == 2) {
                            gailanDay = 30;
                            tvGailanRiqi.setText("30日内");
                        }
                        Map<String, String> map = new HashMap<>();
                        getTaskGailanList(map);
                    }

                });
                picker.show();
                break;
            // Changes taskDay, which sets both the request range and the number of points initLine
            // draws.
            case R.id.ll_task_riqi:
                OptionPicker picker4 = new OptionPicker(getActivity());
                picker4.setData("7日内", "15日内", "30日内");
                picker4.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int position, Object item) {
                        System.out.println("position=====" + position);
                        if (position == 0) {
                            taskDay = 7;
                            tvTaskRiqi.setText("7日内");
                        } else if (position == 1) {
                            taskDay = 15;
                            tvTaskRiqi.setText("15日内");
                        } else if (position == 2) {
                            taskDay = 30;
                            tvTaskRiqi.setText("30日内");
                        }
                        getTaskLineList(new HashMap<String, String>());
                    }

                });
                picker4.show();
                break;
            // Resets to all members: userId 0 removes the userId parameter, and the name goes back
            // to the default center text.
            case R.id.tv_member_quanbu:
                tvMemberQuanbu.setBackgroundResource(R.color.statistics_beijing);
                llMemberChoose.setBackgroundResource(R.drawable.statistics_layout_rounded);
                tvZidingyi.setText("自定义成员");
                memberName = "全部员工";
                // Must be reset before the request is built, because getMemberPieList reads userId
                // both to add the parameter and to pick the branch.
                userId = 0;
                Map<String, String> map8 = new HashMap<>();
                getMemberPieList(map8);
                break;
            // The four ranking metric buttons redraw only from finalUserTaskStatisticsList1; no
            // request is sent.
            case R.id.tv_paihang_yuqi_total:
                tvPaihangYuqiTotal.setBackgroundResource(R.color.statistics_beijing);
                tvPaihangTaskTotal.setBackgroundResource(R.drawable.statistics_layout_rounded);
                tvPaihangNormalTotal.setBackgroundResource(R.drawable.statistics_layout_rounded);
                tvPaihangYuqiNoTotal.setBackgroundResource(R.drawable.statistics_layout_rounded);

                // The field is stored so that a later range change reloads with the same metric;
                // the string must match one that composeTableParam checks.
                memberTaskType = "逾期完成数";

                composeTableParam("逾期完成数");

                break;
            case R.id.tv_paihang_yuqi_no_total:
                tvPaihangYuqiNoTotal.setBackgroundResource(R.color.statistics_beijing);
                tvPaihangTaskTotal.setBackgroundResource(R.drawable.statistics_layout_rounded);
                tvPaihangYuqiTotal.setBackgroundResource(R.drawable.statistics_layout_rounded);
                tvPaihangNormalTotal.setBackgroundResource(R.drawable.statistics_layout_rounded);

                memberTaskType = "逾期未完成";

                composeTableParam("逾期未完成");

                break;
            case R.id.tv_paihang_task_total:
                tvPaihangTaskTotal.setBackgroundResource(R.color.statistics_beijing);
                tvPaihangNormalTotal.setBackgroundResource(R.drawable.statistics_layout_rounded);
                tvPaihangYuqiTotal.setBackgroundResource(R.drawable.statistics_layout_rounded);
                tvPaihangYuqiNoTotal.setBackgroundResource(R.drawable.statistics_layout_rounded);

                memberTaskType = "任务完成数";

                composeTableParam("任务完成数");

                break;
            case R.id.tv_paihang_normal_total:
                tvPaihangNormalTotal.setBackgroundResource(R.color.statistics_beijing);
                tvPaihangTaskTotal.setBackgroundResource(R.drawable.statistics_layout_rounded);
                tvPaihangYuqiTotal.setBackgroundResource(R.drawable.statistics_layout_rounded);
                tvPaihangYuqiNoTotal.setBackgroundResource(R.drawable.statistics_layout_rounded);

                memberTaskType = "正常完成数";

                composeTableParam("正常完成数");

                break;
        }
    }

    /**
     * Loads the company's users with onJob = "1" and keeps them for the member picker; it reads
     * the current user again rather than the field.
     */
    public void memberChoose() {
        User currentUser = UserApplication.getInstance().getCurrentUser();
        Map<String, String> map = new HashMap<>();
        // The onJob and companyId keys are sent as strings, like every other request parameter
        // here.
        map.put("onJob", "1");
        map.put("companyId", String.valueOf(currentUser.getCompanyId()));
        OptionPicker picker2 = new OptionPicker(getActivity());
        UserManager.getUserList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code, int flag, String response) {
                // Unlike the statistics callbacks, this one neither catches a JSONException nor
                // posts to the UI thread, because it only stores a field.
                String userList = JSON.parseObject(response).getString("data");
                List<User> users = com.fenriza.xiaosenlin.util.JSON.parseArray(userList, User.class);
                // The outer field is named explicitly because the local string userList shadows
                // it.
                DashboardFragment.this.userList = users;
            }

            @Override
            public void onHttpError(int code, Exception error) {

            }
        });
    }

    /**
     * Turns the stored ranking rows into a three-column table: rank, name, and the count for the
     * chosen metric.
     */
    private void composeTableParam(String taskType){
        // Returns early until the first ranking response has arrived.
        if (finalUserTaskStatisticsList1 == null) {
            return;
        }
        // The second constructor argument names the PaihangBean field that SmartTable reads for
        // the column.
        Column<String> column1 = new Column<>("排名", "index");
        Column<String> column2 = new Column<>("姓名", "name");
        Column<String> column4 = new Column<>(taskType, "taskNum");

        List<PaihangBean> paihangBeanList = new ArrayList<>();

        for (int i = 0; i < finalUserTaskStatisticsList1.size(); i++) {
            UserTaskStatisticsDO userTaskStatisticsDO = finalUserTaskStatisticsList1.get(i);

            int taskNum = 0;

            // The metric label selects the getter; a null count, or a label matching none of the
            // four, gives 0.
            if (taskType.equals("任务完成数")){
                taskNum = userTaskStatisticsDO.getFinishTotal() != null ? userTaskStatisticsDO.getFinishTotal() : 0;
            }else if (taskType.equals("正常完成数")){
                taskNum = userTaskStatisticsDO.getNormalFinishNum() != null ? userTaskStatisticsDO.getNormalFinishNum() : 0;
            }else if (taskType.equals("逾期完成数")){
                taskNum = userTaskStatisticsDO.getYuqiFinishNum() != null ? userTaskStatisticsDO.getYuqiFinishNum() : 0;
            }else if (taskType.equals("逾期未完成")){
                taskNum = userTaskStatisticsDO.getYuqiNoFinishNum() != null ? userTaskStatisticsDO.getYuqiNoFinishNum() : 0;
            }

            // The rank is the row's list position plus 1, so ranks follow the server's order and
            // are not sorted here; for example, the third row gets rank 3.
            PaihangBean paihangBean = new PaihangBean(i + 1, userTaskStatisticsDO.getUserName(), taskNum, "0%");
            paihangBeanList.add(paihangBean);
        }
        // The table title is given here, but initTable turns off title display, so it is not
        // shown.
        TableData<PaihangBean> mtableData = new TableData<>("排行榜", paihangBeanList, column1, column2, column4);

        initTable(mtableData);
    }
}
