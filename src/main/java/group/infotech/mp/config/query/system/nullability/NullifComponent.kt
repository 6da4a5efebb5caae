/*
 * Renders SQL NULLIF over exactly two operands: the value, and the one that makes the result NULL
 * when the two are equal. Either parser can build it. The V2 factory takes the first two parsed
 * components by position, and the other factory reads the named fields operand and nullif.
 */
package group.infotech.mp.config.query.system.nullability

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.MultiOperandComponent
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

class NullifComponent(
    val operand: QueryComponent,
    val nullif: QueryComponent
) : MultiOperandComponent() {

    override val operation = ","

    /**
     * Fixes the order as value then nullif; swapping them changes which value is returned.
     */
    override val operands = listOf(operand, nullif)

    override fun appendSql(context: QueryComponentBuildingContext) {
        context.append("NULLIF")
        super.appendSql(context)
    }

    companion object : QueryComponent.Factory, QueryComponentFactory {

        override val TYPE = "nullif"

        override fun create(context: V2QueryComponentParsingContext): QueryComponent {
            // Positional: fewer than two components make the indexing below fail, and components
            // after the second are dropped.
            val values = context.components()
            return NullifComponent(values[0], values[1])
        }

        override fun create(context: QueryComponentParsingContext): QueryComponent {
            // Named lookup in the same order as the constructor arguments.
            return NullifComponent(
                context.extractComponentOrError("operand"),
                context.extractComponentOrError("nullif")
            )
        }

    }
}
