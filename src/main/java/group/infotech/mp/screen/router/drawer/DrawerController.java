/*
 * Drawer control contract with lock, unlock, open and close calls, plus a Kotlin suspend-style
 * bootstrap that completes with Unit.
 */
package group.infotech.mp.screen.router.drawer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DrawerController {
   void lock();

   void unlock();

   void open();

   void close();

   @Nullable
   Object bootstrap(@NotNull Continuation<? super Unit> continuation);
}
