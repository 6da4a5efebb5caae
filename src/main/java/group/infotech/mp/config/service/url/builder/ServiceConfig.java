/*
 * Holds a service endpoint as a url and optional path and urlInternal strings; @JsonClass has
 * Moshi use ServiceConfigJsonAdapter to read and write these three fields.
 */
package group.infotech.mp.config.service.url.builder;

import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class ServiceConfig {
   public final String url;
   public final String path;
   public final String urlInternal;

   public ServiceConfig(String url, String path, String urlInternal) {
      this.url = url;
      this.path = path;
      this.urlInternal = urlInternal;
   }

   public final String getUrl() {
      return this.url;
   }

   public final String getPath() {
      return this.path;
   }

   public final String getUrlInternal() {
      return this.urlInternal;
   }
}
