/*
 * Pairs a container kind with its payload, and turns a decoded JSON value into that pair. A string
 * becomes a single request and a list becomes a chain. A map is checked for a chain key, then an
 * aggregate key, and otherwise becomes a request itself. Any other value raises an exception.
 */
package group.infotech.mp.requestcontainer

import group.infotech.mp.json.asJsonObject

data class RequestContainer(
    val type: Any,
    val code: Any
) {
    companion object {
        fun request(s: String): RequestContainer = RequestContainer("request", s)

        fun requestchain(s: String): RequestContainer = RequestContainer("requestchain", s)

        fun formJson(o: Any?): RequestContainer {
            return when (o) {
                is String -> RequestContainer("request", o)
                is List<*> -> RequestContainer("requestchain", o)
                is Map<*, *> -> {
                    val json = o.asJsonObject()
                    val chainJson = json["chain"]
                    val aggregateJson = json["aggregate"]

                    // Chain takes priority when both keys are present: {"chain": [...],
                    // "aggregate": "x"} yields requestchain.
                    if (chainJson != null) RequestContainer("requestchain", chainJson)
                    else if (aggregateJson != null) RequestContainer("requestaggregate", aggregateJson)
                    else RequestContainer("request", json)
                }

                else -> throw RequestContainerUnexpectedValueException(o)
            }
        }
    }
}
