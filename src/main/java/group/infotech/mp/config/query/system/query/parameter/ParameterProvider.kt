/*
 * Supplies query parameter values by name. transformValue serializes a List as a JSON array and a
 * Map as a JSON object, and passes any other value, null included, unchanged.
 */
package group.infotech.mp.config.query.system.query.parameter

import group.infotech.mp.json.asJsonArray
import group.infotech.mp.json.asJsonObject
import group.infotech.mp.json.toJson

interface ParameterProvider {

    fun getValue(name: String): Any?

    companion object {

        fun transformValue(value: Any?): Any? {
            return if (value is List<*>) {
                value.asJsonArray().toJson()
            } else if (value is Map<*, *>) {
                value.asJsonObject().toJson()
            } else {
                value
            }
        }

    }

}
