package group.infotech.mp.config.sync;

import com.squareup.moshi.JsonClass;

import group.infotech.mp.requestcontainer.RequestContainer;

import java.util.List;
import java.util.Map;

@JsonClass(
   generateAdapter = true
)
public final class SyncContext {
   public final Map context;
   public final String entity;
   public final List entityIds;
   public final RequestContainer request;
   public final List recalculate;
   public final String sync_type;

   public SyncContext(RequestContainer request, List recalculate, Map context, String entity, List entityIds, String sync_type) {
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

   public final List getRecalculate() {
      return this.recalculate;
   }

   public final Map getContext() {
      return this.context;
   }

   public final String getEntity() {
      return this.entity;
   }

   public final List getEntityIds() {
      return this.entityIds;
   }

   public final String getSync_type() {
      return this.sync_type;
   }
}
