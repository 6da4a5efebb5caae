/*
 * Describes a query parameter and builds it from a parsed JSON map; if allowNulls is missing,
 * nulls are accepted.
 */
package group.infotech.mp.config.query.system.query.parameter

import group.infotech.mp.json.getString
import group.infotech.mp.json.getStringOrNull

data class Parameter(
    val code: String,
    val name: String?,
    val allowNulls: Boolean
) {

    override fun toString(): String {
        // Renders "name(code)" when a name exists, otherwise just the code, e.g. "Date(d1)".
        return name?.let { "$it($code)" } ?: code
    }

    companion object {
        val EMPTY_PARAMETER = Parameter("", null, true)

        fun create(map: Map<String, Any>): Parameter {
            val code = map.getString("code")
            // Defaults to true also when the value is present but not a Boolean.
            val allowNulls = (map["allowNulls"] as? Boolean) ?: true
            val name = map.getStringOrNull("name")
            return Parameter(code, name, allowNulls)
        }
    }
}
