/*
 * Dagger factory for SaveableStateSerializer. create() always returns the shared INSTANCE, while
 * get() goes through newInstance(), so each call builds a new serializer with no arguments.
 */
package group.infotech.mp.screen;

import dagger.internal.Factory;

public final class SaveableStateSerializer_Factory implements Factory<SaveableStateSerializer> {
  public static final SaveableStateSerializer_Factory INSTANCE = new SaveableStateSerializer_Factory();

  @Override
  public SaveableStateSerializer get() {
    return newInstance();
  }

  public static final SaveableStateSerializer_Factory create() {
    return INSTANCE;
  }

  public static final SaveableStateSerializer newInstance() {
    return new SaveableStateSerializer();
  }
}
