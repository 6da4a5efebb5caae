/*
 * Evaluates the 'geo-indexes-to-georange' operator. Each numeric geo index is written back as a
 * base-4 key, then cut or padded to the zoom length to give a [low, high] index pair. The pairs go
 * through collapseAdjacentGeoIndexes. No QuadKeyService is used, so Factory takes no arguments.
 */
package group.infotech.mp.functions.geo

import group.infotech.mp.context.MpContext
import group.infotech.mp.functions.geo.BboxToGeorangeExpressionKt.collapseAdjacentGeoIndexes
import group.infotech.mp.expression.BinaryExpressionFactory
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateArray

/**
 * Converts array of geo indexes to georanges
 */
class GeoIndexesToGeorangeExpression(
    private val geoIndexes: Expression,
    private val atZoom: Expression
) : Expression {
    override fun evaluate(context: MpContext): Any? {
        val geoIndexes = geoIndexes.evaluateArray(context) ?: return null
        // A null index array yields null, a non-numeric zoom throws, and a fractional zoom is
        // truncated.
        val zoom = atZoom.evaluate(context) as? Number ?: throw IllegalArgumentException(
            "zoom number operand is required for 'geo-indexes-to-georange'"
        )
        val zoomInt = zoom.toInt()

        val ranges = geoIndexes.map { index ->
            val key = (index as Number).toLong().toString(4)
            listOf(
                key.take(zoomInt).padEnd(zoomInt, '0').toLong(4),
                key.take(zoomInt).padEnd(zoomInt, '3').toLong(4)
            )
        }
        return collapseAdjacentGeoIndexes(ranges)
    }

    class Factory : BinaryExpressionFactory(
        "geo-indexes-to-georange",
        { expBbox, expZoom -> GeoIndexesToGeorangeExpression(expBbox, expZoom) }
    )
}
