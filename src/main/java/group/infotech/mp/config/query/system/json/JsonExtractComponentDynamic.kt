/*
 * Emits a JSON_EXTRACT call over any number of operands: the function name is written, then the
 * inherited multi-operand rendering adds the operands using the comma held in operation.
 */
package group.infotech.mp.config.query.system.json

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.MultiOperandComponent

class JsonExtractComponentDynamic(
    override val operands: List<QueryComponent>,
) : MultiOperandComponent() {

    override val operation = ","

    override fun appendSql(context: QueryComponentBuildingContext) {
        with(context) {
            append("JSON_EXTRACT")
            // Runs after the name is appended, so the operands follow it directly.
            super.appendSql(context)
        }
    }

    companion object : MultiOperandComponent.DefaultFactory("json_extract_dynamic", ::JsonExtractComponentDynamic)
}
