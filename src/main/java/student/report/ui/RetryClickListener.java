/*
 * On click, runs the screen's loadData, which starts the degree-approval check.
 */
package student.report.ui;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
  final StudentReportsFragment screen;

  RetryClickListener(StudentReportsFragment screen) {
    this.screen = screen;
  }

  @Override
  public void onClick(View arg0) {
    screen.loadData();
  }
}
