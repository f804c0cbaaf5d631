/*
 * A form view, hosted in an AlertDialog, for adding a lesson item: an enrichment activity, or a
 * preparation or lesson-close attachment. configure must run before setup, because setup switches
 * on tabType and a null value would throw. The spinner listener writes fileType. openFilePicker
 * asks LessonItemsTabsActivity to pick a file and passes this view, and setSelectedFile records
 * the chosen paths. save validates the input, builds a TUserActivity or a TAttachmentFile, hands
 * it to the listener, and dismisses the dialog.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.student.utils.CustomSpinner;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.model.TAttachmentFile;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.model.TUserActivity;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs.LessonItemsTabsActivity;

import java.util.ArrayList;
import java.util.List;

public class pop_up_add_enrichment extends BaseLinearLayout {

    /**
     * Assigned only in setup; save and dismissDialog call dismiss on it, so both need setup to
     * have run.
     */
    androidx.appcompat.app.AlertDialog dialog;

    EditText et_activity_name, etBody;
    EditText et_url_path;
    TextView tvTitle;

    CustomSpinner spn_type;
    LinearLayout fileLayout;
    TextView attach_text;
    TextView file_name;


    /**
     * Parallel to typeLabels, so a spinner position gives the matching type.
     */
    List<FileType> typeValues;
    List<String> typeLabels;

    /**
     * The URL default matches the first spinner entry, which stays selected until the user picks
     * another.
     */
    FileType fileType = FileType.URL;
    LessonItemsTabsActivity.TabItemType tabType;
    LessonEnrichmentFragment listener;

    /**
     * filePath is both shown in file_name and stored as the item's path; fullFilePath goes to
     * ActivityFullPath or FilePath2.
     */
    String filePath;
    String fullFilePath;

    public pop_up_add_enrichment(Context context) {
        super(context);
    }

    public pop_up_add_enrichment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public pop_up_add_enrichment(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Enrichment shows the name field and hides the body; preparation and lesson close do the
     * reverse. The spinner is rebuilt on every call.
     */
    @Override
    public void setup(androidx.appcompat.app.AlertDialog d) {
        dialog = d;

        switch (tabType) {
            case ENRICHMENT:
                tvTitle.setText("إضافة إثراء جديد");
                et_activity_name.setVisibility(View.VISIBLE);
                etBody.setVisibility(View.GONE);
                break;
            case PREPARATION:
            case LESSON_CLOSE:
                tvTitle.setText("إضافة عنصر جديد");
                et_activity_name.setVisibility(View.GONE);
                etBody.setVisibility(View.VISIBLE);
                break;
        }

        setupFileTypeSpinner();
    }

    /**
     * An enrichment dialog gets [URL, FILES]; preparation and lesson close get [URL, IMAGE,
     * FILES].
     */
    private void setupFileTypeSpinner() {
        typeLabels = new ArrayList<>();
        typeValues = new ArrayList<>();

        typeLabels.add("رابط");
        typeValues.add(FileType.URL);

        // Images are only offered for preparation and lesson close items
        if (tabType != LessonItemsTabsActivity.TabItemType.ENRICHMENT) {
            typeLabels.add("صورة");
            typeValues.add(FileType.IMAGE);
        }
        typeLabels.add("ملف");
        typeValues.add(FileType.FILES);

        // The adapter's constructor attaches it to spn_type, so no setAdapter call is needed here.
        new LessonSpinnerAdapter(getContext(), typeLabels, spn_type);
        spn_type.setOnItemSelectedListener(new FileTypeSpinnerListener(this));
    }


    public void configure(LessonEnrichmentFragment listener, LessonItemsTabsActivity.TabItemType type) {
        this.listener = listener;
        tabType = type;
    }

    /**
     * Checks run in order and stop at the first failure, which leaves the dialog open. For
     * example, the URL type with "abc" passes the empty check but fails URLUtil.isValidUrl. A file
     * or image type passes only after setSelectedFile has stored a non-empty path.
     */
    public void save() {
        if (tabType == LessonItemsTabsActivity.TabItemType.ENRICHMENT && TextUtils.isEmpty(et_activity_name.getText().toString())) {
            et_activity_name.setError("يرجى اضافة اسم الإثراء");
            return;
        }

        if (fileType == FileType.URL && TextUtils.isEmpty(et_url_path.getText().toString())) {
            et_url_path.setError("يرجى اضافة الرابط ");
            return;
        }

        if (fileType == FileType.URL && !URLUtil.isValidUrl(et_url_path.getText().toString())) {
            et_url_path.setError("يرجى اضافة الرابط بشكل صحيح");
            return;
        }

        if((fileType == FileType.FILES || fileType ==FileType.IMAGE) && TextUtils.isEmpty(filePath)) {
            App.showMessage("يرجى إرفاق الملف");
            return;
        }

        if (fileType == FileType.NON && !TextUtils.isEmpty(et_activity_name.getText().toString())) {
            App.showMessage("يرجى إرفاق نص للعنصر او مرفقات ");
            return;
        }

        if (tabType == LessonItemsTabsActivity.TabItemType.ENRICHMENT) {
            TUserActivity activity = new TUserActivity();
            activity.setName(et_activity_name.getText().toString());
            // Activity type 1 marks a link and 2 a file; bindItem shows type 2 as a file and every
            // other value as a link.
            activity.setActivityType(fileType == FileType.URL ? 1 : 2);
            // For a URL, both path fields get the typed text; for a file, the plain and full
            // picked paths are split between them.
            activity.setActivityPath(fileType == FileType.URL ? et_url_path.getText().toString() : filePath);
            activity.setActivityFullPath(fileType == FileType.URL ? et_url_path.getText().toString() : fullFilePath);

            if (listener != null)
                listener.addActivity(activity);

        } else {
            TAttachmentFile attachment = new TAttachmentFile();
            // Attachments take their text from the body field, not the name field.
            attachment.setName(etBody.getText().toString());
            attachment.setFilePath(fileType == FileType.URL ? et_url_path.getText().toString() : filePath);
            attachment.setFilePath2(fileType == FileType.URL ? et_url_path.getText().toString() : fullFilePath);

            switch (fileType) {
                case URL:
                    attachment.setAttachType(TAttachmentFile.eAttachType.URL.getVal());
                    break;
                case IMAGE:
                    attachment.setAttachType(TAttachmentFile.eAttachType.IMAGE.getVal());
                    break;
                case FILES:
                    attachment.setAttachType(TAttachmentFile.eAttachType.FILE.getVal());
                    break;
                case NON:
                    attachment.setAttachType(TAttachmentFile.eAttachType.NON.getVal());
                    break;

            }

            // ENRICHMENT never reaches this switch, since it is handled above, so its category
            // stays unset.
            switch (tabType) {

                case ENRICHMENT:
                    break;
                case PREPARATION:
                    attachment.setFileCategory(TAttachmentFile.eFileCategory.PREPARATION.getVal());
                    break;
                case LESSON_CLOSE:
                    attachment.setFileCategory(TAttachmentFile.eFileCategory.CLOSE.getVal());
                    break;

            }
            if (listener != null)
                listener.addFile(attachment);
        }
        // A failure while hiding the keyboard is ignored so that the dialog is still dismissed.
        try {
       AppUtils.hideKeyboard(App.getCurrentActivity());
        }catch (Exception e){

        }
        dialog.dismiss();
    }

    public void cancel() {
        dismissDialog();
    }

    /**
     * The same string is shown to the user and stored as filePath.
     */
    public void setSelectedFile(String s, String fullPath) {
        file_name.setText(s);
        filePath = s;
        fullFilePath = fullPath;
    }

    /**
     * Only IMAGE and FILES start a pick, with true for an image. URL, NON, or a context that is
     * not LessonItemsTabsActivity does nothing.
     */
    protected void openFilePicker() {
        switch (fileType) {
            case IMAGE:
                if (getContext() instanceof LessonItemsTabsActivity)
                    ((LessonItemsTabsActivity) getContext()).startAttachmentPick(tabType, true, this);
                break;
            case FILES:
                if (getContext() instanceof LessonItemsTabsActivity)
                    ((LessonItemsTabsActivity) getContext()).startAttachmentPick(tabType, false, this);
                break;
        }
    }

    /**
     * Hides the keyboard first and ignores any failure there, then dismisses.
     */
    public void dismissDialog() {
        try {
            AppUtils.hideKeyboard(App.getCurrentActivity());
        }catch (Exception e){

        }
        dialog.dismiss();
    }


    /**
     * setupFileTypeSpinner never adds NON to the spinner choices.
     */
    enum FileType {
        NON,
        URL,
        IMAGE,
        FILES
    }
}
