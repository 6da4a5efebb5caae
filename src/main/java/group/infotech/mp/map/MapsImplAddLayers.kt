/*
 * For each entry in geojsonSourcesQueries, starts a coroutine that reruns the entry's query on
 * every update signal. It converts the resulting rows into features and writes them into the map
 * source with that id, inside the change manager's serialized tasks. After starting these
 * coroutines it submits one Update state change carrying the sources, layers, images and register
 * callback. It also hooks the scope's job to submit a second Update, with its flag set and the
 * unregister callback. It then suspends until cancelled.
 */
package group.infotech.mp.map

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import group.infotech.mp.config.query.executeQuery
import group.infotech.mp.config.query.system.query.QueryDefinition
import group.infotech.mp.context.toMpContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

internal suspend fun MapsImpl.mapsImplAddLayers(
    scope: CoroutineScope,
    geojsonSourcesQueries: Map<String, Pair<String, QueryDefinition>>,
    sources: HashMap<String, Any>,
    layerz: List<Map<String, Any>>,
    images: HashMap<String, Any>,
    registerListeners: () -> Unit,
    unregisterListeners: () -> Unit
) {
    geojsonSourcesQueries.forEach { (sourceId, codeQueryPair) ->
        val (code, query) = codeQueryPair

        // The context is read inside the lambda, so each rerun uses the screen state current at
        // that moment, with the pair's code passed as the "code" parameter.
        val executeQueryForGeoJson = {
            val context = screenStateManager.inputAndState.toMpContext()
            val data = queryManager.executeQuery(
                query,
                context,
                mapOf("code" to code)
            )
            geojsonDatarowParser.toFeatures(data)
        }

        // Each source gets its own child coroutine of scope, so cancelling scope stops every
        // collector.
        scope.launch {
            queriesImpl.queryUpdates(query, true)
                .map {
                    // A failed run becomes null and is dropped by filterNotNull, so one bad run
                    // does not end the flow.
                    try {
                        executeQueryForGeoJson()
                    } catch (t: Throwable) {
                        log.error("Error collecting GeoJSON data changes: {}", t.message)
                        null
                    }
                }
                .filterNotNull()
                .catch {
                    // Only failures from queryUpdates itself reach here, and they complete the
                    // flow, so that source stops updating.
                    if (log.isDebugEnabled) {
                        log.error("Error collecting GeoJSON data changes: {}", it.message)
                    }
                }
                .onStart { }
                .distinctUntilChanged()
                .drop(1)
                .flowOn(Dispatchers.Default)
                .collect { geojsonData ->
                    mapChangeManager?.serializedChangeTask {
                        if (log.isTraceEnabled) log.trace(
                            "Updating source '{}' with new GeoJSON data ({} features).",
                            sourceId,
                            geojsonData.size
                        )
                        // The data is discarded rather than queued, so it reaches the map only
                        // when a later, different result arrives.
                        if (!find.value.getStyle().isValid) {
                            if (log.isWarnEnabled) log.warn(
                                "Style is not loaded yet, skipping update for source '{}'",
                                sourceId
                            )
                            return@serializedChangeTask
                        }
                        // A missing source and a source of another type are both only logged, and
                        // the data is dropped.
                        getSourceAsync(sourceId).await()?.let { source ->
                            if (source is GeoJsonSource) {
                                source.apply {
                                    if (log.isTraceEnabled) log.trace("Setting GeoJSON data for source '{}'.", sourceId)
                                    try {
                                        awaitGeoJsonData(FeatureCollection.fromFeatures(geojsonData).toJson())
                                        if (log.isTraceEnabled) log.trace(
                                            "{} features for source '{}' set successfully.",
                                            geojsonData.size,
                                            sourceId
                                        )
                                        // The style refresh runs only after awaitGeoJsonData
                                        // returns without throwing.
                                        triggerStyleRefresh(true)
                                    } catch (t: Throwable) {
                                        if (log.isDebugEnabled) log.error(
                                            "Failed to set GeoJSON data for source '{}': {}",
                                            sourceId,
                                            t.message
                                        )
                                    }
                                }
                            } else {
                                if (log.isWarnEnabled) log.warn(
                                    "Source '{}' is not a GeoJsonSource, cannot update data.",
                                    sourceId
                                )
                            }
                        } ?: run {
                            if (log.isWarnEnabled) log.warn(
                                "Source '{}' not found for updating GeoJSON data.",
                                sourceId
                            )
                        }
                    } ?: run {
                        // Without a change manager, nothing is applied for this result.
                        if (log.isWarnEnabled) log.warn(
                            "MapChangeManager not initialized, skipping update for source '{}'.",
                            sourceId
                        )
                    }
                }
        }
    }
    if (log.isDebugEnabled) {
        log.debug("add source {}", sources.keys)
    }
    // This is submitted once, after all collectors have been started.
    submitStateChange(MapStateChange.Update(false, sources, layerz, images, registerListeners))
    // This handler fires whenever scope's job completes, including by cancellation, so the flagged
    // Update follows the first one.
    scope.coroutineContext.job.invokeOnCompletion {
        if (log.isDebugEnabled) {
            log.debug("rem source {}", sources.keys)
        }
        submitStateChange(MapStateChange.Update(true, sources, layerz, images, unregisterListeners))
    }
    // The function never returns normally, so it stays suspended until scope is cancelled.
    delay(Long.MAX_VALUE)
}
