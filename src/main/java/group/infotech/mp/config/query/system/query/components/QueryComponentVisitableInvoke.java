/*
 * Default visit for leaf components: the visitor is invoked on this component only, and no
 * children are traversed.
 */
package group.infotech.mp.config.query.system.query.components;

import group.infotech.mp.config.query.system.query.Visitor;

public abstract class QueryComponentVisitableInvoke implements QueryComponent {
    @Override
    public void visit(Visitor visitor) {
        visitor.invoke(this);
    }
}
