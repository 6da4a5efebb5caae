/*
 * Supplies SqlBuilder objects through one shared factory instance; create() returns that instance,
 * while get() and newInstance() each build a new SqlBuilder.
 */
package group.infotech.mp.config.table;

import dagger.internal.Factory;

public final class SqlBuilder_Factory implements Factory<SqlBuilder> {
  public static final SqlBuilder_Factory INSTANCE = new SqlBuilder_Factory();

  @Override
  public SqlBuilder get() {
    return newInstance();
  }

  public static final SqlBuilder_Factory create() {
    return INSTANCE;
  }

  public static final SqlBuilder newInstance() {
    return new SqlBuilder();
  }
}
