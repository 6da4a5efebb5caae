/*
 * Builds LocalTimeManager instances for Dagger from four untyped providers. get resolves the
 * context, scope and activity manager immediately and casts them, but passes the login-manager
 * provider itself, so the LoginManager is looked up only when LocalTimeManager first calls it.
 */
package com.belvirel.oek.sg.inspector.localtime

import android.content.Context

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.android.activity.ActivityBackgroundManager
import group.infotech.mp.login.LoginManager

import kotlinx.coroutines.CoroutineScope

/**
 * The suppression covers the unchecked cast of a Provider<*> to Provider<LoginManager>.
 */
@Suppress("UNCHECKED_CAST")
class LocalTimeManager_Factory(
    private val ctx: Provider<*>,
    private val scope: Provider<*>,
    private val activityBackgroundManager: Provider<*>,
    private val loginManager: Provider<*>,
) : Factory<LocalTimeManager> {
  /**
   * A failed cast here throws ClassCastException when the instance is requested.
   */
  override fun get(): LocalTimeManager = newInstance(
      ctx.get() as Context,
      scope.get() as CoroutineScope,
      activityBackgroundManager.get() as ActivityBackgroundManager,
      loginManager as Provider<LoginManager>,
  )

  companion object {
    // @JvmStatic lets Java callers use create without the Companion qualifier.
    @JvmStatic
    fun create(
      ctx: Provider<*>,
      scope: Provider<*>,
      activityBackgroundManager: Provider<*>,
      loginManager: Provider<*>,
    ): LocalTimeManager_Factory = LocalTimeManager_Factory(ctx, scope, activityBackgroundManager, loginManager)

    // Builds the manager from already-resolved values, which get uses after resolving its
    // providers.
    fun newInstance(
      ctx: Context,
      scope: CoroutineScope,
      activityBackgroundManager: ActivityBackgroundManager,
      loginManager: Provider<LoginManager>,
    ) = LocalTimeManager(ctx, scope, activityBackgroundManager, loginManager)
  }
}
