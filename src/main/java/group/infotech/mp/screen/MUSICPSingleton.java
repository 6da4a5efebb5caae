/*
 * Single shared instance whose provider methods unwrap a ScreenDatabase.Schema and a
 * ScreenDatabase. Each method calls get() on its argument and returns the result.
 */
package group.infotech.mp.screen;

public final class MUSICPSingleton {

    public static final MUSICPSingleton INSTANCE = new MUSICPSingleton();

    public final Object provideSchema(ScreenDatabase.Schema screenDatabaseSchema) {
        return screenDatabaseSchema.get();
    }

    public final Database provideDatabase(ScreenDatabase screenDatabase) {
        return screenDatabase.get();
    }
}
