/*
 * Dagger factory for BaseUrlBuilder: create() returns the shared factory instance, and get()
 * builds a fresh BaseUrlBuilder through the no-argument newInstance() on every call.
 */
package group.infotech.mp.stand.baseurl;

import dagger.internal.Factory;

import org.jetbrains.annotations.NotNull;

public final class BaseUrlBuilder_Factory implements Factory<BaseUrlBuilder> {
   public static final BaseUrlBuilder_Factory INSTANCE = new BaseUrlBuilder_Factory();

   @NotNull
   @Override
   public BaseUrlBuilder get() {
      return newInstance();
   }

   @NotNull
   public static final BaseUrlBuilder_Factory create() {
      return INSTANCE;
   }

   @NotNull
   public static final BaseUrlBuilder newInstance() {
      return new BaseUrlBuilder();
   }
}
