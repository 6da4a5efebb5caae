/*
 * Component that takes worker parameters and exposes the map from worker class to provider that
 * DaggerWorkerFactory reads.
 */
package group.infotech.android.work.factory;

import androidx.work.WorkerParameters;

import java.util.Map;

public interface WorkerFactoryComponent {
    Map workerFactories();

    public interface Builder {
        Builder workerParameters(WorkerParameters params);

        WorkerFactoryComponent build();
    }
}
