/*
 * Dagger factory for Drawer.LogoutSignal. create() hands out one shared factory instance, and
 * get() delegates to the no-argument newInstance(). Because newInstance() builds a new
 * LogoutSignal on every call, nothing is cached between injections.
 */
package group.infotech.mp.screen.router.drawer;

import dagger.internal.Factory;

import org.jetbrains.annotations.NotNull;

public final class Drawer_LogoutSignal_Factory implements Factory<Drawer.LogoutSignal> {
   public static final Drawer_LogoutSignal_Factory INSTANCE = new Drawer_LogoutSignal_Factory();

   @NotNull
   @Override
   public Drawer.LogoutSignal get() {
      return newInstance();
   }

   @NotNull
   public static final Drawer_LogoutSignal_Factory create() {
      return INSTANCE;
   }

   @NotNull
   public static final Drawer.LogoutSignal newInstance() {
      return new Drawer.LogoutSignal();
   }
}
