package group.infotech.mp.screen.router;

import group.infotech.mp.screen.ScreenDescriptor;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ScreenRouter {
   void goTo(List screens);

   void resetTo(List screens);

   void replaceTop(List screens);

   void goToRemoveTop(List screens);

   String currentScreenCode();

   void showDialogScreen(@NotNull ScreenDescriptor screen);

   public interface Bootstraper {
      @Nullable
      Object bootstrapRouter(@NotNull Continuation<? super List<? extends ScreenDescriptor>> continuation);
   }
}
