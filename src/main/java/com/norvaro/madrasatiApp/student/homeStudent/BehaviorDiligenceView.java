/*
 * Drives a popup in which a parent or a student confirms having read a conduct document. setup
 * fills the labels and name for the role stored in SessionPrefs. The PDF link opens the document
 * in a web-view screen, and onConfirm requires the checkbox before asking ApiRepository for home
 * data. The repository reports back through onResult or onError, and both end in finishDialog,
 * which records the role's confirmation flag, hides progress and dismisses the dialog. setup must
 * run before the other methods because it assigns prefs, host and dialog, and the TextView and
 * checkbox fields must already be bound by pop_up_behavior_and_diligence_.
 */
package com.norvaro.madrasatiApp.student.homeStudent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.login.Roles;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers.UrlOrWebViewActivity_;

public class BehaviorDiligenceView extends BaseLinearLayout implements ConfirmationListener {
    TextView subTitleView, studentNameView, checkboxTextView;
    AppCompatCheckBox checkBox;

    SessionPrefs prefs;
    BaseActivity host;
    AlertDialog dialog;

    public BehaviorDiligenceView(Context context) {
        super(context);
    }

    public BehaviorDiligenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BehaviorDiligenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setup(AlertDialog dialog) {
        this.dialog = dialog;
        prefs = new SessionPrefs(getContext());
        // The cast requires this view to be inflated with a BaseActivity context; any other
        // context throws ClassCastException here.
        host = (BaseActivity) getContext();

        // Any role other than Parent, including an unknown one, falls to the student text and the
        // signed-in user's own name.
        if (prefs.getRoleType().equalsIgnoreCase(Roles.Parent.getValue())) {
            subTitleView.setText("نعم أنا ولي أمر الطالب/الطالبة");

            checkboxTextView.setText("أقر بأنني قد اطلعت على وثيقة قواعد السلوك والمواظبة, وبناءً عليها أتعهد أن أتعاون مع إدارة المدرسة في سبيل مصلحة ابني/ ابنتي, ليكون ملتزماً بالأنظمة والتعليمات الخاصة بقواعد السلوك والمواظبة");
            studentNameView.setText(prefs.getChildFullName());
        } else {
            subTitleView.setText("نعم أنا الطالب/الطالبة");
            checkboxTextView.setText("قد اطلعت على محتوى قواعد السلوك والمواظبة. وبناء عليه أتعهد أن أتعاون مع إدارة المدرسة لأكون ملتزماً بالأنظمة والتعليمات الخاصة بقواعد السلوك والمواظبة.");
            studentNameView.setText(prefs.getFullName());
        }
    }

    /**
     * Opens a fixed document URL in UrlOrWebViewActivity_, flagged as a PDF, so the user can read
     * what they confirm.
     */
    public void showConductPdf() {
        UrlOrWebViewActivity_.intentBuilder(getContext())
                .url("https://files.example/test/img/confirmconductparentstudent.pdf?v=13")
                .isPdfUrl(true)
                .title("الالتزام المدرسي")
                .start();
    }

    /**
     * Lets a click on the whole checkbox row flip the checkbox, not only a tap on the box itself.
     */
    public void checkbox_layout() {
        checkBox.toggle();
    }

    // Stores the confirmation for the current role and closes the dialog.
    private void finishDialog(boolean result) {
        // Roles other than Student and Parent store no flag but still dismiss the dialog.
        if (prefs.getRoleType().equalsIgnoreCase(Roles.Student.getValue())) {
            prefs.setStudentConfirmPopup(true);
        } else if (prefs.getRoleType().equalsIgnoreCase(Roles.Parent.getValue())) {
            prefs.setParentConfirmPopup(true);
        }
        host.dismissProgress();
        dialog.dismiss();
    }

    public void onConfirm() {
        // An unchecked box only shows a message and leaves the dialog open with no request sent.
        if (!checkBox.isChecked()) {
            App.showMessage("يجب تحديد خانة الاطلاع على الإقرار السلوك قبل عملية الموافقة ");
        } else {
            if (prefs.getRoleType().equalsIgnoreCase(Roles.Student.getValue())) {
                // Progress is shown before the request and hidden again in finishDialog, whichever
                // callback arrives.
                host.showProgress();
                ApiRepository.getInstance().fetchHomeData(this);
            } else if (prefs.getRoleType().equalsIgnoreCase(Roles.Parent.getValue())) {
                host.showProgress();
                ApiRepository.getInstance().fetchHomeDataById(this, prefs.getChildUserIdEnc());
            } else {
                // Other roles close the dialog at once, with no request and no stored flag.
                dialog.dismiss();
            }
        }
    }


    /**
     * The success and error callbacks both go through finishDialog, so progress never stays on
     * screen after a reply.
     */
    @Override
    public void onResult(boolean result) {
        finishDialog(result);
    }

    @Override
    public void onError(Throwable throwable) {
        finishDialog(false);
    }

}
