/*
 * Dagger factory for the HTTP log contributor, which takes no dependencies.
 */
package group.infotech.mp.debug;

import dagger.internal.Factory;

public final class DebugHttpLogClientBaseContributor_Factory implements Factory<DebugHttpLogClientBaseContributor> {
  public static final DebugHttpLogClientBaseContributor_Factory INSTANCE = new DebugHttpLogClientBaseContributor_Factory();

  @Override
  public DebugHttpLogClientBaseContributor get() {
    // Each call builds a new contributor; nothing is cached here.
    return newInstance();
  }

  /**
   * Returns the shared factory, since the factory holds no state of its own.
   */
  public static final DebugHttpLogClientBaseContributor_Factory create() {
    return INSTANCE;
  }

  public static final DebugHttpLogClientBaseContributor newInstance() {
    return new DebugHttpLogClientBaseContributor();
  }
}
