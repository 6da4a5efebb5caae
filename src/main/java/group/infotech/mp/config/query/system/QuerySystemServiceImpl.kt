/*
 * Implements the service around one QueryParser fed by three factory groups: the shared stateless
 * factories, factories bound to this instance's user provider and query lookup, and
 * caller-supplied factories. SQL rendering and parameter collection both start from a copy of one
 * base building context, swapping in the caller's ParameterProvider. Rendering also swaps in a
 * fresh StringBuilder. Query definitions are wrapped in QueryDefinitionSource so they render
 * through the same component path. The paging service collects its parameters through this
 * instance's getQueryParameters.
 */
package group.infotech.mp.config.query.system

import group.infotech.mp.config.query.system.paging.PagingQueryService
import group.infotech.mp.config.query.system.paging.PagingQueryServiceImpl
import group.infotech.mp.config.query.system.query.QueryDefinition
import group.infotech.mp.config.query.system.query.QueryDefinitionSource
import group.infotech.mp.config.query.system.query.SubqueryByCodeSource
import group.infotech.mp.config.query.system.query.VisitorComposing
import group.infotech.mp.config.query.system.query.VisitorFilterIsInstance
import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext
import group.infotech.mp.config.query.system.query.components.appendComponent
import group.infotech.mp.config.query.system.query.components.valued.ValuedComponent
import group.infotech.mp.config.query.system.query.parameter.NoopParameterProvider
import group.infotech.mp.config.query.system.query.parameter.ParameterProvider
import group.infotech.mp.config.query.system.query.parser.QueryParser
import group.infotech.mp.config.query.system.user.UserHasRoleComponent
import group.infotech.mp.config.query.system.user.UserIdComponent

class QuerySystemServiceImpl(
    staging: Boolean,
    currentUserProvider: () -> QuerySystemService.User?,
    components: List<QueryComponent.Factory>,
    querySource: (String) -> QueryDefinition,
) : QuerySystemService {
    /**
     * Template context: methods here only read it through copy, overriding parameterInfo and, for
     * rendering, sb; staging switches on argument comments in the generated SQL.
     */
    private val BASE_CONTEXT = QueryComponentBuildingContext(
        parameterInfo = NoopParameterProvider.INSTANCE,
        addCommentsForArgs = staging,
        distinctAggregate = false,
        orderByAggregate = null,
        sb = StringBuilder(),
    )

    /**
     * These factories capture constructor arguments, so each instance builds its own rather than
     * using the shared stateless list.
     */
    private val statefulFactories = listOf<QueryComponent.Factory>(
        UserHasRoleComponent.Factory(currentUserProvider),
        UserIdComponent.Factory(currentUserProvider),
        SubqueryByCodeSource.FactoryUppercase(querySource),
        SubqueryByCodeSource.FactoryLowercase(querySource),
    )

    /**
     * Parser vocabulary is the concatenation stateless, then instance-bound, then caller-supplied
     * factories.
     */
    private val parser: QueryParser = QueryParser(FactoriesKt.getStatelessFactories() + statefulFactories + components)

    /**
     * Bound reference keeps paging parameters consistent with getQueryParameters on this same
     * instance.
     */
    override val pagingService: PagingQueryService = PagingQueryServiceImpl(::getQueryParameters)

    override fun getComponentParameters(component: QueryComponent, parameterProvider: ParameterProvider): List<Any?> {
        val context = BASE_CONTEXT.copy(parameterInfo = parameterProvider)
        // Collect every valued component reachable from the given component
        val composing = VisitorComposing()
        val filter = VisitorFilterIsInstance<ValuedComponent> { it is ValuedComponent }
        composing.add(filter)
        // Captured as a function reference and only invoked after visit, so it reads the filled
        // collection.
        val result = filter::result
        component.visit(composing)
        // Each valued component yields exactly one entry here; a Sequence value stays a single
        // element, unlike getQueryParameters.
        return result().toList().map { it.getQueryInputValue(context) }
    }

    /**
     * buildString supplies a new StringBuilder as receiver; copying the context with sb = this
     * makes appendComponent write into it, and its contents become the return value.
     */
    private fun buildSql(it: QueryComponent, parameterProvider: ParameterProvider) = buildString {
        BASE_CONTEXT.copy(parameterInfo = parameterProvider, sb = this).appendComponent(it)
    }

    override fun buildComponentSql(component: QueryComponent, parameterProvider: ParameterProvider): String {
        return buildSql(component, parameterProvider)
    }

    override fun parseComponent(value: Any): QueryComponent {
        return parser.parseComponent(value)
    }

    override fun parseQuery(source: String): QueryDefinition {
        return parser.parse(source)
    }

    override fun buildQuerySql(definition: QueryDefinition, parameterProvider: ParameterProvider): String {
        // Wrapping lets a whole definition render as one component through buildSql.
        return buildSql(QueryDefinitionSource(definition), parameterProvider)
    }

    override fun getQueryParameters(definition: QueryDefinition, parameterProvider: ParameterProvider): List<Any?> {
        val context = BASE_CONTEXT.copy(parameterInfo = parameterProvider)

        return buildList {
            definition.valuedComponents.forEach {
                // Sequence values are expanded, so a sequence of three ids adds three parameters;
                // any other value, including null, adds exactly one.
                when (val value = it.getQueryInputValue(context)) {
                    is Sequence<*> -> addAll(value)
                    else -> add(value)
                }

            }
        }
    }
}
