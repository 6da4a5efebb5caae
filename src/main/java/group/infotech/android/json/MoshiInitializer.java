/*
 * Lifecycle observer that hands the injected Moshi to the JSON helper. Only onCreate does work;
 * the other callbacks defer to the interface defaults. It takes effect only after it is registered
 * with a lifecycle, and JSON conversions that run before that owner is created throw.
 */
package group.infotech.android.json;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class MoshiInitializer implements DefaultLifecycleObserver {


    /**
     * Resolved lazily in onCreate, not at construction.
     */
    public final Provider moshi;

    public MoshiInitializer(Provider moshi) {
        this.moshi = moshi;
    }



    @Override
    public void onDestroy(@NotNull LifecycleOwner owner) {

        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onPause(@NotNull LifecycleOwner owner) {

        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(@NotNull LifecycleOwner owner) {

        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onStart(@NotNull LifecycleOwner owner) {

        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(@NotNull LifecycleOwner owner) {

        DefaultLifecycleObserver.super.onStop(owner);
    }

    /**
     * Overwrites whatever Moshi JSON held before.
     */
    @Override
    public void onCreate(@NotNull LifecycleOwner owner) {
        JSON.INSTANCE.setMoshi((Moshi) this.moshi.get());
    }
}
