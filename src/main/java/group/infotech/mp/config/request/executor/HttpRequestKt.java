package group.infotech.mp.config.request.executor;

import kotlin.coroutines.Continuation;

public abstract class HttpRequestKt {
   public static final Object execute(HttpRequestClient client, HttpRequest request, Continuation continuation) {
      return HttpRequestClientKt.execute(client, request.component1(), request.component2().toString(), request.component3(), continuation);
   }
}
