/*
 * Picks a user-facing text for a Throwable by asking a chain of resolver functions in turn and
 * returning the first non-null answer. The chain is rebuilt on every call from two plain sets and
 * two integer-keyed maps, so it reflects the collections as they are at that moment. The same
 * object is also handed out as a Provider of itself, typed as a plain function.
 */
package group.infotech.android.exceptiontextresolver;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

/**
 * Keep it module private!
 */
public final class ExceptionTextResolverImpl implements ExceptionTextResolver, Provider<Function1<? super Throwable, ? extends String>> {
    public final Set<Function1<Throwable, String>> resolvers;

    public final Set<Function1<Throwable, String>> resolvers2;

    /**
     * Keys order the entries within each map, ascending; every entry of this map runs before any
     * entry of orderedResolvers2, whatever the keys.
     */
    public final Map<Integer, Function1<Throwable, String>> orderedResolvers;

    public final Map<Integer, Function1<Throwable, String>> orderedResolvers2;

    public ExceptionTextResolverImpl(
            Set<Function1<Throwable, String>> resolvers,
            Set<Function1<Throwable, String>> resolvers2,
            Map<Integer, Function1<Throwable, String>> orderedResolvers,
            Map<Integer, Function1<Throwable, String>> orderedResolvers2
    ) {
        super();

        this.resolvers = resolvers;
        this.resolvers2 = resolvers2;
        this.orderedResolvers = orderedResolvers;
        this.orderedResolvers2 = orderedResolvers2;
    }

    @Override
    public String invoke(Throwable error) {
        for (Function1<Throwable, String> function : constructResolversSet()) {
            String maybeText = function.invoke(error);
            // Null means this resolver does not handle the error, so the next one is tried.
            if (maybeText != null) {
                return maybeText;
            }
        }

        // Reached when no resolver returned text, including when all four collections are empty;
        // the original error is kept as the cause.
        throw new IllegalStateException(
                "Failed to resolve exception text. " +
                        "Set up defualt resolver that accepts all exceptions!",
                error
        );
    }

    @Override
    public Function1<? super Throwable, ? extends String> get() {
        return this;
    }

    private Set<Function1<Throwable, String>> constructResolversSet() {
        Set<Function1<Throwable, String>> unorderedPart =
                SetsKt.plus(resolvers, resolvers2);

        Map<Integer, Function1<Throwable, String>> preOrdered =
                MapsKt.toSortedMap(orderedResolvers);

        Map<Integer, Function1<Throwable, String>> postOrdered =
                MapsKt.toSortedMap(orderedResolvers2);

        Iterable<Function1<Throwable, String>> orderedPart =
                CollectionsKt.plus(preOrdered.values(), postOrdered.values());

        // The union keeps a function at its first position, so one already among the unordered
        // resolvers runs there, not at its key; for example resolvers {u}, orderedResolvers {5:a,
        // 1:b}, orderedResolvers2 {0:c} give the order u, b, a, c.
        return SetsKt.plus(unorderedPart, orderedPart);
    }
}
