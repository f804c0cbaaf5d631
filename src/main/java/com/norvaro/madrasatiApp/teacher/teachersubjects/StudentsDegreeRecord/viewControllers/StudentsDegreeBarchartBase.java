package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.viewControllers;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.a_2;
import com.github.mikephil.charting.data.b_2;
import com.github.mikephil.charting.data.c_2;
import com.github.mikephil.charting.data.f_2;
import com.github.mikephil.charting.data.j_2;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.DegreeSettings;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegree;

import java.util.ArrayList;

/**
 * Horizontal bar chart of one student's total, attendance, lessons, assignments and exams.
 */
public class StudentsDegreeBarchartBase extends BaseActivity implements com.github.mikephil.charting.listener.c_2 {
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
        chart.a(this);

        chart.g(false);
        chart.d(false);

        chart.e(true);
        chart.k().a(false);
        chart.c(false);
        chart.b(60);

        chart.b(false);
        chart.a(false);

        XAxis xa = chart.u();
        xa.a(XAxis.XAxisPosition.BOTTOM);
        xa.b(true);
        xa.c(false);

        xa.c(10f);
        xa.a(new DegreeAxisFormatter(this));

        com.github.mikephil.charting.components.a_2 leftAxis = chart.E();
        leftAxis.b(true);
        leftAxis.c(true);
        leftAxis.b(0f);
        leftAxis.a(100f);

        com.github.mikephil.charting.components.a_2 rightAxis = chart.F();
        rightAxis.b(true);
        rightAxis.c(false);

        rightAxis.b(0f);
        rightAxis.a(100f);

        // Data is filled in before the later chart and legend calls.
        updateChartData();
        chart.f(true);

        chart.a(2500);

        Legend l = chart.r();
        l.a(Legend.LegendVerticalAlignment.BOTTOM);
        l.a(Legend.LegendHorizontalAlignment.LEFT);
        l.a(Legend.LegendOrientation.HORIZONTAL);
        l.b(false);
        l.a(8f);
        l.b(4f);

    }

    private void updateChartData()
    {
        // With either model missing, no data is set and the chart stays empty.
        if(degreeSettings != null && studentsDegree != null)
        {
            ArrayList<c_2> values1 = new ArrayList<>();
            ArrayList<c_2> values2 = new ArrayList<>();
            ArrayList<c_2> values3 = new ArrayList<>();
            ArrayList<c_2> values4 = new ArrayList<>();
            ArrayList<c_2> values5 = new ArrayList<>();

            // Every category is its own set with one bar. Its x value divided by 10 is the index
            // into degreeLabels: 0 is the total, 40 is exams.
            values1.add(new c_2(0f, studentsDegree.getDegree(), getResources().getDrawable(R.drawable.star)));
            values2.add(new c_2(10f, studentsDegree.getAttendance(), getResources().getDrawable(R.drawable.star)));
            values3.add(new c_2(20f, studentsDegree.getLessons() , getResources().getDrawable(R.drawable.star)));
            values4.add(new c_2(30f, studentsDegree.getAssignment() , getResources().getDrawable(R.drawable.star)));
            values5.add(new c_2(40f, studentsDegree.getExams(), getResources().getDrawable(R.drawable.star)));

            // If data is already there, only the first set gets new values; otherwise all five
            // sets are built.
            if (chart.getData() != null &&
                ((a_2) chart.getData()).b() > 0) {
                b_2 set1 = (b_2) ((a_2) chart.getData()).a(0);
                set1.a(values1);
                set1.a(R.color.colorbar1, R.color.colorbar2,R.color.colorbar3, R.color.colorbar4,R.color.colorbar5);

                ((a_2) chart.getData()).i();
                chart.A();
            } else {

                f_2<c_2> set1 = new b_2(values1, "المجموع الكلي");

                set1.a(false);
                set1.d(getResources().getColor(R.color.colorbar1));
                set1.b(false);


                f_2<c_2> set2 = new b_2(values2, "الحضور");

                set2.a(false);
                set2.d(getResources().getColor(R.color.colorbar2));
                set2.b(false);


                f_2<c_2> set3 = new b_2(values3, "الدروس");

                set3.a(false);
                set3.d(getResources().getColor(R.color.colorbar3));
                set3.b(false);


                f_2<c_2> set4 = new b_2(values4, "الواجبات");

                set4.a(false);
                set4.d(getResources().getColor(R.color.colorbar4));
                set4.b(false);


                f_2<c_2> set5 = new b_2(values5, "الامتحانات");

                set5.a(false);
                set5.d(getResources().getColor(R.color.colorbar5));
                set5.b(false);


                // The sets are added in the same order as degreeLabels.
                ArrayList dataSets = new ArrayList<>();
                dataSets.add(set1);
                dataSets.add(set2);
                dataSets.add(set3);
                dataSets.add(set4);
                dataSets.add(set5);

                a_2 data = new a_2(dataSets);

                data.a(10f);
                data.b(9f);
                chart.a(data);
            }
        }
    }

    @Override
    public void a(j_2 e, c.g.a.a.d.c_2 h) {

    }

    @Override
    public void b() {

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
