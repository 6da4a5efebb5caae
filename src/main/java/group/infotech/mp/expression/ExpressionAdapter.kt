/*
 * Moshi adapter that reads JSON into Expression objects. The dynamic adapter first reads the JSON
 * into a generic value. The expression manager then builds the expression from that value. The
 * nested factory supplies this adapter only when Moshi asks for exactly the Expression type.
 */
package group.infotech.mp.expression

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Provider

class ExpressionAdapter(val expressionManager: ExpressionManager, val dynamicAdapter: JsonAdapter<Any>) : JsonAdapter<Expression>() {
    override fun toJson(writer: JsonWriter, value: Expression?) = throw NotImplementedError()
    override fun fromJson(reader: JsonReader): Expression? {
        val data = dynamicAdapter.fromJson(reader)
        return expressionManager.create(data)
    }

    class Factory @Inject constructor(val expressionManager: Provider<ExpressionManager>) : JsonAdapter.Factory {
        override fun create(
                type: Type,
                annotations: MutableSet<out Annotation>,
                moshi: Moshi
        ): JsonAdapter<*>? {
            if (type != Expression::class.java) return null
            // The Provider is resolved each time Moshi requests this adapter, not when the factory
            // is constructed.
            return ExpressionAdapter(expressionManager.get(), moshi.adapter(Any::class.java))
        }
    }
}
