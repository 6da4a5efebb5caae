/*
 * Defines the contract for parsing query sources and component values into definitions, rendering
 * them as SQL text, and collecting the matching parameter lists, plus a paging service. The
 * companion invoke lets callers write QuerySystemService(...) to get QuerySystemServiceImpl. It
 * takes a staging flag, a current-user provider, extra component factories and a lookup from a
 * code string to a QueryDefinition.
 */
package group.infotech.mp.config.query.system

import group.infotech.mp.config.query.system.paging.PagingQueryService
import group.infotech.mp.config.query.system.query.QueryDefinition
import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.parameter.ParameterProvider

interface QuerySystemService {
    /**
     * Identity the user-aware components read through currentUserProvider: an id plus the role
     * names it holds.
     */
    data class User(
        val id: String,
        val roles: Collection<String>
    ) {
        companion object {
            /**
             * Fallback user carrying an empty role collection.
             */
            val ANONYMOUS = User("00000000-0000-0000-0000-000000000000", emptyList())
        }
    }
    fun parseComponent(value: Any): QueryComponent
    fun parseQuery(source: String): QueryDefinition

    fun buildComponentSql(component: QueryComponent, parameterProvider: ParameterProvider): String
    fun buildQuerySql(definition: QueryDefinition, parameterProvider: ParameterProvider): String
    fun getComponentParameters(component: QueryComponent, parameterProvider: ParameterProvider): List<Any?>
    fun getQueryParameters(definition: QueryDefinition, parameterProvider: ParameterProvider): List<Any?>
    val pagingService: PagingQueryService

    companion object {
        /**
         * Forwards every argument unchanged by name to the implementation.
         */
        operator fun invoke(
            staging: Boolean,
            currentUserProvider: () -> User?,
            components: List<QueryComponent.Factory>,
            querySource: (String) -> QueryDefinition,
        ): QuerySystemService = QuerySystemServiceImpl(
            staging = staging,
            currentUserProvider = currentUserProvider,
            components = components,
            querySource = querySource,
        )
    }
}
