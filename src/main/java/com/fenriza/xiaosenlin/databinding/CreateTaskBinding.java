/*
 * Gives typed access to the views of the create_task layout. inflate builds the view tree and
 * passes its root to bind, which looks up each required child by id and hands them all to the
 * private constructor. Since bind is the only caller of that constructor, every public field is
 * non-null on any instance it returns. If a listed id is absent, bind stops at the first one in
 * its fixed lookup order and throws NullPointerException naming it. The root must also be a
 * ConstraintLayout, because bind casts it before constructing.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

/**
 * Implements ViewBinding so callers can treat it like any other binding through getRoot, while the
 * public final fields give one reference per required view.
 */
public final class CreateTaskBinding implements ViewBinding {
  /**
   * The root handed to bind, kept private and exposed only through getRoot with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addTaskCaogaoButton;

  @NonNull
  public final ImageView botanyImgurl;

  @NonNull
  public final TextView botanyNameTextView;

  @NonNull
  public final Button createTaskButton;

  @NonNull
  public final ImageButton ibSetting;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final ImageView ivHabit;

  @NonNull
  public final ImageView ivShifeiai;

  @NonNull
  public final ImageView ivTishi;

  @NonNull
  public final TextView leadingNameStr;

  @NonNull
  public final LinearLayout llAi;

  @NonNull
  public final LinearLayout llHabit;

  @NonNull
  public final LinearLayout llManure;

  @NonNull
  public final LinearLayout llProjectType;

  @NonNull
  public final LinearLayout llPublish;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llShifeiai;

  @NonNull
  public final LinearLayout llTuijian;

  @NonNull
  public final LinearLayout llUserChoose;

  @NonNull
  public final TextView loopTextView;

  /**
   * An android.widget.Switch, so its on/off state is read and set through the CompoundButton
   * methods such as isChecked and setChecked.
   */
  @NonNull
  public final Switch loopswitch;

  /**
   * Declared as TextView, not EditText, so code that needs editing methods must cast it; bind also
   * looks it up with the TextView type.
   */
  @NonNull
  public final TextView manureEditText;

  @NonNull
  public final TextView participantsNameStr;

  @NonNull
  public final TextView projectTypeView;

  /**
   * Typed as EditText, so getText returns an Editable the user can change.
   */
  @NonNull
  public final EditText remakeEditText;

  @NonNull
  public final TextView remindTextView;

  @NonNull
  public final RelativeLayout rlBotany;

  @NonNull
  public final RelativeLayout rlHabit;

  @NonNull
  public final RelativeLayout rlLoop;

  @NonNull
  public final RelativeLayout rlRecommendFertilization;

  /**
   * A TextView, while taskStartDate, taskStartTime and taskEndTime are Buttons, so code that
   * handles the four date and time views alike must allow for the different type.
   */
  @NonNull
  public final TextView taskEndDate;

  @NonNull
  public final Button taskEndTime;

  /**
   * An EditText despite the TextView in its name, so the user can edit its text.
   */
  @NonNull
  public final EditText taskNameTextView;

  @NonNull
  public final Button taskStartDate;

  @NonNull
  public final Button taskStartTime;

  @NonNull
  public final TextView taskTypeTextView;

  @NonNull
  public final ImageButton tbButton;

  /**
   * Typed as ImageView, unlike the TextView fields around it that share the tv prefix.
   */
  @NonNull
  public final ImageView tvCaiyong;

  @NonNull
  public final TextView tvHabit;

  @NonNull
  public final TextView tvRecommendFertilization;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShifei;

  @NonNull
  public final TextView tvTaskLoopNum;

  @NonNull
  public final TextView tvXunhuan;

  @NonNull
  public final TextView zhinengTextView;

  /**
   * Only bind calls this, after each view has been found, so the NonNull annotations hold for
   * every argument. The argument order must match the call in bind exactly, because many
   * neighbouring parameters share a type and a swap would still compile while wiring fields to the
   * wrong views.
   */
  private CreateTaskBinding(@NonNull ConstraintLayout rootView, @NonNull Button addTaskCaogaoButton,
      @NonNull ImageView botanyImgurl, @NonNull TextView botanyNameTextView,
      @NonNull Button createTaskButton, @NonNull ImageButton ibSetting, @NonNull ImageView ivAi,
      @NonNull ImageView ivHabit, @NonNull ImageView ivShifeiai, @NonNull ImageView ivTishi,
      @NonNull TextView leadingNameStr, @NonNull LinearLayout llAi, @NonNull LinearLayout llHabit,
      @NonNull LinearLayout llManure, @NonNull LinearLayout llProjectType,
      @NonNull LinearLayout llPublish, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llShifeiai, @NonNull LinearLayout llTuijian,
      @NonNull LinearLayout llUserChoose, @NonNull TextView loopTextView, @NonNull Switch loopswitch,
      @NonNull TextView manureEditText, @NonNull TextView participantsNameStr,
      @NonNull TextView projectTypeView, @NonNull EditText remakeEditText,
      @NonNull TextView remindTextView, @NonNull RelativeLayout rlBotany,
      @NonNull RelativeLayout rlHabit, @NonNull RelativeLayout rlLoop,
      @NonNull RelativeLayout rlRecommendFertilization, @NonNull TextView taskEndDate,
      @NonNull Button taskEndTime, @NonNull EditText taskNameTextView, @NonNull Button taskStartDate,
      @NonNull Button taskStartTime, @NonNull TextView taskTypeTextView,
      @NonNull ImageButton tbButton, @NonNull ImageView tvCaiyong, @NonNull TextView tvHabit,
      @NonNull TextView tvRecommendFertilization, @NonNull TextView tvSetting,
      @NonNull TextView tvShifei, @NonNull TextView tvTaskLoopNum, @NonNull TextView tvXunhuan,
      @NonNull TextView zhinengTextView) {
    this.rootView = rootView;
    this.addTaskCaogaoButton = addTaskCaogaoButton;
    this.botanyImgurl = botanyImgurl;
    this.botanyNameTextView = botanyNameTextView;
    this.createTaskButton = createTaskButton;
    this.ibSetting = ibSetting;
    this.ivAi = ivAi;
    this.ivHabit = ivHabit;
    this.ivShifeiai = ivShifeiai;
    this.ivTishi = ivTishi;
    this.leadingNameStr = leadingNameStr;
    this.llAi = llAi;
    this.llHabit = llHabit;
    this.llManure = llManure;
    this.llProjectType = llProjectType;
    this.llPublish = llPublish;
    this.llSetting = llSetting;
    this.llShifeiai = llShifeiai;
    this.llTuijian = llTuijian;
    this.llUserChoose = llUserChoose;
    this.loopTextView = loopTextView;
    this.loopswitch = loopswitch;
    this.manureEditText = manureEditText;
    this.participantsNameStr = participantsNameStr;
    this.projectTypeView = projectTypeView;
    this.remakeEditText = remakeEditText;
    this.remindTextView = remindTextView;
    this.rlBotany = rlBotany;
    this.rlHabit = rlHabit;
    this.rlLoop = rlLoop;
    this.rlRecommendFertilization = rlRecommendFertilization;
    this.taskEndDate = taskEndDate;
    this.taskEndTime = taskEndTime;
    this.taskNameTextView = taskNameTextView;
    this.taskStartDate = taskStartDate;
    this.taskStartTime = taskStartTime;
    this.taskTypeTextView = taskTypeTextView;
    this.tbButton = tbButton;
    this.tvCaiyong = tvCaiyong;
    this.tvHabit = tvHabit;
    this.tvRecommendFertilization = tvRecommendFertilization;
    this.tvSetting = tvSetting;
    this.tvShifei = tvShifei;
    this.tvTaskLoopNum = tvTaskLoopNum;
    this.tvXunhuan = tvXunhuan;
    this.zhinengTextView = zhinengTextView;
  }

  /**
   * Returns the same view that was passed to bind, so the caller can attach it to a window or
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root are ignored and the
   * tree stays detached; the caller must attach getRoot itself.
   */
  @NonNull
  public static CreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build the root's layout params. attachToParent
   * true requires a non-null parent, since parent.addView would otherwise throw
   * NullPointerException.
   */
  @NonNull
  public static CreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout root rather than parent, and
    // that root is what bind must search and cast.
    View root = inflater.inflate(R.layout.create_task, parent, false);
    // Attaching here, rather than in the inflater, appends root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as a NullPointerException from bind, after root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Also works on a tree that was not made by inflate, as long as it holds every required id. It
   * returns a binding only if all lookups succeed and otherwise throws, so callers never receive a
   * partly filled binding.
   */
  @NonNull
  public static CreateTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The return sits inside this block, so the code after the block runs only when some lookup
    // failed.
    missingId: {
      // id is reassigned before each lookup so that, on a break, it still holds the id that
      // failed.
      id = R.id.addTaskCaogaoButton;
      // findChildViewById searches the descendants of rootView for the id. Its generic result is
      // cast to Button at this assignment, so a view of another type with this id throws
      // ClassCastException instead of yielding null.
      Button addTaskCaogaoButton = ViewBindings.findChildViewById(rootView, id);
      if (addTaskCaogaoButton == null) {
        break missingId;
      }

      id = R.id.botanyImgurl;
      ImageView botanyImgurl = ViewBindings.findChildViewById(rootView, id);
      if (botanyImgurl == null) {
        break missingId;
      }

      id = R.id.botanyNameTextView;
      TextView botanyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (botanyNameTextView == null) {
        break missingId;
      }

      id = R.id.createTaskButton;
      Button createTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (createTaskButton == null) {
        break missingId;
      }

      // Ids written in snake case, such as ib_setting, feed camel-case fields such as ibSetting.
      // The id name in the layout is what has to match here, not the field name.
      id = R.id.ib_setting;
      ImageButton ibSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibSetting == null) {
        break missingId;
      }

      id = R.id.iv_ai;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.iv_habit;
      ImageView ivHabit = ViewBindings.findChildViewById(rootView, id);
      if (ivHabit == null) {
        break missingId;
      }

      id = R.id.iv_shifeiai;
      ImageView ivShifeiai = ViewBindings.findChildViewById(rootView, id);
      if (ivShifeiai == null) {
        break missingId;
      }

      id = R.id.ivTishi;
      ImageView ivTishi = ViewBindings.findChildViewById(rootView, id);
      if (ivTishi == null) {
        break missingId;
      }

      id = R.id.leadingNameStr;
      TextView leadingNameStr = ViewBindings.findChildViewById(rootView, id);
      if (leadingNameStr == null) {
        break missingId;
      }

      id = R.id.ll_ai;
      LinearLayout llAi = ViewBindings.findChildViewById(rootView, id);
      if (llAi == null) {
        break missingId;
      }

      id = R.id.ll_habit;
      LinearLayout llHabit = ViewBindings.findChildViewById(rootView, id);
      if (llHabit == null) {
        break missingId;
      }

      id = R.id.llManure;
      LinearLayout llManure = ViewBindings.findChildViewById(rootView, id);
      if (llManure == null) {
        break missingId;
      }

      id = R.id.ll_project_type;
      LinearLayout llProjectType = ViewBindings.findChildViewById(rootView, id);
      if (llProjectType == null) {
        break missingId;
      }

      id = R.id.ll_publish;
      LinearLayout llPublish = ViewBindings.findChildViewById(rootView, id);
      if (llPublish == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_shifeiai;
      LinearLayout llShifeiai = ViewBindings.findChildViewById(rootView, id);
      if (llShifeiai == null) {
        break missingId;
      }

      id = R.id.ll_tuijian;
      LinearLayout llTuijian = ViewBindings.findChildViewById(rootView, id);
      if (llTuijian == null) {
        break missingId;
      }

      id = R.id.llUserChoose;
      LinearLayout llUserChoose = ViewBindings.findChildViewById(rootView, id);
      if (llUserChoose == null) {
        break missingId;
      }

      id = R.id.loopTextView;
      TextView loopTextView = ViewBindings.findChildViewById(rootView, id);
      if (loopTextView == null) {
        break missingId;
      }

      id = R.id.loopswitch;
      Switch loopswitch = ViewBindings.findChildViewById(rootView, id);
      if (loopswitch == null) {
        break missingId;
      }

      // Looked up as TextView, so any TextView subclass, EditText included, passes this check.
      id = R.id.manureEditText;
      TextView manureEditText = ViewBindings.findChildViewById(rootView, id);
      if (manureEditText == null) {
        break missingId;
      }

      id = R.id.participantsNameStr;
      TextView participantsNameStr = ViewBindings.findChildViewById(rootView, id);
      if (participantsNameStr == null) {
        break missingId;
      }

      id = R.id.projectTypeView;
      TextView projectTypeView = ViewBindings.findChildViewById(rootView, id);
      if (projectTypeView == null) {
        break missingId;
      }

      id = R.id.remakeEditText;
      EditText remakeEditText = ViewBindings.findChildViewById(rootView, id);
      if (remakeEditText == null) {
        break missingId;
      }

      id = R.id.remindTextView;
      TextView remindTextView = ViewBindings.findChildViewById(rootView, id);
      if (remindTextView == null) {
        break missingId;
      }

      id = R.id.rl_botany;
      RelativeLayout rlBotany = ViewBindings.findChildViewById(rootView, id);
      if (rlBotany == null) {
        break missingId;
      }

      id = R.id.rl_habit;
      RelativeLayout rlHabit = ViewBindings.findChildViewById(rootView, id);
      if (rlHabit == null) {
        break missingId;
      }

      id = R.id.rl_loop;
      RelativeLayout rlLoop = ViewBindings.findChildViewById(rootView, id);
      if (rlLoop == null) {
        break missingId;
      }

      id = R.id.rl_recommendFertilization;
      RelativeLayout rlRecommendFertilization = ViewBindings.findChildViewById(rootView, id);
      if (rlRecommendFertilization == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if both taskEndDate and taskEndTime are absent, the
      // break happens here and the message names taskEndDate, not taskEndTime.
      id = R.id.taskEndDate;
      TextView taskEndDate = ViewBindings.findChildViewById(rootView, id);
      if (taskEndDate == null) {
        break missingId;
      }

      id = R.id.taskEndTime;
      Button taskEndTime = ViewBindings.findChildViewById(rootView, id);
      if (taskEndTime == null) {
        break missingId;
      }

      id = R.id.taskNameTextView;
      EditText taskNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (taskNameTextView == null) {
        break missingId;
      }

      id = R.id.taskStartDate;
      Button taskStartDate = ViewBindings.findChildViewById(rootView, id);
      if (taskStartDate == null) {
        break missingId;
      }

      id = R.id.taskStartTime;
      Button taskStartTime = ViewBindings.findChildViewById(rootView, id);
      if (taskStartTime == null) {
        break missingId;
      }

      id = R.id.taskTypeTextView;
      TextView taskTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeTextView == null) {
        break missingId;
      }

      id = R.id.tb_button;
      ImageButton tbButton = ViewBindings.findChildViewById(rootView, id);
      if (tbButton == null) {
        break missingId;
      }

      // The view with id tv_caiyong must be an ImageView, or a subclass of it, for this assignment
      // to succeed.
      id = R.id.tv_caiyong;
      ImageView tvCaiyong = ViewBindings.findChildViewById(rootView, id);
      if (tvCaiyong == null) {
        break missingId;
      }

      id = R.id.tv_habit;
      TextView tvHabit = ViewBindings.findChildViewById(rootView, id);
      if (tvHabit == null) {
        break missingId;
      }

      id = R.id.tv_recommendFertilization;
      TextView tvRecommendFertilization = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendFertilization == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_shifei;
      TextView tvShifei = ViewBindings.findChildViewById(rootView, id);
      if (tvShifei == null) {
        break missingId;
      }

      id = R.id.tv_task_loop_num;
      TextView tvTaskLoopNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskLoopNum == null) {
        break missingId;
      }

      id = R.id.tv_xunhuan;
      TextView tvXunhuan = ViewBindings.findChildViewById(rootView, id);
      if (tvXunhuan == null) {
        break missingId;
      }

      // Last required view: reaching the return below means every listed lookup succeeded.
      id = R.id.zhinengTextView;
      TextView zhinengTextView = ViewBindings.findChildViewById(rootView, id);
      if (zhinengTextView == null) {
        break missingId;
      }

      // Only here is rootView cast. A root that is not a ConstraintLayout throws
      // ClassCastException after all lookups pass, rather than the missing-view error.
      return new CreateTaskBinding((ConstraintLayout) rootView, addTaskCaogaoButton, botanyImgurl,
          botanyNameTextView, createTaskButton, ibSetting, ivAi, ivHabit, ivShifeiai, ivTishi,
          leadingNameStr, llAi, llHabit, llManure, llProjectType, llPublish, llSetting, llShifeiai,
          llTuijian, llUserChoose, loopTextView, loopswitch, manureEditText, participantsNameStr,
          projectTypeView, remakeEditText, remindTextView, rlBotany, rlHabit, rlLoop,
          rlRecommendFertilization, taskEndDate, taskEndTime, taskNameTextView, taskStartDate,
          taskStartTime, taskTypeTextView, tbButton, tvCaiyong, tvHabit, tvRecommendFertilization,
          tvSetting, tvShifei, tvTaskLoopNum, tvXunhuan, zhinengTextView);
    }
    // Converts the numeric id into its full resource name for the message, for example
    // com.fenriza.xiaosenlin:id/taskEndTime.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for a layout that lacks a view, so callers that want to recover from a missing view
    // must catch NullPointerException. concat joins the fixed prefix and the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
