/*
 * Runs on DaggerActivity and supplies its own lifecycle and ActivityResultRegistry, so AndroidX
 * result APIs work on it. A launch goes through the registry's onLaunch, which either posts an
 * answer known at once, asks for permissions, or starts an activity for a result. Answers come
 * back through onActivityResult and onRequestPermissionsResult. Both hand them to the registry and
 * pass to the superclass only request codes the registry does not own. Key events use the same
 * decor-view-first routing as StrippedComposeComponentActivity, and ReportFragment drives the
 * lifecycle registry.
 */
package group.infotech.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.KeyEventDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

import group.infotech.android.dagger.DaggerActivity;

public abstract class StrippedDaggerComposeComponentActivity extends DaggerActivity implements LifecycleOwner, KeyEventDispatcher.Component, ActivityResultRegistryOwner {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry((LifecycleOwner) this);

    // Launches what ActivityResultManagerImpl registers: an answer known at once, a permission request, or an activity for its result
    private final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry() {
        @Override
        public <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input, ActivityOptionsCompat options) {
            Activity act = StrippedDaggerComposeComponentActivity.this;
            ActivityResultContract.SynchronousResult<O> synchronousResult = contract.getSynchronousResult(act, input);
            if (synchronousResult != null) {
                // Posted to the main looper rather than dispatched inline, so the result arrives
                // after onLaunch returns, as a real result would.
                new Handler(Looper.getMainLooper()).post(() -> dispatchResult(requestCode, synchronousResult.getValue()));
                return;
            }
            Intent intent = contract.createIntent(act, input);
            // Permission contracts build an intent with this action. Instead of starting that
            // intent, the requested permissions are asked for directly, and the answer returns in
            // onRequestPermissionsResult under the same request code.
            if (RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                ActivityCompat.requestPermissions(act, intent.getStringArrayExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS), requestCode);
            } else {
                ActivityCompat.startActivityForResult(act, intent, requestCode, options != null ? options.toBundle() : null);
            }
        }
    };

    public ActivityResultRegistry getActivityResultRegistry() {
        return activityResultRegistry;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // dispatchResult returns false for request codes the registry did not issue, so those fall
        // through to the superclass.
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission answer arrives as plain arrays, so it is rebuilt into the intent shape
        // the permissions contract parses: names and grant results as extras, reported with
        // RESULT_OK.
        Intent data = new Intent().putExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions)
                .putExtra(RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
        if (!activityResultRegistry.dispatchResult(requestCode, Activity.RESULT_OK, data)) super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReportFragment.Companion.injectIfNeededIn(this);
    }

    public void onSaveInstanceState(Bundle outState) {
        // The lifecycle is lowered to CREATED before the save, as in
        // StrippedComposeComponentActivity.
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
    }

    public Lifecycle getLifecycle() {
        return (Lifecycle)this.lifecycleRegistry;
    }

    public boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return KeyEventDispatcher.dispatchBeforeHierarchy(this.getWindow().getDecorView(), event) ? true : super.dispatchKeyShortcutEvent(event);
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        View decor = this.getWindow().getDecorView();
        return KeyEventDispatcher.dispatchBeforeHierarchy(decor, event) ? true : KeyEventDispatcher.dispatchKeyEvent((KeyEventDispatcher.Component)this, decor, (Window.Callback)this, event);
    }
}
