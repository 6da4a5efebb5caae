/*
 * Runs a configured Function against an MpContext as a Kotlin suspend call: the Continuation
 * resumes the caller, and the result may be the coroutine-suspended marker.
 */
package group.infotech.mp.config.function.execution;

import group.infotech.mp.config.function.Function;
import group.infotech.mp.context.MpContext;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FunctionExecutionFunctionExecutor {

    // 挂起函数，执行一个函数的功能
    Object execute(
            Function function, // 要执行的函数
            MpContext mpContext, // MpContext 上下文
            Continuation<? super Unit> continuation // Continuation 用于协程
    );
}
