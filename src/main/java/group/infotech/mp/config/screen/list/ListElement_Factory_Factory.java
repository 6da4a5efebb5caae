/*
 * Dagger Factory for ListElement.Factory that needs no dependencies; create() always hands back
 * the shared INSTANCE, while get() and newInstance() return a new ListElement.Factory on each
 * call.
 */
package group.infotech.mp.config.screen.list;

import dagger.internal.Factory;

@SuppressWarnings({
   "unchecked",
   "rawtypes"
})
public final class ListElement_Factory_Factory implements Factory<ListElement.Factory> {
  public static final ListElement_Factory_Factory INSTANCE = new ListElement_Factory_Factory();

  @Override
  public ListElement.Factory get() {
    return newInstance();
  }

  public static final ListElement_Factory_Factory create() {
    return INSTANCE;
  }

  public static final ListElement.Factory newInstance() {
    return new ListElement.Factory();
  }
}
