/*
 * Each get() asks Database.Companion for a Database using the stored SQL driver; the nested Schema
 * provider returns the schema from Database.Companion.
 */
package group.infotech.mp.configs;

import app.cash.sqldelight.db.SqlDriver;

import javax.inject.Provider;

public final class ConfigsDatabase implements Provider {
  public final SqlDriver driver;

  @Override
  public Database get() {
    return Database.Companion.invoke(driver);
  }

  public static final class Schema implements Provider {
    @Override
    public Object get() {
      return Database.Companion.getSchema();
    }
  }

  public ConfigsDatabase(SqlDriver driver) {
    super();
    this.driver = driver;
  }
}
