/*
 * Holds one static helper that merges nested results shaped as outer key to inner key to value
 * list, reading the inputs in list order and writing only into maps and lists it creates itself.
 */
package group.infotech.mp.jsonparser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

public abstract class StreamingJsonParserKt {
   // Merges several table -> field -> values maps into one, concatenating the value lists.
   public static final Map foldMultipleExtractedFields(List multipleFields) {
      // An empty input list returns an immutable empty map instead of a new HashMap, so callers
      // must not add to the result in that case.
      if (multipleFields.size() == 0) {
         return MapsKt.emptyMap();
      }
      Map result = new HashMap();
      Iterator iterator = multipleFields.iterator();

      while(iterator.hasNext()) {
         // Example: [{t:{f:[a]}}, {t:{f:[b], g:[c]}}] merges to {t:{f:[a,b], g:[c]}}; lists are
         // appended in input order and duplicate values are kept.
         for (Map.Entry tableEntry : (Set<Map.Entry>) ((Map) iterator.next()).entrySet()) {
            String table = (String) tableEntry.getKey();
            Map fields = (Map) tableEntry.getValue();
            Object tableFields = result.get(table);
            if (tableFields == null) {
               tableFields = new HashMap();
               result.put(table, tableFields);
            }
            Map mergedFields = (Map) tableFields;

            for (Map.Entry fieldEntry : (Set<Map.Entry>) fields.entrySet()) {
               String field = (String) fieldEntry.getKey();
               List value = (List) fieldEntry.getValue();
               Object values = mergedFields.get(field);
               // Each merged list is a new ArrayList, so addAll copies elements in and never
               // writes into an input list.
               if (values == null) {
                  values = new ArrayList();
                  mergedFields.put(field, values);
               }
               ((List) values).addAll(value);
            }
         }
      }

      return result;
   }
}
