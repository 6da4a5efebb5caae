/*
 * Turns a JSON-like map in the v2 query format into a QueryDefinition, and single values into
 * QueryComponents. Lists go to a factory chosen by a type-name string, maps become nested
 * subqueries, strings become parameter or source.attribute references, and other scalars become
 * constants. The init block sorts the factories into lookup maps and builds four parsing lambdas
 * from them. These lambdas travel inside each V2QueryComponentParsingContext, so factories can
 * recurse back into this parser.
 */
package group.infotech.mp.config.query.system.query.v2

import group.infotech.mp.config.query.system.attribute.SourceAttributeComponent
import group.infotech.mp.config.query.system.attribute.StarSelectEntry
import group.infotech.mp.config.query.system.constant.ConstantComponent
import group.infotech.mp.config.query.system.paging.QueryDefinitionLimitStaticComponent
import group.infotech.mp.config.query.system.paging.QueryDefinitionOffsetStaticComponent
import group.infotech.mp.config.query.system.query.AliasedComponent
import group.infotech.mp.config.query.system.query.JoinComponent
import group.infotech.mp.config.query.system.query.QueryDefinition
import group.infotech.mp.config.query.system.query.QueryDefinitionSource
import group.infotech.mp.config.query.system.query.SortingComponent
import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.fromsource.FromSource
import group.infotech.mp.config.query.system.query.components.predicate.Predicate
import group.infotech.mp.config.query.system.query.components.selectentry.SelectEntry
import group.infotech.mp.config.query.system.query.cte.CteComponent
import group.infotech.mp.config.query.system.query.parameter.Parameter
import group.infotech.mp.config.query.system.query.parameter.ParameterComponent
import group.infotech.mp.config.query.system.table.TableSource

class V2QueryParser(components: List<QueryComponentFactory>) {
    val fromSource: V2QueryComponentParsingLambda<FromSource>
    val predicate: V2QueryComponentParsingLambda<Predicate>
    val component: V2QueryComponentParsingLambda<QueryComponent>
    val selectEntry: V2QueryComponentParsingLambda<SelectEntry>

    fun createComponentFromFactory(
        context: V2QueryComponentParsingContext,
        value: List<Any?>,
        factories: Map<String, QueryComponentFactory>
    ): QueryComponent {
        // The first string element that names a registered factory is the type, and that one
        // occurrence is removed before the rest goes to the factory. For example, ["eq", "t.a", 1]
        // gives keys ["eq", "t.a"], matches "eq", and hands ["t.a", 1] to that factory.
        val keys = value.mapNotNull { it as? String }.toMutableList()
        val key = keys.firstOrNull { factories[it] != null }
            ?: throw IllegalArgumentException("Failed to find factory for component(s): ${keys.joinToString()}")
        val factory = factories.getValue(key)
        try {
            return factory.create(context.copy(value.minus(key)))
        } catch (e: Throwable) {
            // Any failure inside a factory is rethrown with the factory's TYPE and the raw list,
            // keeping the original as the cause.
            throw IllegalArgumentException("Failed to create component '${factory.TYPE}' '$value': ${e.message}", e)
        }
    }

    // create simple and complex component parser
    fun createComponent(factories: Map<String, QueryComponentFactory>): V2QueryComponentParsingLambda<QueryComponent> = { context ->
        when (val value = context.value) {
            is List<*> -> createComponentFromFactory(context, value, factories)
            is Map<*, *> -> QueryDefinitionSource(parse(value, context.parameters))
            is String -> stringInlineComponent(context, value)
            else -> ConstantComponent(value)
        }
    }

    /**
     * Select entries may be aliased. The string "t.*" parses to SourceAttributeComponent("t", "*")
     * and becomes StarSelectEntry("t"). A bare "*" gives a null source.
     */
    fun createSelectEntry(factories: Map<String, QueryComponentFactory>): V2QueryComponentParsingLambda<SelectEntry> = { context ->
        aliased(context) { inner ->
            when (val value = inner.value) {
                is List<*> -> createComponentFromFactory(inner, value, factories)
                is Map<*, *> -> QueryDefinitionSource(parse(value, context.parameters))
                is String -> {
                    val extractedString = stringInlineComponent(inner, value)
                    if (extractedString is SourceAttributeComponent && extractedString.attribute == "*") {
                        StarSelectEntry(extractedString.source)
                    } else {
                        extractedString
                    }
                }

                else -> ConstantComponent(value)
            }
        }.let { extracted ->
            if (extracted is ParameterComponent) {
                // A bare parameter in the select list is aliased by its own code, so the output
                // column carries the parameter name.
                AliasedComponent(extracted, extracted.parameter.code)
            } else {
                extracted
            }
        }.let { if (it is SelectEntry) it else SelectEntry.ComponentSelectEntry(it) }
    }

    /**
     * Only factories registered as FromSourceFactory are reachable from a list here. Any value
     * that is not a map, string or list throws.
     */
    fun createFromSource(factories: Map<String, QueryComponentFactory>): V2QueryComponentParsingLambda<FromSource> = { context ->
        when (val value = context.value) {
            is Map<*, *> -> QueryDefinitionSource(parse(value, context.parameters))
            is String -> TableSource(value)
            is List<*> -> createComponentFromFactory(context, value, factories) as FromSource
            else -> throw IllegalStateException("Unexpected json value for source: $value")
        }
    }

    /**
     * A parameter match takes priority over an attribute reference. Otherwise the text splits at
     * the first dot, so "t.a.b" becomes source "t" with attribute "a.b", and "name" becomes source
     * null with attribute "name".
     */
    fun stringInlineComponent(context: V2QueryComponentParsingContext, value: String): QueryComponent {
        val parameter = context.parameters.firstOrNull { it.code == value }
        if (parameter != null) {
            return ParameterComponent(parameter)
        }
        val dotIndex = value.indexOf('.')
        return if (dotIndex != -1) {
            SourceAttributeComponent(
                value.substring(0, dotIndex),
                value.substring(dotIndex + 1, value.length),
            )
        } else {
            SourceAttributeComponent(null, value)
        }
    }

    /**
     * Lists resolve only against predicate factories. Other results, such as attributes,
     * constants, parameters or subqueries, are wrapped in an anonymous Predicate that delegates to
     * them, so they can still stand in a where clause.
     */
    fun createPredicate(factories: Map<String, QueryComponentFactory>): V2QueryComponentParsingLambda<Predicate> =
        createComponent(factories).let { parse ->
            {
                val result = parse(it)
                if (result is Predicate) result else object : Predicate, QueryComponent by result {}
            }
        }

    fun aliased(
        context: V2QueryComponentParsingContext,
        inner: V2QueryComponentParsingLambda<QueryComponent>
    ): QueryComponent {
        val value = context.value
        // Only the three-element form [expr, "as", name] counts as an alias. For example, ["t.a",
        // "as", "x"] gives AliasedComponent(inner("t.a"), "x"), and anything else is parsed whole.
        if (value is List<*> && value.size == 3 && value[1] == "as" && value[2] is String) {
            return AliasedComponent(inner(context.copy(value[0])), value[2].toString())
        }
        return inner(context)
    }

    fun parse(json: Map<*, *>, parameters: List<Parameter>): QueryDefinition {
        // v2 parameters does not support typing, these are strings, parameter defined as required by '!'
        val parameters = parameters + (json["parameters"] as? List<*> ?: emptyList<Any>()).map { str ->
            if (str is String && str.endsWith("!")) {
                // A trailing '!' is stripped, so "id!" becomes Parameter("id", null, false). Plain
                // strings get true as the third argument.
                Parameter(str.trimEnd('!'), null, false)
            } else {
                // Non-string entries fail this cast. Declared parameters are appended after the
                // inherited ones, so on a duplicate code, the inherited parameter is the one found
                // first by stringInlineComponent.
                Parameter(str as String, null, true)
            }
        }

        // The Any() is only a placeholder value. Every section below uses copy to set the value it
        // actually parses.
        val context = V2QueryComponentParsingContext(
            Any(),
            parameters,
            fromSource,
            predicate,
            component,
            this::aliased
        )
        val orderBy =
            (json["orderBy"] as? List<*>)?.map { SortingComponent.extract(context.copy(it)) }
        val groupBy =
            (json["groupBy"] as? List<*>)?.map { SortingComponent.extract(context.copy(it)) }
        // "select" is the only required key, and its absence makes this cast throw.
        val select = (json["select"] as List<*>).map { selectEntry(context.copy(it)) }

        // The from clause may be aliased, and the result is cast to FromSource.
        val from = (json["from"])?.let { aliased(context.copy(it), fromSource) as FromSource }

        val joins = (json["joins"] as? List<*>)?.map { JoinComponent.create(context.copy(it)) }
        val where = json["where"]?.let { predicate(context.copy(it)) }
        val cte =
            (json["cte"] as? List<*>)?.map { CteComponent.create(context.copy(it)) }

        // Limit and offset are read only when the value is a Long. Any other numeric type leaves
        // them null.
        val limit = (json["limit"] as? Long)?.let { QueryDefinitionLimitStaticComponent(it) }
        val offset = (json["offset"] as? Long)?.let { QueryDefinitionOffsetStaticComponent(it) }
        // Distinct defaults to false when missing or not a Boolean.
        val distinct = (json["distinct"] as? Boolean) ?: false

        return QueryDefinition(
            cte, select, from, joins, where, groupBy, orderBy, limit, offset, distinct, context.parameters
        )
    }

    fun parseComponent(json: Any): QueryComponent {
        // With no parameters in scope, every string here resolves to an attribute reference.
        val context = V2QueryComponentParsingContext(
            Any(),
            emptyList(),
            fromSource,
            predicate,
            component,
            this::aliased
        ).copy(json)
        return context.component(context)
    }

    init {
        val fromSources = mutableMapOf<String, QueryComponentFactory>()
        val predicateComponents = mutableMapOf<String, QueryComponentFactory>()
        val allComponents = mutableMapOf<String, QueryComponentFactory>()
        for (component in components) {
            // Each factory is registered under both the all-lowercase and the all-uppercase form
            // of TYPE. A mixed-case spelling such as "NotIn" matches neither. A later factory with
            // the same TYPE overwrites an earlier one.
            val lowerCase = component.TYPE.lowercase()
            val upperCase = component.TYPE.uppercase()
            // components supports lower case and upper case strings
            allComponents[lowerCase] = component
            allComponents[upperCase] = component

            // The predicate check comes first, so a factory implementing both interfaces is placed
            // only in the predicate map.
            if (component is PredicateFactory) {
                predicateComponents[lowerCase] = component
                predicateComponents[upperCase] = component
            } else if (component is FromSourceFactory) {
                fromSources[lowerCase] = component
                fromSources[upperCase] = component
            }
        }
        // The fields are assigned only here, after the maps are complete. The lambdas read those
        // maps whenever they are invoked.
        fromSource = createFromSource(fromSources)
        predicate = createPredicate(predicateComponents)
        component = createComponent(allComponents)
        selectEntry = createSelectEntry(allComponents)
    }

}
