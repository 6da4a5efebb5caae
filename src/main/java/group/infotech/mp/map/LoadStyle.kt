package group.infotech.mp.map

import group.infotech.android.json.JSON

private suspend fun MapManagerImpl.loadStyle(stylePath: String, styleClient: MapExternalResourcesClient) {
    try {
        loadCachedResource(stylePath,
            false,
            styleClient,
            { source ->
                val style = JSON.fromJsonBytes<Map<String, Any?>>(source.readByteArray())
                val interpolatedStyle= interpolateStyleRelativeUrls(
                    style,
                    standBaseUrlManager.asAbsoluteOrAppendToStandBaseUrl(absoluteUrlMapper)
                )
                JSON.toJsonBytes<Map<String, Any?>>(interpolatedStyle)
            })
    } catch (e: Throwable) {
        // A failed load is tolerated as long as a cached style is already on disk
        if (mapDir.resolve(stylePath).listFiles()?.isNotEmpty() != true)
            throw e
    }
}
