/*
 * Dagger-style factory for `EntitySyncDatabase.Schema` that shares a single factory instance but
 * creates a new provider on every request.
 */
package group.infotech.mp.entitysyncstatus;

import dagger.internal.Factory;

public final class EntitySyncDatabase_Schema_Factory implements Factory {
  public static final EntitySyncDatabase_Schema_Factory INSTANCE = new EntitySyncDatabase_Schema_Factory();

  @Override
  public EntitySyncDatabase.Schema get() {
    return newInstance();
  }

  public static EntitySyncDatabase_Schema_Factory create() {
    return INSTANCE;
  }

  public static EntitySyncDatabase.Schema newInstance() {
    return new EntitySyncDatabase.Schema();
  }
}
