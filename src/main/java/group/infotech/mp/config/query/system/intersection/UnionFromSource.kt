/*
 * Combines two FromSource operands through BaseIntersectionSource, with "UNION" as both the
 * factory's TYPE key and the operation text.
 */
package group.infotech.mp.config.query.system.intersection

import group.infotech.mp.config.query.system.query.components.fromsource.FromSource

internal class UnionFromSource(
        first: FromSource,
        second: FromSource
) : BaseIntersectionSource(first, second) {
    companion object : Factory(::UnionFromSource) {
        override val TYPE: String = "UNION"
    }

    override val operation: String get() = "UNION"
}
