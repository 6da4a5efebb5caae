/*
 * Builds a predicate that is true when the current user holds at least one role from a list. The
 * user comes from a supplier that is called each time the value is computed, so the check runs at
 * SQL build time and not at parse time. The Factory builds these predicates from either parsing
 * version: one role named in a JSON field, or a list of role names.
 */
package group.infotech.mp.config.query.system.user;

import group.infotech.mp.config.query.system.QuerySystemService;
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext;
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContextKt;
import group.infotech.mp.config.query.system.query.components.predicate.Predicate;
import group.infotech.mp.config.query.system.query.components.valued.BaseValuedComponent;
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext;
import group.infotech.mp.config.query.system.query.v2.PredicateFactory;
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext;
import group.infotech.mp.json.ExtensionsKt;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class UserHasRoleComponent extends BaseValuedComponent implements Predicate {

    public final List<String> roles;
    public final Function0<QuerySystemService.User> userProvider;

    public UserHasRoleComponent(List<String> roles, Function0<QuerySystemService.User> userProvider) {
        this.roles = roles;
        this.userProvider = userProvider;
    }

    @Override
    public void appendSql(QueryComponentBuildingContext ctx) {
        // Passes the role list and the computed match result to the context's SQL argument helper.
        QueryComponentBuildingContextKt.appendSqlArgument(ctx, roles, getQueryInputValue(ctx));
    }

    // true if the current user has any of the configured roles
    @Override
    public Object getQueryInputValue(QueryComponentBuildingContext ctx) {
        // Stops at the first match. With roles [admin] and user roles [viewer, admin], it returns
        // true on the second element; a user with no roles, or an empty role list, gives false.
        for (String role : (Iterable<String>) userProvider.invoke().getRoles()) {
            if (roles.contains(role)) {
                return true;
            }
        }
        return false;
    }

    public static final class Factory implements Predicate.Factory, PredicateFactory {

        public final Function0<QuerySystemService.User> user;

        public final String TYPE = "CURRENT_USER_HAS_ROLE";

        public final String ROLE = "role";

        public Factory(Function0<QuerySystemService.User> user) {
            this.user = user;
        }

        @Override
        public String getTYPE() {
            return TYPE;
        }

        @Override
        public Predicate createPredicate(QueryComponentParsingContext ctx) {
            // Version-one input names a single role in the role field, which is wrapped as a
            // one-element list.
            var roleName = ExtensionsKt.getString(ctx.getJson(), ROLE);
            return new UserHasRoleComponent(Collections.singletonList(roleName), user);
        }

        @Override
        public Predicate createPredicate(V2QueryComponentParsingContext ctx) {
            // Non-string elements are dropped without error, so [admin, 5, editor] keeps admin and
            // editor. The value must be a List, or the cast fails.
            var roles = ((List<?>) ctx.getValue()).stream()
                    .filter(it -> it instanceof String)
                    .map(it -> (String)it)
                    .toList();
            return new UserHasRoleComponent(roles, user);
        }
    }

}
