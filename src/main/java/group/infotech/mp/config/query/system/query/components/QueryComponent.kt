/*
 * Every part of a query renders itself as SQL into a building context and can be visited. v1
 * factories create a component from a parsing context under their TYPE name.
 */
package group.infotech.mp.config.query.system.query.components

import group.infotech.mp.config.query.system.query.Visitable
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext

interface QueryComponent : Visitable {
    fun appendSql(context: QueryComponentBuildingContext)

    interface Factory {
        val TYPE: String

        fun create(context: QueryComponentParsingContext): QueryComponent
    }
}
