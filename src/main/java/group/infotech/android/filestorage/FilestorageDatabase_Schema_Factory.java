/*
 * Dagger factory for FilestorageDatabase.Schema: create returns one shared factory instance, while
 * get and newInstance build a fresh Schema on every call.
 */
package group.infotech.android.filestorage;

import dagger.internal.Factory;

public final class FilestorageDatabase_Schema_Factory implements Factory<FilestorageDatabase.Schema> {
    public static final FilestorageDatabase_Schema_Factory INSTANCE = new FilestorageDatabase_Schema_Factory();

    @Override
    public FilestorageDatabase.Schema get() {
        return newInstance();
    }

    public static FilestorageDatabase_Schema_Factory create() {
        return INSTANCE;
    }

    public static FilestorageDatabase.Schema newInstance() {
        return new FilestorageDatabase.Schema();
    }
}
