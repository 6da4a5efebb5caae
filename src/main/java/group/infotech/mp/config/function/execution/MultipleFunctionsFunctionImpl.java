/*
 * Function implementation that hands its whole execution to the injected executor, passing the
 * function from FunctionImplBase together with the caller's context and continuation.
 */
package group.infotech.mp.config.function.execution;

import group.infotech.mp.config.function.FunctionImplBase;
import group.infotech.mp.config.function.FunctionImplContext;
import group.infotech.mp.context.MpContext;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class MultipleFunctionsFunctionImpl extends FunctionImplBase {

    public final FunctionExecutionFunctionExecutor functionExecutor;

    public MultipleFunctionsFunctionImpl(
            FunctionExecutionFunctionExecutor functionExecutor,
            FunctionImplContext functionImplContext
    ) {
        super(functionImplContext);

        this.functionExecutor = functionExecutor;
    }

    // 执行函数方法
    @Override
    public Object execute(MpContext mpContext, Continuation continuation) {
        // If the executor suspends, its marker is passed through so the coroutine machinery
        // resumes later; any other result is replaced with Unit, discarding the executor's value.
        var obj = this.functionExecutor.execute(this.getFunction(), mpContext, continuation);

        // 如果挂起，返回；否则返回 Unit 单例对象
        return obj == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? obj : Unit.INSTANCE;
    }
}
