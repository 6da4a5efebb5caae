/*
 * Installs an app-wide Coil image loader when an observed lifecycle reaches onCreate, and routes
 * Coil's own log output into slf4j. Register an instance as a lifecycle observer: only onCreate
 * does work, and the other callbacks pass through to the interface's empty defaults. The stored
 * context is not read at construction but later, when Coil calls the loader factory, so it must
 * still be usable then.
 */
package group.infotech.mp.coil;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import coil.Coil;
import coil.ImageLoader;

import kotlinx.coroutines.Dispatchers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CoilProvider implements DefaultLifecycleObserver {

    /**
     * Handed to ImageLoader.Builder inside the factory lambda, so it is read each time Coil runs
     * the factory.
     */
    public final Context ctx;

    public CoilProvider(Context context) {
        this.ctx = context;
    }

    /**
     * Passes through to the empty default; pause, resume, start and stop below do the same.
     */
    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
    }

    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onPause(lifecycleOwner);
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onResume(lifecycleOwner);
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStop(lifecycleOwner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // Captured by the anonymous Coil logger below, so every Coil message ends up under this
        // class's slf4j logger.
        Logger logger = LoggerFactory.getLogger(CoilProvider.class);
        // Forwards Coil's Android log priorities to slf4j
        coil.util.Logger coilLogger = new coil.util.Logger() {
            // Level reported back to Coil; it starts at VERBOSE, the lowest Android log priority.
            private int level = Log.VERBOSE;

            @Override
            public int getLevel() {
                return level;
            }

            @Override
            public void setLevel(int level) {
                this.level = level;
            }

            @Override
            public void log(String tag, int priority, String message, Throwable throwable) {
                // Each message is written as "tag: message", for example tag "Fetch" and message
                // "done" become "Fetch: done". VERBOSE and DEBUG both go to slf4j debug, while
                // INFO, WARN and ERROR go to the matching slf4j levels. The throwable is passed as
                // a second argument only when it is present.
                if (priority == Log.VERBOSE && throwable == null) {
                    logger.debug(tag + ": " + message);
                } else if (priority == Log.VERBOSE && throwable != null) {
                    logger.debug(tag + ": " + message, throwable);
                } else if (priority == Log.DEBUG && throwable == null) {
                    logger.debug(tag + ": " + message);
                } else if (priority == Log.DEBUG && throwable != null) {
                    logger.debug(tag + ": " + message, throwable);
                } else if (priority == Log.INFO && throwable == null) {
                    logger.info(tag + ": " + message);
                } else if (priority == Log.INFO && throwable != null) {
                    logger.info(tag + ": " + message, throwable);
                } else if (priority == Log.WARN && throwable == null) {
                    logger.warn(tag + ": " + message);
                } else if (priority == Log.WARN && throwable != null) {
                    logger.warn(tag + ": " + message, throwable);
                } else if (priority == Log.ERROR && throwable == null) {
                    logger.error(tag + ": " + message);
                } else if (priority == Log.ERROR && throwable != null) {
                    logger.error(tag + ": " + message, throwable);
                }
            }
        };
        // Registers a factory rather than a built loader, so the builder runs when Coil asks for
        // its loader. Decoding, fetching and transformations all run on Dispatchers.Default. Each
        // onCreate call registers a new factory.
        Coil.setImageLoader(() -> new ImageLoader.Builder(ctx)
                .decoderDispatcher(Dispatchers.getDefault())
                .fetcherDispatcher(Dispatchers.getDefault())
                .transformationDispatcher(Dispatchers.getDefault())
                .logger(coilLogger)
                .build());
    }
}
