/*
 * Version-two parsing factory for predicates. The default create sends each generic parse call to
 * createPredicate, so implementers write only that method.
 */
package group.infotech.mp.config.query.system.query.v2;

import group.infotech.mp.config.query.system.query.components.QueryComponent;
import group.infotech.mp.config.query.system.query.components.predicate.Predicate;

public interface PredicateFactory extends QueryComponentFactory {

    @Override
    default QueryComponent create(V2QueryComponentParsingContext ctx) {
        return createPredicate(ctx);
    }

    Predicate createPredicate(V2QueryComponentParsingContext ctx);

}
