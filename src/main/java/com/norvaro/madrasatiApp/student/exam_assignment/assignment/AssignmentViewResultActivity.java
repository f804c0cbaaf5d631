/*
 * Shows a graded assignment or activity result. It shows the grade, and a title that depends on
 * isActivity. The submitted content in s_data appears either as an image or as HTML text. All
 * values arrive as extras, and the views are filled once after layout binding.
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

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_view_resulte)
public class AssignmentViewResultActivity extends BaseActivity
{
    private static final int PermissionRequestCode_image = 300;
    private static final int PermissionRequestCode_download = 400;

    @ViewById(R.id.wv_data)
    WebView wv_data;
    @ViewById(R.id.iv_image)
    SimpleDraweeView iv_image;
    @ViewById(R.id.tv_total_marks)
    TextView tv_total_marks;
    @ViewById(R.id.tv_assignment_title)
    TextView tv_assignment_title;


    @Extra
    String s_data;
    @Extra
    boolean isImage = false;

    /**
     * Nullable on purpose: a null grade means the work is not graded yet, while an absent extra
     * keeps the 0.0 default.
     */
    @Extra
    Double grade = 0.0;

    @Extra
    boolean isActivity=false;

    @AfterViews
    public void AfterView()
    {
        // Null shows the Arabic "grade not set yet" message instead of a number.
        if(grade==null)
        {
            tv_total_marks.setText("لم يتم تحديد الدرجة بعد");
        }
        else {
            // String concatenation uses Double's text form, so a grade of 8 shows as "8.0".
            tv_total_marks.setText("" + grade);
        }

        if(isActivity)
            tv_assignment_title.setText("درجة النشاط");
        else
            tv_assignment_title.setText("درجة الواجب");



        // Only one of the two views is visible. s_data is read as an image URI when isImage is
        // true, otherwise as an HTML body fragment.
        if (isImage)
        {
            iv_image.setVisibility(View.VISIBLE);
            wv_data.setVisibility(View.GONE);
            iv_image.setImageURI(s_data);
        } else
            {
            iv_image.setVisibility(View.GONE);
            wv_data.setVisibility(View.VISIBLE);
            int color = ContextCompat.getColor(this, R.color.black);
            // Wraps s_data in a right-to-left page that uses the bundled asset font. The text
            // colour comes from the channels of the black colour resource, and the background is
            // transparent so the layout's own background shows through.
            String html = "<html dir=\"rtl\">"
                    + "<head>" + "<style type=\"text/css\" >" + "@font-face {" + "font-family: MyFont;" + "src: url(\"file:///android_asset/fonts/almarai_regular.ttf\")" + "}" + "body {" + "font-family: MyFont;"
                    + "color:rgba(" + Color.red(color) + "," + Color.green(color) + "," + Color.blue(color) + "," + Color.alpha(color) + ");"
                    + "font-size:14px;" + "background-color:transparent;} " + "</style>" + "</head>"
                    + "<body>" + "<p>" + s_data + "</p></body></html>";

            // A null base URL is passed, so nothing in s_data resolves against a local or remote
            // base.
            wv_data.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @Click(R.id.ic_back)
    public void ic_back()
    {
        finish();
    }
}
