/*
 * Callback applied to each visitable node reached during a traversal.
 */
package group.infotech.mp.config.query.system.query;

public interface Visitor {
    void invoke(Visitable visitee);
}
