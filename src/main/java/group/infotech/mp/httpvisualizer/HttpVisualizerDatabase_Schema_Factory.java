/*
 * Dagger Factory for HttpVisualizerDatabase.Schema. create returns the shared INSTANCE, while both
 * get and the static newInstance construct a new Schema on every call, so nothing is cached.
 */
package group.infotech.mp.httpvisualizer;

import dagger.internal.Factory;

public final class HttpVisualizerDatabase_Schema_Factory implements Factory<HttpVisualizerDatabase.Schema> {
    public static final HttpVisualizerDatabase_Schema_Factory INSTANCE = new HttpVisualizerDatabase_Schema_Factory();

    @Override // javax.inject.Provider
    public HttpVisualizerDatabase.Schema get() {
        return newInstance();
    }

    public static final HttpVisualizerDatabase_Schema_Factory create() {
        return INSTANCE;
    }

    public static final HttpVisualizerDatabase.Schema newInstance() {
        return new HttpVisualizerDatabase.Schema();
    }
}
