/*
 * Supplies ConfigsDatabase.Schema providers through one shared factory instance; create() returns
 * that instance, while get() and newInstance() each build a new Schema.
 */
package group.infotech.mp.configs;

import dagger.internal.Factory;

public final class ConfigsDatabase_Schema_Factory implements Factory<ConfigsDatabase.Schema> {
  public static final ConfigsDatabase_Schema_Factory INSTANCE = new ConfigsDatabase_Schema_Factory();

  @Override
  public ConfigsDatabase.Schema get() {
    return newInstance();
  }

  public static final ConfigsDatabase_Schema_Factory create() {
    return INSTANCE;
  }

  public static final ConfigsDatabase.Schema newInstance() {
    return new ConfigsDatabase.Schema();
  }
}
