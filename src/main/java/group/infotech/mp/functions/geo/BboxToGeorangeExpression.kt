/*
 * Evaluates the 'bbox-to-georange' operator. QuadKeyService returns quad keys for the bbox, with
 * no zoom passed. Each key is cut or padded to the zoom length to form a base-4 [low, high] index
 * pair, and the pairs go through collapseAdjacentGeoIndexes.
 */
package group.infotech.mp.functions.geo

import group.infotech.android.geo.QuadKeyService
import group.infotech.mp.context.MpContext
import group.infotech.mp.functions.geo.BboxToGeorangeExpressionKt.collapseAdjacentGeoIndexes
import group.infotech.mp.expression.BinaryExpressionFactory
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateArray

/**
 * Converts bbox to georange
 */
class BboxToGeorangeExpression(
    private val bbox: Expression,
    private val atZoom: Expression,
    private val quadKeyService: QuadKeyService
) : Expression {
    override fun evaluate(context: MpContext): Any? {
        val bbox = bbox.evaluateArray(context) ?: return null
        // A null bbox yields null, a non-numeric zoom throws, and a fractional zoom is truncated
        // by toInt.
        val zoom = atZoom.evaluate(context) as? Number ?: throw IllegalArgumentException(
            "zoom number operand is required for 'bbox-to-georange'"
        )
        val zoomInt = zoom.toInt()

        val quadKeys = quadKeyService.quadKeysForBbox(bbox.map { (it as Number).toDouble() }, null)
        // Padding with '0' gives the low bound and padding with '3' the high one. Key "1" at zoom
        // 3 gives "100" = 16 and "133" = 31. Key "0312" at zoom 2 gives 3 to 3.
        val ranges = quadKeys.map {
            listOf(
                it.take(zoomInt).padEnd(zoomInt, '0').toLong(4),
                it.take(zoomInt).padEnd(zoomInt, '3').toLong(4)
            )
        }
        return collapseAdjacentGeoIndexes(ranges)
    }

    class Factory(private val quadKeyService: QuadKeyService) : BinaryExpressionFactory(
        "bbox-to-georange",
        { expBbox, expZoom -> BboxToGeorangeExpression(expBbox, expZoom, quadKeyService) }
    )
}
