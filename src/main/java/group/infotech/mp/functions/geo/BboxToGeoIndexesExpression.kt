/*
 * Evaluates the 'bbox-to-geo-indexes' operator. It evaluates the bbox array and the zoom operand,
 * asks QuadKeyService for quad keys for that box at the zoom, and parses each key as a base-4
 * Long. Factory binds the operator name to this class and shares one service.
 */
package group.infotech.mp.functions.geo

import group.infotech.android.geo.QuadKeyService
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.BinaryExpressionFactory
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateArray

class BboxToGeoIndexesExpression(
    private val bbox: Expression,
    private val atZoom: Expression,
    private val quadKeyService: QuadKeyService
) : Expression {
    override fun evaluate(context: MpContext): Any? {
        val bbox = bbox.evaluateArray(context) ?: return null
        // A null bbox array yields null, but a missing or non-numeric zoom throws; a fractional
        // zoom is truncated, so 2.9 becomes 2.
        val zoom = atZoom.evaluate(context) as? Number ?: throw IllegalArgumentException(
            "zoom number operand is required for 'bbox-to-geo-indexes'"
        )
        val zoomInt = zoom.toInt()

        // Each bbox element must be a Number, or the cast throws ClassCastException.
        val quadKeys = quadKeyService.quadKeysForBbox(bbox.map { (it as Number).toDouble() }, zoomInt)
        return quadKeys.map { it.toLong(4) }
    }

    class Factory(private val quadKeyService: QuadKeyService) :
        BinaryExpressionFactory("bbox-to-geo-indexes", { ex1, ex2 ->
            BboxToGeoIndexesExpression(ex1, ex2, quadKeyService)
        })
}
