/*
 * Supplies BboxZoomExpression.Factory objects through Dagger's Factory interface; create() returns
 * the shared INSTANCE and each get() builds a new BboxZoomExpression.Factory with its no-argument
 * constructor.
 */
package group.infotech.mp.map;

import dagger.internal.Factory;

public final class BboxZoomExpression_Factory_Factory implements Factory<BboxZoomExpression.Factory> {
  public static final BboxZoomExpression_Factory_Factory INSTANCE = new BboxZoomExpression_Factory_Factory();

  @Override
  public BboxZoomExpression.Factory get() {
    return newInstance();
  }

  public static final BboxZoomExpression_Factory_Factory create() {
    return INSTANCE;
  }

  public static final BboxZoomExpression.Factory newInstance() {
    return new BboxZoomExpression.Factory();
  }
}
