/*
 * Singleton of provider methods that return the request Database and its schema by calling get on
 * the matching Provider wrapper.
 */
package group.infotech.mp.functions.request;

import group.infotech.mp.request.function.Database;

public final class MRFICPSingleton {
    public static final MRFICPSingleton INSTANCE = new MRFICPSingleton();

    public final Database provideDatabase(RequestDatabase requestDatabase) {
        return requestDatabase.get();
    }

    public final Object provideSchema(RequestDatabase.Schema schema) {
        return schema.get();
    }
}
