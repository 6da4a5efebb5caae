package group.infotech.mp.json

/** A string holding a JSON object or array becomes its value; anything else is returned as is. */
fun jsonStringToValue(value: Any?): Any? {
    if (value !is String) return value
    val start = value.firstOrNull { !it.isWhitespace() }
    if (start != '{' && start != '[') return value
    return runCatching { JsonTreeParser(value).readFully() }.getOrDefault(value)
}

@JvmName("jsonStringToValueExt")
fun Any?.jsonStringToValue(): Any? = jsonStringToValue(this)

@Suppress("UNCHECKED_CAST")
@JvmName("jsonStringToValueAs")
fun <T> Any?.jsonStringToValue(): T = jsonStringToValue(this) as T

fun Any?.valueToJsonString(): String = toJson()

/** Parses a JSON object; members whose value is null are left out. */
@Suppress("UNCHECKED_CAST")
fun String?.toJsonObject(): Map<String, Any> = toJsonObjectDeserializeNulls().filterValues { it != null } as Map<String, Any>

@JvmName("toJsonObjectOf")
fun toJsonObject(json: String?): Map<String, Any> = json.toJsonObject()

/** Parses a JSON object keeping members whose value is null. */
fun String?.toJsonObjectDeserializeNulls(): Map<String, Any?> = JsonTreeParser(this!!).readFully().asJsonObject()

fun String.toJsonArray(): List<Any> = JsonTreeParser(this).readFully().asJsonArray()
