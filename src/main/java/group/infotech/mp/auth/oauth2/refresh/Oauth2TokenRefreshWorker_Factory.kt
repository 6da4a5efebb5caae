/*
 * Builds Oauth2TokenRefreshWorker from providers of the token manager, the Android context and the
 * WorkerParameters. create stores the three providers; newInstance takes resolved values and calls
 * the constructor directly.
 */
package group.infotech.mp.auth.oauth2.refresh

import android.content.Context
import androidx.work.WorkerParameters
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.auth.oauth2.Oauth2TokenManager

public class Oauth2TokenRefreshWorker_Factory(
  tokenManager: Provider<Oauth2TokenManager>,
  context: Provider<Context>,
  workerParams: Provider<WorkerParameters>,
) : Factory<Oauth2TokenRefreshWorker> {
  private val tokenManager: Provider<Oauth2TokenManager> = tokenManager

  private val context: Provider<Context> = context

  private val workerParams: Provider<WorkerParameters> = workerParams

  /**
   * All three providers are resolved afresh on each call and a new worker is constructed every
   * time; no instance is kept, which suits WorkerParameters being tied to a single job run.
   */
  override fun `get`(): Oauth2TokenRefreshWorker = newInstance(tokenManager.get(), context.get(),
      workerParams.get())

  public companion object {
    @JvmStatic
    public fun create(
      tokenManager: Provider<Oauth2TokenManager>,
      context: Provider<Context>,
      workerParams: Provider<WorkerParameters>,
    ): Oauth2TokenRefreshWorker_Factory = Oauth2TokenRefreshWorker_Factory(tokenManager, context,
        workerParams)

    @JvmStatic
    public fun newInstance(
      tokenManager: Oauth2TokenManager,
      context: Context,
      workerParams: WorkerParameters,
    ): Oauth2TokenRefreshWorker = Oauth2TokenRefreshWorker(tokenManager, context, workerParams)
  }
}
