/*
 * Creates WorkManager workers. For each request it builds a fresh component from the worker
 * parameters, then looks up a provider keyed by the worker's class. Returning null tells
 * WorkManager that this factory did not create the worker.
 */
package group.infotech.android.work.factory;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DaggerWorkerFactory extends WorkerFactory {
    public final Provider builder;
    public final Logger log;

    public DaggerWorkerFactory(Provider builder) {
        this.builder = builder;
        this.log = LoggerFactory.getLogger(DaggerWorkerFactory.class);
    }

    @Override
    public ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters workerParameters) {
        Map factories = ((WorkerFactoryComponent.Builder) this.builder.get()).workerParameters(workerParameters).build().workerFactories();
        // With no registered factories, null comes back before the class name is resolved, so an
        // unknown name raises no error in that case.
        if (factories.isEmpty()) {
            return null;
        } else {
            Class cls;
            try {
                // asSubclass throws ClassCastException when the named class is not a
                // ListenableWorker, and nothing here catches it.
                cls = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException(e);
            }

            // A class with no map entry gives null. Any failure while the provider builds the
            // worker is logged with the class and also yields null.
            try {
                Provider provider = (Provider) factories.get(cls);
                return provider != null ? (ListenableWorker) provider.get() : null;
            } catch (Throwable e) {
                this.log.error("Failed to create worker: cls=" + cls, e);
                return null;
            }
        }
    }
}
