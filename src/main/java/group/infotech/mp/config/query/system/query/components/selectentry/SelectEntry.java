/*
 * Defines select-list entries and lets any plain component factory produce them.
 * ComponentToSelectEntryWrapper runs the wrapped factory and boxes the result in a
 * ComponentSelectEntry, which hands SQL building and visiting to the boxed component. The shared
 * Companion strips aliases and such boxes to find a column name, taking it from an alias first and
 * otherwise from a source attribute.
 */
package group.infotech.mp.config.query.system.query.components.selectentry;

import group.infotech.mp.config.query.system.attribute.SourceAttributeComponent;
import group.infotech.mp.config.query.system.query.AliasedComponent;
import group.infotech.mp.config.query.system.query.Visitor;
import group.infotech.mp.config.query.system.query.components.QueryComponent;
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext;
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext;

public interface SelectEntry extends QueryComponent {


    interface Factory extends QueryComponent.Factory {

        @Override
        default QueryComponent create(QueryComponentParsingContext ctx) {
            return createSelectEntry(ctx);
        }

        SelectEntry createSelectEntry(QueryComponentParsingContext ctx);

    }

    /**
     * Adapts a plain component factory so its output can stand in a select list under the same
     * type name.
     */
    final class ComponentToSelectEntryWrapper implements Factory {

        public final QueryComponent.Factory factory;

        /**
         * Read from the wrapped factory once, at construction, rather than on each getTYPE call.
         */
        public final String TYPE;

        public ComponentToSelectEntryWrapper(QueryComponent.Factory factory) {
            this.factory = factory;
            this.TYPE = factory.getTYPE();
        }

        @Override
        public String getTYPE() {
            return TYPE;
        }

        @Override
        public SelectEntry createSelectEntry(QueryComponentParsingContext ctx) {
            var component = factory.create(ctx);
            return new ComponentSelectEntry(component);
        }

    }

    /**
     * Adds no SQL of its own, so the entry renders and visits exactly as the wrapped component
     * does.
     */
    final class ComponentSelectEntry implements QueryComponent, SelectEntry {

        public final QueryComponent component;

        public ComponentSelectEntry(QueryComponent component) {
            this.component = component;
        }

        public QueryComponent getComponent() {
            return component;
        }

        @Override
        public void appendSql(QueryComponentBuildingContext ctx) {
            component.appendSql(ctx);
        }

        @Override
        public void visit(Visitor visitor) {
            component.visit(visitor);
        }
    }


    static final SelectEntry.Companion Companion = new SelectEntry.Companion();

    final class Companion{

        // Strips aliases and select-entry wrappers down to the underlying component
        public QueryComponent unwrap(QueryComponent component) {

            // Aliases are peeled recursively first, and after that at most one select-entry box is
            // removed; e.g. Aliased(ComponentSelectEntry(attr)) yields attr.
            if(component instanceof AliasedComponent aliased) {
                return unwrap(aliased.getComponent());
            }
            var c = component;
            if(c instanceof ComponentSelectEntry componentSelectEntry) {
                c = componentSelectEntry.getComponent();
            }
            return c;
        }

        public String getColumnNameOrNull(SelectEntry selectComp) {
            var component = this.unwrap(selectComp);
            // The alias is checked on the original entry, not on the unwrapped one, so an aliased
            // entry always returns its alias even when it wraps an attribute.
            if(selectComp instanceof AliasedComponent aliased) {
                return aliased.getAlias();
            }
            // Otherwise only a source attribute yields a name, and any other component, such as an
            // unaliased expression, gives null.
            if(component instanceof SourceAttributeComponent sac) {
                return sac.getAttribute();
            }
            return null;
        }

        public String getColumnNameOrThrow(SelectEntry selectComp) {
            var cn = getColumnNameOrNull(selectComp);
            if(cn == null) {
                throw new IllegalArgumentException("Select component must be either attribute or aliased: component=" + selectComp);
            }
            return cn;
        }

    }

}
