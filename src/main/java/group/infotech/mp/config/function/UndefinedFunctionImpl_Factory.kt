/*
 * Dagger Factory for UndefinedFunctionImpl: get asks the provider for a FunctionImplContext on
 * every call and passes it to newInstance, so each call builds a new object.
 */
package group.infotech.mp.config.function

import dagger.internal.Factory
import dagger.internal.Provider

class UndefinedFunctionImpl_Factory(
  private val contextProvider: Provider<FunctionImplContext>
) : Factory<UndefinedFunctionImpl> {
  override fun get(): UndefinedFunctionImpl = newInstance(contextProvider.get())

  companion object {
    // JvmStatic lets Java callers reach create without going through Companion.
    @JvmStatic
    fun create(contextProvider: Provider<FunctionImplContext>): UndefinedFunctionImpl_Factory =
        UndefinedFunctionImpl_Factory(contextProvider)

    fun newInstance(context: FunctionImplContext): UndefinedFunctionImpl =
        UndefinedFunctionImpl(context)
  }
}
