// Stand-in for com.mapbox.bindgen.CleanerService (Mapbox Common, not served): runs a native peer's cleaner once its
// owner is garbage collected (java.lang.ref.Cleaner does the work).
package com.mapbox.bindgen

import java.lang.ref.Cleaner

object CleanerService {
    private val cleaner = Cleaner.create()

    @JvmStatic
    fun register(obj: Any, cleanup: Runnable) {
        cleaner.register(obj, cleanup)
    }
}
