/*
 * A query component that serves as a source of rows, as in JoinComponent and the intersections. By
 * default it is not a subquery. Its Factory's create returns createFromSource, so a source factory
 * also works as a general component factory.
 */
package group.infotech.mp.config.query.system.query.components.fromsource

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext

interface FromSource : QueryComponent {
    fun isSubquery(): Boolean = false

    interface Factory : QueryComponent.Factory {
        fun createFromSource(context: QueryComponentParsingContext): FromSource

        override fun create(context: QueryComponentParsingContext): QueryComponent {
            return createFromSource(context)
        }
    }
}
