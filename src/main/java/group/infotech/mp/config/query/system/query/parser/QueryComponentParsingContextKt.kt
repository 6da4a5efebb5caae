/*
 * Throws IllegalStateException listing reason, optional what and the context's json, each on its
 * own line.
 */
@file:JvmName("QueryComponentParsingContextKt")

package group.infotech.mp.config.query.system.query.parser

fun QueryComponentParsingContext.error(reason: String, what: String? = null): Nothing = kotlin.error(
    listOfNotNull(
        "Причина: $reason",
        what?.let { "Что: $it" },
        "Json: $json",
    ).joinToString("\n", "\n")
)
