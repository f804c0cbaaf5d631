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

/**
 * Shows one subject's grades as five horizontal bars: total, attendance, lessons, assignments and
 * exams.
 */
public class SubjectGradesBarchart extends BaseActivity implements com.github.mikephil.charting.listener.c_2 {

    /**
     * These are the default axis labels. loadCryptoKeys replaces them when grades exist. Their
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
    SubjectGrades subjectGrades;
	public HorizontalBarChart chart;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super so closing uses these slide animations.
        overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);
    }

    private void loadChartData() {
        // Without grades no data is added, and the chart keeps whatever it already shows.
        if (subjectGrades == null) return;
        ArrayList<com.github.mikephil.charting.data.c_2> dataGrades = new ArrayList<>();
        ArrayList<com.github.mikephil.charting.data.c_2> attendance = new ArrayList<>();
        ArrayList<com.github.mikephil.charting.data.c_2> lessons = new ArrayList<>();
        ArrayList<com.github.mikephil.charting.data.c_2> assignments = new ArrayList<>();
        ArrayList<com.github.mikephil.charting.data.c_2> exams = new ArrayList<>();

        // Each category is a separate one-entry set at x = index × 10. AxisLabelFormatter divides
        // by 10 to find its label, so shifting a position here breaks the labels.
        dataGrades.add(new com.github.mikephil.charting.data.c_2(0f, subjectGrades.getDegree(), getResources().getDrawable(R.drawable.star)));
        attendance.add(new com.github.mikephil.charting.data.c_2(10f, subjectGrades.getAttendance(), getResources().getDrawable(R.drawable.star)));
        lessons.add(new com.github.mikephil.charting.data.c_2(20f, subjectGrades.getLessons(), getResources().getDrawable(R.drawable.star)));
        assignments.add(new com.github.mikephil.charting.data.c_2(30f, subjectGrades.getAssignment(), getResources().getDrawable(R.drawable.star)));
        exams.add(new com.github.mikephil.charting.data.c_2(40f, subjectGrades.getExams(), getResources().getDrawable(R.drawable.star)));

        // This branch touches only the first data set. All five sets, with their colours and
        // legend names, are built only in the else branch.
        if (chart.getData() != null && chart.getData().b() > 0) {
            com.github.mikephil.charting.data.b_2 set;
            set = (com.github.mikephil.charting.data.b_2) chart.getData().a(0);
            set.a(dataGrades);
            set.a(R.color.colorbar1, R.color.colorbar2, R.color.colorbar3, R.color.colorbar4, R.color.colorbar5);
            chart.getData().i();
            chart.A();
        } else {
            com.github.mikephil.charting.data.f_2<com.github.mikephil.charting.data.c_2> data1;
            // Each set's name is also its legend text. Colours colorbar1 to colorbar5 follow the
            // same order as labels.
            data1 = new com.github.mikephil.charting.data.b_2(dataGrades, "المجموع الكلي");
            data1.a(false);
            data1.d(getResources().getColor(R.color.colorbar1));
            data1.b(false);

            com.github.mikephil.charting.data.f_2<com.github.mikephil.charting.data.c_2> data2;
            data2 = new com.github.mikephil.charting.data.b_2(attendance, "الحضور");
            data2.a(false);
            data2.d(getResources().getColor(R.color.colorbar2));
            data2.b(false);

            com.github.mikephil.charting.data.f_2<com.github.mikephil.charting.data.c_2> data3;
            data3 = new com.github.mikephil.charting.data.b_2(lessons, "الدروس");
            data3.a(false);
            data3.d(getResources().getColor(R.color.colorbar3));
            data3.b(false);

            com.github.mikephil.charting.data.f_2<com.github.mikephil.charting.data.c_2> data4;
            data4 = new com.github.mikephil.charting.data.b_2(assignments, "الواجبات");
            data4.a(false);
            data4.d(getResources().getColor(R.color.colorbar4));
            data4.b(false);

            com.github.mikephil.charting.data.f_2<com.github.mikephil.charting.data.c_2> data5;
            data5 = new com.github.mikephil.charting.data.b_2(exams, "الامتحانات");
            data5.a(false);
            data5.d(getResources().getColor(R.color.colorbar5));
            data5.b(false);

            ArrayList dataSets = new ArrayList<>();
            dataSets.add(data1);
            dataSets.add(data2);
            dataSets.add(data3);
            dataSets.add(data4);
            dataSets.add(data5);

            com.github.mikephil.charting.data.a_2 datum = new com.github.mikephil.charting.data.a_2(dataSets);
            datum.a(10f);
            datum.b(9f);
            chart.a(datum);
        }
    }

    @Override
    public void a(com.github.mikephil.charting.data.j_2 e, c.g.a.a.d.c_2 h) {

    }

    @Override
    public void b() {

    }

    /**
     * Must run after title and chart are bound. Labels are replaced before setupChart so the axis
     * formatter reads the new ones.
     */
    public void loadCryptoKeys() {
        title.setText("");
        if(subjectGrades != null) {
            title.setText(subjectGrades.getSubjectName());
            // Each label gets its category total in parentheses; a total of 20 appends " (20)".
            // The order must stay as in the default labels.
            labels = new String[]{
                    "المجموع الكلي (" + subjectGrades.getTotalDegree() + ")",
                    "الحضور (" + subjectGrades.getTotalAttendance() + ")",
                    "الدروس (" + subjectGrades.getTotalLessons() + ")",
                    "الواجبات (" + subjectGrades.getTotalAssignment() + ")",
                    "الامتحانات (" + subjectGrades.getTotalExams() + ")"
            };
        }
        setupChart();
    }

    /**
     * All chart and axis options are applied before loadChartData, so the first draw already uses
     * them.
     */
    private void setupChart() {
        chart.a(this);
        chart.g(false);
        chart.d(false);
        chart.e(true);
        chart.k().a(false);
        chart.c(false);
        chart.b(60);
        chart.b(false);
        chart.a(false);

        XAxis xl = chart.u();
        xl.a(XAxis.XAxisPosition.BOTTOM);
        xl.b(true);
        xl.c(false);
        xl.c(10f);
        // The formatter reads labels at draw time, so labels must cover every bar position 0 to
        // 40.
        xl.a(new AxisLabelFormatter(this));

        com.github.mikephil.charting.components.a_2 left = chart.E();
        left.b(true);
        left.c(true);
        left.b(0f);
        left.a(100f);

        com.github.mikephil.charting.components.a_2 right = chart.F();
        right.b(true);
        right.c(false);
        right.b(0f);
        right.a(100f);

        loadChartData();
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

    public void onBackClicked() {
        onBackPressed();
    }
}
