/*
 * Supplies TrackedObjectManager instances to Dagger from a set of providers. The companion's
 * create wraps the five providers in a factory. Each get() call then passes the resolved storage,
 * parser and reference manager, together with two still-unresolved providers, to newInstance,
 * which runs the constructor.
 */
package group.infotech.mp.config.reference.tracked

import androidx.work.WorkManager

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.android.filestorage.FilestorageService
import group.infotech.android.work.WorkerInputManager
import group.infotech.mp.jsonparser.JsonParserManager

/**
 * The constructor is private, so the companion's create is the only way to build this factory.
 */
class TrackedObjectManager_Factory private constructor(
  private val filestorage: Provider<FilestorageService>,
  private val parser: Provider<JsonParserManager>,
  private val manager: Provider<ReferenceTrackedObjectManager>,
  private val wm: Provider<WorkManager>,
  private val workerInputManager: Provider<WorkerInputManager>
) : Factory<TrackedObjectManager> {
  /**
   * WorkManager and WorkerInputManager reach the manager as providers, so get() never resolves
   * them itself.
   */
  override fun get(): TrackedObjectManager = newInstance(filestorage.get(), parser.get(),
      manager.get(), wm, workerInputManager)

  public companion object {
    // @JvmStatic lets Java callers invoke create as a static method on the class.
    @JvmStatic
    public fun create(
      filestorage: Provider<FilestorageService>,
      parser: Provider<JsonParserManager>,
      manager: Provider<ReferenceTrackedObjectManager>,
      wm: Provider<WorkManager>,
      workerInputManager: Provider<WorkerInputManager>
    ): TrackedObjectManager_Factory = TrackedObjectManager_Factory(filestorage, parser, manager, wm,
        workerInputManager)

    // The first three arguments must already be resolved, and the last two stay as providers.
    public fun newInstance(
      filestorage: FilestorageService,
      parser: JsonParserManager,
      manager: ReferenceTrackedObjectManager,
      wm: Provider<WorkManager>,
      workerInputManager: Provider<WorkerInputManager>
    ): TrackedObjectManager = TrackedObjectManager(filestorage, parser, manager, wm,
        workerInputManager)
  }
}
