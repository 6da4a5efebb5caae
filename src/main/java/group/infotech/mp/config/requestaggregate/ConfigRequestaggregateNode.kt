/*
 * Parses a JSON array into a tree of request-aggregate nodes, skipping elements that are not
 * objects. Each node keeps its raw "request" value and parses its "children" recursively. All
 * other keys, apart from a fixed reserved set, become context expressions built by the expression
 * manager.
 */
package group.infotech.mp.config.requestaggregate

import group.infotech.mp.expression.ExpressionManager
import group.infotech.mp.expression.MpExpression
import group.infotech.mp.json.mapObjectArrayOrNull
import group.infotech.mp.json.toJsonArray

class ConfigRequestaggregateNode(
    val request: Any?,
    val children: List<ConfigRequestaggregateNode>?,
    val context: Map<String, MpExpression>,
) {
    companion object {

        fun fromJson(
            contentStr: String,
            expressionManager: ExpressionManager
        ): List<ConfigRequestaggregateNode> {
            fun create(map: Map<String, Any?>): ConfigRequestaggregateNode = ConfigRequestaggregateNode(
                request = map.getValue("request"),
                children = map.mapObjectArrayOrNull("children", ::create),
                context = (map - setOf("request", "children", "contextParams", "extractNulls", "filter", "dynamicJsonKeys", "childrenAlwaysExecuted"))
                    .mapValues { expressionManager.create(it.value) },
            )

            return contentStr.toJsonArray()
                .filterIsInstance<Map<String, Any?>>()
                .map { create(it) }
        }
    }
}
