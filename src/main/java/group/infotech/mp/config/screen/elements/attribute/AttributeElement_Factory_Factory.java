/*
 * Dagger Factory for AttributeElement.Factory that takes no inputs: create() returns the single
 * shared INSTANCE, and get() builds a fresh AttributeElement.Factory through newInstance() on each
 * call.
 */
package group.infotech.mp.config.screen.elements.attribute;

import dagger.internal.Factory;

@SuppressWarnings({
   "unchecked",
   "rawtypes"
})
public final class AttributeElement_Factory_Factory implements Factory<AttributeElement.Factory> {
  public static final AttributeElement_Factory_Factory INSTANCE = new AttributeElement_Factory_Factory();

  @Override
  public AttributeElement.Factory get() {
    return newInstance();
  }

  public static final AttributeElement_Factory_Factory create() {
    return INSTANCE;
  }

  public static final AttributeElement.Factory newInstance() {
    return new AttributeElement.Factory();
  }
}
