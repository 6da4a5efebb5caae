/*
 * Combines two FROM sources keeping duplicates: the config type key uses an underscore, UNION_ALL,
 * while the emitted SQL operation uses a space.
 */
package group.infotech.mp.config.query.system.intersection

import group.infotech.mp.config.query.system.query.components.fromsource.FromSource

class UnionAllFromSource(
        first: FromSource,
        second: FromSource
) : BaseIntersectionSource(first, second) {
    companion object : Factory(::UnionAllFromSource) {
        override val TYPE: String = "UNION_ALL"
    }

    override val operation: String get() = "UNION ALL"
}
