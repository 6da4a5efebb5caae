/*
 * Gives a plain Activity the lifecycle, saved-state and key-event hooks that Compose needs.
 * ReportFragment.injectIfNeededIn routes the activity's lifecycle events into the
 * LifecycleRegistry. The SavedStateRegistryController is restored in onCreate and saved in
 * onSaveInstanceState. Key events go through KeyEventDispatcher, so listeners on the decor view
 * see them before the view hierarchy does.
 */
package group.infotech.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.core.view.KeyEventDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

public abstract class StrippedComposeComponentActivity extends Activity implements LifecycleOwner, KeyEventDispatcher.Component, SavedStateRegistryOwner {
   public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry((LifecycleOwner)this);
   private final SavedStateRegistryController savedStateRegistryController = SavedStateRegistryController.create(this);

   public void onCreate(Bundle savedInstanceState) {
      // Restored before super.onCreate, while the lifecycle has not yet reached CREATED.
      savedStateRegistryController.performRestore(savedInstanceState);
      super.onCreate(savedInstanceState);
      ReportFragment.Companion.injectIfNeededIn((Activity)this);
   }

   public void onSaveInstanceState(Bundle outState) {
      // The lifecycle is lowered to CREATED before anything is saved, so observers no longer see a
      // started state once the state may already be written.
      this.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
      super.onSaveInstanceState(outState);
      savedStateRegistryController.performSave(outState);
   }

   public SavedStateRegistry getSavedStateRegistry() {
      return savedStateRegistryController.getSavedStateRegistry();
   }

   // Compose finds the activity's lifecycle and saved state from the window's root, as ComponentActivity sets them
   public void setContentView(View view) {
      ViewTreeLifecycleOwner.set(getWindow().getDecorView(), this);
      ViewTreeSavedStateRegistryOwner.set(getWindow().getDecorView(), this);
      super.setContentView(view);
   }

   public Lifecycle getLifecycle() {
      return (Lifecycle)this.lifecycleRegistry;
   }

   /**
    * KeyEventDispatcher calls this hook to reach Activity's own key handling when no decor-view
    * listener consumes the event.
    */
   public boolean superDispatchKeyEvent(KeyEvent event) {
      return super.dispatchKeyEvent(event);
   }

   public boolean dispatchKeyShortcutEvent(KeyEvent event) {
      return KeyEventDispatcher.dispatchBeforeHierarchy(this.getWindow().getDecorView(), event) ? true : super.dispatchKeyShortcutEvent(event);
   }

   /**
    * Decor-view listeners get the event first; if none consumes it, KeyEventDispatcher runs the
    * window callback path, which comes back through superDispatchKeyEvent.
    */
   public boolean dispatchKeyEvent(KeyEvent event) {
      View decor = this.getWindow().getDecorView();
      return KeyEventDispatcher.dispatchBeforeHierarchy(decor, event) ? true : KeyEventDispatcher.dispatchKeyEvent((KeyEventDispatcher.Component)this, decor, (Window.Callback)this, event);
   }
}
