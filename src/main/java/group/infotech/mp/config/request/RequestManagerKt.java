package group.infotech.mp.config.request;

import group.infotech.mp.context.MpContext;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class RequestManagerKt {
   public static final Object executeRequest(RequestManager manager, String defsKey, MpContext ctx, Continuation continuation) {
      Object result = manager.executeRequest(manager.getConfig(defsKey), ctx, continuation);
      // Pass suspension through; otherwise the call completed without a value
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return result;
      }
      return Unit.INSTANCE;
   }
}
