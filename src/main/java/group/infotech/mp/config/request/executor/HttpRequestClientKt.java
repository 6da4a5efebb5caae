package group.infotech.mp.config.request.executor;

import kotlin.coroutines.Continuation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class HttpRequestClientKt {
   public static final MediaType JSON = MediaType.Companion.get("application/json");

   public static final Object POST(HttpRequestClient client, String url, String body, Continuation continuation) {
      return client.POST(url, toJsonBody(body), continuation);
   }

   public static final Object PUT(HttpRequestClient client, String url, String body, Continuation continuation) {
      return client.PUT(url, toJsonBody(body), continuation);
   }

   public static final Object PATCH(HttpRequestClient client, String url, String body, Continuation continuation) {
      return client.PATCH(url, toJsonBody(body), continuation);
   }

   public static final Object DELETE(HttpRequestClient client, String url, String body, Continuation continuation) {
      return body == null ? client.DELETE(url, continuation) : client.DELETE(url, toJsonBody(body), continuation);
   }

   public static final Object execute(HttpRequestClient client, String url, String method, String body, Continuation continuation) {
      switch (method) {
      case "GET":
         return client.GET(url, continuation);
      case "PUT":
         return PUT(client, url, body, continuation);
      case "POST":
         return POST(client, url, body, continuation);
      case "PATCH":
         return PATCH(client, url, body, continuation);
      case "DELETE":
         return DELETE(client, url, body, continuation);
      default:
         break;
      }

      throw new IllegalArgumentException("HTTP method " + method + " not supported");
   }

   public static final RequestBody toJsonBody(String body) {
      return body != null ? RequestBody.Companion.create(body, JSON) : RequestBody.Companion.create("null", JSON);
   }
}
