/*
 * Dagger Factory that builds a new DrawerConfigItem.Screen.Factory on each get call. The class
 * keeps no state, and create returns the shared INSTANCE.
 */
package group.infotech.mp.config.drawer;

import dagger.internal.Factory;

public final class DrawerConfigItem_Screen_Factory_Factory implements Factory {
   public static final DrawerConfigItem_Screen_Factory_Factory INSTANCE = new DrawerConfigItem_Screen_Factory_Factory();

   @Override
   public DrawerConfigItem.Screen.Factory get() {
      return DrawerConfigItem_Screen_Factory_Factory.newInstance();
   }

   public static final DrawerConfigItem_Screen_Factory_Factory create() {
      return INSTANCE;
   }

   public static final DrawerConfigItem.Screen.Factory newInstance() {
      return new DrawerConfigItem.Screen.Factory();
   }
}
