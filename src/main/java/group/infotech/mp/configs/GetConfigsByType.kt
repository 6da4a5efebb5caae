/*
 * Pairs a config code with its raw JSON bytes; equality compares the array reference.
 */
package group.infotech.mp.configs

public data class GetConfigsByType(
    public val code: String,
    public val json: ByteArray,
)
