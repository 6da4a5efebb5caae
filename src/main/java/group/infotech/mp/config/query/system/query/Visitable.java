/*
 * Marks a node of the query model that can pass a visitor over itself.
 */
package group.infotech.mp.config.query.system.query;

public interface Visitable {
    void visit(Visitor visitor);
}
