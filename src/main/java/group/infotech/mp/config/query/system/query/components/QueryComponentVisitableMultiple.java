package group.infotech.mp.config.query.system.query.components;

import group.infotech.mp.config.query.system.query.Visitor;
import group.infotech.mp.config.query.system.query.VisitorKt;

import java.util.List;

public abstract class QueryComponentVisitableMultiple implements QueryComponent {
    public abstract List getOperands();

    @Override
    public void visit(Visitor visitor) {
        VisitorKt.visit(getOperands(), visitor);
    }
}
