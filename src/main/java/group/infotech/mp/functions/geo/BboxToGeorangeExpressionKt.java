/*
 * Merges runs of consecutive geo index ranges, where each range is a list whose first and last
 * elements are read as its bounds.
 */
package group.infotech.mp.functions.geo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class BboxToGeorangeExpressionKt {
    // Repeatedly merges a range with the one that starts right after it ends, until no such pair is left.
    public static final List collapseAdjacentGeoIndexes(List indexes) {
        boolean found;
        do {
            found = false;
            Iterator it = indexes.iterator();
            while (it.hasNext()) {
                List f1 = (List) it.next();
                List f2Sibling = null;
                Iterator it2 = indexes.iterator();
                while (it2.hasNext()) {
                    List f2 = (List) it2.next();
                    if (((Number) CollectionsKt.last(f1)).longValue() + 1L == ((Number) CollectionsKt.first(f2)).longValue()) {
                        f2Sibling = f2;
                        break;
                    }
                }
                if (f2Sibling != null) {
                    // Works on a copy, so the caller's list is not modified; if nothing merges,
                    // including on empty input, the same list object comes back. Example:
                    // [[1,3],[4,6],[10,12]] merges [1,3] with [4,6], giving [[10,12],[1,6]]; the
                    // next pass finds no pair, so that list is returned, with the merged range
                    // moved to the end.
                    List mut = new ArrayList(indexes);
                    mut.remove(f1);
                    mut.remove(f2Sibling);
                    // The bounds are cast to Long, so ranges must hold Long values, and an empty
                    // range makes first or last throw.
                    mut.add(CollectionsKt.listOf(new Long[]{(Long) CollectionsKt.first(f1), (Long) CollectionsKt.last(f2Sibling)}));
                    indexes = mut;
                    found = true;
                    // Leaves both loops because their iterators still walk the replaced list; the
                    // do-while then rescans the new list from its start.
                    break;
                }
            }
        } while (found);
        return indexes;
    }
}
