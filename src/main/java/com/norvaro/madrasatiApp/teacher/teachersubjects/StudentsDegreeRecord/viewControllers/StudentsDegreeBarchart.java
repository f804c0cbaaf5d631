/*
 * Shows one student's marks as a horizontal bar chart with five bars: the total, then attendance,
 * lessons, assignments and exams. The student and the degree settings arrive as intent extras.
 * after_view sets the title and the category labels, then InitChart configures the axes and legend
 * and calls setChartData to build the bars. The x-axis label formatter relies on the label array
 * in Types and on the bar positions in setChartData sharing the same order and a spacing of 10.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.viewControllers;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.DegreeSettings;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegree;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_record_degrees_barchart)
public class StudentsDegreeBarchart extends BaseActivity implements OnChartValueSelectedListener {


    @SystemService
    LayoutInflater mLayoutInflater;

    @ViewById(R.id.tv_title)
    public TextView  tv_title;

    @Extra
    StudentsDegree studentsDegree;

    @Extra
    DegreeSettings degreeSettings;

    @ViewById(R.id.chart1)
    public HorizontalBarChart mChart;

    /**
     * Category labels: the label at index i names the bar at x = 10*i, so this order must match
     * the order of entries in setChartData.
     */
    protected String[] Types = new String[]{
            "المجموع الكلي","الحضور","الدروس","الواجبات","الامتحانات"
    };

    @AfterViews
    public void after_view() {

         // Cleared first so that, without a student extra, the title is blank.
         tv_title.setText("");
        if (studentsDegree!=null) {
            tv_title.setText(studentsDegree.getStudentName());
        }


        if (degreeSettings!=null) {

            // Rebuilds the labels with each category's maximum from the settings appended; a
            // settings total of 100 gives a first label ending in "(100)".
            Types = new String[]{
                    "المجموع الكلي ("+degreeSettings.getTotalDegree()+")",
                    "الحضور ("+degreeSettings.getAttendance()+")",
                    "الدروس ("+degreeSettings.getLessons()+")",
                    "الواجبات ("+degreeSettings.getAssignments()+")",
                    "الامتحانات ("+degreeSettings.getExams()+")"};
        }


        // Runs from the AfterViews callback because it needs the injected mChart.
        InitChart();

    }

    // Initialize the chart
    private void InitChart() {


        mChart.setOnChartValueSelectedListener(this);

        mChart.setHighlightFullBarEnabled(false);

        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.getDescription().setEnabled(false);

        mChart.setScaleEnabled(false);
        mChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);


        XAxis xAxislist = mChart.getXAxis();
        xAxislist.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxislist.setDrawAxisLine(true);
        // vertical grid lines
        xAxislist.setDrawGridLines(false);
        // A granularity of 10 keeps axis labels on multiples of 10, which are the only x positions
        // the bars use.
        xAxislist.setGranularity(10f);


        // each bar sits at a multiple of 10 on the x-axis
        xAxislist.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an axis position to a label by dividing by the spacing; for value 30, 30 /
                // 10 = 3 gives the assignments label. Values must stay between 0 and 40 for the
                // index to fall inside the five labels.
                return Types[(int)(value /10f)];
            }
        });


        // Both value axes are pinned to the range 0 to 100, so the left and right scales match and
        // every student's chart uses the same scale.
        YAxis axisleft = mChart.getAxisLeft();
        axisleft.setDrawAxisLine(true);
        axisleft.setDrawGridLines(true);
        axisleft.setAxisMinimum(0);
        axisleft.setAxisMaximum(100);


        YAxis axisright = mChart.getAxisRight();
        axisright.setDrawAxisLine(true);
        axisright.setDrawGridLines(false);
        axisright.setAxisMinimum(0);
        axisright.setAxisMaximum(100);



        // Data is set before setFitBars and animateY so that both act on the loaded bars.
        setChartData();


        mChart.setFitBars(true);
        mChart.animateY(2500);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);
    }
        // Set the student's degrees as chart data
    private void setChartData() {


        // Without both extras no data is set, and the chart shows the library's empty state.
        if (degreeSettings!=null && studentsDegree!=null)
        {

            ArrayList<BarEntry> totallist = new ArrayList<>();
            ArrayList<BarEntry> attendancelist = new ArrayList<>();
            ArrayList<BarEntry> lessonslist = new ArrayList<>();
            ArrayList<BarEntry> assignmentlist = new ArrayList<>();
            ArrayList<BarEntry> examslist = new ArrayList<>();

            // fill the lists
            totallist.add(new BarEntry(0, studentsDegree.getDegree() , getResources().getDrawable( R.drawable.star)));
            // Each category has its own one-entry list at its x slot. The star drawable is
            // attached to each entry, but setDrawIcons(false) below keeps it from being drawn.
            attendancelist.add(new BarEntry(10, studentsDegree.getAttendance() , getResources().getDrawable( R.drawable.star)));
            lessonslist.add(new BarEntry(20, studentsDegree.getLessons() , getResources().getDrawable( R.drawable.star)));
            assignmentlist.add(new BarEntry(30, studentsDegree.getAssignment() , getResources().getDrawable( R.drawable.star)));
            examslist.add(new BarEntry(40, studentsDegree.getExams() , getResources().getDrawable( R.drawable.star)));


            // Reuse branch: only the first data set's values and colours are replaced. The first
            // call from InitChart finds no data and takes the else branch.
            if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {

                BarDataSet totalSet = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                totalSet.setValues(totallist);
                totalSet.setColors(new int[]{R.color.colorbar1, R.color.colorbar2, R.color.colorbar3, R.color.colorbar4, R.color.colorbar5}, this);

                mChart.getData().notifyDataChanged();
                mChart.notifyDataSetChanged();


            } else {

                // One data set per category, so each bar gets its own colour and its own legend
                // entry with that category's name.
                BarDataSet totalset = new BarDataSet(totallist, "المجموع الكلي");
                totalset.setDrawIcons(false);
                totalset.setColor(getResources().getColor(R.color.colorbar1));
                // Highlighting is off on every set, so tapping a bar selects nothing.
                totalset.setHighlightEnabled(false);

                BarDataSet attendaceset = new BarDataSet(attendancelist, "الحضور");
                attendaceset.setDrawIcons(false);
                attendaceset.setColor(getResources().getColor(R.color.colorbar2));
                attendaceset.setHighlightEnabled(false);

                BarDataSet lessonsset = new BarDataSet(lessonslist, "الدروس");
                lessonsset.setDrawIcons(false);
                lessonsset.setColor(getResources().getColor(R.color.colorbar3));
                lessonsset.setHighlightEnabled(false);

                BarDataSet assignmentset = new BarDataSet(assignmentlist, "الواجبات");
                assignmentset.setDrawIcons(false);
                assignmentset.setColor(getResources().getColor(R.color.colorbar4));
                assignmentset.setHighlightEnabled(false);


                BarDataSet examsset = new BarDataSet(examslist, "الامتحانات");
                examsset.setDrawIcons(false);
                examsset.setColor(getResources().getColor(R.color.colorbar5));
                examsset.setHighlightEnabled(false);


                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(totalset);
                dataSets.add(attendaceset);
                dataSets.add(lessonsset);
                dataSets.add(assignmentset);
                dataSets.add(examsset);


                BarData data = new BarData(dataSets);
                data.setValueTextSize(10f);
                // A bar width of 9 on a spacing of 10 leaves a gap of 1 unit between neighbouring
                // bars.
                data.setBarWidth(9f);

                mChart.setData(data);

            }


        }

    }


    // Return to previous activity
    @Click(R.id.iv_back)
    public void iv_back() {

        onBackPressed();

    }

    // Animate the activity transition on back
    @Override
    public void onBackPressed() {

        // The super call finishes the activity first, and the transition set afterwards replaces
        // the default exit animation with the slide animations.
        super.onBackPressed();

        this.overridePendingTransition(R.anim.move_left_in_activity,
                R.anim.move_right_out_activity);

    }

    /**
     * Empty listener callbacks; with highlighting disabled on all sets, selection has no effect.
     */
    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {

    }

    @Override
    public void onNothingSelected() {

    }
}
