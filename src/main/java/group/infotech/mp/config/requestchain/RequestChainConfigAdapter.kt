/*
 * Parses one requestchain step by first reading the whole object as plain JSON values and then
 * splitting it. The "request" value is kept as it is, and every other key becomes a context entry
 * whose value is parsed as an Expression.
 */
package group.infotech.mp.config.requestchain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import group.infotech.mp.expression.Expression
import java.lang.reflect.Type

/**
 * Reads a requestchain step: `{"request": <code or inline request>, "<key>": <expression>, …}`
 */
class RequestChainConfigAdapter(
    private val expressionAdapter: JsonAdapter<Expression>,
    private val dynamicAdapter: JsonAdapter<Any>,
) : JsonAdapter<RequestChainConfig>() {
    override fun fromJson(reader: JsonReader): RequestChainConfig {
        @Suppress("UNCHECKED_CAST")
        val step = dynamicAdapter.fromJson(reader) as Map<String, Any?>
        return RequestChainConfig(
            request = step["request"],
            context = (step - "request").mapValues { expressionAdapter.fromJsonValue(it.value)!! },
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestChainConfig?) = throw NotImplementedError()

    class Factory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            if (type != RequestChainConfig::class.java) return null
            // Answers only for exactly RequestChainConfig. The nullSafe wrapper turns a JSON null
            // into a null step instead of a failed map cast.
            return RequestChainConfigAdapter(moshi.adapter(Expression::class.java), moshi.adapter(Any::class.java)).nullSafe()
        }
    }
}
