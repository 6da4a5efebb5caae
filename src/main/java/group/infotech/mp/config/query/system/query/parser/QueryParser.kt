/*
 * Turns a JSON query description into a QueryDefinition. Text or a map is placed in a copy of a
 * shared template context. If the first select entry is not an object, the whole query goes to the
 * v2 parser. Otherwise parameters, sorting, grouping, select, from, joins, CTEs, where, limit,
 * offset and distinct are read in turn, and the result is validated. The component producers built
 * here from the factories are shared by every parse, and the template passes their create
 * functions along with parse itself for nested queries.
 */
package group.infotech.mp.config.query.system.query.parser

import group.infotech.mp.config.query.system.paging.QueryDefinitionLimitStaticComponent
import group.infotech.mp.config.query.system.paging.QueryDefinitionOffsetStaticComponent
import group.infotech.mp.config.query.system.query.AliasedComponent
import group.infotech.mp.config.query.system.query.JoinComponent
import group.infotech.mp.config.query.system.query.QueryDefinition
import group.infotech.mp.config.query.system.query.SortingComponent
import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.fromsource.FromSource
import group.infotech.mp.config.query.system.query.components.predicate.Predicate
import group.infotech.mp.config.query.system.query.components.selectentry.SelectEntry
import group.infotech.mp.config.query.system.query.cte.CteComponent
import group.infotech.mp.config.query.system.query.parameter.Parameter
import group.infotech.mp.config.query.system.query.v2.QueryComponentFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryParser
import group.infotech.mp.json.asJsonObject
import group.infotech.mp.json.getArray
import group.infotech.mp.json.getBoolean
import group.infotech.mp.json.getLongOrNull
import group.infotech.mp.json.getObjectOrNull
import group.infotech.mp.json.mapObjectArrayOrNull
import group.infotech.mp.json.JsonTreeParser

class QueryParser(factories: List<QueryComponent.Factory>) {

    val fromSource = ComponentProducer(
        factories.filterIsInstance<FromSource.Factory>(),
    ) { factory, context -> factory.createFromSource(context) }

    val predicate = ComponentProducer(
        factories.filterIsInstance<Predicate.Factory>(),
    ) { factory, context -> factory.createPredicate(context) }

    val component = ComponentProducer(
        factories,
        factory = QueryComponent.Factory::create
    )

    val selectEntryFactories = factories.filterIsInstance<SelectEntry.Factory>()

    /**
     * Factories that are not select-entry factories are wrapped so that any component can also be
     * produced as a select entry.
     */
    val componentToSelecEntryFactories =
        (factories - selectEntryFactories)
        .map { SelectEntry.ComponentToSelectEntryWrapper(it) }

    val selectEntry = ComponentProducer(
        selectEntryFactories + componentToSelecEntryFactories,
        factory = SelectEntry.Factory::createSelectEntry
    )

    /**
     * Template for every top-level parse: parse(json) replaces only the json. Passing ::parse lets
     * components build nested query definitions with the same parser.
     */
    val emptyContext = QueryComponentParsingContext(
        json = emptyMap(),
        params = emptyList(),
        createFromSource = fromSource.create,
        createPredicate = predicate.create,
        createComponent = component.create,
        createQueryDefinition = ::parse
    )

    val v2 = V2QueryParser(factories.filterIsInstance<QueryComponentFactory>())

    fun parseComponent(json: Any): QueryComponent = v2.parseComponent(json)

    fun parse(query: String): QueryDefinition = parse(JsonTreeParser(query).readFully().asJsonObject())

    fun parse(json: Map<String, Any?>): QueryDefinition = parse(
        emptyContext.copy(json = json)
    )

    fun parse(context: QueryComponentParsingContext): QueryDefinition {
        // Select entries that are not objects mean the query is in the v2 format
        val selectEntries = context.json.getArray("select")
        // An empty select array makes first() throw NoSuchElementException. The v2 path receives
        // only the inherited params, not any declared in this query.
        if (selectEntries.first() !is Map<*, *>) {
            return v2.parse(context.json, context.params)
        }

        val parameters = context.mapObjectArrayOrNull("parameters", Parameter.Companion::create)
        val sorting = SortingComponent.extractSortingOrNull(context, "sorting")
        val groupBy = SortingComponent.extractSortingOrNull(context, "groupBy")
        // Parameters declared here are appended after the inherited ones, so inherited [a] plus
        // declared [b] gives [a, b]. The new context must exist before any component is extracted,
        // since those components read their params from it.
        val newContext = context.copy(params = context.params + parameters.orEmpty())

        // Select is required, and each entry is built through wrapSelectEntry.
        val select = newContext.extractComponentListOrError(
            "select",
            createComponent = ::wrapSelectEntry
        )

        // From is optional, and a missing key leaves from null, which validate checks.
        val from = newContext.json.getObjectOrNull("from")
            ?.let { newContext.copyForNewElement(it) }
            ?.let { AliasedComponent.parseAndWrapSourceOrDefault(it) }

        val joins = newContext.extractComponentListOrNull("joins", JoinComponent.Companion::create)
        val ctes = newContext.extractComponentListOrNull("cte", CteComponent.Companion::create)
        val where = newContext.extractPredicateOrNull("where")
        val limit = newContext.getLongOrNull("limit")?.let(::QueryDefinitionLimitStaticComponent)
        val offset = newContext.getLongOrNull("offset")?.let(::QueryDefinitionOffsetStaticComponent)
        val distinct = newContext.getBoolean("distinct")

        // Validation runs only after the definition is built and throws IllegalStateException on
        // failure.
        return QueryDefinition(
            ctes, select, from, joins, where, groupBy, sorting, limit, offset, distinct, parameters
        ).also { validate(it) }
    }

    fun validate(definition: QueryDefinition) {
        if (definition.from == null) {
            // Joins are rejected when there is no from, and a null joins list counts as empty.
            check(definition.joins.orEmpty().isEmpty()) {
                "Нельзя добавлять join компоненты без from компонента"
            }
        }
    }

    /**
     * The producer's result is cast to SelectEntry, then each wrapper is applied in list order,
     * each one receiving the previous output.
     */
    fun wrapSelectEntry(context: QueryComponentParsingContext): SelectEntry = wrappers.fold(
        initial = selectEntry.create(context) as SelectEntry
    ) { selectEntry, wrapper ->
        wrapper.invoke(context, selectEntry)
    }

    /**
     * Declared after emptyContext but read only when wrapSelectEntry runs during a parse, so it is
     * initialized by then.
     */
    val wrappers: List<(QueryComponentParsingContext, SelectEntry) -> SelectEntry> = listOf(
        AliasedComponent::wrapEntryOrDefault
    )

    companion object
}
