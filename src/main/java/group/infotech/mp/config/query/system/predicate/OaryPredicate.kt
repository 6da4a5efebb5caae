/*
 * Renders a constant boolean predicate as a bare SQL digit: the Boolean given at construction
 * becomes '1' for true and '0' for false, and appendSql writes only that character.
 */
package group.infotech.mp.config.query.system.predicate

import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.QueryComponentVisitableSkip
import group.infotech.mp.config.query.system.query.components.predicate.Predicate

abstract class OaryPredicate(value: Boolean) : QueryComponentVisitableSkip(), Predicate {
    val sqlValue: Char = if (value) '1' else '0'

    override fun appendSql(context: QueryComponentBuildingContext) {
        context.append(sqlValue)
    }


    companion object {
    }
}
