/*
 * Loads the image file named by the launching intent, lets the user draw rectangles, pen strokes
 * or lines over it, and returns a watermarked JPEG copy. onCreate first shows the image in a plain
 * ImageView through Coil. Once that view is laid out, the content is replaced by a black frame
 * holding a CanvasView with the image and a Compose overlay on top. Three states link the parts:
 * mode, color and recompose. PhotoEdit maps mode and color onto the canvas drawer and paint, while
 * strokes and undo/redo write to recompose so the buttons re-read their availability. confirm
 * applies exifRotate and the watermarks, writes the file into cacheDir/photoedit and finishes with
 * its URI.
 */
package com.belvirel.oek.sg.inspector.photoedit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.belvirel.oek.sg.inspector.photoedit.PhotoEditContext.Companion.photoEditInput
import com.belvirel.oek.sg.inspector.photoedit.PhotoEditContext.Companion.photoEditOutput
import group.infotech.android.activity.StrippedComposeComponentActivity
import java.io.FileOutputStream
import kotlin.random.Random
import org.slf4j.LoggerFactory

class PhotoEditActivity : StrippedComposeComponentActivity() {

    val log by lazy { LoggerFactory.getLogger(javaClass) }

    /**
     * Null means no mode is chosen. onBackPressed steps back from a drawing mode to select, then
     * to null, and only then cancels.
     */
    val mode = mutableStateOf<PhotoEditMode?>(null)

    val color = mutableStateOf(PhotoEditDefaultColor)

    /**
     * The value itself means nothing; each fresh random Int marks a change, so Compose recomposes
     * whatever reads it.
     */
    val recompose = mutableStateOf<Int?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(WindowInsetsControllerCompat(window, window.decorView)) {
            hide(WindowInsetsCompat.Type.statusBars())
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window?.setBackgroundDrawable(null)

        // Without an input file there is nothing to edit, so the activity closes before any view
        // is set.
        val input = intent.photoEditInput().input
        if (input == null) {
            finish()
            return
        }

        val target = ImageView(this).apply { adjustViewBounds = true }
        val loader = target.context.imageLoader
        loader.enqueue(
            ImageRequest.Builder(target.context)
                .data(input)
                .target(target)
                .allowHardware(false)
                .listener(object : ImageRequest.Listener {

                    override fun onStart(request: ImageRequest) {
                    }

                    override fun onCancel(request: ImageRequest) {
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        // The editor is built inside this layout callback, so it only appears
                        // after the ImageView has laid out the loaded image.
                        target.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                            setContentView(
                                FrameLayout(this@PhotoEditActivity).apply {
                                    layoutParams = ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                    )
                                    setBackgroundColor(0xFF000000.toInt())

                                    val canvasView = setupCanvasView(result.drawable)
                                    addView(canvasView)

                                    addView(
                                        ComposeView(this@PhotoEditActivity).apply {
                                            layoutParams = ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                            )
                                            setContent {
                                                PhotoEdit(view = canvasView) {
                                                    // The input's file name is passed along, so the
                                                    // saved file reuses that name under
                                                    // cacheDir/photoedit.
                                                    confirm(input.name, canvasView.bitmap)
                                                }
                                            }
                                        }
                                    )
                                }
                            )
                        }
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                    }

                }).build()
        )

        // The plain image is shown first; the editor replaces it once the image is laid out
        setContentView(target)
    }

    fun confirm(name: String, input: Bitmap) {
        val context = intent.photoEditInput()
        val text = context.text
        val createdAt = context.createdAt
        val gallery = context.gallery
        val mapSnapshot = context.mapSnapshot

        // Canvas needs a mutable bitmap, so an immutable one is first copied as ARGB_8888.
        val bitmap = Photoedit_watermarksKt.exifRotate(input.let { if (it.isMutable) it else it.copy(Bitmap.Config.ARGB_8888, true) })
        Canvas(bitmap).apply {
            if (!text.isNullOrEmpty()) {
                Photoedit_watermarksKt.drawTextOnImage(this, text)
            }

            // A snapshot that fails to decode or draw is logged and skipped, so the photo is still
            // saved without the map.
            if (mapSnapshot != null) {
                try {
                    Photoedit_watermarksKt.drawMapSnapshot(
                        this,
                        BitmapFactory.decodeFile(mapSnapshot.absolutePath),
                        0.3f,
                    )
                } catch (t: Throwable) {
                    log.error(t.message, t)
                }
            }

            // createdAt is null when the extra was missing or 0, and it is passed on as it is.
            if (gallery) Photoedit_watermarksKt.drawGalleryWatermark(this, createdAt)
        }

        val resultFile = cacheDir
            .resolve("photoedit")
            .resolve(name)
            .apply {
                // mkdirs creates the photoedit folder on first use; a file of the same name is
                // overwritten.
                parentFile!!.mkdirs()
                FileOutputStream(this).use { output ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                }
            }

        setResult(RESULT_OK, photoEditOutput(resultFile))
        finish()
        // Zero resources turn off the exit animation. The same call follows the other finish
        // calls.
        overridePendingTransition(0, 0)
    }

    // region UI

    fun setupCanvasView(drawable: Drawable) =
        CanvasView(this).apply {
            // 5 dp in pixels, for example 5 × 2.75 = 13.75 px on a 2.75 density screen.
            paintStrokeWidth = resources.displayMetrics.density.let {
                5f * it
            }

            // Rounds the corners of drawn paths
            drawPathEffect = CornerPathEffect(3f * resources.displayMetrics.density)

            // The view takes the drawable's intrinsic pixel size and is centred in the black
            // frame.
            this.layoutParams = FrameLayout.LayoutParams(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Gravity.CENTER,
            )

            drawBitmap(drawable.toBitmap())

            setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        // Each finished touch bumps recompose, so undo/redo availability is
                        // re-read after a stroke.
                        recompose.value = Random.nextInt()
                    }
                }

                // Returning true consumes the down event before CanvasView handles it. In null or
                // select mode no stroke can start, while drawing modes let the event through.
                event.action == MotionEvent.ACTION_DOWN && (mode.value.let { it == null || it == PhotoEditMode.select })
            }
        }

    /**
     * Reading mode.value and color.value here subscribes this composable, so a mode or colour
     * change re-applies the paint colour and drawer to the canvas.
     */
    @Composable
    fun PhotoEdit(
        view: CanvasView,
        onConfirm: () -> Unit,
    ) = with(view) {
        val currentMode = mode.value

        paintStrokeColor = color.value.toArgb()

        // Any mode other than rect or paint falls back to LINE, including select and null, where
        // touches are blocked anyway.
        drawer = when (currentMode) {
            PhotoEditMode.rect -> CanvasView.Drawer.RECTANGLE
            PhotoEditMode.paint -> CanvasView.Drawer.PEN
            else -> CanvasView.Drawer.LINE
        }

        PhotoEditUi(
            state = mode,
            endContent = {
                // Reading recompose refreshes undo/redo state after every change
                recompose.value
                val undo = canUndo()
                val redo = canRedo()
                UndoRedo(
                    canUndo = undo, canRedo = redo,
                    onUndo = {
                        view.undo()
                        recompose.value = Random.nextInt()
                    },
                    onRedo = {
                        view.redo()
                        recompose.value = Random.nextInt()
                    },
                )
            },
            startContent = {
                Palette(state = color)
            },
            onCancel = {
                setResult(RESULT_CANCELED)
                finish()
                overridePendingTransition(0, 0)
            },
            onConfirm = onConfirm,
        )
    }

    /**
     * Back first leaves a drawing mode for select, then clears select to null, and cancels only
     * when no mode is set.
     */
    override fun onBackPressed() {
        if (mode.value.let { it != null && it != PhotoEditMode.select }) {
            mode.value = PhotoEditMode.select
        } else if (mode.value != null) {
            mode.value = null
        } else {
            setResult(RESULT_CANCELED)
            finish()
            overridePendingTransition(0, 0)
        }
    }

    // endregion

}
