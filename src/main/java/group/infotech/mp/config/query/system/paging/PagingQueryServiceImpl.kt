/*
 * Turns a query definition into a paged one and supplies its bind values. buildPagedQuery replaces
 * the limit and offset with parameter components. getPagedQueryParams then puts the limit and
 * offset values after the query's own parameters.
 */
package group.infotech.mp.config.query.system.paging

import group.infotech.mp.config.query.system.query.QueryDefinition
import group.infotech.mp.config.query.system.query.parameter.ParameterProvider

class PagingQueryServiceImpl(
    val getQueryParameters: (def: QueryDefinition, values: ParameterProvider) -> List<Any?>
) : PagingQueryService {

    override fun buildPagedQuery(definition: QueryDefinition): QueryDefinition {
        return definition.copy(
            limit = QueryDefinitionLimitParameterComponent(),
            offset = QueryDefinitionOffsetParameterComponent()
        )
    }

    override fun getPagedQueryParams(
        definition: QueryDefinition,
        provider: ParameterProvider,
        limit: Long,
        offset: Long
    ): List<Any?> {

        // Rejects a definition with neither limit nor offset set, such as one not passed through
        // buildPagedQuery.
        check(definition.limit != null || definition.offset != null) {
            "Query is not a paged query: query=$definition"
        }

        val parameters = getQueryParameters(definition, provider).toMutableList()

        // Limit goes before offset: with query parameters [a], limit 20 and offset 40, the result
        // is [a, 20, 40].
        parameters.add(limit)
        parameters.add(offset)

        return parameters

    }

}
