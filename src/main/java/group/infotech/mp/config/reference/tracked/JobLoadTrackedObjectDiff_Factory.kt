package group.infotech.mp.config.reference.tracked

import android.content.Context
import androidx.work.WorkerParameters
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import group.infotech.android.work.WorkerInputManager
import javax.annotation.processing.Generated

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = ["dagger.internal.codegen.ComponentProcessor"],
    comments = "https://dagger.dev",
)
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
)
public class JobLoadTrackedObjectDiff_Factory private constructor(
    private val context: Provider<Context>,
    private val workerParams: Provider<WorkerParameters>,
    private val workerInputManager: Provider<WorkerInputManager>,
    private val trackedObjectManager: Provider<TrackedObjectManager>,
) : Factory<JobLoadTrackedObjectDiff> {
    public override fun `get`(): JobLoadTrackedObjectDiff = newInstance(context.get(),
        workerParams.get(), workerInputManager.get(), trackedObjectManager.get())

    public companion object {
        @JvmStatic
        @JvmName("create")
        public fun create(
            context: Provider<Context>,
            workerParams: Provider<WorkerParameters>,
            workerInputManager: Provider<WorkerInputManager>,
            trackedObjectManager: Provider<TrackedObjectManager>,
        ): JobLoadTrackedObjectDiff_Factory = JobLoadTrackedObjectDiff_Factory(context, workerParams,
            workerInputManager, trackedObjectManager)

        public fun newInstance(
            context: Context,
            workerParams: WorkerParameters,
            workerInputManager: WorkerInputManager,
            trackedObjectManager: TrackedObjectManager,
        ): JobLoadTrackedObjectDiff = JobLoadTrackedObjectDiff(context, workerParams,
            workerInputManager, trackedObjectManager)
    }
}
