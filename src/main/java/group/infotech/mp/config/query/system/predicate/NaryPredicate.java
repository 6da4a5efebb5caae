package group.infotech.mp.config.query.system.predicate;

import group.infotech.mp.config.query.system.query.components.QueryComponent;
import group.infotech.mp.config.query.system.query.components.operand.MultiOperandComponent;
import group.infotech.mp.config.query.system.query.components.predicate.Predicate;
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext;
import group.infotech.mp.config.query.system.query.v2.PredicateFactory;
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext;

import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class NaryPredicate extends MultiOperandComponent implements Predicate {
    public final List operands;

    public NaryPredicate(List operands) {
        this.operands = operands;
    }

    @Override
    public List getOperands() {
        return operands;
    }

    public static abstract class Factory implements Predicate.Factory, PredicateFactory {
        public final Function1 build;

        public Factory(Function1 build) {
            this.build = build;
        }

        @Override
        public QueryComponent create(QueryComponentParsingContext context) {
            return Predicate.Factory.super.create(context);
        }

        @Override
        public QueryComponent create(V2QueryComponentParsingContext context) {
            return PredicateFactory.super.create(context);
        }

        @Override
        public Predicate createPredicate(QueryComponentParsingContext context) {
            return (Predicate) build.invoke(MultiOperandComponent.Companion.getOperands(context));
        }

        @Override
        public Predicate createPredicate(V2QueryComponentParsingContext context) {
            return (Predicate) build.invoke(context.components());
        }
    }
}
