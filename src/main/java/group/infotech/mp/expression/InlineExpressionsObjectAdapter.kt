/*
 * Reads a JSON object into type T while letting keys outside a known set carry expressions. The
 * object is read once as a generic map. The next adapter in the Moshi chain parses that map into a
 * base T, and every other key is parsed as an Expression. The copy function then merges those
 * expressions into the base.
 */
package group.infotech.mp.expression

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class InlineExpressionsObjectAdapter<T>(
        val objectAdapter: JsonAdapter<T>,
        val expressionAdapter: JsonAdapter<Expression>,
        val dynamicAdapter: JsonAdapter<Any>,

        val objectKeys: Set<String>,
        val copy: (base: T, expressions: Map<Any?, Expression>?) -> T,
) : JsonAdapter<T>() {
    /**
     * Subclasses fix the target class, its known keys and the merge function. The factory matches
     * only that exact class and wraps the adapter with nullSafe.
     */
    abstract class Factory<T : Any>(
            val type: Class<T>,
            val objectKeys: Set<String>,
            val copy: (base: T, expressions: Map<Any?, Expression>?) -> T,
    ) : JsonAdapter.Factory {
        override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
            if (type != this.type) return null
            return InlineExpressionsObjectAdapter<T>(
                    moshi.nextAdapter(this, this.type, annotations),
                    moshi.adapter(Expression::class.java),
                    moshi.adapter(Any::class.java),
                    objectKeys,
                    copy
            )
                    .nullSafe()
        }
    }
    override fun toJson(writer: JsonWriter, value: T?) = throw NotImplementedError()
    override fun fromJson(reader: JsonReader): T {
        val data = dynamicAdapter.fromJson(reader) as MutableMap<Any?, Any?>
        val base = objectAdapter.fromJsonValue(data)!!
        // With objectKeys {"id"} and JSON {"id":1,"x":…}, only x becomes an expression. If every
        // key is known, copy receives null instead of an empty map.
        val expressions = (data - objectKeys).mapValues {
            expressionAdapter.fromJsonValue(it.value)!!
        }.takeIf { it.isNotEmpty() }
        return copy(base, expressions)
    }
}
