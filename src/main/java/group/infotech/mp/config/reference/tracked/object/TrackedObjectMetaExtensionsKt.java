package group.infotech.mp.config.reference.tracked.object;

import group.infotech.mp.json.ExtensionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt__IterablesKt;
import kotlin.collections.MapsKt__MapsKt;

public abstract class TrackedObjectMetaExtensionsKt {
   public static final String toJsonArray(TrackedObjectMeta.Companion companion, List meta) {
      ArrayList destination = new ArrayList<>(CollectionsKt__IterablesKt.collectionSizeOrDefault(meta, 10));
      Iterator iterator = meta.iterator();

      while (iterator.hasNext()) {
         destination.add(toJsonObject((TrackedObjectMeta) iterator.next()));
      }

      return ExtensionsKt.toJson(destination);
   }

   public static final Map toJsonObject(TrackedObjectMeta meta) {
      Pair[] pairs = new Pair[]{TuplesKt.to("id", meta.getId()), TuplesKt.to("name", meta.getName()), TuplesKt.to("objectCode", meta.getObjectCode()), TuplesKt.to("objectVersion", meta.getObjectVersion()), TuplesKt.to("objectUpdateDate", meta.getObjectUpdateDate()), TuplesKt.to("fileUpdateDate", meta.getFileUpdateDate()), TuplesKt.to("dsType", meta.getDsType()), TuplesKt.to("dsCode", meta.getDsCode()), null};
      FileModel file = meta.getFile();
      Pair[] filePairs = new Pair[]{TuplesKt.to("id", file.getId()), TuplesKt.to("size", file.getSize())};
      pairs[8] = TuplesKt.to("file", MapsKt__MapsKt.mapOf(filePairs));
      return MapsKt__MapsKt.mapOf(pairs);
   }
}
