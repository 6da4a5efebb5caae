/*
 * Builds the WorkManager configuration and hands out the WorkManager for the held context. The
 * configuration starts from an optional caller-supplied builder or a new default one. It then caps
 * the scheduler limit and installs the worker factory that the provider returns.
 */
package group.infotech.android.work;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;

import java.util.Optional;

import javax.inject.Provider;

public final class WorkManagerManager {
    public final Context ctx;
    public final Provider daggerFactory;
    /**
     * Holds a Configuration.Builder when present. Its settings are kept except the scheduler limit
     * and worker factory, which workManagerConfiguration overwrites.
     */
    public final Optional customConfiguration;

    public WorkManagerManager(
            Context ctx,
            Provider daggerFactory,
            Optional customConfiguration
    ) {
        this.ctx = ctx;
        this.daggerFactory = daggerFactory;
        this.customConfiguration = customConfiguration;
    }

    public final Configuration workManagerConfiguration() {
        // Falls back to a default builder when no custom configuration is supplied
        return ((Configuration.Builder) this.customConfiguration.orElseGet(() -> new Configuration.Builder()))
                .setMaxSchedulerLimit(25)
                .setWorkerFactory((WorkerFactory) this.daggerFactory.get())
                .build();
    }

    public final WorkManager getWorkManager() {
        return WorkManager.getInstance(ctx);
    }
}
