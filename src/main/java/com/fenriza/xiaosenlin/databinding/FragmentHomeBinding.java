/*
 * Binds the views of the fragment_home layout to typed fields, so callers reach each child view
 * without looking it up by ID again. Both inflate overloads inflate the layout and may add it to a
 * parent, then hand the root to bind. bind looks up every required child by ID in a fixed order.
 * It then either builds the binding through the private constructor or throws, naming the first ID
 * it could not find. All fields are final and set once, so a binding object always refers to the
 * view tree it was built from.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

/**
 * Every public field is a direct reference into one inflated view tree; after the fragment's view
 * is destroyed, these references still point at the old views.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView createTaskButton;

    @NonNull
    public final LinearLayout gongsi;

    @NonNull
    public final LinearLayout guidanceLl;

    @NonNull
    public final RelativeLayout infoTips;

    @NonNull
    public final RelativeLayout isCompany;

    @NonNull
    public final ImageView ivCompanyGrade;

    @NonNull
    public final ImageView ivGotowechat;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final LinearLayout llMemberManage;

    @NonNull
    public final LinearLayout llMyBotany;

    @NonNull
    public final LinearLayout llShuaxin;

    @NonNull
    public final LinearLayout llTodaywei;

    @NonNull
    public final LinearLayout llTodayyi;

    @NonNull
    public final LinearLayout llTodayyuqi;

    @NonNull
    public final LinearLayout lltishixinxi;

    @NonNull
    public final TextView mybotanyNum;

    @NonNull
    public final LinearLayout noCompany;

    @NonNull
    public final RecyclerView recyclerTaskType;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvCompanyTime;

    @NonNull
    public final TextView wateringDayFinishNum;

    @NonNull
    public final TextView wateringDayNum;

    @NonNull
    public final LinearLayout wuTaskTextView;

    @NonNull
    public final TextView yuqiDayNum;

    private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView createTaskButton,
            @NonNull LinearLayout gongsi, @NonNull LinearLayout guidanceLl, @NonNull RelativeLayout infoTips,
            @NonNull RelativeLayout isCompany, @NonNull ImageView ivCompanyGrade, @NonNull ImageView ivGotowechat,
            @NonNull ImageView ivRefresh, @NonNull LinearLayout llMemberManage, @NonNull LinearLayout llMyBotany,
            @NonNull LinearLayout llShuaxin, @NonNull LinearLayout llTodaywei, @NonNull LinearLayout llTodayyi,
            @NonNull LinearLayout llTodayyuqi, @NonNull LinearLayout lltishixinxi, @NonNull TextView mybotanyNum,
            @NonNull LinearLayout noCompany, @NonNull RecyclerView recyclerTaskType,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvCompanyName, @NonNull TextView tvCompanyTime,
            @NonNull TextView wateringDayFinishNum,
            @NonNull TextView wateringDayNum, @NonNull LinearLayout wuTaskTextView, @NonNull TextView yuqiDayNum) {
        this.rootView = rootView;
        this.createTaskButton = createTaskButton;
        this.gongsi = gongsi;
        this.guidanceLl = guidanceLl;
        this.infoTips = infoTips;
        this.isCompany = isCompany;
        this.ivCompanyGrade = ivCompanyGrade;
        this.ivGotowechat = ivGotowechat;
        this.ivRefresh = ivRefresh;
        this.llMemberManage = llMemberManage;
        this.llMyBotany = llMyBotany;
        this.llShuaxin = llShuaxin;
        this.llTodaywei = llTodaywei;
        this.llTodayyi = llTodayyi;
        this.llTodayyuqi = llTodayyuqi;
        this.lltishixinxi = lltishixinxi;
        this.mybotanyNum = mybotanyNum;
        this.noCompany = noCompany;
        this.recyclerTaskType = recyclerTaskType;
        this.recyclerView = recyclerView;
        this.tvCompanyName = tvCompanyName;
        this.tvCompanyTime = tvCompanyTime;
        this.wateringDayFinishNum = wateringDayFinishNum;
        this.wateringDayNum = wateringDayNum;
        this.wuTaskTextView = wuTaskTextView;
        this.yuqiDayNum = yuqiDayNum;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the same CoordinatorLayout instance on every call; a fragment typically returns
        // this from its view-creation callback.
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no container to resolve the root's layout_
        // attributes against, so the root's own layout parameters from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false so the call returns the layout's root rather
        // than the parent. When parent is non-null it still supplies the layout parameters for the
        // root.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // A true attachToParent needs a non-null parent; the root is added only after inflation,
        // so the returned binding still wraps the layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether or not the root was attached, the same lookup runs, so a layout missing any
        // required view fails here.
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing child view; its ID is then reported below.
        int id;
        // The labelled block lets any failed lookup jump straight to the error path below. Falling
        // out of the block is only possible through a break, because the last statement inside it
        // is the return.
        missingId: {
            // id is reassigned before each lookup so that, after a break, it holds exactly the ID
            // that failed. For example, if createTaskButton is found but gongsi is not, id equals
            // R.id.gongsi when control reaches the error path.
            id = R.id.createTaskButton;
            // findChildViewById searches rootView's descendants and returns null when no view has
            // the ID. If a view has the ID but a different class, the implicit generic cast throws
            // ClassCastException here instead of taking the null path.
            ImageView createTaskButton = ViewBindings.findChildViewById(rootView, id);
            if (createTaskButton == null) {
                break missingId;
            }

            id = R.id.gongsi;
            LinearLayout gongsi = ViewBindings.findChildViewById(rootView, id);
            if (gongsi == null) {
                break missingId;
            }

            // The resource ID uses underscores while the field is camelCase. Renaming the ID in
            // the layout means changing this lookup as well.
            id = R.id.guidance_ll;
            LinearLayout guidanceLl = ViewBindings.findChildViewById(rootView, id);
            if (guidanceLl == null) {
                break missingId;
            }

            id = R.id.infoTips;
            RelativeLayout infoTips = ViewBindings.findChildViewById(rootView, id);
            if (infoTips == null) {
                break missingId;
            }

            id = R.id.isCompany;
            RelativeLayout isCompany = ViewBindings.findChildViewById(rootView, id);
            if (isCompany == null) {
                break missingId;
            }

            id = R.id.ivCompanyGrade;
            ImageView ivCompanyGrade = ViewBindings.findChildViewById(rootView, id);
            if (ivCompanyGrade == null) {
                break missingId;
            }

            id = R.id.ivGotowechat;
            ImageView ivGotowechat = ViewBindings.findChildViewById(rootView, id);
            if (ivGotowechat == null) {
                break missingId;
            }

            id = R.id.ivRefresh;
            ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.ll_member_manage;
            LinearLayout llMemberManage = ViewBindings.findChildViewById(rootView, id);
            if (llMemberManage == null) {
                break missingId;
            }

            id = R.id.llMyBotany;
            LinearLayout llMyBotany = ViewBindings.findChildViewById(rootView, id);
            if (llMyBotany == null) {
                break missingId;
            }

            id = R.id.llShuaxin;
            LinearLayout llShuaxin = ViewBindings.findChildViewById(rootView, id);
            if (llShuaxin == null) {
                break missingId;
            }

            id = R.id.llTodaywei;
            LinearLayout llTodaywei = ViewBindings.findChildViewById(rootView, id);
            if (llTodaywei == null) {
                break missingId;
            }

            id = R.id.llTodayyi;
            LinearLayout llTodayyi = ViewBindings.findChildViewById(rootView, id);
            if (llTodayyi == null) {
                break missingId;
            }

            id = R.id.llTodayyuqi;
            LinearLayout llTodayyuqi = ViewBindings.findChildViewById(rootView, id);
            if (llTodayyuqi == null) {
                break missingId;
            }

            id = R.id.lltishixinxi;
            LinearLayout lltishixinxi = ViewBindings.findChildViewById(rootView, id);
            if (lltishixinxi == null) {
                break missingId;
            }

            id = R.id.mybotanyNum;
            TextView mybotanyNum = ViewBindings.findChildViewById(rootView, id);
            if (mybotanyNum == null) {
                break missingId;
            }

            id = R.id.noCompany;
            LinearLayout noCompany = ViewBindings.findChildViewById(rootView, id);
            if (noCompany == null) {
                break missingId;
            }

            id = R.id.recyclerTaskType;
            RecyclerView recyclerTaskType = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTaskType == null) {
                break missingId;
            }

            // Another underscore ID mapped to a camelCase field; recyclerTaskType above is a
            // separate RecyclerView with its own ID.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_company_name;
            TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.tvCompanyTime;
            TextView tvCompanyTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyTime == null) {
                break missingId;
            }

            id = R.id.wateringDayFinishNum;
            TextView wateringDayFinishNum = ViewBindings.findChildViewById(rootView, id);
            if (wateringDayFinishNum == null) {
                break missingId;
            }

            id = R.id.wateringDayNum;
            TextView wateringDayNum = ViewBindings.findChildViewById(rootView, id);
            if (wateringDayNum == null) {
                break missingId;
            }

            id = R.id.wuTaskTextView;
            LinearLayout wuTaskTextView = ViewBindings.findChildViewById(rootView, id);
            if (wuTaskTextView == null) {
                break missingId;
            }

            // Last check: reaching the return below means all lookups in the block succeeded.
            id = R.id.yuqiDayNum;
            TextView yuqiDayNum = ViewBindings.findChildViewById(rootView, id);
            if (yuqiDayNum == null) {
                break missingId;
            }

            // The root itself is cast to CoordinatorLayout, so a layout whose top element is a
            // different type fails with ClassCastException. Arguments are positional. Swapping two
            // of the same type, such as two LinearLayouts, would still compile but put views in
            // the wrong fields.
            return new FragmentHomeBinding((CoordinatorLayout) rootView, createTaskButton, gongsi, guidanceLl,
                    infoTips, isCompany, ivCompanyGrade, ivGotowechat, ivRefresh, llMemberManage, llMyBotany,
                    llShuaxin, llTodaywei, llTodayyi, llTodayyuqi, lltishixinxi, mybotanyNum, noCompany,
                    recyclerTaskType, recyclerView, tvCompanyName, tvCompanyTime,
                    wateringDayFinishNum, wateringDayNum, wuTaskTextView, yuqiDayNum);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // shows the readable layout ID rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object;
        // the whole bind fails on the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
