/*
 * Dagger factory for the interceptor. A shared, stateless INSTANCE is returned by create, and each
 * call to get builds a new interceptor that has no dependencies.
 */
package group.infotech.android.apkupdater;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApkUpdaterClientInterceptor_Factory implements Factory<ApkUpdaterClientInterceptor> {
  public static final ApkUpdaterClientInterceptor_Factory INSTANCE = new ApkUpdaterClientInterceptor_Factory();

  @Override
  public ApkUpdaterClientInterceptor get() {
    return newInstance();
  }

  public static final ApkUpdaterClientInterceptor_Factory create() {
    return INSTANCE;
  }

  // The new instance has no onBodyRead callback set.
  public static final ApkUpdaterClientInterceptor newInstance() {
    return new ApkUpdaterClientInterceptor();
  }
}
