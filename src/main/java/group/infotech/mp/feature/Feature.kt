/*
 * Declares a switchable feature whose enabled flag is not stored here but looked up from its
 * manager on every read.
 */
package group.infotech.mp.feature

abstract class Feature(
    public val key: String,
    public val name: String,
    public val defaultValue: Boolean = false,
    public val reload: Boolean = false,
    private val description: String? = null,
    private val manager: FeatureManager
) {
    public val enabled: Boolean get() = manager[this]
}
