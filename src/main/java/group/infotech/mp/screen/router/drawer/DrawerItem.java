/*
 * Immutable value holder for one drawer entry: a long order value, a title, an icon function and
 * an optional context object. Each value is exposed both as a public final field and through a
 * getter.
 */
package group.infotech.mp.screen.router.drawer;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DrawerItem {
   public final long order;
   @NotNull
   public final CharSequence title;
   @NotNull
   public final Function0 icon;
   @Nullable
   public final Object externalContext;

   public DrawerItem(long order, @NotNull CharSequence title, @NotNull Function0 icon, @Nullable Object externalContext) {
      this.order = order;
      this.title = title;
      this.icon = icon;
      this.externalContext = externalContext;
   }

   public final long getOrder() {
      return this.order;
   }

   @NotNull
   public final CharSequence getTitle() {
      return this.title;
   }

   @NotNull
   public final Function0 getIcon() {
      return this.icon;
   }

   @Nullable
   public final Object getExternalContext() {
      return this.externalContext;
   }
}
