@file:JvmName("QueryComponentBuildingContextCollectionAppendKt")

package group.infotech.mp.config.query.system.query.components

/** Appends each component, [delimiter] between them, inside [prefix] and [postfix] (Chars or Strings). */
@JvmOverloads
fun QueryComponentBuildingContext.appendComponents(
    components: Collection<*>,
    delimiter: Any,
    prefix: Any = "",
    postfix: Any = "",
) {
    append(prefix)
    components.forEachIndexed { index, component ->
        if (index > 0) append(delimiter)
        appendComponent(component as QueryComponent)
    }
    append(postfix)
}

/** Appends the strings as escaped names, [delimiter] between them, inside [prefix] and [postfix]. */
fun QueryComponentBuildingContext.appendEscapedStrings(strings: Collection<String>, delimiter: Any, prefix: Any, postfix: Any) {
    append(prefix)
    strings.forEachIndexed { index, string ->
        if (index > 0) append(delimiter)
        appendEscaped(string)
    }
    append(postfix)
}
