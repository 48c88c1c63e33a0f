/*
 * Shows the signed-in user's profile header and four task counts, and turns each row of the page
 * into a link to another screen. onCreateView inflates the binding, caches the views, registers
 * the fragment as their shared click listener and takes the current user from UserApplication,
 * then calls init and initData. initData sends one profile request and four task-list requests;
 * each success callback parses the "data" field of the response and posts its view updates with
 * runOnUiThread, but only while getActivity() is non-null. The user field is shared: the profile
 * callback replaces it, and initTask reads its id when each request is built.
 */
package com.fenriza.xiaosenlin.ui.notifications;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenriza.xiaosenlin.LoginActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.activity.botany.BotanyHomeListActivity;
import com.fenriza.xiaosenlin.activity.manage.ManageBackstageActivity;
import com.fenriza.xiaosenlin.activity.manage.PasswordActivity;
import com.fenriza.xiaosenlin.activity.task.TaskCaogaoListActivity;
import com.fenriza.xiaosenlin.activity.task.TaskListActivity;
import com.fenriza.xiaosenlin.activity.task.TaskMyListActivity;
import com.fenriza.xiaosenlin.activity.user.AboutUsActivity;
import com.fenriza.xiaosenlin.activity.user.CustomerHelpListActivity;
import com.fenriza.xiaosenlin.activity.user.NoviceGuidanceActivity;
import com.fenriza.xiaosenlin.activity.user.UserDetailActivity;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.databinding.FragmentNotificationsBinding;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.BotanyTaskManager;
import com.fenriza.xiaosenlin.manager.UserManager;
import com.fenriza.xiaosenlin.model.BotanyTaskDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.DateTimeUtil;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One onClick serves thirteen registered views and dispatches on view id or reference; the
 * nickname image is the exception and gets its own listener in init.
 */
public class NotificationsFragment extends Fragment implements  View.OnClickListener {
    private static final String TAG = "NotificationsFragment";

    /**
     * Set in onCreateView and nulled in onDestroyView, so it is valid only between those two
     * calls.
     */
    private FragmentNotificationsBinding binding;
    /**
     * Starts as UserApplication's current user; after a profile response it holds the parsed User,
     * or an empty User when parsing yields null, so later getter calls have an object to work on.
     */
    private User user;

    private RelativeLayout superRelativeLayout;//超级管理员
    private RelativeLayout taskRelativeLayout;//任务表
    private RelativeLayout caogaoRelativeLayout;//草稿箱
    private RelativeLayout finishRelativeLayout;//已完成任务
    private RelativeLayout yuqiRelativeLayout;//已逾期任务
    private RelativeLayout createRelativeLayout;//我的创建或指派任务
    private RelativeLayout guanyuwomenRelativeLayout;//关于我们
    private RelativeLayout kefuRelativeLayout;//客服帮助
    private RelativeLayout mybotanyRelativeLayout;//我的植物
    private RelativeLayout caozuoRelativeLayout;//查看操作演示

    /**
     * Count labels filled by initTask; tvCreateTb receives the count for the "进行中" label (taskMode
     * 1).
     */
    private TextView tv_finishTb;
    private TextView tvYuqiTb;
    private LinearLayout llExit;//退出登录
    private TextView tvCreateTb;
    private TextView tvCaogaoTb;

    private ImageView nickNameImageView;//我的头像
    private TextView tvTouristName;//我的昵称
    private TextView tvCompanyName;//企业名称
    private ImageView ivApplyStatus;//认证状态
    private ImageView nickNameTbImageView;
    private ImageView guanyuwomenTbImageView;
    private ImageView imageButtonHelp;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // The flags go on the host activity's window, so they affect the whole activity and stay
        // set after this fragment's view is gone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //透明导航栏
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentNotificationsBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();

        superRelativeLayout = binding.superRelativeLayout;
        taskRelativeLayout = binding.taskRelativeLayout;
        finishRelativeLayout = binding.finishRelativeLayout;
        yuqiRelativeLayout = binding.yuqiRelativeLayout;
        createRelativeLayout = binding.createRelativeLayout;
        caogaoRelativeLayout = binding.caogaoRelativeLayout;
        kefuRelativeLayout = binding.kefuRelativeLayout;
        guanyuwomenRelativeLayout = binding.guanyuwomenRelativeLayout;
        mybotanyRelativeLayout = binding.mybotanyRelativeLayout;
        caozuoRelativeLayout = binding.caozuoRelativeLayout;

        tv_finishTb = binding.tvFinishTb;
        tvYuqiTb = binding.tvYuqiTb;
        tvCreateTb = binding.tvCreateTb;
        tvCaogaoTb = binding.tvCaogaoTb;


        nickNameImageView = binding.nickNameImageView;
        tvTouristName = binding.tvTouristName;
        tvCompanyName = binding.tvCompanyName;
        ivApplyStatus = binding.ivApplyStatus;
        nickNameTbImageView = binding.nickNameTbImageView;
        guanyuwomenTbImageView = binding.guanyuwomenTbImageView;
        imageButtonHelp = binding.imageButtonHelp;
        llExit = binding.llExit;


        superRelativeLayout.setOnClickListener(this);
        taskRelativeLayout.setOnClickListener(this);
        finishRelativeLayout.setOnClickListener(this);
        yuqiRelativeLayout.setOnClickListener(this);
        createRelativeLayout.setOnClickListener(this);
        caogaoRelativeLayout.setOnClickListener(this);
        kefuRelativeLayout.setOnClickListener(this);
        guanyuwomenRelativeLayout.setOnClickListener(this);
        mybotanyRelativeLayout.setOnClickListener(this);
        caozuoRelativeLayout.setOnClickListener(this);
        guanyuwomenTbImageView.setOnClickListener(this);
        imageButtonHelp.setOnClickListener(this);
        llExit.setOnClickListener(this);


        // The flag check null-guards before equals; only the value "1" makes the row visible,
        // otherwise its visibility stays as the layout defines it.
        user = UserApplication.getInstance().getCurrentUser();

        if (user.getMemberFlag() != null && user.getMemberFlag().equals("1")) {
            superRelativeLayout.setVisibility(View.VISIBLE);
        }

        // Listeners are wired before any request is sent, and the requests read user, so user must
        // be assigned above.
        init();

        initData();

        return root;
    }

    /**
     * 初始化
     */
    private void init() {

        // This view is not in the shared listener list, so onClick never sees it; this anonymous
        // listener opens UserDetailActivity.
        nickNameTbImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), UserDetailActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * 查询数据
     */
    private void initData() {
        // The two methods start independent requests, and nothing orders their callbacks against
        // each other.
        getUserInfo();
        getTaskNum();
    }

    /**
     * 查询我的用户信息
     */
    private void getUserInfo() {
        UserManager.getUserStatus(0, String.valueOf(user.getId()), new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int statusCode, int resultSuccess, String testCode) {

                System.out.println("查询成员详情========="+testCode);

                try {
                    // The body is parsed with fastjson to extract "data" as a string, which the
                    // project's JSON utility then maps onto User; a JSONException leaves user and
                    // the views unchanged.
                    JSONObject jsStr = JSON.parseObject(testCode);
                    String data = jsStr.getString("data");
                    user = com.fenriza.xiaosenlin.util.JSON.parseObject(data, User.class);
                    if (user == null) {
                        user = new User();
                    }

                    // If the fragment is detached when the response arrives, the update is
                    // skipped; the views are touched only on the main thread, as Android requires.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "code: ");
                                tvTouristName.setText(user.getTouristName());
                                tvCompanyName.setText(user.getCompanyName());

                                // Three cases: a non-empty companyName shows the yirenzheng badge;
                                // otherwise a non-empty applyCompanyName shows the shenhezhong
                                // badge and replaces the company text with the applied name;
                                // otherwise the badge is left as it was. Example: companyName ""
                                // and applyCompanyName "A" gives the shenhezhong badge and the
                                // text "A".
                                if (user.getCompanyName() != null && !"".equals(user.getCompanyName())){
                                    //已认证
                                    ivApplyStatus.setVisibility(View.VISIBLE);
                                    ivApplyStatus.setBackgroundResource(R.drawable.yirenzheng);
                                }else {
                                    if(!StringUtil.isEmpty(user.getApplyCompanyName())){
                                        //审核中
                                        ivApplyStatus.setVisibility(View.VISIBLE);
                                        ivApplyStatus.setBackgroundResource(R.drawable.shenhezhong);
                                        tvCompanyName.setText(user.getApplyCompanyName());
                                    }
                                }
                                //设置头像
                                if (user.getHeadUrl() != null && !user.getHeadUrl().equals("")) {
                                    // Remote avatars are loaded by Glide and cropped to a circle.
                                    Glide.with(getActivity()).load(user.getHeadUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(nickNameImageView);
                                }else {
                                    // Local fallback: 360 / 2 is integer 180, so bitmaps up to 360
                                    // pixels on their shorter side come out as a full circle and
                                    // larger ones only get rounded corners.
                                    Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.default_user_img);
                                    RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getContext().getResources(), bitmap);
                                    roundedBitmapDrawable.setAntiAlias(true);
                                    roundedBitmapDrawable.setCornerRadius(360 / 2);
                                    nickNameImageView.setImageDrawable(roundedBitmapDrawable);
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed; the screen keeps whatever it showed before.
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so the header keeps the layout's default content.
            @Override
            public void onHttpError(int statusCode, Exception exception) {

            }
        });
    }

    /**
     * 获取任务数量
     */
    private void getTaskNum() {

        // Four separate requests, each with its own map; initTask adds userId to each map, and the
        // second argument decides which label receives the count.
        Map<String, String> map = new HashMap<>();
        map.put("taskMode", "2");//已完成任务
        String currentDateStr = DateTimeUtil.getCurrentDateStr();
        // The value sent is the current date string followed by " 23:59:59", the last second of
        // today.
        String startDate = currentDateStr + " 23:59:59";
        map.put("finishData", startDate);
        initTask(map,"已完成任务");

        Map<String, String> map2 = new HashMap<>();
        // The same cutoff is reused under a different key, and this map has no taskMode.
        map2.put("yuqiData", startDate);
        initTask(map2,"已逾期任务");

        // The two maps below differ only in their taskMode value.
        Map<String, String> map3 = new HashMap<>();
        map3.put("taskMode", "1");//进行中
        initTask(map3,"进行中");

        Map<String, String> map4 = new HashMap<>();
        map4.put("taskMode", "3");//草稿
        initTask(map4,"草稿箱");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onClick(View v) {
        // Two branches also match by reference because guanyuwomenTbImageView and imageButtonHelp
        // use the same listener as the rows they share a destination with.
        if (v.getId() == R.id.superRelativeLayout) {
            //超级管理员
            if (UserApplication.getInstance().isManageExit()){
                startActivity(new Intent(getContext(), PasswordActivity.class));
            }else {
                startActivity(new Intent(getContext(), ManageBackstageActivity.class));
            }
        } else if (v.getId() == R.id.taskRelativeLayout) {
            //任务表
            Intent intent = new Intent(getContext(), TaskListActivity.class);
            // The task, finished and yuqi rows open the same TaskListActivity, and this "type"
            // extra is the only thing that tells them apart.
            intent.putExtra("type", "任务表");
            startActivity(intent);
        } else if (v.getId() == R.id.finishRelativeLayout) {
            //已完成任务
            Intent intent = new Intent(getContext(), TaskListActivity.class);
            intent.putExtra("type", "已完成任务");
            startActivity(intent);
        } else if (v.getId() == R.id.yuqiRelativeLayout) {
            //已逾期任务
            Intent intent = new Intent(getContext(), TaskListActivity.class);
            intent.putExtra("type", "已逾期任务");
            startActivity(intent);
        } else if (v.getId() == R.id.createRelativeLayout) {
            //我的创建或指派任务
            startActivity(new Intent(getContext(), TaskMyListActivity.class));
        } else if (v.getId() == R.id.caogaoRelativeLayout) {
            //草稿箱
            startActivity(new Intent(getContext(), TaskCaogaoListActivity.class));
        } else if (v.getId() == R.id.guanyuwomenRelativeLayout || v == guanyuwomenTbImageView) {
            //关于我们
            startActivity(new Intent(getContext(), AboutUsActivity.class));
        } else if (v.getId() == R.id.kefuRelativeLayout || v == imageButtonHelp) {
            //客服帮助
            startActivity(new Intent(getContext(), CustomerHelpListActivity.class));
        } else if (v.getId() == R.id.ll_exit) {
            //退出登录
            SharedPreferences sp = getActivity().getSharedPreferences("PATH_USER", 0);
            SharedPreferences.Editor edit = sp.edit();
            edit.clear().commit();
            Intent intent = new Intent(getContext(), LoginActivity.class);
            // NEW_TASK with CLEAR_TASK drops the existing back stack, so Back from the login
            // screen cannot return here; finish() also closes the host activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivity().finish();
        } else if (v.getId() == R.id.mybotanyRelativeLayout) {
            //我的植物
            startActivity(new Intent(getContext(), BotanyHomeListActivity.class));
        } else if (v.getId() == R.id.caozuoRelativeLayout) {
            //查看操作演示
            startActivity(new Intent(getContext(), NoviceGuidanceActivity.class));
        }
    }

    /**
     * 查询任务数量
     * @param map
     */
    private void initTask(Map<String, String>  map,final String status) {

        // Adds userId to the caller's map in place, using the id user holds at the moment of the
        // call.
        map.put("userId", String.valueOf(user.getId()));
        BotanyTaskManager.getBotanyTaskFZList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int statusCode, int resultSuccess, String testCode) {
                // The count is the size of the list parsed from "data"; a null list leaves the
                // label unchanged.
                JSONObject jsonObject = JSON.parseObject(testCode);
                String data = jsonObject.getString("data");
                List<BotanyTaskDO> botanyTaskDOList = com.fenriza.xiaosenlin.util.JSON.parseArray(data, BotanyTaskDO.class);
                System.out.println("任务列表查询结果=========="+ botanyTaskDOList);

                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (botanyTaskDOList != null){
                                // status must match one of these literals exactly; any other label
                                // updates nothing. Example: "进行中" with a five-item list sets
                                // tvCreateTb to "5".
                                if (status.equals("已完成任务")) {
                                    tv_finishTb.setText(String.valueOf(botanyTaskDOList.size()));
                                }else if (status.equals("已逾期任务")) {
                                    tvYuqiTb.setText(String.valueOf(botanyTaskDOList.size()));
                                }else  if (status.equals("进行中")) {
                                    tvCreateTb.setText(String.valueOf(botanyTaskDOList.size()));
                                }else  if (status.equals("草稿箱")) {
                                    tvCaogaoTb.setText(String.valueOf(botanyTaskDOList.size()));
                                }
                            }
                        }
                    });
                }
            }

            // Errors are ignored, so the label keeps its previous text.
            @Override
            public void onHttpError(int statusCode, Exception exception) {

            }
        });
    }
}
