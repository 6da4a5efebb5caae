/*
 * Passes a visitor to each list element in order; every element must be Visitable.
 */
package group.infotech.mp.config.query.system.query;

import java.util.List;

public abstract class VisitorKt {
    public static final void visit(List list, Visitor visitor) {
        int size = list.size();

        for (int i = 0; i < size; i++) {
            ((Visitable) list.get(i)).visit(visitor);
        }
    }
}
