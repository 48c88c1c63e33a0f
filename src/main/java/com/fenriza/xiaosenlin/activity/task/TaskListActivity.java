/*
 * Shows the current user's botany tasks under a calendar, filtered by the intent's "type" extra
 * into the task list, finished tasks or overdue tasks. onCreate wires the calendar header in
 * initView and then calls initData. initData builds a query map whose date key depends on type,
 * then either loads tasks at once or, when the user has a company name, first loads project types
 * and selects the first one. Every load goes through initTask, which adds userId, hands the parsed
 * result to the UI thread, rebuilds the adapter and shows the count. The fields type and projectId
 * are shared by all handlers, so initData must set type before any click handler runs.
 */
package com.fenriza.xiaosenlin.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.HomeTaskProjectTypeAdaper;
import com.fenriza.xiaosenlin.adapter.TaskAdaper;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.BotanyTaskManager;
import com.fenriza.xiaosenlin.manager.TaskProjectTypeManager;
import com.fenriza.xiaosenlin.model.BotanyTaskDO;
import com.fenriza.xiaosenlin.model.TaskProjectTypeDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.DateTimeUtil;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own calendar select and year change listener; only onCalendarSelect does any work.
 */
public class TaskListActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener , View.OnClickListener{
    private TextView mTextMonthDay;

    private TextView mTextYear;

    private TextView mTextLunar;

    private RelativeLayout mRelativeTool;

    /**
     * Year shown in the header, kept in step with the selected or current day so the year selector
     * opens on it.
     */
    private int mYear;
    private CalendarView mCalendarView;
    private TextView mTextCurrentDay;

    private TextView mTextDay;

    private RecyclerView taskRecyclerView;//任务列表
    private TextView wuTaskTextView;//无任务显示框
    private LinearLayout fl_current;
    /**
     * Replaced by each load; the item click handler indexes into it, so it must stay the list the
     * adapter was built with.
     */
    private List<BotanyTaskDO> botanyTaskDOList=new ArrayList<>();
    private TaskAdaper mTaskAdaper;//任务适配器
    /**
     * Set from the intent in initData and compared against three literal titles; any other value
     * adds no date key to queries.
     */
    private String type="";
    private CalendarLayout mCalendarLayout;
    /**
     * Empty until a project type is loaded, then holds the chosen type id and is sent as
     * projectTypeId on date and today reloads.
     */
    private String projectId="";
    private RecyclerView recyclerTaskType;
    private User currentUser;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_list);
        initView();
        initData();
    }
    private void initView() {
        // Read first because initData and initTask dereference currentUser.
        currentUser = UserApplication.getInstance().getCurrentUser();
        mTextMonthDay = (TextView) findViewById(R.id.tv_month_day);
        setBackground(R.color.white);
        mTextYear = (TextView) findViewById(R.id.tv_year);
        mTextDay = (TextView) findViewById(R.id.tv_day);
        mTextLunar = (TextView) findViewById(R.id.tv_lunar);
        mRelativeTool = (RelativeLayout) findViewById(R.id.rl_tool);
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        mTextCurrentDay = (TextView) findViewById(R.id.tv_current_day);
        taskRecyclerView=findViewById(R.id.taskRecyclerView);
        recyclerTaskType=findViewById(R.id.recyclerTaskType);
        wuTaskTextView=findViewById(R.id.wuTaskTextView);
        fl_current=findViewById(R.id.fl_current);
        // Returns the header and query to today, using the same three-way date key choice as
        // initData plus the current projectId.
        mTextDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextLunar.setVisibility(View.VISIBLE);
                mTextYear.setVisibility(View.VISIBLE);
                mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
                mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
                mTextLunar.setText(mCalendarView.getCurLunar());
                mYear = mCalendarView.getCurYear();
                mCalendarView.scrollToCalendar(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
                Map<String, String> map = new HashMap<>();
                if (type.equals("任务表"))
                {
                    map.put("endData", DateTimeUtil.getCurrentDateStr() + " 23:59:59");
                }else if (type.equals("已完成任务"))
                {
                    map.put("taskMode","2");
                    map.put("finishData", DateTimeUtil.getCurrentDateStr() + " 23:59:59");
                }else if (type.equals("已逾期任务"))
                {
                    map.put("yuqiData", DateTimeUtil.getCurrentDateStr() + " 23:59:59");
                }
                // Restores the label after onCalendarSelect changed it to 返回今日.
                mTextDay.setText("今日");
                map.put("projectTypeId", projectId);
                initTask(map);
            }
        });

        mTextMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap on a collapsed calendar only expands it; a tap while expanded opens
                // the year selector and reduces the header to the year alone.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                    return;
                }
                mCalendarView.showYearSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear));
            }
        });
        // Scrolls the view to today and then reuses the today handler through performClick, so the
        // reload logic lives only in that handler.
        findViewById(R.id.fl_current).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
                mTextDay.performClick();
            }
        });
        // Assigned after the month-day listener is registered; that listener reads it only when
        // tapped, after initView has finished.
        mCalendarLayout = (CalendarLayout) findViewById(R.id.calendarLayout);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);

        // Fills the header from today's date before any selection.
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText(mCalendarView.getCurLunar());
    }
    protected void initData() {
        // Precondition: the launching intent must carry a "type" extra, because equals is called
        // on it right away.
        type = getIntent().getStringExtra("type");
        if (type.equals("任务表"))
        {
            // The plain task list hides the return-to-today button, while the finished and overdue
            // lists show it.
            fl_current.setVisibility(View.GONE);
        }else
        {
            fl_current.setVisibility(View.VISIBLE);
        }
        // Called from onCreate on the main thread, so runOnUiThread runs the title change at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setTitle(type);
            }
        });
        Map<String, String> map = new HashMap<>();
        if (type.equals("任务表"))
        {
            // The date key is today's date string with 23:59:59 appended, so the whole current day
            // is included.
            map.put("endData", DateTimeUtil.getCurrentDateStr() + " 23:59:59");
        }else if (type.equals("已完成任务"))
        {
            map.put("taskMode","2");
            map.put("finishData", DateTimeUtil.getCurrentDateStr() + " 23:59:59");
        }else if (type.equals("已逾期任务"))
        {
            map.put("yuqiData", DateTimeUtil.getCurrentDateStr() + " 23:59:59");
        }
        // Users with an empty company name get no type bar, and their first load sends no
        // projectTypeId key at all.
        if (currentUser.getCompanyName().equals(""))
        {
            recyclerTaskType.setVisibility(View.GONE);
            initTask(map);
        }else
        {
            recyclerTaskType.setVisibility(View.VISIBLE);
            initTaskType(map);

        }
    }
    /**
     * Mutates the caller's map by adding userId, then sends it as the task query.
     */
    private void initTask(Map<String, String> map) {
        map.put("userId", String.valueOf(currentUser.getId()));
        BotanyTaskManager.getBotanyTaskList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int curId, int requestCode, String response) {
                // Reads the "data" field of the response and parses it as a BotanyTaskDO array.
                List<BotanyTaskDO> botanyTaskDOS = com.fenriza.xiaosenlin.util.JSON.parseArray(JSON.parseObject(response).getString("data"), BotanyTaskDO.class);

                System.out.println("任务列表查询结果=========="+botanyTaskDOS);
                // The HTTP callback may arrive off the main thread, so every view change is posted
                // to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null list shows the empty-state text; an empty but non-null list still
                        // shows the recycler with zero rows.
                        if (botanyTaskDOS != null) {
                            botanyTaskDOList =botanyTaskDOS;
                            taskRecyclerView.setVisibility(View.VISIBLE);
                            wuTaskTextView.setVisibility(View.GONE);
                            LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
                            taskRecyclerView.setLayoutManager(manager);
                            // A new adapter is built on every load; its checked callback re-runs
                            // initData, which for company users also reloads the types and
                            // reselects the first.
                            mTaskAdaper = new TaskAdaper(R.layout.task_item,botanyTaskDOList, new TaskAdaper.OnCheckedChangeListener() {
                                @Override
                                public void onButtonClick(boolean checked, BotanyTaskDO btdo) {
                                    if (checked) {
                                        ToastUtil.showToast(TaskListActivity.this,"任务已完成");
                                    }
                                    initData();
                                }

                            });
                            taskRecyclerView.setAdapter(mTaskAdaper);
                            mTaskAdaper.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                    // Position maps straight into botanyTaskDOList, the same list
                                    // the adapter was given.
                                    BotanyTaskDO btdo=botanyTaskDOList.get(position);
                                    Intent intent=new Intent(TaskListActivity.this.getApplicationContext(),BotanyTaskDetailActivity.class);
                                    intent.putExtra("id",btdo.getId());//带入任务ID
                                    intent.putExtra("backstatus",false);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            botanyTaskDOList = new ArrayList<>();
                            taskRecyclerView.setVisibility(View.GONE);
                            wuTaskTextView.setVisibility(View.VISIBLE);
                        }
                        // Shows the number of tasks loaded, for example "3" for three tasks or "0"
                        // after a null result.
                        mTextCurrentDay.setText(String.valueOf(botanyTaskDOList.size()));
                    }
                });
            }

            @Override
            public void onHttpError(int curId, Exception e) {
                ToastUtil.showToast(TaskListActivity.this, "服务异常，请稍后再试");
            }
        });
    }
    /**
     * 任务类型  初始化
     * @param map
     */
    private void initTaskType(Map<String, String> map) {
        // The project type request carries companyId and userId together with the date key that
        // initData chose.
        map.put("companyId", String.valueOf(currentUser.getCompanyId()));
        map.put("userId", String.valueOf(currentUser.getId()));
        TaskProjectTypeManager.getTaskProjectTypeList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int curId, int requestCode, String response) {
                System.out.println("查询任务类型========="+response);
                try {
                    List<TaskProjectTypeDO> finalTs = com.fenriza.xiaosenlin.util.JSON.parseArray(JSON.parseObject(response).getString("data"), TaskProjectTypeDO.class);
                    // A null or empty type list loads no tasks at all and leaves the type bar
                    // empty.
                    if (finalTs != null && finalTs.size() > 0) {
                        // A fresh map shadows the parameter, so the task query does not carry
                        // companyId from the type request.
                        Map<String, String> map = new HashMap<String, String>();
                        if (type.equals("任务表"))
                        {
                            map.put("endData", DateTimeUtil.getCurrentDateStr() + " 23:59:59");
                        }else if (type.equals("已完成任务"))
                        {
                            map.put("taskMode","2");
                            map.put("finishData", DateTimeUtil.getCurrentDateStr() + " 23:59:59");
                        }else if (type.equals("已逾期任务"))
                        {
                            map.put("yuqiData", DateTimeUtil.getCurrentDateStr() + " 23:59:59");
                        }
                        // Preselects the first project type and remembers its id in projectId for
                        // later date reloads.
                        map.put("projectTypeId", finalTs.get(0).getId() + "");
                        projectId = finalTs.get(0).getId() + "";
                        initTask(map);
                        // Marked checked before the adapter is built, so the first chip appears
                        // selected on first display.
                        finalTs.get(0).setChecked(true);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LinearLayoutManager manager = new LinearLayoutManager(TaskListActivity.this);
                                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                HomeTaskProjectTypeAdaper taskTypeAdaper = new HomeTaskProjectTypeAdaper(R.layout.homepage_task_project_type_item, finalTs);
                                recyclerTaskType.setLayoutManager(manager);
                                recyclerTaskType.setAdapter(taskTypeAdaper);
                                recyclerTaskType.setNestedScrollingEnabled(false);
                                taskTypeAdaper.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                        // Single selection: tapping position 2 of four chips sets
                                        // index 2 checked and indices 0, 1 and 3 unchecked.
                                        for (int i = 0; i < finalTs.size(); i++) {
                                            if (i == position) {
                                                finalTs.get(i).setChecked(true);
                                            } else
                                                finalTs.get(i).setChecked(false);
                                        }
                                        taskTypeAdaper.notifyDataSetChanged();
                                        Map<String, String> map = new HashMap<String, String>();
                                        if (type.equals("任务表"))
                                        {
                                            map.put("endData", DateTimeUtil.getCurrentDateStr() + " 23:59:59");
                                        }else if (type.equals("已完成任务"))
                                        {
                                            map.put("taskMode","2");
                                            map.put("finishData", DateTimeUtil.getCurrentDateStr() + " 23:59:59");
                                        }else if (type.equals("已逾期任务"))
                                        {
                                            map.put("yuqiData", DateTimeUtil.getCurrentDateStr() + " 23:59:59");
                                        }
                                        // Reloads tasks for the tapped type with today's date key,
                                        // and stores its id so later calendar picks keep this
                                        // type.
                                        map.put("projectTypeId", finalTs.get(position).getId() + "");
                                        projectId = finalTs.get(position).getId() + "";
                                        initTask(map);
                                    }
                                });
                            }
                        });
                    }
                } catch (JSONException e) {
                    // Parse errors are only logged, so the type bar stays empty and no tasks are
                    // loaded.
                    e.printStackTrace();
                }



            }

            @Override
            public void onHttpError(int curId, Exception e) {

            }
        });
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Only user taps reload; selections with isClick false change neither the header nor the
        // list.
        if (isClick) {
            mTextDay.setText("返回今日");
            mTextLunar.setVisibility(View.VISIBLE);
            mTextYear.setVisibility(View.VISIBLE);
            mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
            mTextYear.setText(String.valueOf(calendar.getYear()));
            mTextLunar.setText(calendar.getLunar());
            mYear = calendar.getYear();
            Map<String, String> map = new HashMap<>();
            // The date is built without zero padding, so month 3 and day 7 give "-3-7" rather than
            // "-03-07".
            String date=String.valueOf(calendar.getYear())+"-"+ String.valueOf(calendar.getMonth())+"-"+ String.valueOf(calendar.getDay());
            if (type.equals("任务表"))
            {
                // For the plain task list, a compareDate result of -1 for today versus the
                // selected day sends startData; any other result sends endData.
                if (DateTimeUtil.compareDate(DateTimeUtil.getCurrentDateStr(),date,"yyyy-MM-dd")==-1)
                {
                    map.put("startData", date + " 23:59:59");
                }else
                {
                    map.put("endData", date + " 23:59:59");
                }
            }else if (type.equals("已完成任务"))
            {
                map.put("taskMode","2");
                map.put("finishData", date + " 23:59:59");
            }else if (type.equals("已逾期任务"))
            {
                map.put("yuqiData", date + " 23:59:59");
            }
            // Keeps the currently selected project type, or an empty string when no type was ever
            // loaded.
            map.put("projectTypeId", projectId);
            initTask(map);
        }
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onYearChange(int year) {
    }
    /**
     * Builds a calendar marked with one scheme colour and text, plus one empty scheme and two
     * labelled schemes that share a colour.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }
}
