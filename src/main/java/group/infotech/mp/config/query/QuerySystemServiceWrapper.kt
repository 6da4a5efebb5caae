/*
 * Implements QuerySystemService by passing every overridden member straight to an inner
 * QuerySystemService. The inner service is built from three things: the injected component
 * factories, a lambda that turns the current user into a QuerySystemService.User, and getQuery,
 * which looks up query definitions by code. getQuery reads from the config storage's query
 * extracter, and the extracter parses raw config through this wrapper's parseQuery. Lookup and
 * parsing therefore both end in the same inner service.
 */
package group.infotech.mp.config.query

import group.infotech.mp.config.ConfigType
import group.infotech.mp.config.query.system.QuerySystemService
import group.infotech.mp.config.query.system.paging.PagingQueryService
import group.infotech.mp.config.query.system.query.QueryDefinition
import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.parameter.ParameterProvider
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.configs.extracter.ConfigExtracter
import group.infotech.mp.user.UserManager
import javax.inject.Inject

class QuerySystemServiceWrapper @Inject constructor(
    userManager: UserManager,
    externalQueryComponentsFactories: Set<@JvmSuppressWildcards QueryComponent.Factory>,
    configStorage: ConfigStorage,
) : QuerySystemService {
    /**
     * service is assigned further down, so parseQuery, which delegates to it, must not be reached
     * while the constructor is still running.
     */
    private val extracter: ConfigExtracter =
        configStorage.extracter(ConfigType.query, this::parseQuery)

    /**
     * The cast throws if the extracter returns null or a value that is not a QueryDefinition.
     */
    val getQuery = { code: String -> extracter.getConfig(code) as QueryDefinition }

    /**
     * Yields null when userManager.user is null, and otherwise copies only the id and roles.
     */
    private val querySystemUserProvider = {
        userManager.user?.let {
            QuerySystemService.User(
                id = it.id,
                roles = it.roles
            )
        }
    }

    private val service: QuerySystemService = QuerySystemService(
        false,
        querySystemUserProvider,
        components = externalQueryComponentsFactories.toList(),
        querySource = getQuery
    )

    override val pagingService: PagingQueryService
        get() = service.pagingService

    override fun buildQuerySql(definition: QueryDefinition, provider: ParameterProvider): String =
        service.buildQuerySql(definition, provider)

    override fun getQueryParameters(definition: QueryDefinition, provider: ParameterProvider): List<Any?> =
        service.getQueryParameters(definition, provider)

    override fun parseQuery(query: String): QueryDefinition =
        service.parseQuery(query)

    override fun parseComponent(value: Any): QueryComponent =
        service.parseComponent(value)

    override fun buildComponentSql(component: QueryComponent, provider: ParameterProvider): String =
        service.buildComponentSql(component, provider)

    override fun getComponentParameters(component: QueryComponent, provider: ParameterProvider): List<Any?> =
        service.getComponentParameters(component, provider)
}
