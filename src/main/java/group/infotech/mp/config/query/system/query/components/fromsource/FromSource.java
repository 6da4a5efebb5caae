package group.infotech.mp.config.query.system.query.components.fromsource;

import group.infotech.mp.config.query.system.query.components.QueryComponent;
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext;

public interface FromSource extends QueryComponent {
    default boolean isSubquery() {
        return false;
    }

    public interface Factory extends QueryComponent.Factory {
        FromSource createFromSource(QueryComponentParsingContext context);

        @Override
        default QueryComponent create(QueryComponentParsingContext context) {
            return createFromSource(context);
        }
    }
}
