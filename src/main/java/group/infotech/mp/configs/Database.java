package group.infotech.mp.configs;

import app.cash.sqldelight.Transacter;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlSchema;

import group.infotech.mp.configs.mpconfigs.DatabaseImplKt;

public interface Database extends Transacter {
  Companion Companion = Database.Companion.$$INSTANCE;

  SystemConfigsQueries getSystemConfigsQueries();

  public static final class Companion {
    public static final Companion $$INSTANCE = new Companion();

    public SqlSchema getSchema() {
      return DatabaseImplKt.getSchema();
    }

    public Database invoke(SqlDriver driver) {
      return DatabaseImplKt.newInstance(driver);
    }
  }
}
