/*
 * Dagger-style factory for SelectTextFunctionImpl: create wraps the three providers, and each
 * get() asks every provider for an instance and passes them to newInstance, which calls the
 * constructor in the same argument order. Nothing is cached here, so each get() builds a new
 * function implementation.
 */
package group.infotech.mp.functions.text

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger
import group.infotech.mp.dialog.DialogManager

/**
 * The private constructor leaves create as the only way to build a factory.
 */
class SelectTextFunctionImpl_Factory private constructor(
    private val dialogManagerProvider: Provider<DialogManager>,
    private val functionExecutionContextChangerProvider: Provider<FunctionExecutionContextChanger>,
    private val contextProvider: Provider<FunctionImplContext>,
) : Factory<SelectTextFunctionImpl> {

    /**
     * The providers are queried on every call, so whether the dependencies are shared depends on
     * them.
     */
    override fun get(): SelectTextFunctionImpl =
        newInstance(dialogManagerProvider.get(), functionExecutionContextChangerProvider.get(), contextProvider.get())

    companion object {
        @JvmStatic
        fun create(
            dialogManagerProvider: Provider<DialogManager>,
            functionExecutionContextChangerProvider: Provider<FunctionExecutionContextChanger>,
            contextProvider: Provider<FunctionImplContext>,
        ): SelectTextFunctionImpl_Factory =
            SelectTextFunctionImpl_Factory(dialogManagerProvider, functionExecutionContextChangerProvider, contextProvider)

        fun newInstance(
            dialogManager: DialogManager,
            functionExecutionContextChanger: FunctionExecutionContextChanger,
            context: FunctionImplContext,
        ): SelectTextFunctionImpl = SelectTextFunctionImpl(dialogManager, functionExecutionContextChanger, context)
    }
}
