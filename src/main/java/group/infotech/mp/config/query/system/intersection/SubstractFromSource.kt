/*
 * Combines two FROM sources as a set difference: the config type key is SUBSTRACT, while the SQL
 * keyword the class emits is EXCEPT.
 */
package group.infotech.mp.config.query.system.intersection

import group.infotech.mp.config.query.system.query.components.fromsource.FromSource

class SubstractFromSource(
        first: FromSource,
        second: FromSource
) : BaseIntersectionSource(first, second) {
    companion object : Factory(::SubstractFromSource) {
        override val TYPE: String = "SUBSTRACT"
    }

    override val operation: String get() = "EXCEPT"
}
