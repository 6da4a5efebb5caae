/*
 * Renders a set operation between two FROM sources as SQL: the left source, the subclass's
 * operation keyword on its own line, then the right source. Before either side is appended, it is
 * turned into a subquery if it is not one already. Subclasses supply only the keyword. The nested
 * Factory builds the subclass from either parser format, and the visitor walk covers both sides
 * through the shared operands list.
 */
package group.infotech.mp.config.query.system.intersection

import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.QueryComponentVisitableMultiple
import group.infotech.mp.config.query.system.query.components.appendComponent
import group.infotech.mp.config.query.system.query.components.fromsource.FromSource
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.FromSourceFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext

abstract class BaseIntersectionSource(val left: FromSource, val right: FromSource) : QueryComponentVisitableMultiple(), FromSource {

    abstract val operation: String

    override val operands = listOf(left, right)

    override fun appendSql(context: QueryComponentBuildingContext) {
        appendSourceWithSelectPrefix(context, left)
        context.append('\n')
        context.append(operation)
        context.append('\n')
        appendSourceWithSelectPrefix(context, right)
    }

    // Plain sources are wrapped into a SELECT so they can take part in the set operation
    fun appendSourceWithSelectPrefix(context: QueryComponentBuildingContext, source: FromSource) {
        // A source that already reports itself as a subquery goes in unchanged; any other source
        // gets the SELECT wrapper.
        if (source.isSubquery()) {
            context.appendComponent(source)
        } else {
            context.append("SELECT * FROM(")
            context.appendComponent(source)
            context.append(')')
        }
    }

    /**
     * Always true, so an intersection used as an operand of another intersection is appended
     * without a second SELECT wrapper.
     */
    override fun isSubquery(): Boolean = true

    abstract class Factory(val build: (FromSource, FromSource) -> FromSource) : FromSource.Factory, FromSourceFactory {

        override fun createFromSource(context: V2QueryComponentParsingContext): FromSource {
            // The v2 form is an array whose first two parsed elements become left and right, and
            // any further elements are not read. An array with fewer than two elements fails, and
            // an element that is not a FromSource fails the cast.
            val sources = context.parseArray(context.source)
            return build(sources[0] as FromSource, sources[1] as FromSource)
        }

        override fun createFromSource(context: QueryComponentParsingContext): FromSource {
            // The v1 form names the two operands by the keys left and right.
            return build(context.extractSourceOrError("left"), context.extractSourceOrError("right"))
        }
    }
}
