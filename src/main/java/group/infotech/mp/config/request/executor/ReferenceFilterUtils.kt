package group.infotech.mp.config.request.executor

import kotlin.collections.mapOf

internal object ReferenceFilterUtils {

    fun replaceEmptyInPredicatesWithFalse(json: Map<String, Any?>): Map<String, Any?> =
        if (json.containsKey("filter")) fixEmptyInPredicates(json) else json

    fun fixEmptyInPredicates(root: Map<String, Any?>): Map<String, Any?> {
        return deepReplace(root,
            predicate = { node ->
                val right = node["right"] as? Map<*, *>
                val value = right?.get("value") as? List<*>
                node["type"] == "IN" && value?.isEmpty() == true
            },
            replacement = { _ ->
                mapOf(
                    "type" to "FALSE",
                    "@comment" to "Заменено на FALSE предикат, т.к. правая часть IN предиката оказалась пустым массивом"
                )
            }
        )
    }

}
