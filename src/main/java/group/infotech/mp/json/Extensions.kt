/*
 * Helpers for JSON trees held as plain maps and lists: one shared Moshi adapter serializes values,
 * unchecked casts give objects or arrays, and typed reads work by key. The OrNull forms return
 * null, and the others fail with a key-not-found error.
 */
package group.infotech.mp.json

import com.squareup.moshi.Moshi

/**
 * Built once on first use and shared by every toJson call.
 */
private val anyAdapter by lazy { Moshi.Builder().build().adapter(Any::class.java) }

fun Any?.toJson(): String = anyAdapter.toJson(this)

/**
 * Only casts: entries are not checked, so a wrong element type fails later where it is used, while
 * null or a non-map fails here.
 */
@Suppress("UNCHECKED_CAST")
fun Any?.asJsonObject(): Map<String, Any> = this as Map<String, Any>

@JvmName("asJsonObjectOf")
fun asJsonObject(value: Any?): Map<String, Any> = value.asJsonObject()

@Suppress("UNCHECKED_CAST")
fun Any?.asJsonArray(): List<Any> = this as List<Any>

private fun keyNotFound(key: String): Nothing = error("В json объекте не найдено ключ: key=$key")

private fun Map<*, *>.value(key: String): Any? = (this as Map<String, Any?>)[key]

/**
 * An absent key and a null value both give null; a value of another type throws
 * ClassCastException.
 */
fun Map<*, *>.getStringOrNull(key: String): String? = value(key) as String?

fun Map<*, *>.getString(key: String): String = getStringOrNull(key) ?: keyNotFound(key)

/**
 * Any Number is accepted and truncated, so 2.7 gives 2.
 */
fun Map<*, *>.getLongOrNull(key: String): Long? = (value(key) as Number?)?.toLong()

fun Map<*, *>.getLong(key: String): Long = getLongOrNull(key) ?: keyNotFound(key)

fun Map<*, *>.getDoubleOrNull(key: String): Double? = (value(key) as Number?)?.toDouble()

/**
 * Only a Boolean true counts; an absent key, null or the string "true" all give false.
 */
fun Map<*, *>.getBoolean(key: String): Boolean = value(key) == true

fun Map<*, *>.getObjectOrNull(key: String): Map<String, Any>? = value(key)?.asJsonObject()

fun Map<*, *>.getObject(key: String): Map<String, Any> = getObjectOrNull(key) ?: keyNotFound(key)

fun Map<*, *>.getArrayOrNull(key: String): List<Any>? = value(key)?.asJsonArray()

fun Map<*, *>.getArray(key: String): List<Any> = getArrayOrNull(key) ?: keyNotFound(key)

fun <R> Map<*, *>.mapObject(key: String, transform: (Map<String, Any>) -> R): R = transform(getObject(key))

fun <R> Map<*, *>.mapObjectOrNull(key: String, transform: (Map<String, Any>) -> R): R? =
    getObjectOrNull(key)?.let(transform)

fun <R> Map<*, *>.mapObjectArrayOrNull(key: String, transform: (Map<String, Any>) -> R): List<R>? =
    getArrayOrNull(key)?.map { transform(it.asJsonObject()) }

fun <R> Map<*, *>.mapObjectArrayOrEmpty(key: String, transform: (Map<String, Any>) -> R): List<R> =
    mapObjectArrayOrNull(key, transform).orEmpty()

fun <R> Map<*, *>.mapObjectArrayOrError(key: String, transform: (Map<String, Any>) -> R): List<R> =
    mapObjectArrayOrNull(key, transform) ?: keyNotFound(key)
