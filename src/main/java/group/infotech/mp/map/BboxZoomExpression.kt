/*
 * Computes a zoom level from a [west, south, east, north] array produced by a sub-expression.
 * Every element is converted to Double before the calculation, and a null array yields null.
 */
package group.infotech.mp.map

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.UnaryExpressionFactory
import group.infotech.mp.expression.conventions.evaluateArray

class BboxZoomExpression(
    val bbox: Expression,
) : Expression {

    override fun evaluate(context: MpContext): Any? {
        return bbox
            .evaluateArray(context)
            ?.map { (it as Number).toDouble() }
            ?.let {
                bboxZoom(it)
            }
    }

    /**
     * Reads only indices 0 to 3, so a shorter list throws.
     */
    fun bboxZoom(bbox: List<Number>): Int {
        val west = bbox[0].toDouble()
        val south = bbox[1].toDouble()
        val east = bbox[2].toDouble()
        val north = bbox[3].toDouble()

        val width = Math.abs(east - west)
        val height = Math.abs(north - south)

        var result = 1
        // Example: [0, 0, 10, 5] gives 180/5 = 36 and 360/10 = 36, so maxZoom is 36. A zero height
        // or width makes the quotient Infinity, which toInt clamps to Int.MAX_VALUE.
        val maxZoom = (180 / height).coerceAtMost(360 / width).toInt()
        // 1 + floor(log2(maxZoom))
        var v = maxZoom
        // Each halving adds one, so 36, 18, 9, 4, 2 reach 1 after five steps, giving 6. Any
        // maxZoom of 1 or less returns 1.
        while (v > 1) {
            v = v shr 1
            result++
        }
        return result
    }


    class Factory : UnaryExpressionFactory("bbox-zoom", { BboxZoomExpression(it) })
}
