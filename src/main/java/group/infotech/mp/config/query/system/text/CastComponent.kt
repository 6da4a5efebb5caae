/*
 * Wraps one operand in a SQL CAST to a named type, built either from a keyed parsing context or
 * from a v2 value list. Both paths end in the constructor, whose type check runs before any SQL is
 * written, and appendSql emits CAST(operand AS type).
 */
package group.infotech.mp.config.query.system.text

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.operand.SingleOperandComponent
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

class CastComponent(
    val toType: String,
    operand: QueryComponent
) : SingleOperandComponent(operand) {
    /**
     * toType is pasted into the SQL text as it stands, so construction fails with
     * IllegalArgumentException unless it matches the pattern.
     */
    init {
        require(TYPE_NAME_PATTERN.matches(toType)) { "Invalid CAST target type: $toType" }
    }

    override fun appendSql(context: QueryComponentBuildingContext) {
        context.append("CAST(")
        context.run { super.appendOperand(context) }
        context.append(" AS $toType)")
    }

    companion object : QueryComponent.Factory, QueryComponentFactory {
        override val TYPE = "CAST"

        /**
         * Accepts words separated by spaces, an optional size such as (10) or (10, 2), more words
         * and any number of [] pairs, so DECIMAL(10, 2), double precision and int[] pass, while a
         * semicolon or a quote fails.
         */
        private val TYPE_NAME_PATTERN = Regex(
            "^\\s*[A-Za-z_][A-Za-z0-9_]*(\\s+[A-Za-z_][A-Za-z0-9_]*)*" +
                "(\\s*\\(\\s*\\d+\\s*(,\\s*\\d+\\s*)?\\))?" +
                "(\\s+[A-Za-z_][A-Za-z0-9_]*)*(\\s*\\[\\s*])*\\s*$"
        )

        override fun create(context: QueryComponentParsingContext): CastComponent {
            return CastComponent(
                toType = context.getStringOrError("toType"),
                operand = SingleOperandComponent.getOperand(context)
            )
        }

        override fun create(context: V2QueryComponentParsingContext): QueryComponent {
            // The value list holds the operand first and the target type last
            val toType = (context.value as List<*>).last() as String
            val operand = context.component.invoke(
                context.copy(
                    (context.value as List<*>).first()
                )
            ) as QueryComponent
            return CastComponent(
                toType = toType,
                operand = operand
            )
        }
    }
}
