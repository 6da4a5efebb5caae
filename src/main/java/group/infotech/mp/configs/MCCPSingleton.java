/*
 * Hands out the schema and the database by calling get() on the given Schema and ConfigsDatabase
 * providers.
 */
package group.infotech.mp.configs;

public final class MCCPSingleton {
    public static final MCCPSingleton INSTANCE = new MCCPSingleton();

    public final Object provideSchema(ConfigsDatabase.Schema schema) {
        return schema.get();
    }

    public final Database provideDatabase(ConfigsDatabase database) {
        return database.get();
    }
}
