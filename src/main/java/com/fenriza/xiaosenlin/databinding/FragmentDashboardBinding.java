/*
 * Binds the dashboard layout's views to typed final fields so callers reach them without repeated
 * lookups. inflate builds R.layout.fragment_dashboard and hands the root to bind. bind looks up
 * each child id in a fixed order and stops at the first one it cannot find, throwing an exception
 * that names that id. Only when every lookup succeeds does it call the private constructor, which
 * just stores the references. getRoot then returns the ScrollView that the caller installs as the
 * screen's view.
 */
package com.fenriza.xiaosenlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bin.david.form.core.SmartTable;
import com.fenriza.xiaosenlin.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Holds the views of R.layout.fragment_dashboard, the Statistics tab. The root is a ScrollView
 * around one vertical LinearLayout: the update time (tv_current_day) and the two tabs tv_task and
 * tv_member, then ll_task_statistics (today's four counts and filters, the overview with its range
 * picker ll_gailan_riqi, and the LineChart line with its range picker ll_task_riqi) and
 * ll_member_statistics (the member overview with ll_member_gailan, tv_member_quanbu and
 * ll_member_choose, the PieChart mPieChart, and the ranking with ll_paihang, its four metric tabs
 * and the SmartTable table). Every view is required.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * This is the root view itself, not a child. bind casts the view it receives to ScrollView, so a
   * root of another type fails there.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Taken from R.id.line, the first id bind checks; the field keeps the id as is because the id
   * has no underscore.
   */
  @NonNull
  public final LineChart line;

  /**
   * From ll_gailan_riqi. Every ll_ and tv_ id becomes a field name by dropping each underscore and
   * capitalising the letter after it.
   */
  @NonNull
  public final LinearLayout llGailanRiqi;

  @NonNull
  public final LinearLayout llMemberChoose;

  @NonNull
  public final LinearLayout llMemberGailan;

  /**
   * Hiding this container with GONE does not stop bind from finding it; only removing it from the
   * layout triggers the missing-view error.
   */
  @NonNull
  public final LinearLayout llMemberStatistics;

  @NonNull
  public final LinearLayout llPaihang;

  @NonNull
  public final LinearLayout llTaskRiqi;

  @NonNull
  public final LinearLayout llTaskStatistics;

  /**
   * Keeps the id mPieChart verbatim, including its leading lower-case m.
   */
  @NonNull
  public final PieChart mPieChart;

  /**
   * The table library view from com.bin.david.form; bind assigns the view under R.id.table only if
   * it is a SmartTable or a subclass.
   */
  @NonNull
  public final SmartTable table;

  /**
   * The TextView fields start here. Callers change what they show with setText on the field, e.g.
   * binding.tvChuangjianNum.setText(...).
   */
  @NonNull
  public final TextView tvChuangjianNum;

  @NonNull
  public final TextView tvCurrentDay;

  @NonNull
  public final TextView tvDaibanNum;

  @NonNull
  public final TextView tvGailanJiezhi;

  @NonNull
  public final TextView tvGailanNoYuqiNum;

  @NonNull
  public final TextView tvGailanNormalNum;

  @NonNull
  public final TextView tvGailanRiqi;

  @NonNull
  public final TextView tvGailanYuqiNum;

  @NonNull
  public final TextView tvJiaoshuiGailan;

  @NonNull
  public final TextView tvJiaoshuiJinri;

  /**
   * tv_member is a prefix of ids such as tv_member_total, but each field matches only its exact
   * id, so tvMember is a separate view.
   */
  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMemberFinishTotal;

  @NonNull
  public final TextView tvMemberGailan;

  @NonNull
  public final TextView tvMemberGailanJiezhi;

  @NonNull
  public final TextView tvMemberQuanbu;

  @NonNull
  public final TextView tvMemberTotal;

  @NonNull
  public final TextView tvMemberYuqiNoTotal;

  @NonNull
  public final TextView tvMemberYuqiTotal;

  @NonNull
  public final TextView tvNormalFinishTotal;

  @NonNull
  public final TextView tvPaihang;

  @NonNull
  public final TextView tvPaihangJiezhi;

  @NonNull
  public final TextView tvPaihangNormalTotal;

  @NonNull
  public final TextView tvPaihangTaskTotal;

  @NonNull
  public final TextView tvPaihangYuqiNoTotal;

  @NonNull
  public final TextView tvPaihangYuqiTotal;

  @NonNull
  public final TextView tvQitaGailan;

  @NonNull
  public final TextView tvQitaJinri;

  @NonNull
  public final TextView tvQuanbuGailan;

  @NonNull
  public final TextView tvQuanbuJinri;

  @NonNull
  public final TextView tvShifeiGailan;

  @NonNull
  public final TextView tvShifeiJinri;

  /**
   * Like tvMember, tvTask matches only the exact id tv_task, not tv_task_jiezhi or tv_task_riqi.
   */
  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTaskJiezhi;

  @NonNull
  public final TextView tvTaskRiqi;

  @NonNull
  public final TextView tvXunhuanNum;

  /**
   * tv_yuqi_num and tv_yuqiwei_num are distinct ids, and the fields keep that split as tvYuqiNum
   * and tvYuqiweiNum.
   */
  @NonNull
  public final TextView tvYuqiNum;

  @NonNull
  public final TextView tvYuqiweiNum;

  @NonNull
  public final TextView tvZhengchangNum;

  /**
   * The fields follow the same alphabetical id order as the lookups in bind, which keeps the
   * constructor's argument list easy to check against both.
   */
  @NonNull
  public final TextView tvZidingyi;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores them without further checks.
   */
  private FragmentDashboardBinding(@NonNull ScrollView rootView, @NonNull LineChart line,
      @NonNull LinearLayout llGailanRiqi, @NonNull LinearLayout llMemberChoose,
      @NonNull LinearLayout llMemberGailan, @NonNull LinearLayout llMemberStatistics,
      @NonNull LinearLayout llPaihang, @NonNull LinearLayout llTaskRiqi,
      @NonNull LinearLayout llTaskStatistics, @NonNull PieChart mPieChart,
      @NonNull SmartTable table, @NonNull TextView tvChuangjianNum, @NonNull TextView tvCurrentDay,
      @NonNull TextView tvDaibanNum, @NonNull TextView tvGailanJiezhi,
      @NonNull TextView tvGailanNoYuqiNum, @NonNull TextView tvGailanNormalNum,
      @NonNull TextView tvGailanRiqi, @NonNull TextView tvGailanYuqiNum,
      @NonNull TextView tvJiaoshuiGailan, @NonNull TextView tvJiaoshuiJinri,
      @NonNull TextView tvMember, @NonNull TextView tvMemberFinishTotal,
      @NonNull TextView tvMemberGailan, @NonNull TextView tvMemberGailanJiezhi,
      @NonNull TextView tvMemberQuanbu, @NonNull TextView tvMemberTotal,
      @NonNull TextView tvMemberYuqiNoTotal, @NonNull TextView tvMemberYuqiTotal,
      @NonNull TextView tvNormalFinishTotal, @NonNull TextView tvPaihang,
      @NonNull TextView tvPaihangJiezhi, @NonNull TextView tvPaihangNormalTotal,
      @NonNull TextView tvPaihangTaskTotal, @NonNull TextView tvPaihangYuqiNoTotal,
      @NonNull TextView tvPaihangYuqiTotal, @NonNull TextView tvQitaGailan,
      @NonNull TextView tvQitaJinri, @NonNull TextView tvQuanbuGailan,
      @NonNull TextView tvQuanbuJinri, @NonNull TextView tvShifeiGailan,
      @NonNull TextView tvShifeiJinri, @NonNull TextView tvTask, @NonNull TextView tvTaskJiezhi,
      @NonNull TextView tvTaskRiqi, @NonNull TextView tvXunhuanNum, @NonNull TextView tvYuqiNum,
      @NonNull TextView tvYuqiweiNum, @NonNull TextView tvZhengchangNum,
      @NonNull TextView tvZidingyi) {
    this.rootView = rootView;
    this.line = line;
    this.llGailanRiqi = llGailanRiqi;
    this.llMemberChoose = llMemberChoose;
    this.llMemberGailan = llMemberGailan;
    this.llMemberStatistics = llMemberStatistics;
    this.llPaihang = llPaihang;
    this.llTaskRiqi = llTaskRiqi;
    this.llTaskStatistics = llTaskStatistics;
    this.mPieChart = mPieChart;
    this.table = table;
    this.tvChuangjianNum = tvChuangjianNum;
    this.tvCurrentDay = tvCurrentDay;
    this.tvDaibanNum = tvDaibanNum;
    this.tvGailanJiezhi = tvGailanJiezhi;
    this.tvGailanNoYuqiNum = tvGailanNoYuqiNum;
    this.tvGailanNormalNum = tvGailanNormalNum;
    this.tvGailanRiqi = tvGailanRiqi;
    this.tvGailanYuqiNum = tvGailanYuqiNum;
    this.tvJiaoshuiGailan = tvJiaoshuiGailan;
    this.tvJiaoshuiJinri = tvJiaoshuiJinri;
    this.tvMember = tvMember;
    this.tvMemberFinishTotal = tvMemberFinishTotal;
    this.tvMemberGailan = tvMemberGailan;
    this.tvMemberGailanJiezhi = tvMemberGailanJiezhi;
    this.tvMemberQuanbu = tvMemberQuanbu;
    this.tvMemberTotal = tvMemberTotal;
    this.tvMemberYuqiNoTotal = tvMemberYuqiNoTotal;
    this.tvMemberYuqiTotal = tvMemberYuqiTotal;
    this.tvNormalFinishTotal = tvNormalFinishTotal;
    this.tvPaihang = tvPaihang;
    this.tvPaihangJiezhi = tvPaihangJiezhi;
    this.tvPaihangNormalTotal = tvPaihangNormalTotal;
    this.tvPaihangTaskTotal = tvPaihangTaskTotal;
    this.tvPaihangYuqiNoTotal = tvPaihangYuqiNoTotal;
    this.tvPaihangYuqiTotal = tvPaihangYuqiTotal;
    this.tvQitaGailan = tvQitaGailan;
    this.tvQitaJinri = tvQitaJinri;
    this.tvQuanbuGailan = tvQuanbuGailan;
    this.tvQuanbuJinri = tvQuanbuJinri;
    this.tvShifeiGailan = tvShifeiGailan;
    this.tvShifeiJinri = tvShifeiJinri;
    this.tvTask = tvTask;
    this.tvTaskJiezhi = tvTaskJiezhi;
    this.tvTaskRiqi = tvTaskRiqi;
    this.tvXunhuanNum = tvXunhuanNum;
    this.tvYuqiNum = tvYuqiNum;
    this.tvYuqiweiNum = tvYuqiweiNum;
    this.tvZhengchangNum = tvZhengchangNum;
    this.tvZidingyi = tvZidingyi;
  }

  /**
   * Returns the same ScrollView for the binding's whole life. The return type is narrowed from
   * View, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build LayoutParams for the root, so the layout_
    // attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException; a null parent is allowed only when not attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the fresh tree right away, so a layout missing any required id fails at
    // inflation rather than on first use of a field.
    return bind(root);
  }

  /**
   * The lookup searches the root's children and their subtrees, never the root itself. If rootView
   * is not a ViewGroup, every lookup returns null, and bind reports R.id.line.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Every successful path returns inside this labelled block, so control reaches the error code
    // after it only through a break. The label and the String missingId below share a name without
    // clashing, because labels and variables live in different namespaces.
    missingId: {
      // Lookups run in alphabetical id order, not layout order: if table and tv_zidingyi were both
      // missing, the message would name table, the one checked first.
      id = R.id.line;
      // The generic result is cast to the variable's type on assignment, so a view of another
      // class under this id throws ClassCastException instead of the missing-view error.
      LineChart line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_gailan_riqi;
      LinearLayout llGailanRiqi = ViewBindings.findChildViewById(rootView, id);
      if (llGailanRiqi == null) {
        break missingId;
      }

      id = R.id.ll_member_choose;
      LinearLayout llMemberChoose = ViewBindings.findChildViewById(rootView, id);
      if (llMemberChoose == null) {
        break missingId;
      }

      id = R.id.ll_member_gailan;
      LinearLayout llMemberGailan = ViewBindings.findChildViewById(rootView, id);
      if (llMemberGailan == null) {
        break missingId;
      }

      // Views that are GONE or INVISIBLE are still found, so visibility never causes this check to
      // fail.
      id = R.id.ll_member_statistics;
      LinearLayout llMemberStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llMemberStatistics == null) {
        break missingId;
      }

      id = R.id.ll_paihang;
      LinearLayout llPaihang = ViewBindings.findChildViewById(rootView, id);
      if (llPaihang == null) {
        break missingId;
      }

      id = R.id.ll_task_riqi;
      LinearLayout llTaskRiqi = ViewBindings.findChildViewById(rootView, id);
      if (llTaskRiqi == null) {
        break missingId;
      }

      id = R.id.ll_task_statistics;
      LinearLayout llTaskStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llTaskStatistics == null) {
        break missingId;
      }

      id = R.id.mPieChart;
      PieChart mPieChart = ViewBindings.findChildViewById(rootView, id);
      if (mPieChart == null) {
        break missingId;
      }

      // If an id is used twice, the search returns the first match, child by child in order, so
      // the later view is never bound.
      id = R.id.table;
      SmartTable table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // From here on every lookup is assigned to a TextView, so a subclass placed under one of
      // these ids, such as a Button or an EditText, also passes.
      id = R.id.tv_chuangjian_num;
      TextView tvChuangjianNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChuangjianNum == null) {
        break missingId;
      }

      id = R.id.tv_current_day;
      TextView tvCurrentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDay == null) {
        break missingId;
      }

      id = R.id.tv_daiban_num;
      TextView tvDaibanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDaibanNum == null) {
        break missingId;
      }

      id = R.id.tv_gailan_jiezhi;
      TextView tvGailanJiezhi = ViewBindings.findChildViewById(rootView, id);
      if (tvGailanJiezhi == null) {
        break missingId;
      }

      id = R.id.tv_gailan_no_yuqi_num;
      TextView tvGailanNoYuqiNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGailanNoYuqiNum == null) {
        break missingId;
      }

      id = R.id.tv_gailan_normal_num;
      TextView tvGailanNormalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGailanNormalNum == null) {
        break missingId;
      }

      id = R.id.tv_gailan_riqi;
      TextView tvGailanRiqi = ViewBindings.findChildViewById(rootView, id);
      if (tvGailanRiqi == null) {
        break missingId;
      }

      id = R.id.tv_gailan_yuqi_num;
      TextView tvGailanYuqiNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGailanYuqiNum == null) {
        break missingId;
      }

      id = R.id.tv_jiaoshui_gailan;
      TextView tvJiaoshuiGailan = ViewBindings.findChildViewById(rootView, id);
      if (tvJiaoshuiGailan == null) {
        break missingId;
      }

      id = R.id.tv_jiaoshui_jinri;
      TextView tvJiaoshuiJinri = ViewBindings.findChildViewById(rootView, id);
      if (tvJiaoshuiJinri == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_member_finish_total;
      TextView tvMemberFinishTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberFinishTotal == null) {
        break missingId;
      }

      id = R.id.tv_member_gailan;
      TextView tvMemberGailan = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberGailan == null) {
        break missingId;
      }

      id = R.id.tv_member_gailan_jiezhi;
      TextView tvMemberGailanJiezhi = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberGailanJiezhi == null) {
        break missingId;
      }

      id = R.id.tv_member_quanbu;
      TextView tvMemberQuanbu = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberQuanbu == null) {
        break missingId;
      }

      id = R.id.tv_member_total;
      TextView tvMemberTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTotal == null) {
        break missingId;
      }

      id = R.id.tv_member_yuqi_no_total;
      TextView tvMemberYuqiNoTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberYuqiNoTotal == null) {
        break missingId;
      }

      id = R.id.tv_member_yuqi_total;
      TextView tvMemberYuqiTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberYuqiTotal == null) {
        break missingId;
      }

      id = R.id.tv_normal_finish_total;
      TextView tvNormalFinishTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalFinishTotal == null) {
        break missingId;
      }

      id = R.id.tv_paihang;
      TextView tvPaihang = ViewBindings.findChildViewById(rootView, id);
      if (tvPaihang == null) {
        break missingId;
      }

      id = R.id.tv_paihang_jiezhi;
      TextView tvPaihangJiezhi = ViewBindings.findChildViewById(rootView, id);
      if (tvPaihangJiezhi == null) {
        break missingId;
      }

      id = R.id.tv_paihang_normal_total;
      TextView tvPaihangNormalTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPaihangNormalTotal == null) {
        break missingId;
      }

      id = R.id.tv_paihang_task_total;
      TextView tvPaihangTaskTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPaihangTaskTotal == null) {
        break missingId;
      }

      id = R.id.tv_paihang_yuqi_no_total;
      TextView tvPaihangYuqiNoTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPaihangYuqiNoTotal == null) {
        break missingId;
      }

      id = R.id.tv_paihang_yuqi_total;
      TextView tvPaihangYuqiTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPaihangYuqiTotal == null) {
        break missingId;
      }

      id = R.id.tv_qita_gailan;
      TextView tvQitaGailan = ViewBindings.findChildViewById(rootView, id);
      if (tvQitaGailan == null) {
        break missingId;
      }

      id = R.id.tv_qita_jinri;
      TextView tvQitaJinri = ViewBindings.findChildViewById(rootView, id);
      if (tvQitaJinri == null) {
        break missingId;
      }

      id = R.id.tv_quanbu_gailan;
      TextView tvQuanbuGailan = ViewBindings.findChildViewById(rootView, id);
      if (tvQuanbuGailan == null) {
        break missingId;
      }

      id = R.id.tv_quanbu_jinri;
      TextView tvQuanbuJinri = ViewBindings.findChildViewById(rootView, id);
      if (tvQuanbuJinri == null) {
        break missingId;
      }

      id = R.id.tv_shifei_gailan;
      TextView tvShifeiGailan = ViewBindings.findChildViewById(rootView, id);
      if (tvShifeiGailan == null) {
        break missingId;
      }

      id = R.id.tv_shifei_jinri;
      TextView tvShifeiJinri = ViewBindings.findChildViewById(rootView, id);
      if (tvShifeiJinri == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_task_jiezhi;
      TextView tvTaskJiezhi = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskJiezhi == null) {
        break missingId;
      }

      id = R.id.tv_task_riqi;
      TextView tvTaskRiqi = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRiqi == null) {
        break missingId;
      }

      id = R.id.tv_xunhuan_num;
      TextView tvXunhuanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvXunhuanNum == null) {
        break missingId;
      }

      id = R.id.tv_yuqi_num;
      TextView tvYuqiNum = ViewBindings.findChildViewById(rootView, id);
      if (tvYuqiNum == null) {
        break missingId;
      }

      id = R.id.tv_yuqiwei_num;
      TextView tvYuqiweiNum = ViewBindings.findChildViewById(rootView, id);
      if (tvYuqiweiNum == null) {
        break missingId;
      }

      id = R.id.tv_zhengchang_num;
      TextView tvZhengchangNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZhengchangNum == null) {
        break missingId;
      }

      id = R.id.tv_zidingyi;
      TextView tvZidingyi = ViewBindings.findChildViewById(rootView, id);
      if (tvZidingyi == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The ScrollView cast comes last, so a root
      // of another type with every child present throws ClassCastException here.
      return new FragmentDashboardBinding((ScrollView) rootView, line, llGailanRiqi,
      llMemberChoose, llMemberGailan, llMemberStatistics, llPaihang, llTaskRiqi, llTaskStatistics,
      mPieChart, table, tvChuangjianNum, tvCurrentDay, tvDaibanNum, tvGailanJiezhi,
      tvGailanNoYuqiNum, tvGailanNormalNum, tvGailanRiqi, tvGailanYuqiNum, tvJiaoshuiGailan,
      tvJiaoshuiJinri, tvMember, tvMemberFinishTotal, tvMemberGailan, tvMemberGailanJiezhi,
      tvMemberQuanbu, tvMemberTotal, tvMemberYuqiNoTotal, tvMemberYuqiTotal, tvNormalFinishTotal,
      tvPaihang, tvPaihangJiezhi, tvPaihangNormalTotal, tvPaihangTaskTotal, tvPaihangYuqiNoTotal,
      tvPaihangYuqiTotal, tvQitaGailan, tvQitaJinri, tvQuanbuGailan, tvQuanbuJinri, tvShifeiGailan,
      tvShifeiJinri, tvTask, tvTaskJiezhi, tvTaskRiqi, tvXunhuanNum, tvYuqiNum, tvYuqiweiNum,
      tvZhengchangNum, tvZidingyi);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into
    // package:type/name form, e.g. ending in :id/tv_zidingyi.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so code catching that type also catches a layout mismatch;
    // no binding exists when this is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
