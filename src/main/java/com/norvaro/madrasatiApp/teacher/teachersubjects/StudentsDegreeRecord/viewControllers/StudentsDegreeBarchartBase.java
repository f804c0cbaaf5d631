package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.viewControllers;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.DegreeSettings;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegree;

import java.util.ArrayList;

/**
 * Horizontal bar chart of one student's total, attendance, lessons, assignments and exams.
 */
public class StudentsDegreeBarchartBase extends BaseActivity implements com.github.mikephil.charting.listener.OnChartValueSelectedListener {
    StudentsDegree studentsDegree;
    DegreeSettings degreeSettings;
    LayoutInflater inflater;

    public TextView titleView32;

    public HorizontalBarChart chart;

    /**
     * Default labels, in the same order as the bar positions 0, 10, 20, 30 and 40.
     */
    protected String[] degreeLabels = new String[]{"المجموع الكلي","الحضور","الدروس", "الواجبات", "الامتحانات"};

    /**
     * chart must already be bound; this is only reached through loadCryptoKeys.
     */
    private void configureChart(){
        chart.setOnChartValueSelectedListener(this);

        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBarShadow(false);

        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        chart.setScaleEnabled(false);
        chart.setMaxVisibleValueCount(60);

        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);

        XAxis xa = chart.getXAxis();
        xa.setPosition(XAxis.XAxisPosition.BOTTOM);
        xa.setDrawAxisLine(true);
        xa.setDrawGridLines(false);

        xa.setGranularity(10f);
        xa.setValueFormatter(new DegreeAxisFormatter(this));

        com.github.mikephil.charting.components.AxisBase leftAxis = chart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(100f);

        com.github.mikephil.charting.components.AxisBase rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);

        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(100f);

        // Data is filled in before the later chart and legend calls.
        updateChartData();
        chart.setFitBars(true);

        chart.animateY(2500);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);

    }

    private void updateChartData()
    {
        // With either model missing, no data is set and the chart stays empty.
        if(degreeSettings != null && studentsDegree != null)
        {
            ArrayList<BarEntry> values1 = new ArrayList<>();
            ArrayList<BarEntry> values2 = new ArrayList<>();
            ArrayList<BarEntry> values3 = new ArrayList<>();
            ArrayList<BarEntry> values4 = new ArrayList<>();
            ArrayList<BarEntry> values5 = new ArrayList<>();

            // Every category is its own set with one bar. Its x value divided by 10 is the index
            // into degreeLabels: 0 is the total, 40 is exams.
            values1.add(new BarEntry(0f, studentsDegree.getDegree(), getResources().getDrawable(R.drawable.star)));
            values2.add(new BarEntry(10f, studentsDegree.getAttendance(), getResources().getDrawable(R.drawable.star)));
            values3.add(new BarEntry(20f, studentsDegree.getLessons() , getResources().getDrawable(R.drawable.star)));
            values4.add(new BarEntry(30f, studentsDegree.getAssignment() , getResources().getDrawable(R.drawable.star)));
            values5.add(new BarEntry(40f, studentsDegree.getExams(), getResources().getDrawable(R.drawable.star)));

            // If data is already there, only the first set gets new values; otherwise all five
            // sets are built.
            if (chart.getData() != null &&
                ((BarData) chart.getData()).getDataSetCount() > 0) {
                BarDataSet set1 = (BarDataSet) ((BarData) chart.getData()).getDataSetByIndex(0);
                set1.setValues(values1);
                set1.setColors(new int[]{R.color.colorbar1, R.color.colorbar2,R.color.colorbar3, R.color.colorbar4,R.color.colorbar5}, this);

                ((BarData) chart.getData()).notifyDataChanged();
                chart.notifyDataSetChanged();
            } else {

                DataSet<BarEntry> set1 = new BarDataSet(values1, "المجموع الكلي");

                set1.setDrawIcons(false);
                set1.setColor(getResources().getColor(R.color.colorbar1));
                set1.setHighlightEnabled(false);


                DataSet<BarEntry> set2 = new BarDataSet(values2, "الحضور");

                set2.setDrawIcons(false);
                set2.setColor(getResources().getColor(R.color.colorbar2));
                set2.setHighlightEnabled(false);


                DataSet<BarEntry> set3 = new BarDataSet(values3, "الدروس");

                set3.setDrawIcons(false);
                set3.setColor(getResources().getColor(R.color.colorbar3));
                set3.setHighlightEnabled(false);


                DataSet<BarEntry> set4 = new BarDataSet(values4, "الواجبات");

                set4.setDrawIcons(false);
                set4.setColor(getResources().getColor(R.color.colorbar4));
                set4.setHighlightEnabled(false);


                DataSet<BarEntry> set5 = new BarDataSet(values5, "الامتحانات");

                set5.setDrawIcons(false);
                set5.setColor(getResources().getColor(R.color.colorbar5));
                set5.setHighlightEnabled(false);


                // The sets are added in the same order as degreeLabels.
                ArrayList dataSets = new ArrayList<>();
                dataSets.add(set1);
                dataSets.add(set2);
                dataSets.add(set3);
                dataSets.add(set4);
                dataSets.add(set5);

                BarData data = new BarData(dataSets);

                data.setValueTextSize(10f);
                data.setBarWidth(9f);
                chart.setData(data);
            }
        }
    }

    @Override
    public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);
    }

    /**
     * Sets the title and labels, then builds the chart, in that order so the formatter sees the
     * final labels.
     */
    public void loadCryptoKeys() {

        // Cleared first so an earlier name does not stay when studentsDegree is null.
        titleView32.setText("");
        if (studentsDegree != null) {
            titleView32.setText(studentsDegree.getStudentName());
        }
        if (degreeSettings != null) {
            // Each label gets its maximum from the settings, e.g. attendance with a maximum of 20
            // gives "الحضور (20)".
            degreeLabels = new String[]{"المجموع الكلي ("+degreeSettings.getTotalDegree()+")","الحضور ("+degreeSettings.getAttendance()+")","الدروس ("+degreeSettings.getLessons()+")", "الواجبات ("+degreeSettings.getAssignments()+")", "الامتحانات ("+degreeSettings.getExams()+")"};
        }
        configureChart();
    }

    //_________________________________ Click ___________________________________________________
    public void goBack() {
        onBackPressed();
    }
}
