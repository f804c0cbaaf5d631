/*
 * Turns bar-chart x positions into category labels by dividing by ten and indexing the activity's
 * degreeLabels: x 30 becomes index 3, the fourth label.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.viewControllers;

class DegreeAxisFormatter implements com.github.mikephil.charting.formatter.IAxisValueFormatter {
    final StudentsDegreeBarchartBase activity;

     DegreeAxisFormatter(StudentsDegreeBarchartBase activity)
    {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {

        return activity.degreeLabels[(int)(value/10)];
    }
}
