/*
 * Version-two parsing factory for select entries. The default create sends each generic parse call
 * to createSelectEntry, so implementers write only that method.
 */
package group.infotech.mp.config.query.system.query.v2;

import group.infotech.mp.config.query.system.query.components.QueryComponent;
import group.infotech.mp.config.query.system.query.components.selectentry.SelectEntry;

public interface SelectEntryFactory extends QueryComponentFactory {

    @Override
    default QueryComponent create(V2QueryComponentParsingContext ctx) {
        return createSelectEntry(ctx);
    }

    SelectEntry createSelectEntry(V2QueryComponentParsingContext ctx);
}
