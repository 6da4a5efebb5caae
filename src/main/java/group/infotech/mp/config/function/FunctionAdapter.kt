/*
 * Moshi support for reading Function values: the JSON is first read into plain values with Moshi's
 * Any adapter, then FunctionCreator.parseFunction builds the function from them. The factory
 * serves only the exact Function type, and other types get null.
 */
package group.infotech.mp.config.function

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import group.infotech.mp.config.function.creation.FunctionCreator
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Provider

internal class FunctionAdapter(
    private val functionCreator: FunctionCreator,
    private val dynamicAdapter: JsonAdapter<Any>,
) : JsonAdapter<Function>() {

    override fun toJson(writer: JsonWriter, value: Function?) {
        TODO()
    }

    override fun fromJson(reader: JsonReader): Function? = functionCreator.parseFunction(dynamicAdapter.fromJson(reader)!!)

    class Factory @Inject constructor(
        private val functionCreator: Provider<FunctionCreator>
    ) : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? = when (type) {
            // nullSafe returns null for a JSON null before fromJson runs; the creator is taken
            // from its provider only here.
            Function::class.java -> FunctionAdapter(functionCreator.get(), moshi.adapter(Any::class.java)).nullSafe()
            else -> null
        }
    }
}
