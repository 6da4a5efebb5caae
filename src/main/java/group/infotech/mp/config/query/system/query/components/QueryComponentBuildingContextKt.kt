/*
 * Extension helpers that write SQL into a building context. They delegate to components, emit "?"
 * placeholders with optional inline comments showing the bound value, and quote identifiers and
 * string literals by doubling their quote character.
 */
@file:JvmName("QueryComponentBuildingContextKt")

package group.infotech.mp.config.query.system.query.components

fun QueryComponentBuildingContext.appendComponent(component: QueryComponent) {
    component.appendSql(this)
}

private val commentCache = mutableMapOf<Any, Any>()
fun QueryComponentBuildingContext.appendSqlArgument(comment: Any?, arg: Any?) {
    // With comments off only "?" is written, and the comment and value are ignored.
    if (!addCommentsForArgs) {
        append('?')
        return
    }
    comment?.let {
        append("/*")
        append(it)
        append("*/")
    }
    append("?/***")
    when (arg) {
        // a "*/" inside the value would close the comment early, so slashes are escaped then
        is String -> appendStringLiteral(
            arg.takeIf {
                for (i in 0..<arg.length) {
                    val ch = arg[i]
                    if (ch == '/' && i > 0 && arg[i - 1] == '*') return@takeIf true
                }
                false
            }?.let { commentCache.getOrPut(arg) { it.replace("/", "\\/") } as String } ?: arg
        )

        else -> append(arg.toString())
    }
    append("***/")
}

fun QueryComponentBuildingContext.appendEscaped(string: String) {
    append('\"')
    // Example: my"col is written as "my""col".
    append(string.replace("\"", "\"\""))
    append('\"')
}

fun QueryComponentBuildingContext.appendStringLiteral(string: String) {
    append('\'')
    append(string.replace("'", "''"))
    append('\'')
}

/**
 * A null argument is written as the text "null".
 */
fun QueryComponentBuildingContext.append(obj: Any?) = append(obj.toString())
