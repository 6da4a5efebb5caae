// Stand-in for com.mapbox.bindgen.Expected (Mapbox Common's bindgen, not served): a native call's value or its error.
package com.mapbox.bindgen

class Expected<E, V>(val error: E?, val value: V?) {
    val isValue: Boolean
        get() = error == null

    val isError: Boolean
        get() = error != null
}
