/*
 * Makes a downscaled, orientation-corrected copy of an image file in the app cache and returns it,
 * or null on any exception. resizeImage reads the file twice: once for its pixel bounds, then
 * again to decode with a power-of-two sample size. It then rotates by the EXIF tag through
 * rotateBitmap and writes the result under the same name, choosing PNG or JPEG by
 * getFileExtension.
 */
package com.norvaro.madrasatiApp.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class ImageUtils {
    public static File resizeImage(File file, Context context) {
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            //*** Decode only bounds to check bounds for image ***
            options.inJustDecodeBounds = true;

            if (getFileExtension(file.getName()).equals("png") || getFileExtension(file.getName()).equals("PNG")) {
                options.inSampleSize = 6;
            } else {
                options.inSampleSize = 6;
            }

            FileInputStream inputStream = null;
            inputStream = new FileInputStream(file);

            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            // Doubles the sample size while both halved dimensions stay at least 70 pixels: a
            // 1000x800 image stops at scale 8, since 1000/8/2 is 62, and decodes to about 125x100.
            while (options.outWidth / scale / 2 >= 70 && options.outHeight / scale / 2 >= 70) {
                scale *= 2;
            }

            // Decode with inSampleSize
            BitmapFactory.Options scaledOptions = new BitmapFactory.Options();
            scaledOptions.inSampleSize = scale;

            FileInputStream scaledInputStream = null;
            scaledInputStream = new FileInputStream(file);

            Bitmap selectedBitmap = BitmapFactory.decodeStream(scaledInputStream, null, scaledOptions);
            ExifInterface ei = new ExifInterface(file.getAbsolutePath());
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);

            Bitmap rotatedBitmap = null;
            // Only the 90, 180 and 270 tags rotate; a mirrored, normal or missing orientation
            // keeps the bitmap as decoded.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotatedBitmap = rotateBitmap(selectedBitmap, 90);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotatedBitmap = rotateBitmap(selectedBitmap, 180);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotatedBitmap = rotateBitmap(selectedBitmap, 270);
                    break;

                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    rotatedBitmap = selectedBitmap;
            }

            scaledInputStream.close();

            // Every call writes into this one cache folder, so an earlier output with the same
            // file name is deleted and replaced.
            String path = context.getCacheDir() + "/LMS/IMAGE/RESIZED IMAGE";
            File dir = new File(path);
            // If the folder is missing and cannot be created, the method returns null.
            if (!dir.exists()) if (!dir.mkdirs()) return null;
            File photoFile = new File(new File(dir.getAbsolutePath()), file.getName());
            if (photoFile.exists()) {
                photoFile.delete();
            }
            // Store to tmp file

            FileOutputStream fos = new FileOutputStream(photoFile);
            // Only "png" or "PNG" gives PNG output; everything else, including "Png", is written
            // as JPEG at quality 100.
            if (getFileExtension(file.getName()).equals("png") || getFileExtension(file.getName()).equals("PNG")) {
                rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } else {
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            fos.close();
            return photoFile;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the text after the last dot: "photo.jpg" gives "jpg", and a name with no dot comes
     * back whole, because lastIndexOf returns -1.
     */
    public static String getFileExtension(String file) {
        return file.substring(file.lastIndexOf(".") + 1, file.length());
    }

    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Filtering smooths the rotated pixels, and the new bitmap is sized to hold the rotated
        // image.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
