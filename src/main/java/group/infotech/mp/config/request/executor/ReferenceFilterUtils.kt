/*
 * Rewrites request JSON filters so that IN predicates with an empty value list become FALSE
 * predicates. deepReplace supplies the recursive copy-and-replace.
 */
package group.infotech.mp.config.request.executor

import kotlin.collections.mapOf

internal object ReferenceFilterUtils {

    /**
     * The filter key is checked only at the root. Once it is present, matching nodes are replaced
     * anywhere in the tree, even outside the filter. Without it, the same map instance is
     * returned.
     */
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

/**
 * Copies the map, replacing nested maps (also inside lists) that match [predicate]
 * with the result of [replacement]; non-matching nested maps are processed recursively.
 */
@Suppress("UNCHECKED_CAST")
fun deepReplace(
    map: Map<String, Any?>,
    predicate: (Map<String, Any?>) -> Boolean,
    replacement: (Map<String, Any?>) -> Map<String, Any?>,
): Map<String, Any?> {
    // A match is replaced whole and not descended into. Otherwise its children are copied
    // recursively.
    fun replaceMap(nested: Map<String, Any?>) =
        if (predicate(nested)) replacement(nested) else deepReplace(nested, predicate, replacement)

    // Only values are tested, never the root map itself. Lists are scanned one level deep for
    // maps, and nested lists pass through unchanged.
    return map.mapValues { (_, value) ->
        when (value) {
            is Map<*, *> -> replaceMap(value as Map<String, Any?>)
            is List<*> -> value.map { item -> if (item is Map<*, *>) replaceMap(item as Map<String, Any?>) else item }
            else -> value
        }
    }
}
