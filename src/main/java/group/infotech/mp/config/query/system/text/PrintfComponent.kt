/*
 * Emits a SQL PRINTF call whose first operand is the format and whose others are its arguments.
 * Both factory paths build one flat operand list, and appendSql writes the name before the base
 * class appends that list.
 */
package group.infotech.mp.config.query.system.text

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.MultiOperandComponent
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

class PrintfComponent(
    override val operands: List<QueryComponent>
) : MultiOperandComponent() {
    companion object : QueryComponent.Factory, QueryComponentFactory {
        override val TYPE = "printf"

        /**
         * The v2 components are used in their given order, so the format must already come first.
         */
        override fun create(context: V2QueryComponentParsingContext): QueryComponent {
            return PrintfComponent(
                context.components()
            )
        }

        override fun create(context: QueryComponentParsingContext): QueryComponent {
            // In the keyed form the format sits under its own "format" key and is put in front, so
            // format F with operands a and b gives [F, a, b].
            val format = context.extractComponentOrError("format")
            return PrintfComponent(
                listOf(
                    format
                ) + MultiOperandComponent.getOperands(
                    context
                )
            )
        }
    }

    override val operation = ","

    override fun appendSql(context: QueryComponentBuildingContext) {
        context.append("PRINTF")
        super.appendSql(context)
    }
}
