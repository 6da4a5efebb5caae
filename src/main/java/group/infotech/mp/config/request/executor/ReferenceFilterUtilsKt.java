package group.infotech.mp.config.request.executor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt__IterablesKt;
import kotlin.collections.MapsKt__MapsJVMKt;
import kotlin.jvm.functions.Function1;

public abstract class ReferenceFilterUtilsKt {
   /**
    * Copies the map, replacing nested maps (also inside lists) that match iteratorFun
    * with the result of deepTransform; non-matching nested maps are processed recursively.
    */
   public static final Map deepReplace(Map map, Function1 iteratorFun, Function1 deepTransform) {
      Map destination = new LinkedHashMap<>(MapsKt__MapsJVMKt.mapCapacity(map.size()));

      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
         Object key = entry.getKey();
         Object value = entry.getValue();
         if (value instanceof Map) {
            Map nested = (Map) value;
            if ((Boolean) iteratorFun.invoke(nested)) {
               value = (Map) deepTransform.invoke(nested);
            } else {
               value = deepReplace(nested, iteratorFun, deepTransform);
            }
         } else if (value instanceof List) {
            Iterable items = (Iterable) value;
            Collection replaced = new ArrayList<>(CollectionsKt__IterablesKt.collectionSizeOrDefault(items, 10));

            for (Object item : items) {
               if (item instanceof Map) {
                  Map nested = (Map) item;
                  if ((Boolean) iteratorFun.invoke(nested)) {
                     item = (Map) deepTransform.invoke(nested);
                  } else {
                     item = deepReplace(nested, iteratorFun, deepTransform);
                  }
               }

               replaced.add(item);
            }

            value = replaced;
         }

         destination.put(key, value);
      }

      return destination;
   }
}
