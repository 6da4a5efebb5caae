/*
 * Builds AlertDialogFunctionImpl for Dagger from four providers: get asks each provider for a
 * value on every call and passes them to newInstance, which calls the constructor directly, so
 * each get returns a new instance.
 */
package group.infotech.mp.functions.interaction

import android.app.Activity
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.dictionary.Dictionary
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionFunctionExecutor

public class AlertDialogFunctionImpl_Factory(
    private val functionExecutor: Provider<FunctionExecutionFunctionExecutor>,
    private val act: Provider<Activity>,
    private val dictionary: Provider<Dictionary>,
    private val contextProvider: Provider<FunctionImplContext>,
) : Factory<AlertDialogFunctionImpl> {
    public override fun `get`(): AlertDialogFunctionImpl =
        newInstance(functionExecutor.`get`(), act.`get`(), dictionary.`get`(),
            contextProvider.`get`())

    public companion object {
        // create only stores the providers; nothing is resolved until get is called, so a provider
        // that fails surfaces then, not here.
        @JvmStatic
        public fun create(
            functionExecutor: Provider<FunctionExecutionFunctionExecutor>,
            act: Provider<Activity>,
            dictionary: Provider<Dictionary>,
            contextProvider: Provider<FunctionImplContext>,
        ): AlertDialogFunctionImpl_Factory = AlertDialogFunctionImpl_Factory(functionExecutor, act,
            dictionary, contextProvider)

        // Constructs without any provider, for callers that already hold the four dependencies;
        // the argument order matches the constructor.
        public fun newInstance(
            functionExecutor: FunctionExecutionFunctionExecutor,
            act: Activity,
            dictionary: Dictionary,
            context: FunctionImplContext,
        ): AlertDialogFunctionImpl = AlertDialogFunctionImpl(functionExecutor, act, dictionary,
            context)
    }
}
