/*
 * Writes evaluated expressions into the key-value storage. When the set-kv function runs, each
 * entry of its expression map is evaluated against the current context and stored under its key.
 * The nested Factory ties the set-kv name to the F constructor.
 */
package group.infotech.mp.functions.state

import group.infotech.android.kv.KeyValueStorage
import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateToObjectWithSpread
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class SetKvFunctionImpl
@Inject
constructor(
    private val kv: KeyValueStorage,
    context: FunctionImplContext
) : FunctionImplBase(context) {
    override suspend fun execute(context: MpContext) {
        // The configured function must be an F; any other type throws ClassCastException at this
        // cast.
        for ((key, value) in (function as F).expressions.evaluateToObjectWithSpread(context)) {
            kv.set(key, value, typeOf<Any?>().javaType)
        }
    }

    class F(val expressions: Map<String, Expression>) : Function

    class Factory : StateFunctionFactory("set-kv", ::F)
}
