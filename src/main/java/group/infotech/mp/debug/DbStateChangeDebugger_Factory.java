/*
 * Dagger factory for a debugger that takes no dependencies; one shared factory instance serves
 * every request, while get builds a fresh debugger on each call.
 */
package group.infotech.mp.debug;

import dagger.internal.Factory;

public final class DbStateChangeDebugger_Factory implements Factory<DbStateChangeDebugger> {
  public static final DbStateChangeDebugger_Factory INSTANCE = new DbStateChangeDebugger_Factory();

  @Override
  public DbStateChangeDebugger get() {
    return newInstance();
  }

  public static final DbStateChangeDebugger_Factory create() {
    return INSTANCE;
  }

  public static final DbStateChangeDebugger newInstance() {
    return new DbStateChangeDebugger();
  }
}
