/*
 * Contract for running a Function in a given coroutine scope; when omitted, the context defaults
 * to EmptyMpContext and the callback does nothing.
 */
package group.infotech.mp.config.function.execution

import group.infotech.mp.config.function.Function
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.context.MpContext

import kotlinx.coroutines.CoroutineScope

interface FunctionExecutor {

    fun executeFunction(
        scope: CoroutineScope, function: Function,
        context: MpContext = EmptyMpContext, callback: FunctionCallback = {},
    )

}
