/*
 * Holds a sync's request, recalculate list, context map, entity name, entity id list and sync type
 * in public final fields with getters. Moshi reads and writes it through SyncContextJsonAdapter,
 * which requires context and accepts the rest as null.
 */
package group.infotech.mp.config.sync;

import com.squareup.moshi.JsonClass;

import group.infotech.mp.requestcontainer.RequestContainer;

import java.util.List;
import java.util.Map;

@JsonClass(
   generateAdapter = true
)
public final class SyncContext {
   public final Map<String, Object> context;
   public final String entity;
   public final List<Object> entityIds;
   public final RequestContainer request;
   public final List<SyncConfig.Recalculate> recalculate;
   public final String sync_type;

   /**
    * Parameter order differs from field declaration order: callers pass request, recalculate and
    * context first, then entity, entityIds and sync_type.
    */
   public SyncContext(RequestContainer request, List<SyncConfig.Recalculate> recalculate, Map<String, Object> context, String entity, List<Object> entityIds, String sync_type) {
      this.request = request;
      this.recalculate = recalculate;
      this.context = context;
      this.entity = entity;
      this.entityIds = entityIds;
      this.sync_type = sync_type;
   }

   public final RequestContainer getRequest() {
      return this.request;
   }

   public final List<SyncConfig.Recalculate> getRecalculate() {
      return this.recalculate;
   }

   public final Map<String, Object> getContext() {
      return this.context;
   }

   public final String getEntity() {
      return this.entity;
   }

   public final List<Object> getEntityIds() {
      return this.entityIds;
   }

   public final String getSync_type() {
      return this.sync_type;
   }
}
