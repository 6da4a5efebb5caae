/*
 * Emits SQL CONCAT_WS over its operands, where by that function's rules the first operand is the
 * separator placed between the rest; the companion registers the constructor under "concat_ws".
 */
package group.infotech.mp.config.query.system.text

import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.operand.MultiOperandComponent

class ConcatWsComponent(
    override val operands: List<QueryComponent>
) : MultiOperandComponent() {
    companion object : DefaultFactory(
        "concat_ws",
        ::ConcatWsComponent
    )

    override val operation = ","

    override fun appendSql(context: QueryComponentBuildingContext) {
        context.append("CONCAT_WS")
        super.appendSql(context)
    }
}
