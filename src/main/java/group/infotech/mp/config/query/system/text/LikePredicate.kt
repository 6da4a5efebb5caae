/*
 * Builds a substring test by wrapping right in % wildcards and matching left against it, using the
 * two-argument LIKE function form, where the pattern comes first.
 */
package group.infotech.mp.config.query.system.text

import group.infotech.mp.config.query.system.predicate.BinaryPredicate
import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.appendComponent

class LikePredicate(
    left: QueryComponent,
    right: QueryComponent,
) : BinaryPredicate(
    left = left,
    right = right,
) {
    companion object : Factory(
        ::LikePredicate
    ) {
        override val TYPE = "LIKE"
    }

    override val operation = ","

    override fun appendSql(context: QueryComponentBuildingContext) {
        // COALESCE turns a null right into '', so the pattern becomes '%%' instead of null; a
        // right of 'ab' gives the pattern '%ab%'.
        context.append("LIKE('%' || (COALESCE(")
        context.appendComponent(right)
        context.append(", '')) || '%',(")
        context.appendComponent(left)
        context.append("))")
    }
}
