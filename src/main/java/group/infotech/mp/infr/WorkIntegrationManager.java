/*
 * Ties WorkManager to the login lifecycle and supplies its base configuration. On login it prunes
 * finished work. On logout it cancels all work, prunes, and clears the stored worker input data.
 * WorkManager is reached only through a dagger Lazy, so it is not obtained until getWm is first
 * called.
 */
package group.infotech.mp.infr;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import dagger.Lazy;

import group.infotech.android.work.WorkerInputManager;
import group.infotech.mp.login.LoginContext;
import group.infotech.mp.login.LoginStep;
import group.infotech.mp.login.LogoutStep;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class WorkIntegrationManager implements LoginStep, LogoutStep {
    public final WorkerInputManager extraDataStorage;
    public final Lazy<WorkManager> _wm;
    public final Executor bgExecutor;

    public WorkIntegrationManager(WorkerInputManager workerInputManager, Executor executor, Lazy<WorkManager> workManager) {
        this.extraDataStorage = workerInputManager;
        this.bgExecutor = executor;
        this._wm = workManager;
    }

    public final WorkManager getWm() {
        return (WorkManager) this._wm.get();
    }

    @Override // group.infotech.mp.login.LoginStep
    public Object onLogin(LoginContext loginContext, Continuation continuation) {
        getWm().pruneWork();
        return Unit.INSTANCE;
    }

    @Override // group.infotech.mp.login.LogoutStep
    public void onLogout() {
        // cancelAllWork moves work into the cancelled state, which pruneWork treats as finished
        // and can remove. The stored worker inputs are cleared last.
        getWm().cancelAllWork();
        getWm().pruneWork();
        this.extraDataStorage.clear();
    }

    public final Configuration.Builder baseConfigurationBuilder() {
        // Work execution and task execution share the one background executor, and the minimum
        // logging level is set to 5. This builder is a base, so callers may add more settings
        // before build.
        return new Configuration.Builder().setExecutor(this.bgExecutor).setTaskExecutor(this.bgExecutor).setMinimumLoggingLevel(5);
    }
}
