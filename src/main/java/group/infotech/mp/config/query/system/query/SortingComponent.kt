/*
 * Represents one ORDER BY item and renders it as SQL. Items come from a JSON-like map through
 * create, with a plain column code and an optional source, or from a V2 list through extract, with
 * a parsed expression. Both paths normalize the direction to "ASC" or "DESC" and the nulls value
 * to lowercase "first" or "last" before construction. appendSql writes the expression or quoted
 * column, then the optional direction and NULLS clause, and appendSorting joins several items
 * behind a keyword and " BY ".
 */
package group.infotech.mp.config.query.system.query

import group.infotech.mp.config.query.system.attribute.SourceAttributeComponent
import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.QueryComponentVisitableSkip
import group.infotech.mp.config.query.system.query.components.appendComponent
import group.infotech.mp.config.query.system.query.components.appendComponents
import group.infotech.mp.config.query.system.query.components.appendEscaped
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext
import group.infotech.mp.json.getString
import group.infotech.mp.json.getStringOrNull
import group.infotech.mp.json.mapObjectArrayOrNull

/**
 * Either component or code must be set; when component is non-null, code and source are ignored
 * during rendering.
 */
class SortingComponent(
    private val code: String?,
    private val source: String?,
    private val component: QueryComponent?,
    private val direction: String?,
    private val nulls: String?,
) : QueryComponentVisitableSkip() {

    /**
     * Example: source "t", code "name", direction "DESC" and nulls "last" render as "t"."name"
     * DESC NULLS last.
     */
    override fun appendSql(context: QueryComponentBuildingContext) {
        component?.let {
            context.appendComponent(it)
        } ?: run {
            source?.let {
                context.appendEscaped(source)
                context.append('.')
            }
            // When neither component nor code is set, requireNotNull throws
            // IllegalArgumentException here.
            context.appendEscaped(requireNotNull(code))
        }
        if (direction != null) {
            context.append(' ')
            context.append(direction)
        }
        if (nulls != null) {
            context.append(' ')
            context.append("NULLS ")
            context.append(nulls)
        }
    }

    companion object {
        /**
         * code is read with getString while the other keys are optional; component is always null
         * on this path.
         */
        fun create(json: Map<String, Any>): SortingComponent {
            return SortingComponent(
                code = json.getString("code"),
                source = json.getStringOrNull("source"),
                component = null,
                direction = sortingDirectionOrNull(json.getStringOrNull("direction")),
                nulls = sortingNullsOrNull(json.getStringOrNull("nulls")),
            )
        }

        /**
         * Surrounding whitespace is trimmed and case is ignored, so " desc " yields "DESC"; any
         * other non-null text throws IllegalStateException through error.
         */
        private fun sortingDirectionOrNull(value: String?): String? = value?.let {
            val normalized = it.trim()
            when {
                normalized.equals("ASC", true) -> "ASC"
                normalized.equals("DESC", true) -> "DESC"
                else -> error("invalid sorting direction: $it")
            }
        }

        private fun sortingNullsOrNull(value: String?): String? = value?.let {
            // Removing spaces lets "NULLS FIRST" or "nulls first" match "nullsFirst" ignoring
            // case, so both the short and the prefixed forms are accepted.
            val normalized = it.replace(" ", "")
            when {
                normalized.equals("first", true) || normalized.equals("nullsFirst", true) -> "first"
                normalized.equals("last", true) || normalized.equals("nullsLast", true) -> "last"
                else -> error("invalid sorting nulls value: $it")
            }
        }

        fun extractSortingOrNull(context: QueryComponentParsingContext, code: String): List<SortingComponent>? {
            // Maps every object in the array under the given key through create.
            return context.mapObjectArrayOrNull(code, Companion::create)
        }

        /**
         * Expects a list holding the expression first, then an optional direction, then an
         * optional nulls value. A nulls value placed alone in second position is read as the
         * direction and fails.
         */
        fun extract(context: V2QueryComponentParsingContext): SortingComponent {
            val arr = (context.value as List<Any?>).toMutableList()
            val component = context.component(context.copy(arr.removeAt(0))) as QueryComponent
            val direction = if (arr.isEmpty()) null else arr.removeAt(0)
            // For [expr, "asc", "nullsLast"] the working copy holds only ["nullsLast"] here; any
            // elements between the direction and the last one are ignored.
            val nulls = arr.lastOrNull()
            return SortingComponent(
                null,
                null,
                component,
                direction?.let {
                    when (it) {
                        is String -> when {
                            // Unlike create, this path does not trim the direction.
                            it.equals("ASC", true) -> "ASC"
                            it.equals("DESC", true) -> "DESC"
                            else -> error("invalid sorting direction: $direction")
                        }
                        else -> error("invalid sorting direction value: $direction")
                    }
                },
                nulls?.let {
                    when (it) {
                        is String -> when {
                            // Only the prefixed forms are accepted here, so a plain "first" or
                            // "last" throws.
                            it.replace(" ", "").equals("nullsFirst", true) -> "first"
                            it.replace(" ", "").equals("nullsLast", true) -> "last"
                            else -> error("invalid sorting nulls value, expected nullsFirst/nullsLast: $nulls")
                        }
                        else -> error("invalid sorting nulls value: $nulls")
                    }
                },
            ).let {
                // A plain source attribute is rebuilt as code and source so that it renders as a
                // quoted "source"."attribute" pair through the non-component branch, keeping the
                // normalized direction and nulls.
                if (component is SourceAttributeComponent)
                    SortingComponent(
                        component.attribute,
                        component.source,
                        null,
                        it.direction,
                        it.nulls,
                    )
                else it
            }
        }

        fun appendSorting(
            context: QueryComponentBuildingContext,
            sorting: String,
            sortingBy: List<*>,
        ) {
            // Writes the sorting keyword text, then " BY ", then the items separated by ", ".
            context.append(sorting)
            context.append(" BY ")
            context.appendComponents(sortingBy, ", ")
        }
    }

    override fun toString(): String {
        // component is left out, so items built by extract print code as null unless they were
        // rebuilt from a source attribute.
        return "SortingComponent(code='$code', source=$source, direction=$direction, nulls=$nulls)"
    }
}
