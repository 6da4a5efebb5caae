/*
 * Forwards each load request to a shared delegate, which must be assigned before the first load
 * call.
 */
package com.mapbox.common

import com.mapbox.common.module.LibraryLoader

class LibraryLoaderImpl : LibraryLoader {
    companion object {
        lateinit var delegate: LibraryLoader
    }

    override fun load(library: String?) {
        delegate.load(library)
    }
}
