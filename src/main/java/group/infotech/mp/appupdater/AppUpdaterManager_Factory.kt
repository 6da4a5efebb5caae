package group.infotech.mp.appupdater

import android.app.Activity
import dagger.Lazy
import dagger.`internal`.DaggerGenerated
import dagger.`internal`.DoubleCheck
import dagger.`internal`.Factory
import dagger.`internal`.Provider
import dagger.`internal`.QualifierMetadata
import dagger.`internal`.ScopeMetadata
import group.infotech.android.apkupdater.ApkUpdater
import group.infotech.mp.stand.StandBaseUrlManager
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.CoroutineScope

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = ["dagger.internal.codegen.ComponentProcessor"],
    comments = "https://dagger.dev",
)
@SuppressWarnings(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
)
public class AppUpdaterManager_Factory(
  private val act: Provider<Activity>,
  private val scope: Provider<CoroutineScope>,
  private val exceptionTextResolver: Provider<Function1<Throwable, String>>,
  private val apkUpdater: Provider<ApkUpdater>,
  private val standBaseUrlManager: Provider<StandBaseUrlManager>,
) : Factory<AppUpdaterManager> {
  override fun `get`(): AppUpdaterManager = newInstance(
      act.`get`(),
      scope.`get`(),
      exceptionTextResolver.`get`(),
      DoubleCheck.lazy(apkUpdater),
      standBaseUrlManager.`get`(),
  )

  public companion object {
    @JvmStatic
    public fun create(
      act: Provider<Activity>,
      scope: Provider<CoroutineScope>,
      exceptionTextResolver: Provider<Function1<Throwable, String>>,
      apkUpdater: Provider<ApkUpdater>,
      standBaseUrlManager: Provider<StandBaseUrlManager>,
    ): AppUpdaterManager_Factory = AppUpdaterManager_Factory(act, scope, exceptionTextResolver,
        apkUpdater, standBaseUrlManager)

    public fun newInstance(
      act: Activity,
      scope: CoroutineScope,
      exceptionTextResolver: Function1<Throwable, String>,
      apkUpdater: Lazy<ApkUpdater>,
      standBaseUrlManager: StandBaseUrlManager,
    ): AppUpdaterManager = AppUpdaterManager(act, scope, exceptionTextResolver, apkUpdater,
        standBaseUrlManager)
  }
}
