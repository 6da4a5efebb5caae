/*
 * Fills ${key} placeholders in request URLs and bodies with values taken from an MpContext. In
 * URLs the value is inserted as plain text, and a list becomes a parenthesised RSQL list. In
 * bodies a placeholder is matched together with its surrounding JSON quotes, so the whole quoted
 * token gives way to the value's JSON form. contextKeysInRequest uses the same two patterns to
 * list every key a request refers to.
 */
package group.infotech.mp.config.request.executor.builder

import com.squareup.moshi.Moshi
import group.infotech.mp.config.request.executor.RequestConfig
import group.infotech.mp.context.MpContext
import group.infotech.mp.json.asJsonArray
import group.infotech.mp.json.asJsonObject
import group.infotech.mp.json.toJson
import group.infotech.mp.json.toJsonObjectDeserializeNulls
import group.infotech.mp.json.jsonStringToValue

class RequestInterpolator(
    val moshi: Moshi
) {

    fun interpolateUrl(url: String, context: MpContext): String {
        return url.replace(valueInterpolationRaw) {
            val value = context.get(it.firstGroupValue())
            value.transformPathParam()
        }
    }

    /**
     * Only a value that jsonStringToValue yields as a List becomes an RSQL list; anything else
     * uses toString, so null is inserted as the text null.
     */
    fun Any?.transformPathParam(): String {
        val jsonValue = jsonStringToValue(this)
        return when (jsonValue) {
            is List<*> -> jsonValue.asJsonArray().jsonArrayToRSQLArray()
            else -> this.toString()
        }
    }

    fun List<*>.jsonArrayToRSQLArray(): String {
        val firstValue = this.firstOrNull()
        // The quoting style is chosen from the first element alone, and an empty list or a null
        // first element gives "(-1)".
        return when {
            firstValue == null -> "(-1)"
            // A quote or backslash inside a quoted value is escaped with a backslash, as RSQL reads it
            firstValue is String -> this.joinToString(separator = "','", prefix = "('", postfix = "')") {
                it.toString().replace("\\", "\\\\").replace("'", "\\'")
            }
            else -> this.joinToString(separator = ",", prefix = "(", postfix = ")")
        }
    }

    fun interpolateParametersQuoted(text: String, context: MpContext): String {
        return text.replace(valueInterpolationQuoted) {
            val value = context.get(it.firstGroupValue())
            if (value !is String) {
                moshi.adapter(Any::class.java).serializeNulls().toJson(value)
            } else {
                // Strings that already hold a JSON array or object are inserted without quotes
                when {
                    // An empty string becomes two quote characters, and this check also guards the
                    // index lookups below.
                    value.isEmpty() -> "\"${value}\""
                    value[0] == '[' && value[value.lastIndex] == ']' -> value
                    value[0] == '{' && value[value.lastIndex] == '}' -> value
                    else -> moshi.adapter(String::class.java).toJson(value)
                }
            }
        }
    }


    fun interpolateBody(body: Any, context: MpContext, transform: (Map<*, *>) -> Map<*, *>): String {
        return when (body) {
            is String -> {
                // Quotes are added so that a body which is exactly ${id} matches the quoted
                // pattern; with id = 5 the result is 5.
                interpolateParametersQuoted("\"${body}\"", context)
            }

            is List<*> -> {
                interpolateParametersQuoted(body.asJsonArray().toJson(), context)
            }

            is Map<*, *> -> {
                // Values are put into the JSON text before it is parsed again, so the text must
                // still be valid JSON after the replacement.
                val template = interpolateParametersQuoted(body.asJsonObject().toJson(), context)
                transform(template.toJsonObjectDeserializeNulls()).asJsonObject().toJson()
            }

            else -> {
                body.toString()
            }
        }
    }

    fun contextKeysInRequest(request: RequestConfig): List<String> {
        val requestUrl = request.url
        val requestBody = request.body

        val urlKeys = valueInterpolationRaw.findAll(requestUrl).map { it.firstGroupValue() }.toList()

        // Each body is wrapped the same way interpolateBody wraps it, so the same placeholders are
        // found; other body types yield no keys.
        val bodyString = when (requestBody) {
            is Map<*, *> -> requestBody.asJsonObject().toJson()
            is List<*> -> requestBody.asJsonArray().toJson()
            is String -> "\"" + requestBody + "\""
            else -> ""
        }
        val bodyKeys = valueInterpolationQuoted.findAll(bodyString).map { it.firstGroupValue() }.toList()

        // URL keys come first and duplicates are kept.
        return urlKeys + bodyKeys
    }

    private fun MatchResult.firstGroupValue(): String = groupValues[1]

    companion object {
        @JvmField
        val valueInterpolationRaw = Regex("""\${'$'}\{([A-z0-9${'$'}]+)\}""")
        @JvmField
        val valueInterpolationQuoted = Regex(""""\${'$'}\{([A-z0-9${'$'}]+)\}"""")
    }
}
