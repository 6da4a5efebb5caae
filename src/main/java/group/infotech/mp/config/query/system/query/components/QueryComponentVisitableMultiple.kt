/*
 * Gives components with several operands their visitor walk. visit passes the whole operands list
 * to VisitorKt.visit, so subclasses only declare operands.
 */
package group.infotech.mp.config.query.system.query.components

import group.infotech.mp.config.query.system.query.Visitable
import group.infotech.mp.config.query.system.query.Visitor
import group.infotech.mp.config.query.system.query.VisitorKt

abstract class QueryComponentVisitableMultiple : QueryComponent {
    abstract val operands: List<Visitable>

    override fun visit(visitor: Visitor) {
        VisitorKt.visit(operands, visitor)
    }
}
