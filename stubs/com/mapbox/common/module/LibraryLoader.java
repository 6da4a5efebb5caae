// Stand-in for com.mapbox.common.module.LibraryLoader (Mapbox Common, not served): the hook the SDK loads its
// native libraries through; the app's MapManagerImpl implements it.
package com.mapbox.common.module;

public interface LibraryLoader {
    void load(String name);
}
