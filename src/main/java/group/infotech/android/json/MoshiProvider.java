/*
 * Builds the Moshi from injected adapter factories. Moshi consults factories in the order they
 * were added, and the first one that returns an adapter wins. The number-parsing Object adapter
 * therefore comes first, then the plain factories, then the codependent groups, flattened in their
 * iteration order. A separate Moshi provider backs dynamicAdapter.
 */
package group.infotech.android.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.ObjectJsonAdapterWithNormalNumberParsing;

import java.util.Iterator;
import java.util.Set;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;

public final class MoshiProvider implements Provider {

    public final Provider moshi;
    public final Set factories;
    public final Set codependentOrderedFactories;

    public MoshiProvider(Provider moshi, Set factories, Set codependentOrderedFactories) {
        this.moshi = moshi;
        this.factories = factories;
        this.codependentOrderedFactories = codependentOrderedFactories;
    }



    @Override
    public Moshi get() {
        Moshi.Builder builder = new Moshi.Builder();

        builder = builder.add(ObjectJsonAdapterWithNormalNumberParsing.FACTORY);
        Iterable factoryList = this.factories;


        for (Iterator iterator = factoryList.iterator(); iterator.hasNext(); ) {
            JsonAdapter.Factory factory = (JsonAdapter.Factory) iterator.next();
            builder = builder.addLast(factory);
        }

        // Flattening keeps each group's factories next to each other and in their own order.
        factoryList = CollectionsKt.flatten((Iterable) this.codependentOrderedFactories);

        for (Iterator iterator = factoryList.iterator(); iterator.hasNext(); ) {
            JsonAdapter.Factory factory = (JsonAdapter.Factory) iterator.next();
            builder = builder.addLast(factory);

        }

        return builder.build();
    }

    /**
     * Uses the injected Moshi provider rather than get(), so no new Moshi is built on each call.
     */
    public final JsonAdapter dynamicAdapter() {
        return ((Moshi) this.moshi.get()).adapter(Object.class);
    }
}
