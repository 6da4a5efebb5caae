// Stand-in for com.mapbox.bindgen.Value (Mapbox Common's bindgen, not served): the JSON-like value the native map
// core takes for sources, layers and properties. It holds its contents (String, Long, Double, Boolean, List<Value>,
// HashMap<String, Value> or null) and compares by them.
package com.mapbox.bindgen

class Value(val contents: Any?) {
    override fun equals(other: Any?): Boolean = other is Value && other.contents == contents

    override fun hashCode(): Int = contents.hashCode()

    override fun toString(): String = contents.toString()

    companion object {
        @JvmStatic
        fun valueOf(value: String): Value = Value(value)

        @JvmStatic
        fun nullValue(): Value = Value(null)
    }
}
