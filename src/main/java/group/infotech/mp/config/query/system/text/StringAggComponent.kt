/*
 * Emits the STRING_AGG aggregate over its operands, which by that function's rules are the
 * aggregated expression followed by the separator; the companion registers the constructor under
 * "string_agg".
 */
package group.infotech.mp.config.query.system.text

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.MultiOperandComponent
import group.infotech.mp.config.query.system.query.components.selectentry.SelectEntry

class StringAggComponent(
    override val operands: List<QueryComponent>
) : MultiOperandComponent(), SelectEntry {
    companion object : DefaultFactory(
        "string_agg", ::StringAggComponent
    )

    override val operation = ","

    override fun appendSql(context: QueryComponentBuildingContext) {
        context.append("STRING_AGG")
        super.appendSql(context)
    }
}
