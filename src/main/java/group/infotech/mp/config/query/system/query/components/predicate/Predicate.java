/*
 * Marks query components that act as predicates. Its Factory routes the generic create call to
 * createPredicate, so an implementer supplies only that method.
 */
package group.infotech.mp.config.query.system.query.components.predicate;

import group.infotech.mp.config.query.system.query.components.QueryComponent;
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext;

public interface Predicate extends QueryComponent {

    interface Factory extends QueryComponent.Factory {

        @Override
        default QueryComponent create(QueryComponentParsingContext ctx) {
            return createPredicate(ctx);
        }

        Predicate createPredicate(QueryComponentParsingContext ctx);
    }

}
