// Stand-in for com.mapbox.common.CoreInitializer and MapboxSDKCommonInitializer (Mapbox Common's androidx-startup
// initializers, not served). On a device they start the native core; the stand-in has no native part to start.
package com.mapbox.common

import android.content.Context

class CoreInitializer {
    fun create(context: Context) = Unit
}

class MapboxSDKCommonInitializer {
    fun create(context: Context) = Unit
}
