/*
 * Components that compute a value for the query while its SQL is built.
 */
package group.infotech.mp.config.query.system.query.components.valued;

import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext;

public interface ValuedComponent {

    Object getQueryInputValue(QueryComponentBuildingContext ctx);

}
