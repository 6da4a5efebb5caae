package group.infotech.mp.map

import com.mapbox.bindgen.Value
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import group.infotech.mp.config.element.Element
import group.infotech.mp.config.element.ElementConfigFactorySimple
import group.infotech.mp.config.function.Function
import javax.inject.Provider

/**
 * Map-layer element: Mapbox style sources, layers and images that a screen puts on the global map while it is shown,
 * and the functions that clicks on the map (or on features of some of its layers) run.
 * A GeoJSON source whose `data` is a query code gets the query's rows as features.
 */
@JsonClass(generateAdapter = true)
data class MapLayerElement(
    val sources: Map<String, Value> = emptyMap(),
    val layers: List<Value>? = null,
    val clicks: List<Click>? = null,
    val images: List<Image>? = null,
    val base: Element = Element.Noop.INSTANCE,
) : Element by base {
    val actualImages: List<Image>
        get() = images.orEmpty()

    fun withBase(base: Element): MapLayerElement = copy(base = base)

    @JsonClass(generateAdapter = true)
    class Click(
        val type: Type = Type.click,
        val layers: List<String>?,
        val filter: Value?,
        val function: Function,
    ) {
        enum class Type { click, longpress }
    }

    /** A config icon put on the map as style image [id]; [sdf]: the icon is a mask that layers tint. */
    @JsonClass(generateAdapter = true)
    data class Image(val id: String, val image: String, val sdf: Boolean?)

    class Factory(moshi: Provider<Moshi>) : ElementConfigFactorySimple("map-layer", MapLayerElementFactoryClosure(moshi))
}
