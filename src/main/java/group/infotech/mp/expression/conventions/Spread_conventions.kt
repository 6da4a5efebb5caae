package group.infotech.mp.expression.conventions

import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.json.jsonStringToValue

// A key like "(a, b)" spreads the evaluated value: maps and contexts are read by name, lists by position.
fun Map<String, Expression>.evaluateToObjectWithSpread(context: MpContext): Map<String, Any?> {
    val result = HashMap<String, Any?>()
    for ((key, expression) in this) {
        val value = expression.evaluate(context)
        if (key.first() == '(' && key.last() == ')') {
            val spread = jsonStringToValue(value) ?: continue
            val names = spreadNames(key)
            when (spread) {
                is Map<*, *> -> names.forEach { name -> result.put(name, spread.get(name)) }
                is MpContext -> names.forEach { name -> result.put(name, spread.get(name)) }
                is List<*> -> names.forEachIndexed { index, name -> result.put(name, spread.getOrNull(index)) }
                else -> throw IllegalArgumentException("spread for '" + spread + "' is not supported")
            }
            continue
        }
        result.put(key, value)
    }
    return result
}

// "(a, b)" -> [a, b]: spaces are skipped, a comma or the closing parenthesis ends a name
private fun spreadNames(key: String): List<String> {
    val names = ArrayList<String>()
    val builder = StringBuilder(16)
    for (c in key) {
        if (c != ' ') {
            if (c != ',') {
                if (c == '(') {
                    continue
                }
                if (c != ')') {
                    builder.append(c)
                    continue
                }
            }
            names.add(builder.toString())
            builder.setLength(0)
        }
    }
    return names
}
