/*
 * Binds the task_detail layout to typed view references. inflate builds the view tree from
 * R.layout.task_detail and passes its root to bind. bind looks up 26 required child views by id,
 * in a fixed order, and throws a NullPointerException naming the first id it cannot find. Only a
 * complete set reaches the private constructor, so every public field of an instance is non-null.
 * getRoot returns the ConstraintLayout at the top of that tree.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriza.xiaosenlin.R;

/**
 * Holds one final reference per bound view plus the root. Instances come only from bind, because
 * the constructor is private.
 */
public final class TaskDetailBinding implements ViewBinding {
  /**
   * This is the view that bind received, cast to ConstraintLayout. It is kept private and exposed
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView botanyImgurl;

  @NonNull
  public final TextView createNameTextView;

  @NonNull
  public final TextView finishCountTextView;

  @NonNull
  public final Button finishTaskButton;

  @NonNull
  public final TextView histotyTextView;

  @NonNull
  public final TextView leadingNameTextView;

  @NonNull
  public final LinearLayout llManure;

  @NonNull
  public final LinearLayout llUserChoose;

  @NonNull
  public final TextView loopCountTextView;

  @NonNull
  public final TextView loopNumTextView;

  /**
   * Looked up by the manureEditText id but stored as a TextView, so methods beyond TextView need a
   * cast by the caller.
   */
  @NonNull
  public final TextView manureEditText;

  @NonNull
  public final Button noclickButton;

  @NonNull
  public final Button otherOperationButton;

  @NonNull
  public final TextView participantsNameTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Like manureEditText, this is stored as a plain TextView even though it is bound through the
   * remakeEditText id.
   */
  @NonNull
  public final TextView remakeEditText;

  @NonNull
  public final TextView remindTypeNumTextView;

  @NonNull
  public final TextView remindTypeTextView;

  @NonNull
  public final LinearLayout taskDetailLinearLayout;

  @NonNull
  public final TextView taskDetailTextView;

  @NonNull
  public final LinearLayout taskHistoryLinearLayout;

  @NonNull
  public final TextView taskNameTextView;

  @NonNull
  public final TextView taskStatusTextView;

  @NonNull
  public final TextView taskTimeTextView;

  /**
   * Bound from the tv_project_name id, so an error for this view shows that resource name, not the
   * field name.
   */
  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView yuqiCountTextView;

  /**
   * Private so that bind is the only way to get an instance, and bind passes only views it
   * actually found. The constructor stores the references without checking them again.
   */
  private TaskDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView botanyImgurl,
      @NonNull TextView createNameTextView, @NonNull TextView finishCountTextView,
      @NonNull Button finishTaskButton, @NonNull TextView histotyTextView,
      @NonNull TextView leadingNameTextView, @NonNull LinearLayout llManure,
      @NonNull LinearLayout llUserChoose, @NonNull TextView loopCountTextView,
      @NonNull TextView loopNumTextView, @NonNull TextView manureEditText,
      @NonNull Button noclickButton, @NonNull Button otherOperationButton,
      @NonNull TextView participantsNameTextView, @NonNull RecyclerView recyclerView,
      @NonNull TextView remakeEditText, @NonNull TextView remindTypeNumTextView,
      @NonNull TextView remindTypeTextView, @NonNull LinearLayout taskDetailLinearLayout,
      @NonNull TextView taskDetailTextView, @NonNull LinearLayout taskHistoryLinearLayout,
      @NonNull TextView taskNameTextView, @NonNull TextView taskStatusTextView,
      @NonNull TextView taskTimeTextView, @NonNull TextView tvProjectName,
      @NonNull TextView yuqiCountTextView) {
    this.rootView = rootView;
    this.botanyImgurl = botanyImgurl;
    this.createNameTextView = createNameTextView;
    this.finishCountTextView = finishCountTextView;
    this.finishTaskButton = finishTaskButton;
    this.histotyTextView = histotyTextView;
    this.leadingNameTextView = leadingNameTextView;
    this.llManure = llManure;
    this.llUserChoose = llUserChoose;
    this.loopCountTextView = loopCountTextView;
    this.loopNumTextView = loopNumTextView;
    this.manureEditText = manureEditText;
    this.noclickButton = noclickButton;
    this.otherOperationButton = otherOperationButton;
    this.participantsNameTextView = participantsNameTextView;
    this.recyclerView = recyclerView;
    this.remakeEditText = remakeEditText;
    this.remindTypeNumTextView = remindTypeNumTextView;
    this.remindTypeTextView = remindTypeTextView;
    this.taskDetailLinearLayout = taskDetailLinearLayout;
    this.taskDetailTextView = taskDetailTextView;
    this.taskHistoryLinearLayout = taskHistoryLinearLayout;
    this.taskNameTextView = taskNameTextView;
    this.taskStatusTextView = taskStatusTextView;
    this.taskTimeTextView = taskTimeTextView;
    this.tvProjectName = tvProjectName;
    this.yuqiCountTextView = yuqiCountTextView;
  }

  /**
   * Returns the exact view passed to bind, which is the top of the bound tree and never a parent
   * container it was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the root of task_detail are not resolved
   * against any container and the result stays detached.
   */
  @NonNull
  public static TaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false, so LayoutInflater returns the layout root itself
   * rather than parent, while parent can still supply layout parameters. If attachToParent is
   * true, parent must be non-null, because it is then used for addView.
   */
  @NonNull
  public static TaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attachment, so a missing view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Finds all 26 required children of rootView by id and builds the binding. If any lookup returns
   * null, the method throws instead of returning a partial binding. rootView must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static TaskDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried.
    // The code after the block turns that id into the error message.
    missingId: {
      // id is assigned before each lookup, so when a break happens it names the view that was
      // being searched for.
      id = R.id.botanyImgurl;
      ImageView botanyImgurl = ViewBindings.findChildViewById(rootView, id);
      if (botanyImgurl == null) {
        break missingId;
      }

      id = R.id.createNameTextView;
      TextView createNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (createNameTextView == null) {
        break missingId;
      }

      id = R.id.finishCountTextView;
      TextView finishCountTextView = ViewBindings.findChildViewById(rootView, id);
      // Example: if botanyImgurl and createNameTextView are found but finishCountTextView is not,
      // control leaves the block here with id equal to R.id.finishCountTextView, and no later
      // lookups run.
      if (finishCountTextView == null) {
        break missingId;
      }

      id = R.id.finishTaskButton;
      Button finishTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (finishTaskButton == null) {
        break missingId;
      }

      id = R.id.histotyTextView;
      TextView histotyTextView = ViewBindings.findChildViewById(rootView, id);
      if (histotyTextView == null) {
        break missingId;
      }

      id = R.id.leadingNameTextView;
      TextView leadingNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (leadingNameTextView == null) {
        break missingId;
      }

      id = R.id.llManure;
      LinearLayout llManure = ViewBindings.findChildViewById(rootView, id);
      if (llManure == null) {
        break missingId;
      }

      id = R.id.llUserChoose;
      LinearLayout llUserChoose = ViewBindings.findChildViewById(rootView, id);
      if (llUserChoose == null) {
        break missingId;
      }

      id = R.id.loopCountTextView;
      TextView loopCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (loopCountTextView == null) {
        break missingId;
      }

      id = R.id.loopNumTextView;
      TextView loopNumTextView = ViewBindings.findChildViewById(rootView, id);
      if (loopNumTextView == null) {
        break missingId;
      }

      id = R.id.manureEditText;
      TextView manureEditText = ViewBindings.findChildViewById(rootView, id);
      if (manureEditText == null) {
        break missingId;
      }

      id = R.id.noclickButton;
      Button noclickButton = ViewBindings.findChildViewById(rootView, id);
      if (noclickButton == null) {
        break missingId;
      }

      id = R.id.otherOperationButton;
      Button otherOperationButton = ViewBindings.findChildViewById(rootView, id);
      if (otherOperationButton == null) {
        break missingId;
      }

      id = R.id.participantsNameTextView;
      TextView participantsNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (participantsNameTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remakeEditText;
      TextView remakeEditText = ViewBindings.findChildViewById(rootView, id);
      if (remakeEditText == null) {
        break missingId;
      }

      id = R.id.remindTypeNumTextView;
      TextView remindTypeNumTextView = ViewBindings.findChildViewById(rootView, id);
      if (remindTypeNumTextView == null) {
        break missingId;
      }

      id = R.id.remindTypeTextView;
      TextView remindTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (remindTypeTextView == null) {
        break missingId;
      }

      id = R.id.taskDetailLinearLayout;
      LinearLayout taskDetailLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailLinearLayout == null) {
        break missingId;
      }

      id = R.id.taskDetailTextView;
      TextView taskDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailTextView == null) {
        break missingId;
      }

      id = R.id.taskHistoryLinearLayout;
      LinearLayout taskHistoryLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskHistoryLinearLayout == null) {
        break missingId;
      }

      id = R.id.taskNameTextView;
      TextView taskNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (taskNameTextView == null) {
        break missingId;
      }

      id = R.id.taskStatusTextView;
      TextView taskStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusTextView == null) {
        break missingId;
      }

      id = R.id.taskTimeTextView;
      TextView taskTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (taskTimeTextView == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.yuqiCountTextView;
      TextView yuqiCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (yuqiCountTextView == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned views. The cast relies on the layout root being
      // a ConstraintLayout.
      return new TaskDetailBinding((ConstraintLayout) rootView, botanyImgurl, createNameTextView,
          finishCountTextView, finishTaskButton, histotyTextView, leadingNameTextView, llManure,
          llUserChoose, loopCountTextView, loopNumTextView, manureEditText, noclickButton,
          otherOperationButton, participantsNameTextView, recyclerView, remakeEditText,
          remindTypeNumTextView, remindTypeTextView, taskDetailLinearLayout, taskDetailTextView,
          taskHistoryLinearLayout, taskNameTextView, taskStatusTextView, taskTimeTextView,
          tvProjectName, yuqiCountTextView);
    }
    // getResourceName returns the id's full package:type/entry name, so the message points at the
    // layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the @NonNull promise of bind and both inflate methods, since they never
    // return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
