/*
 * A constant-true predicate that also acts as its own factory under the type name TRUE. The
 * superclass is built with true, and no method reads the parsing context. Both the older
 * QueryComponentParsingContext path and the V2 path therefore always yield this same stateless
 * object.
 */
package group.infotech.mp.config.query.system.bool;

import group.infotech.mp.config.query.system.predicate.OaryPredicate;
import group.infotech.mp.config.query.system.query.components.QueryComponent;
import group.infotech.mp.config.query.system.query.components.predicate.Predicate;
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext;
import group.infotech.mp.config.query.system.query.v2.PredicateFactory;
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TruePredicate extends OaryPredicate implements PredicateFactory, Predicate.Factory {
    public static final TruePredicate INSTANCE = new TruePredicate();
    public static final String TYPE = "TRUE";

    public TruePredicate() {
        super(true);
    }

    @Override
    public @Nullable QueryComponent create(@NotNull QueryComponentParsingContext context) {
        // This goes through the default create of Predicate.Factory rather than returning this
        // directly, so whatever that default adds around createPredicate still applies.
        return Predicate.Factory.super.create(context);
    }

    @Override
    public @Nullable QueryComponent create(@NotNull V2QueryComponentParsingContext context) {
        return PredicateFactory.super.create(context);
    }

    @Override
    public @NotNull String getTYPE() {
        return TYPE;
    }

    @Override
    public @NotNull Predicate createPredicate(@NotNull QueryComponentParsingContext context) {
        // Hands back the receiver itself, which is normally INSTANCE, instead of building a new
        // predicate.
        return this;
    }

    @Override
    public @NotNull Predicate createPredicate(@NotNull V2QueryComponentParsingContext context) {
        return this;
    }
}
