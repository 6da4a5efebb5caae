/*
 * Carries one raw parsed value through version-two query parsing, together with the query
 * parameters and the parser functions for sources, predicates, components and aliased components.
 * The helpers treat the value as a list and parse each element in a child context made by copy.
 * That child context shares every parser and the parameter list, so nested parsing recurses
 * through the same functions. The list helpers need value to be a List; any other value fails on
 * the cast, and a null value fails when it is streamed.
 */
package group.infotech.mp.config.query.system.query.v2;

import group.infotech.mp.config.query.system.query.components.QueryComponent;
import group.infotech.mp.config.query.system.query.components.fromsource.FromSource;
import group.infotech.mp.config.query.system.query.components.predicate.Predicate;
import group.infotech.mp.config.query.system.query.parameter.Parameter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class V2QueryComponentParsingContext {

    public V2QueryComponentParsingContext(
            Object value,
            List<Parameter> parameters,
            Function1<V2QueryComponentParsingContext, FromSource> source,
            Function1<V2QueryComponentParsingContext, Predicate> predicate,
            Function1<V2QueryComponentParsingContext, QueryComponent> component,
            Function2<V2QueryComponentParsingContext, Function1<V2QueryComponentParsingContext, QueryComponent>, QueryComponent> aliased
    ) {
        this.value = value;
        this.parameters = parameters;
        this.source = source;
        this.predicate = predicate;
        this.component = component;
        this.aliased = aliased;
    }

    public Object getValue() {
        return value;
    }

    public List<Parameter> getParameters() {
        return parameters;
    }


    public Function1<V2QueryComponentParsingContext, FromSource> getSource() {
        return source;
    }

    public Function1<V2QueryComponentParsingContext, Predicate> getPredicate() {
        return predicate;
    }

    public Function1<V2QueryComponentParsingContext, QueryComponent> getComponent() {
        return component;
    }

    public Function2<V2QueryComponentParsingContext, Function1<V2QueryComponentParsingContext, QueryComponent>, QueryComponent> getAliased() {
        return aliased;
    }

    public final Object value;
    public final List<Parameter> parameters;
    public final Function1<V2QueryComponentParsingContext, FromSource> source;
    public final Function1<V2QueryComponentParsingContext, Predicate> predicate;
    public final Function1<V2QueryComponentParsingContext, QueryComponent> component;
    /**
     * Takes a context plus a component parser and returns a component.
     */
    public final Function2<V2QueryComponentParsingContext, Function1<V2QueryComponentParsingContext, QueryComponent>, QueryComponent> aliased;

    // Same context with another value; parameters and parsers are shared
    public V2QueryComponentParsingContext copy(Object value) {
        return new V2QueryComponentParsingContext(
                value,
                parameters,
                source,
                predicate,
                component,
                aliased
        );
    }

    public List<QueryComponent> components() {
        // Each list element is parsed in its own copied context. The result is a mutable ArrayList
        // in the same order, and it is empty for an empty list.
        return ((List<Object>) value).stream()
                .map(it -> component.invoke(copy(it)))
                .collect(Collectors.toCollection(ArrayList::new));
    }

    public QueryComponent component() {
        // Exactly one element is required: both [] and [a, b] throw, while [a] returns a parsed.
        if(((List<Object>) value).size() != 1) {
            throw new IllegalArgumentException("requires single operand");
        }
        return component.invoke(copy(((List<Object>) value).get(0)));
    }

    public QueryComponent component1() {

        // getOrNull gives null past the end of the list, so a missing operand and a null element
        // both return null instead of throwing. For example, with [a] component1 returns a parsed,
        // while component2 and component3 return null.
        var arg = CollectionsKt.getOrNull((List<Object>) value, 0);
        if(arg != null) {
            return component.invoke(copy(arg));
        }
        return null;
    }

    public QueryComponent component2() {
        var arg = CollectionsKt.getOrNull((List<Object>) value, 1);
        if(arg != null) {
            return component.invoke(copy(arg));
        }
        return null;
    }

    public QueryComponent component3() {
        var arg = CollectionsKt.getOrNull((List<Object>) value, 2);
        if(arg != null) {
            return component.invoke(copy(arg));
        }
        return null;
    }

    public List<Object> parseArray(Function1<V2QueryComponentParsingContext,Object> mapper) {
        var jsonArr = (List<Object>) value;
        // Unlike components, each element goes to the caller's mapper rather than to the component
        // parser, so arrays of non-component values can be read.
        return jsonArr.stream()
                .map(it -> copy(it))
                .map(mapper::invoke)
                .collect(Collectors.toCollection(ArrayList::new));
    }

    public FromSource source(Object json) {
        // Parses a value given by the caller, not this context's own value, as a FROM source under
        // the same parameters and parsers.
        return source.invoke(copy(json));
    }

}
