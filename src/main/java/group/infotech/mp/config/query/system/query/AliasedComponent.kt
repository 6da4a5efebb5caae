/*
 * Wraps a query component with an alias so it renders as an aliased SQL item, usable both as a
 * select entry and as a from source. The companion's parsing helpers decide from the JSON context
 * whether any wrapping is needed. Visiting passes straight through to the wrapped component, so
 * collectors see the inner component but never the wrapper itself.
 */
package group.infotech.mp.config.query.system.query

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.appendComponent
import group.infotech.mp.config.query.system.query.components.appendEscaped
import group.infotech.mp.config.query.system.query.components.fromsource.FromSource
import group.infotech.mp.config.query.system.query.components.fromsource.FromSourceKt
import group.infotech.mp.config.query.system.query.components.selectentry.SelectEntry
import group.infotech.mp.config.query.system.query.parameter.ParameterComponent
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.parser.error
import group.infotech.mp.json.getStringOrNull

class AliasedComponent (
    val component: QueryComponent,
    val alias: String,
) : QueryComponent, SelectEntry, FromSource {

    override fun isSubquery(): Boolean =
        super<FromSource>.isSubquery()

    override fun appendSql(context: QueryComponentBuildingContext) {
        // Sources go through the from-source renderer unwrapped, while any other component is
        // parenthesised: an expression becomes (expr) AS followed by the escaped alias.
        if (component is FromSource) {
            FromSourceKt.appendOperandFromSource(context, component)
            context.append(" AS ")
            context.appendEscaped(alias)
        } else {
            context.append('(')
            context.appendComponent(component)
            context.append(") AS ")
            context.appendEscaped(alias)
        }
    }

    /**
     * Equality and hash both use only component and alias, so two wrappers of equal components
     * with the same alias are interchangeable as set or map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AliasedComponent) return false

        if (component != other.component) return false
        if (alias != other.alias) return false

        return true
    }

    override fun hashCode(): Int {
        var result = component.hashCode()
        result = 31 * result + alias.hashCode()
        return result
    }

    override fun toString(): String {
        return "AliasedComponent(component=$component, alias=$alias)"
    }

    companion object {

        fun wrapEntryOrDefault(context: QueryComponentParsingContext, entry: SelectEntry): SelectEntry {
            val alias = context.getStringOrNull("alias")
            val type = context.get("type")
            // An explicit alias wins. Otherwise a parameter-type entry is aliased with the string
            // form of its parameter value, and anything else is returned unwrapped.
            return when {
                alias != null -> AliasedComponent(entry, alias)
                type == ParameterComponent.TYPE -> AliasedComponent(entry, context.get("parameter").toString())
                else -> entry
            }
        }


        fun parseAndWrapSourceOrDefault(context: QueryComponentParsingContext): FromSource {
            val source = context.createFromSource(context) as FromSource
            val alias = context.json.getStringOrNull("alias")
            // A subquery source without an alias is rejected through the context's error call,
            // while non-subquery sources may stay unaliased.
            if (source.isSubquery() && alias == null) context.error("Подзапрос в качестве источника данных обязан иметь alias")
            return if (alias != null) AliasedComponent(source, alias) else source
        }
    }

    override fun visit(visitor: Visitor) {
        component.visit(visitor)
    }
}
