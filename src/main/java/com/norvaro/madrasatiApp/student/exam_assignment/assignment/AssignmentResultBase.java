/*
 * Shows a graded assignment or activity result: a grade line, a title chosen by isActivity, and
 * the answer either as an image or as HTML text. The fields are filled before afterViews runs,
 * which reads them once and sets every view; closeScreen ends the screen.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseActivity;

public class AssignmentResultBase
    extends  BaseActivity
{

    // Views and extras are bound by the generated AssignmentViewResultActivity_.
    SimpleDraweeView imageView;
    TextView assignmentTitle;
    TextView marksView;
    WebView webView;
    boolean isImage = false;
    Double grade = 0D;
    boolean isActivity = false;
    String data;

    public void afterViews() {
        // grade is null when a null Double is passed in, so fixed placeholder text is shown;
        // otherwise Double formatting applies, e.g. 8.5 gives "8.5" and 9.0 gives "9.0".
        if (grade == null) {
            marksView.setText("لم يتم تحديد الدرجة بعد");
        } else {
            marksView.setText(grade+"");
        }

        if(isActivity)
            assignmentTitle.setText("درجة النشاط");
        else
            assignmentTitle.setText("درجة الواجب");

        if (isImage) {
            imageView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            // In this branch data is read as an image URI; in the other it is HTML text.
            imageView.setImageURI(data);
        } else {
            imageView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // The HTML text colour comes from the app's black colour resource, split into its four
            // channel values and written into the CSS rgba().
            int color = ContextCompat.getColor(this, R.color.black);
            String red = Color.red(color) + "";
            String green = Color.green(color) + "";
            String blue = Color.blue(color) + "";
            String alpha = Color.alpha(color) + "";

            // data is placed into the paragraph as-is, so markup in it is rendered; the page is
            // right-to-left and uses the bundled font from the assets folder.
            String pish = "<html dir=\"rtl\"><head><style type=\"text/css\" >@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/almarai_regular.ttf\")}body {font-family: MyFont;color:rgba(" + red + "," + green + "," + blue + "," + alpha + ");font-size:14px;background-color:transparent;} </style></head><body><p>" + data + "</p></body></html>";
            webView.loadDataWithBaseURL(null, pish, "text/html", "utf-8", null);
        }
    }

    public void closeScreen() {
        finish();
    }

}
