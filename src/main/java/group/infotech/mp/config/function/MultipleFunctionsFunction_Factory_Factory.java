/*
 * Supplies MultipleFunctionsFunction.Factory instances for Dagger; create returns the single
 * shared provider, while get and newInstance build a new factory on each call.
 */
package group.infotech.mp.config.function;

import dagger.internal.Factory;

public final class MultipleFunctionsFunction_Factory_Factory implements Factory {
  public final static MultipleFunctionsFunction_Factory_Factory INSTANCE = new MultipleFunctionsFunction_Factory_Factory();

  @Override
  public MultipleFunctionsFunction.Factory get() {
    return newInstance();
  }

  public static final MultipleFunctionsFunction_Factory_Factory create() {
    return INSTANCE;
  }

  public static final MultipleFunctionsFunction.Factory newInstance() {
    return new MultipleFunctionsFunction.Factory();
  }
}
