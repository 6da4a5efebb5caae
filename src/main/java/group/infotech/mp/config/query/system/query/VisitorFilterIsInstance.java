package group.infotech.mp.config.query.system.query;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class VisitorFilterIsInstance implements Visitor {
    public final ArrayList accumulated = new ArrayList();

    public final Function1 predicate;

    public VisitorFilterIsInstance(Function1 predicate) {
        this.predicate = predicate;
    }

    public final List result() {
        return this.accumulated;
    }

    @Override
    public void invoke(Visitable visitee) {
        if ((Boolean) this.predicate.invoke(visitee)) {
            this.accumulated.add(visitee);
        }

    }
}
