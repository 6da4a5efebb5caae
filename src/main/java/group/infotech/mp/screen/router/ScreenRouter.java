/*
 * Navigation contract in which each move takes a list of ScreenDescriptor values. The current
 * screen code may be null, and a single descriptor can be shown as a dialog. A nested bootstrapper
 * resolves to a Boolean through a Kotlin Continuation.
 */
package group.infotech.mp.screen.router;

import group.infotech.mp.screen.ScreenDescriptor;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ScreenRouter {
   void goTo(@NotNull List<ScreenDescriptor> screens);

   void resetTo(@NotNull List<ScreenDescriptor> screens);

   void replaceTop(@NotNull List<ScreenDescriptor> screens);

   void goToRemoveTop(@NotNull List<ScreenDescriptor> screens);

   @Nullable
   String currentScreenCode();

   void showDialogScreen(@NotNull ScreenDescriptor screen);

   public interface Bootstraper {
      /**
       * Kotlin suspend signature: the Boolean is either returned directly or delivered later
       * through the continuation.
       */
      @Nullable
      Object bootstrapRouter(@NotNull Continuation<? super Boolean> continuation);
   }
}
