package group.infotech.mp.config.query.system.predicate;

import group.infotech.mp.config.query.system.query.components.QueryComponent;
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext;
import group.infotech.mp.config.query.system.query.components.operand.SingleOperandComponent;
import group.infotech.mp.config.query.system.query.components.predicate.Predicate;
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext;
import group.infotech.mp.config.query.system.query.v2.PredicateFactory;
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext;

import kotlin.jvm.functions.Function1;

public abstract class UnaryPredicate extends SingleOperandComponent implements Predicate {
    public UnaryPredicate(QueryComponent operand) {
        super(operand);
    }

    public abstract String getOperation();

    @Override
    public void appendSql(QueryComponentBuildingContext context) {
        context.append(getOperation());
        context.append(' ');
        appendOperand(context);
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
            return (Predicate) build.invoke(SingleOperandComponent.Companion.getOperand(context));
        }

        @Override
        public Predicate createPredicate(V2QueryComponentParsingContext context) {
            return (Predicate) build.invoke(context.component());
        }

    }
}
