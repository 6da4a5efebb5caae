package group.infotech.android.httpclient;

import dagger.internal.Factory;

@javax.annotation.Generated(value = "dagger.internal.codegen.ComponentProcessor", comments = "https://dagger.dev")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Retrofit204And205Fix_Factory implements Factory<Retrofit204And205Fix> {
  public static final Retrofit204And205Fix_Factory INSTANCE = new Retrofit204And205Fix_Factory();

  @Override
  public Retrofit204And205Fix get() {
    return newInstance();
  }

  public static Retrofit204And205Fix_Factory create() {
    return INSTANCE;
  }

  public static Retrofit204And205Fix newInstance() {
    return new Retrofit204And205Fix();
  }
}
