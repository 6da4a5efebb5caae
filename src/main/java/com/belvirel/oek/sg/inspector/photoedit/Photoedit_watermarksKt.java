/*
 * Bitmap and canvas helpers for photo processing: fixing a bitmap's orientation from its EXIF tag,
 * and drawing overlays onto a canvas. The overlays are a map snapshot in the bottom-left corner, a
 * centred watermark with an optional timestamp, and a block of right-aligned text lines.
 * exifRotate uses getExifRotation and rotateImage in turn. The drawing helpers size everything
 * from the canvas width or height, so the results scale with the image resolution.
 */
package com.belvirel.oek.sg.inspector.photoedit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.text.TextPaint;

import androidx.core.graphics.ColorUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;

public abstract class Photoedit_watermarksKt {
   /**
    * Re-encodes the bitmap as JPEG at quality 100 in memory, reads the Orientation tag from those
    * bytes, and maps it to degrees. For example, "6" gives 90, which triggers a rotation.
    */
   public static final Bitmap exifRotate(Bitmap $this$exifRotate) {
      int rotation = 0;

      try {
         ByteArrayOutputStream baos = new ByteArrayOutputStream();
         $this$exifRotate.compress(Bitmap.CompressFormat.JPEG, 100, baos);
         byte[] jpegBytes = baos.toByteArray();
         ExifInterface exif = new ExifInterface(new ByteArrayInputStream(jpegBytes));
         String orientation = exif.getAttribute("Orientation");
         // A missing tag gives null, which makes parseInt throw; the catch below then leaves
         // rotation at 0.
         rotation = getExifRotation(Integer.parseInt(orientation));
      } catch (Throwable ignored) {
         // Any failure reading the orientation leaves the image unrotated
      }

      Bitmap result = $this$exifRotate;
      // When rotation is 0, the original instance is returned as it is, whether or not it is
      // mutable; only rotated results are forced to be mutable.
      if (rotation != 0) {
         result = rotateImage($this$exifRotate, rotation);
         if (!result.isMutable()) {
            result = result.copy(Bitmap.Config.ARGB_8888, true);
         }
      }

      return result;
   }

   public static final void drawMapSnapshot(Canvas $this$drawMapSnapshot, Bitmap mapSnapshot, float scale) {
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      paint.setDither(true);
      paint.setFilterBitmap(true);
      float unitScale;
      float bottom;
      float right;
      float left;
      // A landscape snapshot is scaled to a fraction of the canvas width, and a portrait or square
      // one to a fraction of its height, keeping its aspect ratio. For example, a 1000x800 canvas,
      // scale 0.3 and a 400x200 snapshot give right = 300 and bottom = 150, so the drawing rect is
      // (0, 650, 300, 800).
      if (mapSnapshot.getWidth() > mapSnapshot.getHeight()) {
         unitScale = 1.0F;
         right = (float)$this$drawMapSnapshot.getWidth() * scale;
         bottom = (float)mapSnapshot.getHeight() * unitScale / (float)mapSnapshot.getWidth() * right;
         left = 0.0F;
      } else {
         unitScale = 1.0F;
         bottom = (float)$this$drawMapSnapshot.getHeight() * scale;
         float scaledWidth = (float)mapSnapshot.getWidth() * unitScale / (float)mapSnapshot.getHeight() * bottom;
         left = 0.0F;
         right = scaledWidth;
      }

      // The snapshot is anchored to the bottom-left corner of the canvas
      float top = (float)$this$drawMapSnapshot.getHeight() - bottom;
      float canvasBottom = (float)$this$drawMapSnapshot.getHeight();
      $this$drawMapSnapshot.drawBitmap(mapSnapshot, null, new RectF(left, top, right, canvasBottom), (Paint)null);
   }

   public static final void drawGalleryWatermark(Canvas $this$drawGalleryWatermark, Long timeStamp) {
      // One unit is 1/20 of the canvas width; the main word uses 4 units. For example, a 1200-wide
      // canvas gives 60 and 240 px.
      float density = (float)$this$drawGalleryWatermark.getWidth() / 20.0F;
      Paint paint = new Paint();
      // Setting alpha 127 on -1 (opaque white) gives half-transparent white.
      int color = ColorUtils.setAlphaComponent(-1, 127);
      paint.setColor(color);
      paint.setTextSize(4 * density);
      paint.setTextAlign(Paint.Align.CENTER);
      paint.setLetterSpacing(0.15F);
      $this$drawGalleryWatermark.drawText("ГАЛЕРЕЯ", (float)($this$drawGalleryWatermark.getWidth() / 2), (float)($this$drawGalleryWatermark.getHeight() / 2), paint);
      if (timeStamp != null) {
         DateFormat dateFormat = DateFormat.getDateTimeInstance();
         long millis = timeStamp.longValue();
         String formatted = dateFormat.format(new Date(millis));
         // The date is formatted in the default locale, then upper-cased with Locale.ROOT, so the
         // casing does not depend on the device language.
         String photoDate = formatted.toUpperCase(Locale.ROOT);
         // The caption is 1/6 of the main size, which is 40 px for a 1200-wide canvas. It is drawn
         // one unit below the centre baseline.
         paint.setTextSize(paint.getTextSize() / (float)6);
         String caption = "Файл создан: " + photoDate;
         float x = (float)$this$drawGalleryWatermark.getWidth() / 2.0F;
         float y = (float)$this$drawGalleryWatermark.getHeight() / 2.0F + density;
         $this$drawGalleryWatermark.drawText(caption, x, y, paint);
      }
   }

   public static final void drawTextOnImage(Canvas $this$drawTextOnImage, List textLines) {
      // An empty list draws nothing; this check also keeps maxOrThrow below from throwing.
      if (!textLines.isEmpty()) {
         float textSize = (float)$this$drawTextOnImage.getWidth() / 20.0F;
         TextPaint paint = new TextPaint();
         paint.setColor(-1);
         paint.setTextSize(textSize);
         float padding = textSize / (float)2;
         float paddingFactor = 2;
         ArrayList<Float> textWidth = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(textLines, 10));
         Iterator lineIterator = textLines.iterator();

         while(lineIterator.hasNext()) {
            String line = (String)lineIterator.next();
            textWidth.add(paint.measureText(line));
         }

         float maxWidth = CollectionsKt.maxOrThrow(textWidth);
         // Lines are right-aligned against the right edge of the canvas
         float textStartX = (float)$this$drawTextOnImage.getWidth() - maxWidth - padding;
         // The first baseline sits at 2 × padding, which equals textSize; each later line moves
         // down by descent − ascent.
         float offset = padding * paddingFactor;

         for (IndexedValue indexed : (Iterable<IndexedValue>)CollectionsKt.withIndex(textLines)) {
            int i = indexed.component1();
            String line = (String)indexed.component2();
            float x = textStartX + (maxWidth - ((Number)textWidth.get(i)).floatValue());
            $this$drawTextOnImage.drawText(line, x, offset, (Paint)paint);
            offset += paint.descent() - paint.ascent();
         }
      }

   }

   /**
    * Rotates about the origin and lets createBitmap size and translate the output to fit; the
    * filter flag true smooths non-right-angle results.
    */
   public static final Bitmap rotateImage(Bitmap $this$rotateImage, int angle) {
      Matrix matrix = new Matrix();
      matrix.setRotate((float)angle);
      return Bitmap.createBitmap($this$rotateImage, 0, 0, $this$rotateImage.getWidth(), $this$rotateImage.getHeight(), matrix, true);
   }

   /**
    * Orientation values come in pairs that share one rotation; any mirroring part of a value is
    * not applied anywhere in this file. Values outside 3–8, including 1 and 2, give 0.
    */
   public static final int getExifRotation(int exifOrientation) {
      int rotation;
      switch (exifOrientation) {
         case 3:
         case 4:
            rotation = 180;
            break;
         case 5:
         case 6:
            rotation = 90;
            break;
         case 7:
         case 8:
            rotation = 270;
            break;
         default:
            rotation = 0;
      }

      return rotation;
   }
}
