/*
 * Wraps one JSON object while a function definition is parsed and gives typed reads of its keys.
 * Nested objects get a copy of the context with only json replaced, so the three callbacks carry
 * down the whole tree. parseFunction is the recursive entry point: a string is looked up by code,
 * a list becomes one combined function, and a map is handed to createFunction. Required reads end
 * in keyNotFound when the key is absent.
 */
package group.infotech.mp.config.function

import group.infotech.mp.expression.Expression
import group.infotech.mp.json.asJsonArray
import group.infotech.mp.json.getArray
import group.infotech.mp.json.getStringOrNull
import group.infotech.mp.json.mapObjectArrayOrNull
import group.infotech.mp.json.toJsonObject
import group.infotech.mp.json.jsonStringToValue
import group.infotech.mp.json.valueToJsonString

data class FunctionParsingContext(
  val json: Map<String, Any>,
  val createFunction: (FunctionParsingContext) -> Function,
  val createExpression: (Any) -> Expression,
  val getFunctionByCode: (String) -> Function,
) : Map<String, Any> by json {

  fun copyJson(map: Map<String, Any>) = copy(json = map)

  fun getExpressionOrNull(key: String): Expression? {
    return json[key]?.let(createExpression)
  }

  fun getExpression(key: String): Expression {
    return getExpressionOrNull(key) ?: keyNotFound(key)
  }

  fun getStringOrError(key: String): String {
    return getStringOrNull(key) ?: keyNotFound(key)
  }

  fun getStringOrNull(key: String): String? {
    return json.getStringOrNull(key)
  }

  fun getBoolean(key: String): Boolean {
    // Only a real Boolean true counts; a missing key or the string "true" gives false.
    return json[key] == true
  }

  fun mapObject(key: String, function: (Map<String, Any?>) -> Any?): Any? {
    return function(getObject(key))
  }

  fun mapObjectOrNull(key: String, function: (Map<String, Any?>) -> Any?): Any? {
    return getObjectOrNull(key)?.let { function(it) }
  }

  fun getObject(key: String): Map<String, Any?> {
    return getValue(key) as Map<String, Any?>
  }

  fun getObjectOrNull(key: String): Map<String, Any?>? {
    // A nested object may be given either as a map or as a string holding JSON, which is parsed
    // here.
    return when(val v = get(key)) {
      is Map<*, *> -> v as Map<String, Any?>
      null -> null
      !is String -> error("Expected JsonObject or String, got:cls=${v::class}, value=${v.jsonStringToValue()}")
      else -> v.toJsonObject()
    }
  }

  fun <R> extractListOrNull(key: String, function: FunctionParsingContext.() -> R): List<R>? {
    // Each object in the array becomes a copied context and runs function with it as receiver.
    return json.mapObjectArrayOrNull(key, ::copyJson)?.map(function)
  }

  fun extractFunctionsOrError(key: String): List<Function> {
    return json.getArray(key)
      .map { parseFunction(it) }
  }

  fun extractFunctionOrNull(key: String): Function? {
    val v = json[key] ?: return null
    return parseFunction(v)
  }

  fun parseFunction(o: Any): Function {
    if (o is String) {
      return getFunctionByCode(o)
    }
    if (o is List<*>) {
      // Each element is parsed recursively, so a nested list yields nested combined functions.
      return MultipleFunctionsFunction(o.asJsonArray().map { parseFunction(it) })
    }


    if(o !is Map<*, *>) {
      error("Invalid function: value=$o, csl=${o::class}")
    }

    // The callbacks stay the same and only json changes, so createFunction sees the map as its own
    // context.
    return copyJson(o as Map<String, Any>)
        .let(createFunction)
  }

  fun keyNotFound(key: String): Nothing {
    throw IllegalStateException("В json объекте не найдено ключ: key=$key")
  }

  fun invalidJsonType(o: Any?): Nothing {
    throw IllegalStateException("Неверное json значение: ${o.valueToJsonString()}")
  }
}
