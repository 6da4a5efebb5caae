package group.infotech.android.geo;

import dagger.internal.Factory;

@javax.annotation.Generated(value = "dagger.internal.codegen.ComponentProcessor", comments = "https://dagger.dev")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuadKeyServiceImpl_Factory implements Factory<QuadKeyServiceImpl> {
  public static final QuadKeyServiceImpl_Factory INSTANCE = new QuadKeyServiceImpl_Factory();

  @Override
  public QuadKeyServiceImpl get() {
    return newInstance();
  }

  public static QuadKeyServiceImpl_Factory create() {
    return INSTANCE;
  }

  public static QuadKeyServiceImpl newInstance() {
    return new QuadKeyServiceImpl();
  }
}
