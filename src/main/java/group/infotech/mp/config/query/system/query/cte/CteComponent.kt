/*
 * Models one named common table expression and writes it as its escaped alias, an optional column
 * list, AS, and a parenthesised body. A source that is not a subquery is wrapped in SELECT *
 * FROM(...) so the body is always a query. Two factory functions build it from the JSON parsing
 * context or from the positional V2 list. Equality and hashing use alias, source and column
 * aliases, while visiting goes only to the source.
 */
package group.infotech.mp.config.query.system.query.cte

import group.infotech.mp.config.query.system.query.Visitor
import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.appendComponent
import group.infotech.mp.config.query.system.query.components.appendEscaped
import group.infotech.mp.config.query.system.query.components.appendEscapedStrings
import group.infotech.mp.config.query.system.query.components.fromsource.FromSource
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext
import group.infotech.mp.json.getArrayOrNull

class CteComponent(
    val alias: String,
    val source: FromSource,
    val columnAliases: List<String>?
) : QueryComponent {

    override fun appendSql(context: QueryComponentBuildingContext) {
        context.appendEscaped(alias)
        // Null and empty lists both skip the column list, so output is either alias(a,b) AS (...)
        // or alias AS (...), with names escaped.
        if (!columnAliases.isNullOrEmpty()) {
            context.appendEscapedStrings(columnAliases, ',', '(', ')')
        }
        context.append(" AS (")
        // A non-subquery source t is written as alias AS (SELECT * FROM(t)), while a subquery
        // source is placed directly inside the parentheses.
        if (!source.isSubquery()) {
            context.append("SELECT * FROM(")
            context.appendComponent(source)
            context.append(")")
        } else {
            context.appendComponent(source)
        }
        context.append(')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CteComponent) return false

        if (alias != other.alias) return false
        if (source != other.source) return false
        // A null list and an empty list compare unequal here even though appendSql writes the same
        // SQL for both.
        if (columnAliases != other.columnAliases) return false

        return true
    }

    override fun hashCode(): Int {
        var result = alias.hashCode()
        result = 31 * result + source.hashCode()
        // A null column list contributes 0, which stays consistent with equals treating two null
        // lists as equal.
        result = 31 * result + (columnAliases?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CteComponent(alias=$alias, source=$source, columnAliases=$columnAliases)"
    }

    override fun visit(visitor: Visitor) {
        source.visit(visitor)
    }

    companion object {
        fun create(
            context: QueryComponentParsingContext
        ): CteComponent {
            val alias = context.getStringOrError("alias")
            val source = context.extractSourceOrError("source")
            // A missing array yields null and an empty array an empty list. Entries that are not
            // strings are dropped, so [1, "a"] becomes ["a"].
            val columnAliases = context.json.getArrayOrNull("columnAliases")?.let { list ->
                buildList {
                    list.forEach {
                        if (it is String) add(it)
                    }
                }
            }
            return CteComponent(
                alias = alias,
                source = source,
                columnAliases = columnAliases,
            )
        }

        fun create(context: V2QueryComponentParsingContext): CteComponent {
            // The V2 value is positional, either [alias, source] or [alias, columnAliases,
            // source]. A size of 3 selects the second form; any other size reads the source from
            // index 1.
            val value = context.value as List<*>
            return CteComponent(
                alias = value[0] as String,
                columnAliases = (if (value.size == 3) value[1] as List<String> else null),
                source = context.source(value[if (value.size == 3) 2 else 1])
            )
        }
    }
}
