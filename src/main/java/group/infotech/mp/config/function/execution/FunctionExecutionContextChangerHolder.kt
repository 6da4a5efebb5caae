/*
 * Carries a FunctionExecutionContextChanger inside a coroutine context, where it can be read back
 * with coroutineContext[FunctionExecutionContextChangerHolder].
 */
package group.infotech.mp.config.function.execution

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FunctionExecutionContextChangerHolder(val functionExecutionContextChanger: FunctionExecutionContextChanger) :
    AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<FunctionExecutionContextChangerHolder>
}
