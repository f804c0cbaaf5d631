/*
 * Picking is left to the system's content picker, whereas Android-FilePicker shows its own photo
 * grid and document tabs; the result is cut to the maximum count and returned in one reply.
 */
package droidninja.filepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import droidninja.filepicker.utils.FilePickerUtilsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for the picker screen of Android-FilePicker: opens the system's content picker for the
 * types FilePickerBuilder asked for (with the camera offered beside it for photos when enabled)
 * and returns the picked Uris, at most the maximum count, in "SELECTED_PHOTOS" or "SELECTED_DOCS".
 * It must be declared in the app's manifest.
 */
public class FilePickerActivity extends Activity {

    private static final int REQUEST_PICK = 1;
    private static final String[] DOC_MIME_TYPES = {"application/pdf", "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/plain"};

    private boolean photos;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent options = getIntent();
        int theme = options.getIntExtra(FilePickerBuilder.EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        photos = options.getBooleanExtra(FilePickerBuilder.EXTRA_PICK_PHOTOS, true);
        maxCount = options.getIntExtra(FilePickerBuilder.EXTRA_MAX_COUNT, 1);
        String title = options.getStringExtra(FilePickerBuilder.EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }
        int orientation = options.getIntExtra(FilePickerBuilder.EXTRA_ORIENTATION, -1);
        if (orientation != -1) {
            setRequestedOrientation(orientation);
        }
        if (savedInstanceState == null) {
            startActivityForResult(pickIntent(options, title), REQUEST_PICK);
        }
    }

    private Intent pickIntent(Intent options, String title) {
        List<String> mimeTypes = new ArrayList<>();
        if (photos) {
            if (options.getBooleanExtra(FilePickerBuilder.EXTRA_IMAGES, true)) {
                mimeTypes.add("image/*");
            }
            if (options.getBooleanExtra(FilePickerBuilder.EXTRA_VIDEOS, false)) {
                mimeTypes.add("video/*");
            }
        } else {
            Set<String> types = new LinkedHashSet<>();
            if (options.getBooleanExtra(FilePickerBuilder.EXTRA_DOCS, true)) {
                types.addAll(Arrays.asList(DOC_MIME_TYPES));
            }
            ArrayList<String> extensions = options.getStringArrayListExtra(FilePickerBuilder.EXTRA_EXTENSIONS);
            if (extensions != null) {
                for (String extension : extensions) {
                    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
                    // An extension Android does not know (such as rar on some versions) widens the
                    // choice to every file rather than hiding those files.
                    types.add(type != null ? type : "*/*");
                }
            }
            mimeTypes.addAll(types);
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        if (mimeTypes.size() == 1) {
            pick.setType(mimeTypes.get(0));
        } else {
            pick.setType("*/*");
            if (!mimeTypes.isEmpty() && !mimeTypes.contains("*/*")) {
                pick.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
            }
        }
        Intent chooser = Intent.createChooser(pick, title);
        if (photos && options.getBooleanExtra(FilePickerBuilder.EXTRA_CAMERA, false)) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        return chooser;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        ArrayList<Uri> picked = resultCode == RESULT_OK && data != null ? pickedUris(data) : new ArrayList<>();
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putParcelableArrayListExtra(photos ? "SELECTED_PHOTOS" : "SELECTED_DOCS", picked);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private ArrayList<Uri> pickedUris(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            // The system picker sets no limit on how many items can be picked, so any beyond the
            // maximum are dropped here in the order given, while the library's own screen stops
            // selection at the maximum.
            for (int i = 0; i < clip.getItemCount() && uris.size() < maxCount; i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            // The camera without an output Uri hands back its picture as a bitmap.
            Uri shot = saveCameraShot((Bitmap) data.getExtras().get("data"));
            if (shot != null) {
                uris.add(shot);
            }
        }
        return uris;
    }

    private Uri saveCameraShot(Bitmap bitmap) {
        // With no EXTRA_OUTPUT the camera returns only a small thumbnail in the "data" extra, so
        // this JPEG is that low-resolution image, while the library's camera tile has the camera
        // write a full-size file.
        File file = new File(FilePickerUtilsKt.innerFolder(this), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }
}
