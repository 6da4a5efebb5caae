/*
 * Supplies CallFunctionImpl instances. On every call, get takes an Activity and a
 * FunctionImplContext from their providers and passes them to newInstance, so each new instance is
 * tied to whichever Activity the provider returns at that moment.
 */
package group.infotech.mp.functions.other

import android.app.Activity
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.ScopeMetadata
import group.infotech.mp.config.function.FunctionImplContext

@ScopeMetadata
class CallFunctionImpl_Factory(
  private val act: Provider<Activity>,
  private val contextProvider: Provider<FunctionImplContext>
) : Factory<CallFunctionImpl> {
  override fun get(): CallFunctionImpl = newInstance(act.get(), contextProvider.get())

  companion object {
    @JvmStatic
    fun create(act: Provider<Activity>, contextProvider: Provider<FunctionImplContext>):
        CallFunctionImpl_Factory = CallFunctionImpl_Factory(act, contextProvider)

    fun newInstance(act: Activity, context: FunctionImplContext): CallFunctionImpl =
        CallFunctionImpl(act, context)
  }
}
