/*
 * Combines two FROM sources with the SQL INTERSECT operator; its companion passes the constructor
 * to Factory under the type key INTERSECT.
 */
package group.infotech.mp.config.query.system.intersection

import group.infotech.mp.config.query.system.query.components.fromsource.FromSource

internal class IntersectFromSource(
        first: FromSource,
        second: FromSource
) : BaseIntersectionSource(first, second) {
    companion object : Factory(::IntersectFromSource) {
        override val TYPE: String = "INTERSECT"
    }

    override val operation: String get() = "INTERSECT"
}
