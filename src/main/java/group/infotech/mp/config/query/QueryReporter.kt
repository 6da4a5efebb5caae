/*
 * Declares a sink for query records holding SQL, named parameters, result rows and extra log
 * fields.
 */
package group.infotech.mp.config.query

interface QueryReporter {
    data class Query(
        val code: String?,
        val sql: String,
        val parameterValues: Map<String, Any?>,
        val result: List<Any?>,
        val extraLog: Map<String, Any?>,
    )

    /**
     * The record is passed as a lambda, so an implementation can skip building it.
     */
    fun report(query: () -> Query)
}
