/*
 * Represents a SQL CASE expression built from WHEN/THEN entries and an optional ELSE branch. Each
 * entry is a CaseWhenEntry that writes both sides in parentheses. The companion offers two
 * parsers. The V2 parser pairs positional components, and the legacy parser reads the named case
 * and else keys, building each entry with makeCase. Visiting walks every entry first and then the
 * else branch if one is present.
 */
package group.infotech.mp.config.query.system.bool

import group.infotech.mp.config.query.system.query.Visitor
import group.infotech.mp.config.query.system.query.VisitorKt
import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.QueryComponentVisitableMultiple
import group.infotech.mp.config.query.system.query.components.appendComponent
import group.infotech.mp.config.query.system.query.components.appendComponents
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.parser.error
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

class CaseExpression(
    val cases: List<CaseWhenEntry>,
    val elseClause: QueryComponent?
) : QueryComponent {

    override fun appendSql(context: QueryComponentBuildingContext): Unit = with(context) {
        append("CASE")
        appendComponents(cases, prefix = '\n', postfix = '\n', delimiter = '\n')
        // The ELSE line is written only when an else branch exists, and the newline after it keeps
        // END on its own line.
        if (elseClause != null) {
            append("ELSE ")
            appendComponent(elseClause)
            append('\n')
        }
        append("END")
    }

    override fun visit(visitor: Visitor) {
        VisitorKt.visit(cases, visitor)
        elseClause?.visit(visitor)
    }


    data class CaseWhenEntry(
        val `when`: QueryComponent,
        val then: QueryComponent
    ) : QueryComponentVisitableMultiple() {

        /**
         * Exposes both parts to the inherited base class, with the condition first and the result
         * second.
         */
        override val operands: List<QueryComponent> = listOf(`when`, then)

        /**
         * Both sides are wrapped in parentheses, so a compound condition or result keeps its
         * grouping inside the surrounding SQL.
         */
        override fun appendSql(context: QueryComponentBuildingContext): Unit = with(context) {
            append("WHEN (")
            appendComponent(`when`)
            append(") THEN (")
            appendComponent(then)
            append(")")
        }

    }

    companion object : QueryComponent.Factory, QueryComponentFactory {
        const val CASE_KEY = "case"
        const val WHEN = "when"
        const val THEN = "then"
        const val ELSE_KEY = "else"

        override fun create(context: V2QueryComponentParsingContext): QueryComponent {
            // Components come in when/then pairs; a trailing unpaired component is the else branch
            val (withTwo, left) = context.components().chunked(2).partition { it.size == 2 }
            // For example, components a, b, c, d, e chunk into [a,b], [c,d] and [e], giving two
            // entries with e as the else branch. With four components the leftover list is empty
            // and the else branch is null. An empty component list yields no entries, and this
            // parser does not reject that case.
            val entries = withTwo.map { CaseWhenEntry(it[0], it[1]) }
            val anElse = left.firstOrNull()?.firstOrNull()

            return CaseExpression(entries, anElse)
        }

        override val TYPE: String = "CASE"

        override fun create(context: QueryComponentParsingContext): QueryComponent {
            // The else branch is optional here, while the case list is checked for emptiness just
            // below.
            val elseClause = context.extractOperandOrNull(ELSE_KEY)
            val cases = context.extractComponentListOrEmpty(CASE_KEY, ::makeCase)
            if (cases.isEmpty()) context.error("Не найдены кейс объекты", CASE_KEY)

            return CaseExpression(cases, elseClause)
        }

        /**
         * Each element of the case list must supply both the when and then keys through
         * extractOperand, unlike the optional else lookup.
         */
        fun makeCase(context: QueryComponentParsingContext): CaseWhenEntry = CaseWhenEntry(
            `when` = context.extractOperand(WHEN),
            then = context.extractOperand(THEN)
        )
    }
}
