package com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers;

class AxisLabelFormatter implements com.github.mikephil.charting.formatter.IAxisValueFormatter {
    final SubjectGradesBarchart barchart;

    AxisLabelFormatter(SubjectGradesBarchart barchart) {
        this.barchart = barchart;
    }

    // Bars are placed 10 units apart, so value / 10 is the label index.
    @Override
    public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
        // For example, 30 / 10 = 3 gives the assignments label. Only values 0 to 49 stay inside
        // the five labels.
        int intValue = (int) (value / 10);
        return barchart.labels[intValue];
    }
}
