/*
 * Singleton of provider methods that unwrap the HTTP visualizer Database and its schema by calling
 * get on each wrapper.
 */
package group.infotech.mp.httpvisualizer;

public final class MHVICPSingleton {
    public static final MHVICPSingleton INSTANCE = new MHVICPSingleton();

    public final Database provideDatabase(HttpVisualizerDatabase databaseProvider) {
        return databaseProvider.get();
    }

    public final Object provideSchema(HttpVisualizerDatabase.Schema schema) {
        return schema.get();
    }
}
