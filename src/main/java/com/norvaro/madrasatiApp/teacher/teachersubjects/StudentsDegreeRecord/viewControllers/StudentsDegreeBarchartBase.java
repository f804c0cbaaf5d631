/*
 * Shows one student's marks as a horizontal bar chart with five categories: overall total,
 * attendance, lessons, assignments and exams. A subclass fills studentsDegree and degreeSettings,
 * binds titleText and chart, then calls afterViews. afterViews sets the title, builds the axis
 * labels and configures the chart, and configuring ends by building chart data from the two model
 * objects. Each category is a separate single-entry data set placed ten x units apart, so it gets
 * its own colour and legend entry, and DegreeAxisFormatter maps those x positions back to
 * degreeLabels. Back navigation, from the system key or the goBack click, plays slide animations.
 */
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

public class StudentsDegreeBarchartBase extends BaseActivity implements com.github.mikephil.charting.listener.OnChartValueSelectedListener {
    /**
     * Both model objects may stay null; chart data is built only when both are set.
     */
    StudentsDegree studentsDegree;
    DegreeSettings degreeSettings;
    LayoutInflater inflater;

    public TextView titleText;

    public HorizontalBarChart chart;

    /**
     * Index order must match the x positions used in updateChartData, because DegreeAxisFormatter
     * reads this array at x divided by ten: x 0, 10, 20, 30 and 40 map to indexes 0 to 4.
     */
    protected String[] degreeLabels = new String[]{"المجموع الكلي","الحضور","الدروس", "الواجبات", "الامتحانات"};

    /**
     * chart must already be bound; this is only reached through afterViews.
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

        // Granularity 10 keeps axis labels on multiples of ten, which are the category positions,
        // so each label lines up with one bar.
        xa.setGranularity(10f);
        xa.setValueFormatter(new DegreeAxisFormatter(this));

        com.github.mikephil.charting.components.AxisBase leftAxis = chart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        // Both value axes are fixed to 0 to 100, so bar lengths are read against that scale and
        // not against the category maximums shown in the labels.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(100f);

        com.github.mikephil.charting.components.AxisBase rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);

        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(100f);

        // Data is set before setFitBars and the animation so that both act on the filled chart.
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
        // When either model object is null, no data is set and the chart stays empty.
        if(degreeSettings != null && studentsDegree != null)
        {
            ArrayList<BarEntry> totalValues = new ArrayList<>();
            ArrayList<BarEntry> attendanceValues = new ArrayList<>();
            ArrayList<BarEntry> lessonsValues = new ArrayList<>();
            ArrayList<BarEntry> assignmentsValues = new ArrayList<>();
            ArrayList<BarEntry> examsValues = new ArrayList<>();

            // Each category gets its own list with one entry, and the x positions step by ten to
            // match the axis granularity and the label indexes.
            totalValues.add(new BarEntry(0f, studentsDegree.getDegree(), getResources().getDrawable(R.drawable.star)));
            attendanceValues.add(new BarEntry(10f, studentsDegree.getAttendance(), getResources().getDrawable(R.drawable.star)));
            lessonsValues.add(new BarEntry(20f, studentsDegree.getLessons() , getResources().getDrawable(R.drawable.star)));
            assignmentsValues.add(new BarEntry(30f, studentsDegree.getAssignment() , getResources().getDrawable(R.drawable.star)));
            examsValues.add(new BarEntry(40f, studentsDegree.getExams(), getResources().getDrawable(R.drawable.star)));

            // When the chart already holds data, only the first data set's values and colours are
            // replaced and the chart is told to redraw; the other four sets keep their entries.
            if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
                BarDataSet totalSet = (BarDataSet) chart.getData().getDataSetByIndex(0);
                totalSet.setValues(totalValues);
                // These are colour resource ids, and passing the activity as the context lets the
                // library resolve them to colour values.
                totalSet.setColors(new int[]{R.color.colorbar1, R.color.colorbar2,R.color.colorbar3, R.color.colorbar4,R.color.colorbar5}, this);

                chart.getData().notifyDataChanged();
                chart.notifyDataSetChanged();
            } else {

                DataSet<BarEntry> totalSet = new BarDataSet(totalValues, "المجموع الكلي");

                totalSet.setDrawIcons(false);
                totalSet.setColor(getResources().getColor(R.color.colorbar1));
                totalSet.setHighlightEnabled(false);


                DataSet<BarEntry> attendanceSet = new BarDataSet(attendanceValues, "الحضور");

                attendanceSet.setDrawIcons(false);
                attendanceSet.setColor(getResources().getColor(R.color.colorbar2));
                attendanceSet.setHighlightEnabled(false);


                DataSet<BarEntry> lessonsSet = new BarDataSet(lessonsValues, "الدروس");

                lessonsSet.setDrawIcons(false);
                lessonsSet.setColor(getResources().getColor(R.color.colorbar3));
                lessonsSet.setHighlightEnabled(false);


                DataSet<BarEntry> assignmentsSet = new BarDataSet(assignmentsValues, "الواجبات");

                assignmentsSet.setDrawIcons(false);
                assignmentsSet.setColor(getResources().getColor(R.color.colorbar4));
                assignmentsSet.setHighlightEnabled(false);


                DataSet<BarEntry> examsSet = new BarDataSet(examsValues, "الامتحانات");

                examsSet.setDrawIcons(false);
                examsSet.setColor(getResources().getColor(R.color.colorbar5));
                examsSet.setHighlightEnabled(false);


                ArrayList dataSets = new ArrayList<>();
                dataSets.add(totalSet);
                dataSets.add(attendanceSet);
                dataSets.add(lessonsSet);
                dataSets.add(assignmentsSet);
                dataSets.add(examsSet);

                // A bar width of 9 with x positions 10 apart leaves a one-unit gap between
                // neighbouring bars.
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
        // Runs after the activity's own back handling and puts the slide pair in place of the
        // default exit animation.
        overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);
    }

    /**
     * Requires titleText and chart to be bound already. The title is cleared first so that it
     * stays blank when no student was passed.
     */
    public void afterViews() {

        titleText.setText("");
        if (studentsDegree != null) {
            titleText.setText(studentsDegree.getStudentName());
        }
        if (degreeSettings != null) {
            // Each label gets its category maximum appended: with a total degree of 100, the first
            // label reads "المجموع الكلي (100)". Without settings, the plain default labels stay.
            degreeLabels = new String[]{"المجموع الكلي ("+degreeSettings.getTotalDegree()+")","الحضور ("+degreeSettings.getAttendance()+")","الدروس ("+degreeSettings.getLessons()+")", "الواجبات ("+degreeSettings.getAssignments()+")", "الامتحانات ("+degreeSettings.getExams()+")"};
        }
        configureChart();
    }

    //_________________________________ Click ___________________________________________________
    public void goBack() {
        // Routes the back-arrow click through onBackPressed so it plays the same slide animation
        // as the system back key.
        onBackPressed();
    }
}
