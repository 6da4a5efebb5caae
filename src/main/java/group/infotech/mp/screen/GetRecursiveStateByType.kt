/*
 * This has the same three fields as GetAllScreenState: a name, a numeric type and a nullable
 * value.
 */
package group.infotech.mp.screen

data class GetRecursiveStateByType(
    val name: String,
    val value_type: Long,
    val value_: String?
)
