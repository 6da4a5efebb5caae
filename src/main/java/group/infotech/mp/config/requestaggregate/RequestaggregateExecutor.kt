package group.infotech.mp.config.requestaggregate

/**
 * Runs a requestaggregate where the aggregate is executed (the backend): [provider] is the aggregate's code, [request]
 * the context values its requests need; returns the response body (`{"<table>": [rows…], …}`)
 */
interface RequestaggregateExecutor {
    suspend fun requestaggregate(provider: String, request: Map<String, Any?>): Any?
}
