/*
 * Shrinks a photo to fit within a 1280 by 1280 box, applies its EXIF rotation and writes it to the
 * destination as a JPEG at quality 80. compressImage first reads only the image bounds and
 * computes target dimensions that keep the aspect ratio. It then uses calculateInSampleSize so
 * that large sources are decoded at a reduced resolution, and draws the decoded bitmap scaled onto
 * a canvas of the target size. Images already inside the box keep their size. Any exception,
 * checked ones included, propagates unchanged through rethrow.
 */
package group.infotech.android.media.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;

public abstract class ImageCompression {
    public static void compressImage(File src, File dst) {
        try {
            String filePath = src.getAbsolutePath();
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and
            // allocates no pixels.
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, opt);
            int actualHeight = opt.outHeight;
            int actualWidth = opt.outWidth;
            float imgRatio = Integer.valueOf(actualWidth).floatValue() / Integer.valueOf(actualHeight).floatValue();
            // maxRatio works out to 1280/1280 = 1.0, the aspect ratio of the square target box.
            float maxRatio = 1280.0f / Float.valueOf(Integer.valueOf(1280).intValue());
            // Example: a 4000x3000 source gives imgRatio 1.333, which is greater than 1, so the
            // width becomes 1280 and the height becomes 3000*0.32 = 960.
            if (Integer.valueOf(actualHeight).floatValue() > Integer.valueOf(1280).floatValue() || Integer.valueOf(actualWidth).floatValue() > Integer.valueOf(1280).floatValue()) {
                if (imgRatio < maxRatio) {
                    // Portrait case: the height is pinned to 1280 and the width is scaled by the
                    // same factor, so 3000x4000 becomes 960x1280.
                    imgRatio = 1280 / Integer.valueOf(actualHeight).floatValue();
                    actualHeight = 1280;
                    actualWidth = (int) (Integer.valueOf(actualWidth).floatValue() * imgRatio);
                } else if (imgRatio > maxRatio) {
                    imgRatio = 1280 / Integer.valueOf(actualWidth).floatValue();
                    actualWidth = 1280;
                    actualHeight = (int) (Integer.valueOf(actualHeight).floatValue() * imgRatio);
                } else {
                    // A square source larger than the box becomes exactly 1280x1280.
                    actualHeight = 1280;
                    actualWidth = 1280;
                }
            }
            // The sample size must be computed while opt still holds the original bounds, because
            // the decode below overwrites outWidth and outHeight with the decoded size.
            opt.inSampleSize = calculateInSampleSize(opt, actualWidth, actualHeight);
            opt.inJustDecodeBounds = false;
            opt.inTempStorage = new byte[16384];
            Bitmap bmp = BitmapFactory.decodeFile(filePath, opt);
            // RGB_565 stores two bytes per pixel and has no alpha channel, so any transparency in
            // the source is lost.
            Bitmap scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565);
            // These ratios map the decoded bitmap's size, now reported by opt, onto the target
            // size.
            float ratioX = Integer.valueOf(actualWidth).floatValue() / Integer.valueOf(opt.outWidth).floatValue();
            float ratioY = Integer.valueOf(actualHeight).floatValue() / Integer.valueOf(opt.outHeight).floatValue();
            float middleX = Integer.valueOf(actualWidth).floatValue() / 2.0f;
            float middleY = Integer.valueOf(actualHeight).floatValue() / 2.0f;
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            // Scaling about the centre and drawing the bitmap centred there makes it cover the
            // target exactly. Paint flag 2 is FILTER_BITMAP_FLAG, which smooths the downscaling.
            canvas.drawBitmap(bmp, middleX - (bmp.getWidth() / 2), middleY - (bmp.getHeight() / 2), new Paint(2));
            bmp.recycle();
            // EXIF orientations 6, 3 and 8 become rotations of 90, 180 and 270 degrees. Any other
            // value, including a missing tag read as 0, leaves the image unrotated.
            int orientation = new ExifInterface(filePath).getAttributeInt("Orientation", 0);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90.0f);
            } else if (orientation == 3) {
                matrix.postRotate(180.0f);
            } else if (orientation == 8) {
                matrix.postRotate(270.0f);
            }
            // Rotating by 90 or 270 degrees swaps the dimensions, so a 1280x960 result is written
            // as 960x1280.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            // try-with-resources closes the output stream even when compress throws.
            try (FileOutputStream out = new FileOutputStream(dst)) {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Returns the smaller of the rounded height and width ratios when the source exceeds the
     * request, and 1 otherwise. It then raises that value until the pixel count after subsampling
     * is at most twice the requested count. Example: 4000x3000 against 1280x960 gives round(3.125)
     * = 3 on both axes; 12,000,000/9 is about 1.33M, which is under the 2,457,600 cap, so 3 is
     * returned.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize;
        int height = options.outHeight;
        int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round(Integer.valueOf(height).floatValue() / Integer.valueOf(reqHeight).floatValue());
            int widthRatio = Math.round(Integer.valueOf(width).floatValue() / Integer.valueOf(reqWidth).floatValue());
            sampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        } else {
            sampleSize = 1;
        }
        float totalPixels = width * height;
        float totalReqPixelsCap = reqWidth * reqHeight * 2;
        // If one rounded ratio is 0, the float division by zero gives infinity, so this loop lifts
        // the result to at least 1.
        while (totalPixels / (sampleSize * sampleSize) > totalReqPixelsCap) {
            sampleSize++;
        }
        return sampleSize;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
