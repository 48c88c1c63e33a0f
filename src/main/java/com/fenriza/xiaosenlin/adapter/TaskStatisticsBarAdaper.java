/*
 * Draws one horizontal bar chart per task statistic row using MPAndroidChart. Each bind builds
 * four single-entry data sets at x = 1: total loops, overdue unfinished, overdue finished and
 * normally finished. Each set has its own color and integer value labels, and is hidden when its
 * value is zero. The sets are combined into one BarData and attached to the chart. The chart's
 * axes, legend, description, offsets, highlighting and scaling are then turned off, so only the
 * bars and their numbers remain.
 */
package com.fenriza.xiaosenlin.adapter;

import android.graphics.Color;
import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.model.TaskStatisticsSingleDO;

import java.util.ArrayList;
import java.util.List;

public class TaskStatisticsBarAdaper extends BaseQuickAdapter<TaskStatisticsSingleDO, BaseViewHolder> {

    List<TaskStatisticsSingleDO> mData;

    public TaskStatisticsBarAdaper(int layoutId, List<TaskStatisticsSingleDO> data) {
        super(layoutId, data);
        this.mData = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, TaskStatisticsSingleDO item) {

        // The chart comes from a recycled holder, so every data and style setting below is
        // reapplied on each bind rather than carried over from an earlier row.
        HorizontalBarChart chart = helper.getView(R.id.bar);


        List<BarEntry> loopTotalNumList = new ArrayList<BarEntry>();
        List<BarEntry> overdueUnfinishedNumList = new ArrayList<BarEntry>();
        List<BarEntry> overdueFinishedNumList = new ArrayList<BarEntry>();
        List<BarEntry> normalFinishedNumList = new ArrayList<BarEntry>();


        helper.setText(R.id.tv_member_guimo, item.getTaskName());
        // For example, a loop count of 12 shows "循环12次".
        helper.setText(R.id.tv_member_percentage, String.valueOf("循环" + item.getLoopNum() + "次"));

        // Every set holds exactly one entry, and all share x = 1, so each row's chart shows one
        // stack position per metric.
        loopTotalNumList.add(new BarEntry(1, item.getLoopNum()));
        overdueUnfinishedNumList.add(new BarEntry(1, item.getYuqiNoFinishNum()));
        overdueFinishedNumList.add(new BarEntry(1, item.getYuqiFinishNum()));
        normalFinishedNumList.add(new BarEntry(1, item.getNormalFinishNum()));


        BarDataSet loopTotalNumSet = new BarDataSet(loopTotalNumList, "总循环次数");
        loopTotalNumSet.setColor(Color.parseColor("#D8D8D8"));
        loopTotalNumSet.setValueTextSize(8);
        loopTotalNumSet.setValueTextColor(Color.parseColor("#000000"));
        loopTotalNumSet.setValueTypeface(Typeface.DEFAULT_BOLD);
        // A zero-valued set is hidden as a whole, so neither an empty bar nor a "0" label is drawn
        // for it.
        if (loopTotalNumList.get(0).getY() == 0) {
            loopTotalNumSet.setVisible(false);
        }
        // Casting to int drops the decimal part of the float value, so a count stored as 7.0f is
        // labelled "7".
        loopTotalNumSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

                return "" + (int) value;
            }
        });


        // Same styling as the total set, but with its own color. It is hidden when the
        // overdue-unfinished count is zero.
        BarDataSet overdueUnfinishedNumSet = new BarDataSet(overdueUnfinishedNumList, "逾期未完成");
        overdueUnfinishedNumSet.setColor(Color.parseColor("#FFFF3A3A"));
        overdueUnfinishedNumSet.setValueTextSize(8);
        overdueUnfinishedNumSet.setValueTextColor(Color.parseColor("#000000"));
        overdueUnfinishedNumSet.setValueTypeface(Typeface.DEFAULT_BOLD);
        if (overdueUnfinishedNumList.get(0).getY() == 0) {
            overdueUnfinishedNumSet.setVisible(false);
        }
        overdueUnfinishedNumSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

                return "" + (int) value;
            }
        });


        // Same pattern for the overdue-finished count.
        BarDataSet overdueFinishedNumSet = new BarDataSet(overdueFinishedNumList, "逾期已完成");
        overdueFinishedNumSet.setColor(Color.parseColor("#FFFF8D00"));
        overdueFinishedNumSet.setValueTextSize(8);
        overdueFinishedNumSet.setValueTextColor(Color.parseColor("#000000"));
        overdueFinishedNumSet.setValueTypeface(Typeface.DEFAULT_BOLD);
        if (overdueFinishedNumList.get(0).getY() == 0) {
            overdueFinishedNumSet.setVisible(false);
        }
        overdueFinishedNumSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "" + (int) value;
            }
        });


        // Same pattern for the normally finished count.
        BarDataSet normalFinishedNumSet = new BarDataSet(normalFinishedNumList, "正常已完成");
        normalFinishedNumSet.setColor(Color.parseColor("#FF07C160"));
        normalFinishedNumSet.setValueTextSize(8);
        normalFinishedNumSet.setValueTextColor(Color.parseColor("#000000"));
        normalFinishedNumSet.setValueTypeface(Typeface.DEFAULT_BOLD);
        if (normalFinishedNumList.get(0).getY() == 0) {
            normalFinishedNumSet.setVisible(false);
        }
        normalFinishedNumSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "" + (int) value;
            }
        });


        // No groupBars call is made, so the four bars share one position and are drawn in the
        // order the sets are added. Later sets, such as the finished counts, paint over the
        // earlier total bar.
        BarData data = new BarData(loopTotalNumSet);
        data.addDataSet(overdueUnfinishedNumSet);
        data.addDataSet(overdueFinishedNumSet);
        data.addDataSet(normalFinishedNumSet);


        loopTotalNumSet.setDrawIcons(false);


        chart.setData(data);
        chart.setDrawGridBackground(false);


        // Bar width is in x-axis units, so each bar spans x 0.75 to 1.25 around its entry at x =
        // 1.
        data.setBarWidth(0.5f);


        // The value axis starts at zero, and its maximum is left automatic. Each row's chart
        // therefore scales to its own largest value, and bar lengths compare only within one row.
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisLeft().setLabelCount(1, false);
        // An x-axis minimum of 0 keeps the space between 0 and the bar at x = 1 inside the visible
        // range.
        chart.getXAxis().setAxisMinimum(0f);
        chart.getXAxis().setLabelCount(1, false);


        chart.getDescription().setEnabled(false);

        chart.getAxisRight().setEnabled(false);
        chart.getAxisRight().setDrawLabels(false);

        chart.getAxisLeft().setEnabled(false);
        chart.getAxisLeft().setDrawLabels(false);

        chart.getXAxis().setEnabled(false);
        chart.getXAxis().setDrawLabels(false);

        chart.getXAxis().setXOffset(0);
        chart.getXAxis().setYOffset(0);

        chart.getLegend().setEnabled(false);

        // A zero minimum offset, together with the fixed zero viewport and extra offsets below,
        // lets the bars fill the chart view edge to edge.
        chart.setMinOffset(0f);

        Legend l = chart.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);

        // Highlighting on tap and drag and scaling in both directions are turned off, so the row
        // chart does not respond to those gestures.
        chart.setHighlightPerTapEnabled(false);
        chart.setHighlightPerDragEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);

        // Fixed viewport offsets replace the chart's automatic padding calculation.
        chart.setViewPortOffsets(0, 0, 0, 0);
        chart.setExtraOffsets(0, 0, 0, 0);

        // The selection listener only prints the selected entry and highlight to standard output.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, Highlight h) {
                System.out.println("eeeeee" + e);
                System.out.println("hhhhhhhh" + h);
            }

            @Override
            public void onNothingSelected() {


            }
        });


    }
}
