/*
 * A row shape with a name, a numeric type and an optional value.
 */
package group.infotech.mp.screen

data class GetAllScreenState(
    val name: String,
    val value_type: Long,
    val value_: String?
)
