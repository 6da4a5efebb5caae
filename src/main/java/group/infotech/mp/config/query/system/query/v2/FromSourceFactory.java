/*
 * Version-two parsing factory for FROM sources. The default create sends each generic parse call
 * to createFromSource, so implementers write only that method.
 */
package group.infotech.mp.config.query.system.query.v2;

import group.infotech.mp.config.query.system.query.components.QueryComponent;
import group.infotech.mp.config.query.system.query.components.fromsource.FromSource;

public interface FromSourceFactory extends QueryComponentFactory {
    @Override
    default QueryComponent create(V2QueryComponentParsingContext ctx) {
        return createFromSource(ctx);
    }

    FromSource createFromSource(V2QueryComponentParsingContext ctx);
}
