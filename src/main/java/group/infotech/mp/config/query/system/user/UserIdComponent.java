/*
 * Supplies the current user's id as a query value, resolving the user through a supplier at SQL
 * build time. In both parsing versions the Factory ignores its parsing input. It returns a fresh
 * component bound to the same user supplier, registered under the CURRENT_USER type.
 */
package group.infotech.mp.config.query.system.user;

import group.infotech.mp.config.query.system.QuerySystemService;
import group.infotech.mp.config.query.system.query.components.QueryComponent;
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext;
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContextKt;
import group.infotech.mp.config.query.system.query.components.valued.BaseValuedComponent;
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext;
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory;
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext;

import kotlin.jvm.functions.Function0;

public final class UserIdComponent extends BaseValuedComponent {

    public final Function0<QuerySystemService.User> userProvider;

    public UserIdComponent(Function0<QuerySystemService.User> userProvider) {
        this.userProvider = userProvider;
    }

    @Override
    public void appendSql(QueryComponentBuildingContext ctx) {
        // The supplier is called here and again in getQueryInputValue, so each call resolves the
        // user anew. The id is passed together with the CURRENT_USER string, which matches the
        // factory type.
        var user = userProvider.invoke();
        QueryComponentBuildingContextKt.appendSqlArgument(ctx, "CURRENT_USER", user.getId());

    }

    @Override
    public Object getQueryInputValue(QueryComponentBuildingContext ctx) {
        var user = userProvider.invoke();
        return user.getId();
    }

    public static final class Factory implements QueryComponent.Factory, QueryComponentFactory {

        public final Function0<QuerySystemService.User> user;

        public final String TYPE = "CURRENT_USER";

        public Factory(Function0<QuerySystemService.User> user) {
            this.user = user;
        }

        @Override
        public String getTYPE() {
            return TYPE;
        }

        /**
         * The parsing input is never read, because the component takes no operands; each call
         * returns a new component that shares the factory's supplier.
         */
        @Override
        public QueryComponent create(V2QueryComponentParsingContext ctx) {
            return new UserIdComponent(user);
        }

        @Override
        public QueryComponent create(QueryComponentParsingContext ctx) {
            return new UserIdComponent(user);
        }
    }

}
