package group.infotech.mp.config.query.system.query.v2;

import group.infotech.mp.config.query.system.query.components.QueryComponent;

public interface QueryComponentFactory {
    public String getTYPE();

    public QueryComponent create(V2QueryComponentParsingContext ctx);

}
