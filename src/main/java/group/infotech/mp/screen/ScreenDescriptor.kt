/*
 * Pairs a screen code with untyped input and state maps, both empty unless supplied.
 */
package group.infotech.mp.screen

data class ScreenDescriptor(
    val screenCode: String,
    val input: Map<*, *> = emptyMap<String, Any>(),
    val state: Map<*, *> = emptyMap<String, Any>(),
) {
    /**
     * Empty companion lets extension functions be called on the class name itself.
     */
    companion object
}
