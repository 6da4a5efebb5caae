/*
 * Contract for fetching a global ViewGroup through a Kotlin suspend-style call and for receiving
 * changes to the navigation padding as an integer.
 */
package group.infotech.mp.screen.router.tablet;

import android.view.ViewGroup;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TabletNavigation {
   @Nullable
   Object getGlobalView(@NotNull Continuation<? super ViewGroup> continuation);

   void onNavigationPaddingChanged(int padding);
}
