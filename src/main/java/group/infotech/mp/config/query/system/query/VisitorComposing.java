/*
 * Fans one traversal out to several visitors: add registers them in order, and invoke calls each
 * one on the same node in that order.
 */
package group.infotech.mp.config.query.system.query;

import java.util.ArrayList;
import java.util.List;

public final class VisitorComposing implements Visitor {
    public final ArrayList visitors = new ArrayList();

    public final boolean add(Visitor element) {
        return visitors.add(element);
    }

    @Override
    public void invoke(Visitable visitee) {
        List visitorList = visitors;
        int size = visitorList.size();

        // The size is read once before the loop, so a visitor added during invoke is not called
        // for the current node.
        for (int i = 0; i < size; i++) {
            ((Visitor) visitorList.get(i)).invoke(visitee);
        }

    }
}
