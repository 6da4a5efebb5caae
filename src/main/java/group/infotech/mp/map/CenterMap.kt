/*
 * Implements the "center-map" function, which animates the global map camera onto a geometry. The
 * geometry expression is evaluated first; a null result ends the call with no camera move. The
 * value is parsed into a Mapbox Geometry and a camera is fitted to it. That camera is then
 * adjusted for zoom and padding before easeTo animates the move.
 */
package group.infotech.mp.map

import com.mapbox.geojson.Geometry
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.plugin.animation.easeTo
import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.toObject
import group.infotech.mp.json.getDoubleOrNull
import group.infotech.mp.map.geojson.JSONBGeoJSONParser

class CenterMap(
    val globalMap: GlobalMap,
    context: FunctionImplContext,
) : FunctionImplBase(context) {
    override suspend fun execute(context: MpContext): Any? {
        // A null geometry returns Unit immediately, so nothing moves.
        val geometry = (function as F)
            .geometry
            .evaluate(context)
            ?: return Unit
        // Binary input goes to the JSONB parser. Any other value is converted with toObject,
        // turned into a JSON tree and deserialized as a Geometry by mapboxGson.
        val geometryParsed: Geometry = when (geometry) {
            is ByteArray -> JSONBGeoJSONParser.parse(geometry)
            else -> mapboxGson.fromJson(mapboxGson.toJsonTree(geometry.toObject()), Geometry::class.java)
        }

        // The fit uses zero padding and free bearing and pitch. Its zoom is then replaced by the
        // larger of minZoom (default 0) and the current zoom. For example, minZoom 12 at zoom 10
        // gives 12, while zoom 14 stays 14, so the camera never zooms out. Finally the map's own
        // padding is applied.
        globalMap.mapboxMap.easeTo(
            globalMap.mapboxMap.cameraForGeometry(
                geometry = geometryParsed,
                padding = EdgeInsets(0.0, 0.0, 0.0, 0.0),
                bearing = null,
                pitch = null,
            ).toBuilder()
                .zoom(Math.max(
                    (function as F).minZoom ?: 0.0,
                    globalMap.mapboxMap.cameraState.zoom,
                ))
                .padding(globalMap.padding)
                .build(),
        )

        return Unit
    }

    /**
     * "geometry" is read as an expression and "minZoom" as an optional double.
     */
    class Factory : FunctionFactory("center-map", { context ->
            F(
                geometry = context.getExpression("geometry"),
                minZoom = context.getDoubleOrNull("minZoom")
            )
        })

    class F(
        val geometry: Expression,
        val minZoom: Double?,
    ) : Function
}
