/*
 * Carries parameter access and rendering flags while SQL is built; every append goes into sb,
 * which data-class copy() shares rather than duplicates.
 */
package group.infotech.mp.config.query.system.query.components

import group.infotech.mp.config.query.system.query.parameter.ParameterProvider

data class QueryComponentBuildingContext(
    val parameterInfo: ParameterProvider,
    val addCommentsForArgs: Boolean,
    val distinctAggregate: Boolean,
    val orderByAggregate: List<*>?,
    private val sb: StringBuilder,
) : Appendable by sb {
    companion object
}
