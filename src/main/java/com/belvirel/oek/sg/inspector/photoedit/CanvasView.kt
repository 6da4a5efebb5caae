/*
 * Draws a photo with the user's strokes on top and can export both as one bitmap. Every stroke is
 * a path plus its own paint, kept in one list, and shown counts how many from the start are
 * visible. onDraw and the bitmap getter both paint only those strokes, and undo and redo only move
 * that count. Each press starts a new stroke with a paint built from the current colour, width and
 * path effect. The drawer mode is checked on every move, so it shapes the stroke being drawn.
 */
package com.belvirel.oek.sg.inspector.photoedit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

/** The photo editor's drawing surface: the photo with lines, rectangles and pen strokes drawn over it, with undo and redo. */
class CanvasView(context: Context) : View(context) {

    enum class Drawer { PEN, LINE, RECTANGLE }

    var drawer = Drawer.PEN

    var paintStrokeColor = Color.BLACK

    var paintStrokeWidth = 3f

    var drawPathEffect: PathEffect? = null

    private class Stroke(val path: Path, val paint: Paint)

    private val strokes = mutableListOf<Stroke>()

    // Strokes past this index are undone (kept for redo until a new stroke is drawn)
    private var shown = 0

    private var background: Bitmap? = null

    private var drawing = false

    private var startX = 0f

    private var startY = 0f

    fun drawBitmap(bitmap: Bitmap) {
        background = bitmap
        invalidate()
    }

    /** The photo with the shown strokes drawn over it, at the photo's own size. */
    val bitmap: Bitmap
        get() {
            val base = background
            val result = base?.copy(Bitmap.Config.ARGB_8888, true)
                ?: Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            Canvas(result).apply {
                // Strokes are recorded in view coordinates, so the canvas is scaled by photo size
                // over view size. A 2000-pixel-wide photo in a 500-pixel-wide view gives a factor
                // of 4, so a point at x 100 lands at x 400. A view with zero width or height
                // leaves the canvas unscaled.
                if (width > 0 && height > 0) scale(result.width / width.toFloat(), result.height / height.toFloat())
                drawStrokes(this)
            }
            return result
        }

    fun canUndo() = shown > 0

    fun canRedo() = shown < strokes.size

    fun undo() {
        if (canUndo()) shown--
        invalidate()
    }

    fun redo() {
        if (canRedo()) shown++
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        background?.let { canvas.drawBitmap(it, null, Rect(0, 0, width, height), null) }
        drawStrokes(canvas)
    }

    private fun drawStrokes(canvas: Canvas) {
        for (i in 0 until shown) canvas.drawPath(strokes[i].path, strokes[i].paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Strokes undone before this press are discarded, so redo is no longer possible
                // once a new stroke begins.
                while (strokes.size > shown) strokes.removeAt(strokes.size - 1)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.ROUND
                    strokeJoin = Paint.Join.ROUND
                    color = paintStrokeColor
                    strokeWidth = paintStrokeWidth
                    pathEffect = drawPathEffect
                }
                strokes += Stroke(Path().apply { moveTo(x, y) }, paint)
                shown = strokes.size
                startX = x
                startY = y
                drawing = true
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                if (!drawing) return false
                val path = strokes.last().path
                when (drawer) {
                    Drawer.PEN -> path.lineTo(x, y)
                    // Line and rectangle rebuild the path from the press point on each event, so
                    // only the latest shape remains, while pen keeps appending segments.
                    Drawer.LINE -> path.apply { reset(); moveTo(startX, startY); lineTo(x, y) }
                    Drawer.RECTANGLE -> path.apply {
                        reset()
                        addRect(minOf(startX, x), minOf(startY, y), maxOf(startX, x), maxOf(startY, y), Path.Direction.CW)
                    }
                }
                if (event.action == MotionEvent.ACTION_UP) drawing = false
            }
            else -> return false
        }
        invalidate()
        return true
    }
}
