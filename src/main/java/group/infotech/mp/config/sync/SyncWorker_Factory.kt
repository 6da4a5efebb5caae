/*
 * Dagger factory for SyncWorker. On each get() it resolves the context, worker parameters, input
 * manager and sync manager providers and builds a new worker from them; create() only stores the
 * providers.
 */
package group.infotech.mp.config.sync

import android.content.Context
import androidx.work.WorkerParameters
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.work.WorkerInputManager

public class SyncWorker_Factory(
  public val context: Provider<*>,
  public val workerParams: Provider<*>,
  public val workInputManager: Provider<*>,
  public val syncConfigManager: Provider<*>,
) : Factory<SyncWorker> {
  /**
   * Every call resolves the providers again and returns a new SyncWorker; a provider yielding
   * another type throws ClassCastException here.
   */
  public override fun `get`(): SyncWorker = newInstance(context.`get`() as Context,
      workerParams.`get`() as WorkerParameters, workInputManager.`get`() as WorkerInputManager,
      syncConfigManager.`get`() as SyncConfigManager)

  public companion object {
    @JvmStatic
    public fun create(
      context: Provider<*>,
      workerParams: Provider<*>,
      workInputManager: Provider<*>,
      syncConfigManager: Provider<*>,
    ): SyncWorker_Factory = SyncWorker_Factory(context, workerParams, workInputManager,
        syncConfigManager)

    // Builds the worker from resolved objects, skipping the providers.
    public fun newInstance(
      context: Context,
      workerParams: WorkerParameters,
      workInputManager: WorkerInputManager,
      syncConfigManager: SyncConfigManager,
    ): SyncWorker = SyncWorker(context, workerParams, workInputManager, syncConfigManager)
  }
}
