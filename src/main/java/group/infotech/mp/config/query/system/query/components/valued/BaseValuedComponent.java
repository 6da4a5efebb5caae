/*
 * Base for visitable components that also supply a query input value.
 */
package group.infotech.mp.config.query.system.query.components.valued;

import group.infotech.mp.config.query.system.query.components.QueryComponentVisitableInvoke;

public abstract class BaseValuedComponent extends QueryComponentVisitableInvoke implements ValuedComponent {
}
