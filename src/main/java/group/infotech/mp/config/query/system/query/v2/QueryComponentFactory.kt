/*
 * The v2 counterpart of QueryComponent.Factory: creates a component under its TYPE name from a v2
 * parsing context.
 */
package group.infotech.mp.config.query.system.query.v2

import group.infotech.mp.config.query.system.query.components.QueryComponent

interface QueryComponentFactory {
    val TYPE: String

    fun create(ctx: V2QueryComponentParsingContext): QueryComponent

}
