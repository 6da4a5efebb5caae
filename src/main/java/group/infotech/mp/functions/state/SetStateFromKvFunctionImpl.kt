/*
 * Sets execution state from values held in key-value storage. execute first extends the given
 * context with a lambda that passes its argument to the storage as a key. It then evaluates the F
 * expressions against that extended context and passes the resulting map to the context changer.
 * The nested Factory binds the set-state-from-kv name to F.
 */
package group.infotech.mp.functions.state

import group.infotech.android.kv.KeyValueStorage
import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.plus
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateToObjectWithSpread
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class SetStateFromKvFunctionImpl
@Inject
constructor(
    private val kv: KeyValueStorage,
    private val functionExecutionContextChanger: FunctionExecutionContextChanger,
    context: FunctionImplContext
) : FunctionImplBase(context) {
    override suspend fun execute(context: MpContext) {
        // The extended context is used only to evaluate the expressions below; the changer
        // receives just the evaluated result.
        val contextWithFromKv = context + {
            kv.get(it, typeOf<Any?>().javaType)
        }
        functionExecutionContextChanger.applyContextChange(
            (function as F).expressions.evaluateToObjectWithSpread(contextWithFromKv))
    }

    class F(val expressions: Map<String, Expression>) : Function

    class Factory : StateFunctionFactory("set-state-from-kv", ::F)
}
