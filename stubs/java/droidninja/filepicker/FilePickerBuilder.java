package droidninja.filepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import droidninja.filepicker.models.sort.SortingTypes;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for FilePickerBuilder (Android-FilePicker): a small working replacement with only the
 * members this app calls. It collects the options and opens FilePickerActivity, which lets the
 * user pick through the system's content picker. The caller gets the picked Uris back in
 * onActivityResult: photos under request code 233 in the "SELECTED_PHOTOS" extra, files under
 * 234 in "SELECTED_DOCS".
 */
public class FilePickerBuilder {

    private static final int REQUEST_CODE_PHOTO = 233;
    private static final int REQUEST_CODE_DOC = 234;

    static final String EXTRA_PICK_PHOTOS = "droidninja.filepicker.PICK_PHOTOS";
    static final String EXTRA_MAX_COUNT = "droidninja.filepicker.MAX_COUNT";
    static final String EXTRA_THEME = "droidninja.filepicker.THEME";
    static final String EXTRA_TITLE = "droidninja.filepicker.TITLE";
    static final String EXTRA_IMAGES = "droidninja.filepicker.IMAGES";
    static final String EXTRA_VIDEOS = "droidninja.filepicker.VIDEOS";
    static final String EXTRA_CAMERA = "droidninja.filepicker.CAMERA";
    static final String EXTRA_DOCS = "droidninja.filepicker.DOCS";
    static final String EXTRA_EXTENSIONS = "droidninja.filepicker.EXTENSIONS";
    static final String EXTRA_ORIENTATION = "droidninja.filepicker.ORIENTATION";

    private int maxCount = 9;
    private int theme;
    private String title;
    private boolean docSupport = true;
    private boolean cameraSupport;
    private boolean imagePicker = true;
    private boolean videoPicker;
    private int orientation = -1;
    private final ArrayList<String> extensions = new ArrayList<>();

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public FilePickerBuilder setActivityTitle(String title) {
        this.title = title;
        return this;
    }

    /** With doc support the common office, PDF and text files are offered besides the added types. */
    public FilePickerBuilder enableDocSupport(boolean docSupport) {
        this.docSupport = docSupport;
        return this;
    }

    /** Offers taking a photo with the camera beside picking one. */
    public FilePickerBuilder enableCameraSupport(boolean cameraSupport) {
        this.cameraSupport = cameraSupport;
        return this;
    }

    public FilePickerBuilder enableImagePicker(boolean imagePicker) {
        this.imagePicker = imagePicker;
        return this;
    }

    public FilePickerBuilder enableVideoPicker(boolean videoPicker) {
        this.videoPicker = videoPicker;
        return this;
    }

    /** The system picker has no select-all button, so this changes nothing. */
    public FilePickerBuilder enableSelectAll(boolean selectAll) {
        return this;
    }

    /** Adds file types by extension; title is the tab name the original picker showed for them. */
    public FilePickerBuilder addFileSupport(String title, String[] fileExtensions) {
        extensions.addAll(Arrays.asList(fileExtensions));
        return this;
    }

    /** The system picker orders the files itself, so this changes nothing. */
    public FilePickerBuilder sortDocumentsBy(SortingTypes sortingType) {
        return this;
    }

    /** An ActivityInfo.SCREEN_ORIENTATION_* value for the picker screen; -1 leaves it free. */
    public FilePickerBuilder withOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public void pickPhoto(Activity activity) {
        activity.startActivityForResult(intent(activity, true), REQUEST_CODE_PHOTO);
    }

    public void pickPhoto(Fragment fragment) {
        fragment.startActivityForResult(intent(fragment.requireContext(), true), REQUEST_CODE_PHOTO);
    }

    public void pickFile(Activity activity) {
        activity.startActivityForResult(intent(activity, false), REQUEST_CODE_DOC);
    }

    public void pickFile(Fragment fragment) {
        fragment.startActivityForResult(intent(fragment.requireContext(), false), REQUEST_CODE_DOC);
    }

    private Intent intent(Context context, boolean photos) {
        return new Intent(context, FilePickerActivity.class)
                .putExtra(EXTRA_PICK_PHOTOS, photos)
                .putExtra(EXTRA_MAX_COUNT, maxCount)
                .putExtra(EXTRA_THEME, theme)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_IMAGES, imagePicker)
                .putExtra(EXTRA_VIDEOS, videoPicker)
                .putExtra(EXTRA_CAMERA, cameraSupport)
                .putExtra(EXTRA_DOCS, docSupport)
                .putStringArrayListExtra(EXTRA_EXTENSIONS, extensions)
                .putExtra(EXTRA_ORIENTATION, orientation);
    }
}
