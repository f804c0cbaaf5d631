/*
 * Renders the exam's title, description and instructions as HTML in the web view, then passes the
 * same exam on to the exam screen. The subclass fills both fields before showInstructions runs.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam;

import android.text.TextUtils;
import android.webkit.WebView;

import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubjectExam;
import com.norvaro.madrasatiApp.student.utils.AppUtils;

public class ExamInstructionsBaseActivity extends BaseActivity {

    WebView webView;
    ESubjectExam exam;


    void goBack() {
        onBackPressed();
    }


    void showInstructions(){
        // Each part is added only when it is not empty, with a colored label and two line breaks
        // after it. If all three are empty, an empty page is loaded.
        String instructions = "";
        if(!TextUtils.isEmpty(exam.getTitle()))
            instructions= instructions+"<font color=\"#039d8f\">عنوان الإختبار :  </font>" +exam.getTitle() + "<br><br> ";
        if(!TextUtils.isEmpty(exam.getDescription()))
            instructions = instructions+"<font color=\"#039d8f\">وصف الإختبار :  </font>" +exam.getDescription() + "<br><br> ";

        if(!TextUtils.isEmpty(exam.getInstructions()))
            instructions= instructions+"<font color=\"#039d8f\">تعليمات خاصة بالإختبار  :  </font>" +exam.getInstructions() + "<br><br> ";

        AppUtils.loadHtmlContent(webView,instructions);
    }

    void startExamMain(){
        ExamMainActivity_.builder(this).setExam(exam).start();
    }
}
