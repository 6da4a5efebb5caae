package group.infotech.mp.config.screen.function;

import group.infotech.mp.config.function.Function;
import group.infotech.mp.context.MpContext;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public interface ScreenFunctionExecutor {
   Object executeFunction(Function function, MpContext context, Continuation continuation);

   void executeFunctionAsync(Function function, MpContext context, Function0 callback);
}
