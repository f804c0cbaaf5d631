/*
 * Shows one assignment or activity and lets a student answer it, either by uploading one file or
 * by writing rich text, then submits that answer to the server. initViews must run after
 * assignment and isActivity are set: it fills the detail views and picks the file or writing
 * section from the solving type. Attaching goes through a permission check (code 300), an action
 * sheet and a picker, then onImagePicked or onDocPicked validates the file before uploadFile sends
 * it. submitAnswer reads selectedFilePath or the editor content. isActivity picks the endpoints,
 * ids and labels throughout.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.irshulx.Components.CustomEditText;
import com.github.irshulx.Editor;
import com.github.irshulx.models.EditorTextStyle;
import com.google.gson.Gson;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.DateFormatter;
import com.norvaro.madrasatiApp.common.DownloadManger.DownloadHelper;
import com.norvaro.madrasatiApp.common.ImageUtils;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetAssignmentQuestionsRes;
import com.norvaro.madrasatiApp.student.utils.AppUtils;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.models.sort.SortingTypes;
import droidninja.filepicker.utils.ContentUriUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;

public class AssignmentActivity extends BaseActivity {


    ImageButton uploadButton;

    CardView fileCard;

    LinearLayout writingLayout;
    Editor editor;

    TextView fileNameText;
    TextView fileSizeText;

    TextView titleText;

    TextView sizeLimitText;
    TextView startTimeText;
    TextView endTimeText;
    TextView descriptionText;
    TextView gradeText;
    TextView typeText;
    TextView questionCountText;

    TextView pageCountText;

    LinearLayout fileLayout;

    RelativeLayout bookSection;

    RelativeLayout bookActivitySection;

    RelativeLayout downloadLayout;
    View externalActivityView;

    TextView gradeLabel;

    TextView outsideSystemText;

    FrameLayout submitLayout;

    CardView submitCard;
    /**
     * Created in initViews, so submitAnswer depends on initViews having run; it supplies the
     * school id.
     */
    SessionPrefs userInfoHelper ;
    /**
     * Empty or null means no file is attached; submitAnswer refuses a by-file answer in that case,
     * and clearFile resets it to empty.
     */
    String selectedFilePath ;

    /**
     * Must be non-null before initViews; every other method reads it without a null check.
     */
    GetAssignmentQuestionsRes assignment ;

    /**
     * True routes uploads and submissions to the activity endpoints and sends the activity id;
     * false uses the lecture assignment endpoints and id.
     */
    boolean isActivity = false;

    /**
     * Sent as a string, not a boolean, in the submitted JSON.
     */
    String published="true" ;

    /**
     * Documents of this size or larger are rejected in onDocPicked; images are compressed instead.
     * The value also appears in the size hint text.
     */
    private int maxFileSizeMb = 10;
    /**
     * Used only in the hint text; the pickers filter types on their own.
     */
    private String allowedFileTypes = "PDF, Zip, PNG, JPEG";


    /**
     * Called only for writing-type answers; every option is set before render() so the first
     * render already uses these fonts and layouts.
     */
    private void setupEditor(){
        editor.setEditorListener(new AssignmentEditorListener(this));

        Map<Integer, String> headingTypeface = getHeadingFonts();
        Map<Integer, String> contentTypeface = getContentFonts();
        editor.setHeadingTypeface(headingTypeface);
        editor.setContentTypeface(contentTypeface);
        editor.setDividerLayout(R.layout.tmpl_divider_layout);
        editor.setListItemLayout(R.layout.tmpl_list_item);
        editor.render();

    }


    /**
     * These public editor actions are the targets of the toolbar click listeners; each one passes
     * a single style or insert command to the editor.
     */
    public void applyBold(){
        editor.updateTextStyle(EditorTextStyle.BOLD);

    }

    public void applyItalic(){
        editor.updateTextStyle(EditorTextStyle.ITALIC);
    }
    public void indent(){
        editor.updateTextStyle(EditorTextStyle.INDENT);
    }
    public void outdent(){
        editor.updateTextStyle(EditorTextStyle.OUTDENT);
    }
    public void applyBlockquote(){
        editor.updateTextStyle(EditorTextStyle.BLOCKQUOTE);
    }
    public void insertOrderedList(){
        editor.insertList(true);
    }
    public void insertUnorderedList(){
        editor.insertList(false);
    }
    public void applyHeading1(){
        editor.updateTextStyle(EditorTextStyle.H1);
    }
    public void applyHeading2(){
        editor.updateTextStyle(EditorTextStyle.H2);
    }
    public void applyHeading3(){
        editor.updateTextStyle(EditorTextStyle.H3);
    }
    public void insertDivider(){
        editor.insertDivider();
    }
    public void clearContent(){
        editor.clearAllContents();
    }

    /**
     * The popup is anchored on the editor view and hands the chosen color to
     * TextColorPickerListener.
     */
    public void showColorPicker(){
        top.defaults.colorpicker.ColorPickerPopup.Builder picker = new top.defaults.colorpicker.ColorPickerPopup.Builder(this);
        picker.initialColor(Color.RED);
        picker.enableBrightness(true);
        picker.enableAlpha(true);
        picker.okTitle("Choose");
        picker. cancelTitle("Cancel");
        picker.showIndicator(true);
        picker.showValue(true);
        picker.build().show(editor, new TextColorPickerListener(this));
    }

    /**
     * Alpha is dropped even though the picker allows it, e.g. 0x80FF8000 gives red 0xFF, green
     * 0x80, blue 0x00, so "#FF8000".
     */
    private String colorToHex(int color) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return String.format(Locale.getDefault(), "#%02X%02X%02X", red, green, blue);
    }

    /**
     * Static bridge that lets other classes in this package reach the private helper.
     */
    static String formatColor(AssignmentActivity activity, int color) {
        return activity.colorToHex(color);
    }

    public void close(){
        finish();
    }

    /**
     * After this, a by-file submission is blocked until a new file is uploaded.
     */
    public void clearFile(){
        selectedFilePath = "" ;
        uploadButton.setImageResource(R.drawable.ic_upload_file);
        fileCard.setVisibility(View.GONE);
    }

    /**
     * Warns and stops when both paths are empty. If permissions are still missing, request code
     * 400 makes onRequestPermissionsResult start the download once they are granted.
     */
    public void onDownloadClick(){

        if( TextUtils.isEmpty(assignment.getProjectFilePath()) &&
            TextUtils.isEmpty(assignment.getFilePath()) ){
            App.showTitledMessage("تحميل الملف", "لا يوجد ملف مرفق", SweetAlertDialog.WARNING_TYPE);
            return;
        }

        if (App.ensurePermissions(400, true, this)){
            downloadFile();
        }


    }
    /**
     * The project file path wins over the plain file path when both are set.
     */
    private void downloadFile(){
        String fileName ;
        String sharableFileUrl ;

        if( !TextUtils.isEmpty(assignment.getProjectFilePath())){
            int uslastindex = assignment.getProjectFilePath().lastIndexOf('/');
            fileName = assignment.getProjectFilePath().substring(uslastindex+1, assignment.getProjectFilePath().length());
            sharableFileUrl = AppUtils.toAbsoluteUrl(assignment.getProjectFilePath());
        }else {
            int uslastindex = assignment.getFilePath().lastIndexOf('/');
            fileName = assignment.getFilePath().substring(uslastindex+1, assignment.getFilePath().length());
            sharableFileUrl = AppUtils.toAbsoluteUrl(assignment.getFilePath());

        }



        // Drop any query string from the file name
        int endIndex = fileName.indexOf("?");
        if (endIndex != -1)
        {
            fileName= fileName.substring(0, endIndex);
        }

        // An encoded slash is turned into a dash so the local file name holds no path separator.
        if (fileName.contains("%2F")) {
            fileName = fileName.replace("%2F","-");
        }


        // Token and local names all come from the cleaned file name, and downloadIfMissing
        // receives the same name, so one remote file maps to one local file.
        final ir.siaray.downloadmanagerplus.model.DownloadItem info = new ir.siaray.downloadmanagerplus.model.DownloadItem();
        info.setToken("" + fileName);
        info.setUri(sharableFileUrl);
        info.setLocalFilePath("Download" + fileName);
        info.setLocalUri(fileName);


        DownloadHelper.downloadIfMissing(fileName,"Download",fileName, info
                , new FileDownloadListener(this));

    }

    /**
     * One file at most, limited to PDF and ZIP/RAR extensions; general document types are turned
     * off.
     */
    final void pickDocument() {
        String[] archiveTypes = {"zip", "rar"};
        String[] pdfTypes = {"pdf"};
        FilePickerBuilder.getInstance().setMaxCount(1).setActivityTheme(R.style.AppTheme)
                .setActivityTitle("Please select doc").addFileSupport("PDF", pdfTypes).addFileSupport("ZIP", archiveTypes)
                .enableDocSupport(false).enableSelectAll(false).sortDocumentsBy(SortingTypes.name).withOrientation(-1)
                .pickFile(this);
    }

    /**
     * One image at most, from the gallery or the camera; videos are excluded.
     */
    final void pickImage() {
        FilePickerBuilder.getInstance().setMaxCount(1).setActivityTheme(R.style.AppTheme)
                .setActivityTitle("Please select Image").enableCameraSupport(true).enableImagePicker(true)
                .enableVideoPicker(false).enableSelectAll(false).sortDocumentsBy(SortingTypes.name).withOrientation(-1)
                .pickPhoto(this);
    }

    /**
     * Request code 300 must match the case in onRequestPermissionsResult, which opens the sheet
     * once permission is granted.
     */
    public void onAttachClick() {

        if (App.ensurePermissions(300, true, this)){
            showAttachmentSheet();
        }

    }

    /**
     * The answer content depends on the solving type. A by-file answer needs selectedFilePath, and
     * a writing answer sends the editor HTML Base64-encoded. Then an activity or assignment id,
     * the school id and the flags are added, and the result is posted as JSON.
     */
    public void submitAnswer() {


        answerAssignmentModel answerAssignmentModel = new answerAssignmentModel();

        // A solving type of 0 returns with no message and sends nothing.
        if(assignment.getSolvingType() == 0){
            return;
        }

        if( assignment.getSolvingType() == Constants.AssignmentSolvingType.ByFile.getValue()){
            if( TextUtils.isEmpty(selectedFilePath)){
                App.showTitledMessage("رفع ملف", "الرجاء رفع ملف", SweetAlertDialog.ERROR_TYPE);
                return;
            }
            answerAssignmentModel.setAnswerFilePath(selectedFilePath);
        }

        if(assignment.getSolvingType() ==Constants.AssignmentSolvingType.ByWriting.getValue() ){

            // The empty check runs only when the first block is a text block. A list or divider
            // first block skips it, and text in later blocks is not looked at.
            if( editor.getChildAt(0) instanceof CustomEditText) {
                CustomEditText firstBlock = (CustomEditText) editor.getChildAt(0);

                if( TextUtils.isEmpty(firstBlock.getText())){
                    App.showTitledMessage("الإجابة", "الرجاء اضف جواب", SweetAlertDialog.ERROR_TYPE);
                    return;
                }
            }
            // Base64.DEFAULT inserts line breaks in the encoded text. If UTF-8 encoding throws,
            // the raw HTML is sent instead.
            String fullContent = editor.getContentAsHTML();
            String encodedHtml = fullContent;
            try {
                encodedHtml=Base64.encodeToString(fullContent.getBytes("UTF-8"),Base64.DEFAULT);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            answerAssignmentModel.setAnswerWrite(encodedHtml);

        }


        // Only one of the two ids is set, matching the endpoint chosen below.
        if( isActivity){
            answerAssignmentModel.setActivityId(assignment.getActivityId());
        }else {
            answerAssignmentModel.setLectureAssignmentId(assignment.getAssignmentId());
        }

        answerAssignmentModel.setPublished(published);
        answerAssignmentModel.setSolvingType(assignment.getSolvingType());
        // parseLong throws if the stored school id is not numeric.
        answerAssignmentModel.setSchoolId(Long.parseLong(userInfoHelper.getSchoolId()));
        answerAssignmentModel.setSubjectId(-1);



        RequestBody body =null;
        try {
            Gson gson = new Gson();
            String json = gson.toJson(answerAssignmentModel);

            // The Gson output is parsed again with org.json before it becomes the request body.
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new org.json.JSONObject(json).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
         // Progress is shown before the request is queued; SubmitAssignmentCallback receives the
         // outcome.
         showProgress();

        (isActivity ? ApiClient.getPrimaryClient().create(ApiService.class).
                solveActivityWritingFile(body)
                : ApiClient.getPrimaryClient().create(ApiService.class).
                        solveAssignmentWritingFile(body))
                .enqueue(new SubmitAssignmentCallback(this));


    }

    /**
     * An empty grantResults, as when the request is interrupted, is ignored. Codes 300 and 400
     * resume the attach and download flows.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {


            case 300: {

                if (App.allGranted(grantResults)) {
                    showAttachmentSheet();

                }else {
                    App.showMessage("لم يتم اعطاء الصلاحيات المطلوبة");

                }

                break;
            }

            case 400: {

                if (App.allGranted(grantResults)) {
                    downloadFile();

                }else {
                    App.showMessage("لم يتم اعطاء الصلاحيات المطلوبة");

                }

                break;
            }

        }



    }
    /**
     * The sheet lists image upload first and file upload second, so ChoiceDialogListener receives
     * button indexes in that order.
     */
    private void showAttachmentSheet() {

        List<String> list = new ArrayList<>();
        list.add("رفع صورة");
        list.add("رفع ملف");


        // The theme must be set before the builder is created so the sheet takes its style.
        setTheme(R.style.ActionSheetStyle);

        com.baoyz.actionsheet.ActionSheet.Builder builder = com.baoyz.actionsheet.ActionSheet.createBuilder(this,
                getSupportFragmentManager());
        builder.setCancelButtonTitle("إلغاء");
        builder.setOtherButtonTitles(list.toArray(new String[list.size()]));
        builder.setCancelableOnTouchOutside(false);
        builder.setListener( new ChoiceDialogListener(this));

        builder.show();

    }



    public void initViews() {

        // Without data the screen cannot show anything, so it shows a toast and goes back.
        if( assignment == null ){
            Toast.makeText(this, "لا يمكن عرض التفاصيل", Toast.LENGTH_SHORT).show();
            onBackPressed();
            return;
        }

        gradeLabel.setText( isActivity ? "درجة النشاط" : "درجة الواجب" );


        userInfoHelper = new SessionPrefs(this);



        // Non-students and assignments solved outside the system lose the submit controls. The
        // explanation text appears only in the outside-system case.
        if(App.getUserRole() != MyInfoModel.eRoles.Student.getValue()
                || assignment.getSolvingType() == Constants.AssignmentSolvingType.OutsideSystem.getValue()){
            submitLayout.setVisibility(View.GONE);
            submitCard.setVisibility(View.GONE);

            outsideSystemText.setVisibility(assignment.getSolvingType() == Constants.AssignmentSolvingType.OutsideSystem.getValue() ? View.VISIBLE : View.GONE);
            outsideSystemText.setText( isActivity ? R.string.outside_system_msg_activity : R.string.outside_system_msg_assignment);

        }

        titleText.setText(assignment.getName());

        // Locale.ENGLISH keeps the number in Western digits, e.g. "PDF, Zip, PNG, JPEG" and 10 are
        // filled into the file_size template.
        sizeLimitText.setText(String.format(Locale.ENGLISH,getResources().getString(R.string.file_size),
                allowedFileTypes,
                maxFileSizeMb));

        // Both formatters are set the same way: 12-hour time, Hijri calendar, English locale. Each
        // is fully set up right before it formats.
        DateFormatter startFormatter = DateFormatter.getInstance();
        startFormatter.setPattern("yyyy-MM-dd hh:mm a");
        startFormatter.setLocale( Locale.ENGLISH);
        startFormatter.setHijri(true);
        startTimeText.setText(startFormatter.format( assignment.getStartTime()));
        DateFormatter endFormatter = DateFormatter.getInstance();
        endFormatter.setPattern("yyyy-MM-dd hh:mm a");
        endFormatter.setLocale( Locale.ENGLISH);
        endFormatter.setHijri(true);
        endTimeText.setText( endFormatter.format( assignment.getEndTime()));
        descriptionText.setText( assignment.getDescription());
        gradeText.setText( assignment.getTotalGrade());
        typeText.setText( assignment.getAssignmentTypeTitle());
        pageCountText.setText( assignment.getPageNumber());
        questionCountText.setText( assignment.getQuestionsNumber());

        // Both sections are hidden first, so a solving type that is neither by-file nor by-writing
        // shows neither.
        fileLayout.setVisibility(View.GONE);
        writingLayout.setVisibility(View.GONE);

        if( assignment.getSolvingType() == Constants.AssignmentSolvingType.ByFile.getValue()) {
            fileLayout.setVisibility(View.VISIBLE);
            writingLayout.setVisibility(View.GONE);
        }
        if( assignment.getSolvingType() == Constants.AssignmentSolvingType.ByWriting.getValue()){
            fileLayout.setVisibility(View.GONE);
            writingLayout.setVisibility(View.VISIBLE);

            setupEditor();
        }


        // Same empty test as onDownloadClick, so the download button appears only when there is
        // something to fetch.
        if( TextUtils.isEmpty(assignment.getProjectFilePath()) && TextUtils.isEmpty(assignment.getFilePath())){
            downloadLayout.setVisibility(View.GONE);
        }else {
            downloadLayout.setVisibility(View.VISIBLE);
        }

        // Assignment types other than these three keep the layout's default visibility for these
        // sections.
        if( assignment.getAssignmentType() == Constants.AssignmentType.EXTERNAL_ACTIVITY.getValue())
        {
            bookSection.setVisibility(View.GONE);
            bookActivitySection.setVisibility(View.GONE);
            externalActivityView.setVisibility(View.VISIBLE);
        }else if( assignment.getAssignmentType() == Constants.AssignmentType.STUDENT_BOOK.getValue()
                ||  assignment.getAssignmentType() == Constants.AssignmentType.ACTIVITY_BOOK.getValue()){
            bookSection.setVisibility(View.VISIBLE);
            bookActivitySection.setVisibility(View.VISIBLE);
            externalActivityView.setVisibility(View.GONE);
        }



    }

    /**
     * A result that is not OK is ignored without a message. Only the first selected URI is used,
     * and images are compressed toward 0.5 MB instead of being rejected for size.
     */
    void onImagePicked(int resultCode, Intent data) {
        if( resultCode == RESULT_OK && data.getParcelableArrayListExtra("SELECTED_PHOTOS") != null) {
            ArrayList<Uri> photoPaths = new ArrayList<>();
            photoPaths.addAll(data.getParcelableArrayListExtra("SELECTED_PHOTOS"));
            if( photoPaths != null && !photoPaths.isEmpty()){
                String filepath ;
                try {
                    filepath = ContentUriUtils.INSTANCE.getFilePath(this, photoPaths.get(0));
                } catch (URISyntaxException e) {
                    App.showTitledMessage("اختيار صورة", "حدث خطأ خلال اختيار الصورة", SweetAlertDialog.ERROR_TYPE);
                    return;
                }
                if( TextUtils.isEmpty(filepath)){
                    App.showTitledMessage("اختيار صورة", "حدث خطأ خلال اختيار الصورة", SweetAlertDialog.ERROR_TYPE);
                    return;
                }



                File f = new File(filepath);
                if( !f.exists()){
                    App.showTitledMessage("اختيار صورة", "حدث خطأ خلال اختيار الصورة", SweetAlertDialog.ERROR_TYPE);
                    return;
                }

                File compressedFle = compressImage(f,0.5);
                // A null here is reported as a failure to shrink the image.
                if( compressedFle == null){
                    App.showTitledMessage("تصغير حجم الصورة", "حدث خطأ خلال تصغير حجم الصورة ", SweetAlertDialog.ERROR_TYPE);
                    return;
                }
                uploadFile(compressedFle);
            }else {
                App.showTitledMessage("اختيار صورة", "حدث خطأ خلال اختيار الصورة", SweetAlertDialog.ERROR_TYPE);
            }

        }
    }
    /**
     * Uses the same flow as onImagePicked, but the document is size-checked instead of compressed.
     */
    void onDocPicked(int resultCode, Intent data) {
        if( resultCode == RESULT_OK && data.getParcelableArrayListExtra("SELECTED_DOCS") != null) {
            ArrayList<Uri> docPaths = new ArrayList<>();
            docPaths.addAll(data.getParcelableArrayListExtra("SELECTED_DOCS"));
            if( docPaths != null && !docPaths.isEmpty()){
                String filepath ;
                try {
                    filepath = ContentUriUtils.INSTANCE.getFilePath(this, docPaths.get(0));
                } catch (URISyntaxException e) {
                    App.showTitledMessage("اختيار ملف", "حدث خطأ خلال اختيار الملف", SweetAlertDialog.ERROR_TYPE);
                    return;
                }
                if( TextUtils.isEmpty(filepath)){
                    App.showTitledMessage("اختيار ملف", "حدث خطأ خلال اختيار الملف", SweetAlertDialog.ERROR_TYPE);
                    return;
                }



                File f = new File(filepath);
                if( !f.exists()){
                    App.showTitledMessage("اختيار ملف", "حدث خطأ خلال اختيار الملف", SweetAlertDialog.ERROR_TYPE);
                    return;
                }

                // The limit is inclusive: 10,485,760 bytes is 10240 KB, which is 10.0 MB, so the
                // file is rejected.
                if( getFileSizeMb(f) >= maxFileSizeMb ){
                    App.showTitledMessage("خطأ في الرفع", "حجم الملف اكبر من المسموح به", SweetAlertDialog.WARNING_TYPE);
                    return;
                }

                uploadFile(f);
            }else {
                App.showTitledMessage("اختيار ملف", "حدث خطأ خلال اختيار الملف", SweetAlertDialog.ERROR_TYPE);
            }

        }
    }
    /**
     * A null file does nothing. The file goes as multipart part "file" with a URL-encoded name,
     * e.g. "my file.pdf" becomes "my+file.pdf". UploadFileCallback gets the original File with the
     * response.
     */
    private void uploadFile( File file){

        if( file == null){
            return;
        }

        showProgress();

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part body = null;
        try {
            body = MultipartBody.Part.createFormData("file",URLEncoder.encode(file.getName(), "utf-8"),requestFile);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        (isActivity ? ApiClient.getPrimaryClient().create(ApiService.class).
                uploadActivityFile(body)
                : ApiClient.getPrimaryClient().create(ApiService.class).
                uploadAssignmentFile( body))
                .enqueue(new UploadFileCallback(this,file));


    }

    /**
     * Asset font paths keyed by Typeface style constants, in the map form setContentTypeface
     * expects; getHeadingFonts builds the same kind of map for headings.
     */
    public Map<Integer, String> getContentFonts(){
        final Map<Integer, String> contentTypeface = new HashMap<Integer, String>();
        contentTypeface.put(Typeface.NORMAL, "fonts/Lato-Medium.ttf");
        contentTypeface.put(Typeface.BOLD, "fonts/Lato-Bold.ttf");
        contentTypeface.put(Typeface.ITALIC, "fonts/Lato-MediumItalic.ttf");
        contentTypeface.put(Typeface.BOLD_ITALIC, "fonts/Lato-BoldItalic.ttf");
        return contentTypeface;
    }
    public Map<Integer, String> getHeadingFonts(){
        final Map<Integer, String> headingTypeface = new HashMap<Integer, String>();
        headingTypeface.put(Typeface.NORMAL, "fonts/GreycliffCF-Bold.ttf");
        headingTypeface.put(Typeface.BOLD, "fonts/GreycliffCF-Heavy.ttf");
        headingTypeface.put(Typeface.ITALIC, "fonts/GreycliffCF-Heavy.ttf");
        headingTypeface.put(Typeface.BOLD_ITALIC, "fonts/GreycliffCF-Bold.ttf");
        return headingTypeface;
    }

    /**
     * A file at or under targetSize MB is returned as is; otherwise it goes through
     * ImageUtils.resizeImage. A null from the resize is what onImagePicked reports as a
     * compression error.
     */
    private File compressImage(File file, double  targetSize){

        if( getFileSizeMb(file) > targetSize){
            file = ImageUtils.resizeImage(file,this);
            compressImage(file,targetSize);
        }
        return file;

    }
    /**
     * Bytes are cut down to whole KB before the MB division, e.g. 1,536,500 bytes gives 1500 KB,
     * then about 1.465 MB. Null gives -1, which passes every size check.
     */
    private double getFileSizeMb(File f){
        if( f== null) return -1 ;
        long sizeOfFilePath = f.length() / 1024;
        double fileSizeInMB = sizeOfFilePath / 1024.0;
        Log.d("getFileSizeInMB", fileSizeInMB +" MB");

        return fileSizeInMB;
    }

}
