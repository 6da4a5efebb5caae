package group.infotech.mp.config.query.system.paging;

import group.infotech.mp.config.query.system.query.QueryDefinition;
import group.infotech.mp.config.query.system.query.parameter.ParameterProvider;

import java.util.List;

/**
 * Paging is split into rewriting the query and supplying its bind values; the returned list must
 * follow the placeholder order of the paged definition.
 */
public interface PagingQueryService {

    /**
     * Builds the paged query definition.
     * @param definition the original query definition
     * @return paged query definition
     */
    QueryDefinition buildPagedQuery(QueryDefinition definition);

    /**
     * Returns the list of parameters for the paged query
     * @param definition query definition
     * @param parameterProvider query parameters
     * @param limit records per page limit
     * @param offset page offset
     * @return parameters
     */
    List getPagedQueryParams(
            QueryDefinition definition,
            ParameterProvider parameterProvider,
            long limit,
            long offset);

}
