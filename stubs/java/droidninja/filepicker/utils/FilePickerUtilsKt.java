package droidninja.filepicker.utils;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for FilePickerUtilsKt (Android-FilePicker): the picker keeps copies of picked content
 * and camera shots in an inner folder of the app's files; deleteInnerFiles empties it.
 */
public final class FilePickerUtilsKt {

    private FilePickerUtilsKt() {
    }

    /** The folder where the picker keeps its copies, created when missing. */
    public static File innerFolder(Context context) {
        File folder = new File(context.getFilesDir(), "filepicker");
        folder.mkdirs();
        return folder;
    }

    public static void deleteInnerFiles(Context context) {
        File[] files = innerFolder(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
