/*
 * Builds a multi-line message from the reason, the optional subject and the context's json, then
 * throws IllegalStateException.
 */
package group.infotech.mp.config.function

internal fun FunctionParsingContext.error(reason: String, what: String? = null): Nothing {
  val text = listOfNotNull(
    "Причина: $reason",
    what?.let { "Что: $it" },
    "Json: $json"
  ).joinToString("\n", prefix = "\n")
  throw IllegalStateException(text)
}
