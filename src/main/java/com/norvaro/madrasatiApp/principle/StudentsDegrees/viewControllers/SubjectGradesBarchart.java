/*
 * Shows one subject's grades as a horizontal bar chart with five bars: total, attendance, lessons,
 * assignments and exams. afterViews sets the title and, when subjectGrades is present, rebuilds
 * the axis labels with each part's total. It then calls setupChart, which configures the chart and
 * both value axes (0 to 100) and loads the data. Each bar sits at x = 0, 10, 20, 30 or 40, and
 * AxisLabelFormatter turns an x value into a label by reading labels[x / 10]. title, chart and
 * subjectGrades must be set before afterViews runs.
 */
package com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.SubjectGrades;

import java.util.ArrayList;

public class SubjectGradesBarchart extends BaseActivity implements com.github.mikephil.charting.listener.OnChartValueSelectedListener {

    /**
     * These are the default axis labels. afterViews replaces them when grades exist. Their
     * order must match the bar x positions 0, 10, 20, 30, 40.
     */
    protected String[] labels = new String[]{
            "المجموع الكلي",
            "الحضور",
            "الدروس",
            "الواجبات",
            "الامتحانات"
    };
	public TextView title;
    LayoutInflater inflater;
    /**
     * When this is null, the title stays blank, the default labels are kept, and no chart data is
     * loaded.
     */
    SubjectGrades subjectGrades;
	public HorizontalBarChart chart;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is set after super.onBackPressed, so it applies to this activity's exit.
        overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);
    }

    /**
     * Each value becomes one entry at its own x position. For example, assignments sits at x = 30,
     * and the formatter maps 30 to labels[3]. The star drawables are attached to the entries, but
     * the sets built below turn icon drawing off.
     */
    private void loadChartData() {
        if (subjectGrades == null) return;
        ArrayList<com.github.mikephil.charting.data.BarEntry> dataGrades = new ArrayList<>();
        ArrayList<com.github.mikephil.charting.data.BarEntry> attendance = new ArrayList<>();
        ArrayList<com.github.mikephil.charting.data.BarEntry> lessons = new ArrayList<>();
        ArrayList<com.github.mikephil.charting.data.BarEntry> assignments = new ArrayList<>();
        ArrayList<com.github.mikephil.charting.data.BarEntry> exams = new ArrayList<>();

        dataGrades.add(new com.github.mikephil.charting.data.BarEntry(0f, subjectGrades.getDegree(), getResources().getDrawable(R.drawable.star)));
        attendance.add(new com.github.mikephil.charting.data.BarEntry(10f, subjectGrades.getAttendance(), getResources().getDrawable(R.drawable.star)));
        lessons.add(new com.github.mikephil.charting.data.BarEntry(20f, subjectGrades.getLessons(), getResources().getDrawable(R.drawable.star)));
        assignments.add(new com.github.mikephil.charting.data.BarEntry(30f, subjectGrades.getAssignment(), getResources().getDrawable(R.drawable.star)));
        exams.add(new com.github.mikephil.charting.data.BarEntry(40f, subjectGrades.getExams(), getResources().getDrawable(R.drawable.star)));

        // When the chart already holds data, only data set 0 gets the new total entry and the five
        // colors; the other four sets keep their entries. The two notify calls make the chart
        // recompute from the changed values.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            com.github.mikephil.charting.data.BarDataSet set;
            set = (com.github.mikephil.charting.data.BarDataSet) chart.getData().getDataSetByIndex(0);
            set.setValues(dataGrades);
            set.setColors(new int[]{R.color.colorbar1, R.color.colorbar2, R.color.colorbar3, R.color.colorbar4, R.color.colorbar5}, this);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            com.github.mikephil.charting.data.DataSet<com.github.mikephil.charting.data.BarEntry> totalSet;
            totalSet = new com.github.mikephil.charting.data.BarDataSet(dataGrades, "المجموع الكلي");
            totalSet.setDrawIcons(false);
            totalSet.setColor(getResources().getColor(R.color.colorbar1));
            totalSet.setHighlightEnabled(false);

            com.github.mikephil.charting.data.DataSet<com.github.mikephil.charting.data.BarEntry> attendanceSet;
            attendanceSet = new com.github.mikephil.charting.data.BarDataSet(attendance, "الحضور");
            attendanceSet.setDrawIcons(false);
            attendanceSet.setColor(getResources().getColor(R.color.colorbar2));
            attendanceSet.setHighlightEnabled(false);

            com.github.mikephil.charting.data.DataSet<com.github.mikephil.charting.data.BarEntry> lessonsSet;
            lessonsSet = new com.github.mikephil.charting.data.BarDataSet(lessons, "الدروس");
            lessonsSet.setDrawIcons(false);
            lessonsSet.setColor(getResources().getColor(R.color.colorbar3));
            lessonsSet.setHighlightEnabled(false);

            com.github.mikephil.charting.data.DataSet<com.github.mikephil.charting.data.BarEntry> assignmentsSet;
            assignmentsSet = new com.github.mikephil.charting.data.BarDataSet(assignments, "الواجبات");
            assignmentsSet.setDrawIcons(false);
            assignmentsSet.setColor(getResources().getColor(R.color.colorbar4));
            assignmentsSet.setHighlightEnabled(false);

            com.github.mikephil.charting.data.DataSet<com.github.mikephil.charting.data.BarEntry> examsSet;
            examsSet = new com.github.mikephil.charting.data.BarDataSet(exams, "الامتحانات");
            examsSet.setDrawIcons(false);
            examsSet.setColor(getResources().getColor(R.color.colorbar5));
            examsSet.setHighlightEnabled(false);

            // The order of these adds matches the order of labels and of the x positions.
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(totalSet);
            dataSets.add(attendanceSet);
            dataSets.add(lessonsSet);
            dataSets.add(assignmentsSet);
            dataSets.add(examsSet);

            com.github.mikephil.charting.data.BarData datum = new com.github.mikephil.charting.data.BarData(dataSets);
            datum.setValueTextSize(10f);
            // A width of 9 on a spacing of 10 leaves a gap of 1 unit between neighboring bars.
            datum.setBarWidth(9f);
            chart.setData(datum);
        }
    }

    /**
     * Left empty on purpose: no response to selection is needed, and every data set has
     * highlighting turned off.
     */
    @Override
    public void onValueSelected(com.github.mikephil.charting.data.Entry e, com.github.mikephil.charting.highlight.Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    public void afterViews() {
        title.setText("");
        if(subjectGrades != null) {
            title.setText(subjectGrades.getSubjectName());
            // The labels keep the same order as the x positions. If getTotalAttendance returns 20,
            // for example, the label becomes "الحضور (20)".
            labels = new String[]{
                    "المجموع الكلي (" + subjectGrades.getTotalDegree() + ")",
                    "الحضور (" + subjectGrades.getTotalAttendance() + ")",
                    "الدروس (" + subjectGrades.getTotalLessons() + ")",
                    "الواجبات (" + subjectGrades.getTotalAssignment() + ")",
                    "الامتحانات (" + subjectGrades.getTotalExams() + ")"
            };
        }
        // The formatter reads the labels field on every call, so the array assigned above is what
        // the axis shows.
        setupChart();
    }

    private void setupChart() {
        chart.setOnChartValueSelectedListener(this);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        chart.setScaleEnabled(false);
        chart.setMaxVisibleValueCount(60);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);

        XAxis xl = chart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawAxisLine(true);
        xl.setDrawGridLines(false);
        // A granularity of 10 keeps the axis steps on multiples of 10, which are the bar positions
        // that the formatter's value / 10 expects.
        xl.setGranularity(10f);
        xl.setValueFormatter(new AxisLabelFormatter(this));

        com.github.mikephil.charting.components.AxisBase left = chart.getAxisLeft();
        left.setDrawAxisLine(true);
        left.setDrawGridLines(true);
        // Both value axes are fixed to the same 0 to 100 range, so the two sides line up whatever
        // the grades are.
        left.setAxisMinimum(0f);
        left.setAxisMaximum(100f);

        com.github.mikephil.charting.components.AxisBase right = chart.getAxisRight();
        right.setDrawAxisLine(true);
        right.setDrawGridLines(false);
        right.setAxisMinimum(0f);
        right.setAxisMaximum(100f);

        // Data is loaded before setFitBars, so the x range is fitted around the bars that now
        // exist. The bars then grow upward over 2500 ms.
        loadChartData();
        chart.setFitBars(true);
        chart.animateY(2500);

        // The legend takes its entries from the data set names given in loadChartData.
        Legend legend = chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setFormSize(8f);
        legend.setXEntrySpace(4f);
    }

    /**
     * Going through onBackPressed means the back button also plays the slide transition.
     */
    public void onBackClicked() {
        onBackPressed();
    }
}
