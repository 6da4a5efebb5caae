package group.infotech.mp.config.request.executor

/**
 * Request configs by code (or inline JSON value), as [group.infotech.mp.config.request.RequestManager.getConfig] reads them
 */
fun interface ConfigRepository {
    fun getConfig(key: Any?): RequestConfig
}
