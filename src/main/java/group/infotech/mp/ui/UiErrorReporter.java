/*
 * Reports a Throwable and converts one into non-null error text for the UI.
 */
package group.infotech.mp.ui;

import org.jetbrains.annotations.NotNull;

public interface UiErrorReporter {
   void reportError(@NotNull Throwable err);

   @NotNull
   String toUiErrorText(@NotNull Throwable err);
}
