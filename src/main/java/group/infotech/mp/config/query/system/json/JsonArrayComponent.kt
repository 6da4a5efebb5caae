/*
 * Builds a SQL JSON_ARRAY call from any number of operands by writing the function name, then
 * handing the operands to MultiOperandComponent with a comma as its operation.
 */
package group.infotech.mp.config.query.system.json

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.MultiOperandComponent

internal class JsonArrayComponent(
        override val operands: List<QueryComponent>
) : MultiOperandComponent() {
    companion object : DefaultFactory("json_array", ::JsonArrayComponent)

    override val operation: String get() = ","

    override fun appendSql(context: QueryComponentBuildingContext) {
        // Only the name is written here; the base call appends the operand list right after it, so
        // these two calls must stay in this order.
        context.append("JSON_ARRAY")
        super.appendSql(context)
    }
}
