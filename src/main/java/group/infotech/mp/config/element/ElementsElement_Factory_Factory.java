/*
 * Supplies ElementsElement.Factory instances for Dagger through one shared provider object.
 */
package group.infotech.mp.config.element;

import dagger.internal.Factory;

public final class ElementsElement_Factory_Factory implements Factory {
  public final static ElementsElement_Factory_Factory INSTANCE = new ElementsElement_Factory_Factory();

  @Override
  public ElementsElement.Factory get() {
    // Each get call returns a new factory, not a cached one.
    return newInstance();
  }

  public static final ElementsElement_Factory_Factory create() {
    return INSTANCE;
  }

  public static final ElementsElement.Factory newInstance() {
    return new ElementsElement.Factory();
  }
}
