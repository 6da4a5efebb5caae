/*
 * Abstract Android application base that starts process lifecycle tracking on creation and
 * registers lifecycle observers once its dependency component is handed over. It also supplies
 * WorkManager's configuration on demand by fetching the Component through getSystemService and
 * reading an optional configuration from the holder it provides.
 */
package group.infotech.android.application;

import androidx.lifecycle.ProcessLifecycle_init;
import androidx.work.Configuration;

import group.infotech.android.dagger.DaggerApplication;

import java.util.Optional;

import javax.inject.Provider;

public abstract class AndroidApplication extends DaggerApplication implements Configuration.Provider {

    @Override
    public void onCreate() {
        super.onCreate();
        new ProcessLifecycle_init(this);
    }

    @Override
    public void initComponent(Object component) {
        // The component must implement the nested Component interface, otherwise this cast throws
        // ClassCastException.
        AndroidApplication.Component androidApplicationComponent = (AndroidApplication.Component) component;
        androidApplicationComponent.getApplicationLifecycleManager().registerApplicationLifecycleObservers();
    }

    /**
     * Each call asks the Provider for a holder, so an empty Optional there yields a fresh default
     * Configuration.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Falls back to a default configuration when none was provided
        return getSystemService(Component.class).getWorkConfigurationHolder().get().getWorkConfiguration()
                .orElseGet(() -> new Configuration.Builder().build());
    }

    /**
     * Wraps an Optional so an absent WorkManager configuration can still be injected as a value.
     */
    public static final class WorkConfigurationHolder {

        public final Optional<Configuration> workConfiguration;

        public WorkConfigurationHolder(Optional<Configuration> workConfiguration) {
            this.workConfiguration = workConfiguration;
        }

        public final Optional<Configuration> getWorkConfiguration() {
            return workConfiguration;
        }
    }

    /**
     * Both the cast in initComponent and the lookup in getWorkManagerConfiguration rely on this
     * contract.
     */
    public interface Component {

        AndroidApplicationManager getApplicationLifecycleManager();

        Provider<WorkConfigurationHolder> getWorkConfigurationHolder();
    }
}
