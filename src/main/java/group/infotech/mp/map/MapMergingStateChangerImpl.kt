/*
 * Merges map changes from several callers onto one Mapbox style by counting references to each
 * source, layer and image id. Callers queue changes through submitStateChange, and a coroutine
 * started in init takes them one at a time, in order, and passes each to process. process fetches
 * the style and sends the change to add, remove or a source data update. add creates an entry when
 * its count rises from zero and otherwise updates it only if its contents differ. remove deletes
 * an entry from the style when its count falls back to zero.
 */
package group.infotech.mp.map

import com.mapbox.bindgen.Value
import com.mapbox.maps.Image
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import group.infotech.mp.map.MapMergingStateChanger.NOOP_SOURCE_DATA
import group.infotech.mp.ui.UiCoroutineScope
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext

class MapMergingStateChangerImpl(private val scope: UiCoroutineScope, private val map: MapboxMap) : MapMergingStateChanger {
    class Factory : MapMergingStateChanger.Factory {
        override fun create(scope: UiCoroutineScope, map: MapboxMap): MapMergingStateChanger {
            return MapMergingStateChangerImpl(scope, map)
        }
    }

    /**
     * With unlimited capacity, trySend does not fail for lack of space, so submitting never
     * suspends the caller.
     */
    private val events = Channel<MapStateChange>(capacity = Channel.UNLIMITED)
    private val sources = HashMap<String, AtomicInteger>()
    /**
     * Layers and images also keep the contents last applied, so a later add can compare against
     * them.
     */
    private val layers = HashMap<String, Pair<Value, AtomicInteger>>()
    private val images = HashMap<String, Pair<Image, AtomicInteger>>()

    init {
        scope.launchSafe {
            // A single loop applies the changes, so one change is fully processed before the next
            // starts.
            for (change in events) {
                process(change)
            }
        }
    }

    override fun submitStateChange(change: MapStateChange) {
        events.trySend(change).getOrThrow()
    }

    suspend fun process(change: MapStateChange) {
        val map = this.map
        val style = map.getStyleAsync()

        if (change is MapStateChange.Update) {
            if (!change.remove) add(change, style) else remove(change, style)
        } else if (change is MapStateChange.SourceDataUpdate) {
            val data = change.data

            if (data.isString) {
                // NOOP_SOURCE_DATA leaves the source data unchanged
                if (data.string !== NOOP_SOURCE_DATA.contents) {
                    style.setStyleSourceProperty(change.sourceId, "data", Value.valueOf(data.string)).getOrThrow()
                }
            } else {
                // Any data that is neither a string nor a list makes require throw.
                require(data.isList)

                // GeoJSON source data is set on the main thread
                withContext(Dispatchers.Main) {
                    style.setStyleGeoJSONSourceData(change.sourceId, change.data).getOrThrow()
                }
            }
        }
    }

    fun add(change: MapStateChange.Update, style: Style) {
        for ((id, source) in change.sources) {
            val desc = source.contents as Map<*, *>
            val descSource = source

            val refs = sources.getOrPut(id) {
                AtomicInteger()
            }

            // getAndIncrement returns the count from before the increment. The first holder sees 0
            // and adds the source, while a second holder sees 1 and only replaces its data.
            val nRef = refs.getAndIncrement()

            if (nRef == 0) {
                style.addStyleSource(id, descSource).getOrThrow()
            } else {
                // A missing "data" key sets the data to a null value.
                val descSourceData = desc["data"] as Value?

                if (descSourceData !== NOOP_SOURCE_DATA) {
                    style.setStyleSourceProperty(id, "data", descSourceData ?: Value.nullValue()).getOrThrow()
                }
            }
        }

        for (layer in change.layers) {
            val entry = layer.contents as Map<*, *>
            val id = entry["id"].toString()

            val already = layers.getOrPut(id) {
                // FIXME: Refactor first to feature descriptor?
                layer to AtomicInteger()
            }
            val nRef = already.second.getAndIncrement()
            if (nRef == 0) {
                // After all removals the entry stays in the map with a count of 0. getOrPut then
                // returns the old pair, so the current layer is recorded here.
                layers[id] = already.copy(first = layer)
                style.addStyleLayer(layer, null).getOrThrow()
            } else {
                val oldLayer = already.first
                // Only a layer whose contents differ is diffed and pushed property by property.
                if (oldLayer != layer) {
                    layers[id] = already.copy(first = layer)
                    updateLayerProperties(id, oldLayer, layer, style)
                }
            }
        }

        for ((id, image) in change.images) {
            val (contents, sdf) = image
            val known = images.getOrPut(id) {
                contents to AtomicInteger()
            }

            val nRef = known.second.getAndIncrement()
            if (nRef == 0) {
                images[id] = known.copy(first = contents)
                style.addImage(id, contents, sdf).getOrThrow()
            } else {
                if (known.first != contents) {
                    // Different contents are written by adding the image again under the same id.
                    style.addImage(id, contents, sdf).getOrThrow()
                }
            }
        }

        // If any style call above throws, the listeners are not called.
        change.listeners()
    }

    fun remove(change: MapStateChange.Update, style: Style) {
        // Layers go first, so no layer still refers to a source when that source is removed.
        for (layer in change.layers) {
            val layerDesc = layer.contents as Map<*, *>
            val layerId: String = layerDesc["id"].toString()

            // getValue throws for an id that was never added. decrementAndGet returns the new
            // count, so the last holder sees 0.
            val nRef = layers.getValue(layerId).second.decrementAndGet()

            if (nRef == 0) {
                style.removeStyleLayer(layerId).getOrThrow()
            }
        }

        for ((sourceId, _) in change.sources) {
            val nRef = sources.getValue(sourceId).decrementAndGet()

            if (nRef == 0) {
                style.removeStyleSource(sourceId).getOrThrow()
            }
        }

        for ((id, _) in change.images) {
            val nRef = images.getValue(id).second.decrementAndGet()
            if (nRef == 0) {
                style.removeStyleImage(id).getOrThrow()
            }
        }

        change.listeners()
    }

    @Suppress("UNCHECKED_CAST")
    fun updateLayerProperties(id: String, oldLayer: Value, layer: Value, style: Style) {
        val layerChanges = HashMap<String, Value>()

        // A missing layout or paint block is treated as empty.
        val oldLayout = (oldLayer.asObject()["layout"]?.asObject().orEmpty() as Map<String, Value>)
        val oldPaint = (oldLayer.asObject()["paint"]?.asObject().orEmpty() as Map<String, Value>)

        val newLayout = (layer.asObject()["layout"]?.asObject().orEmpty() as Map<String, Value>)
        val newPaint = (layer.asObject()["paint"]?.asObject().orEmpty() as Map<String, Value>)

        for ((key, value) in oldLayout) {
            val updatedValue = newLayout[key]
            // A key dropped from the new layer is set to a null value.
            if (value != updatedValue) layerChanges[key] = updatedValue ?: Value.nullValue()
        }

        for ((key, value) in oldPaint) {
            val updatedValue = newPaint[key]
            if (value != updatedValue) layerChanges[key] = updatedValue ?: Value.nullValue()
        }

        // Example: the old paint has line-width 2 and the new paint has line-width 3 plus
        // line-color. The loop above records line-width as 3, and this loop and the next record
        // line-color as new.
        for ((key, value) in newLayout) if (key !in oldLayout) layerChanges[key] = value

        for ((key, value) in newPaint) if (key !in oldPaint) layerChanges[key] = value

        // Layout and paint keys are merged into one map before each is set by name.
        for ((k, v) in layerChanges) {
            style.setStyleLayerProperty(id, k, v)
        }
    }
}
