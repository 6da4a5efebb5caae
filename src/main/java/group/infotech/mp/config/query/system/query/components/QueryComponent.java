package group.infotech.mp.config.query.system.query.components;

import group.infotech.mp.config.query.system.query.Visitable;
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext;

public interface QueryComponent extends Visitable {
    void appendSql(QueryComponentBuildingContext context);

    public interface Factory {
        String getTYPE();

        QueryComponent create(QueryComponentParsingContext context);
    }
}
