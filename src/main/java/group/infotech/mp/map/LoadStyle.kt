/*
 * Downloads a map style through loadCachedResource and rewrites it before caching. The JSON bytes
 * are parsed into a string-keyed map, relative URLs are interpolated against the stand base URL,
 * and the result is serialized back to bytes. Any loading error is rethrown only when no cached
 * files exist for that path.
 */
package group.infotech.mp.map

import group.infotech.android.json.JSON
import kotlin.reflect.typeOf

private suspend fun MapManagerImpl.loadStyle(stylePath: String, styleClient: MapExternalResourcesClient) {
    try {
        loadCachedResource(stylePath,
            false,
            styleClient,
            { source ->
                val style = JSON.INSTANCE.fromJsonBytes(source.readByteArray(), typeOf<Map<String, Any?>>()) as Map<String, Any?>
                val interpolatedStyle= interpolateStyleRelativeUrls(
                    style,
                    standBaseUrlManager.asAbsoluteOrAppendToStandBaseUrl { "" }
                )
                JSON.INSTANCE.toJsonBytes(interpolatedStyle, typeOf<Map<String, Any?>>())
            })
    } catch (e: Throwable) {
        // A failed load is tolerated as long as a cached style is already on disk
        if (mapDir.resolve(stylePath).listFiles()?.isNotEmpty() != true)
            throw e
    }
}
