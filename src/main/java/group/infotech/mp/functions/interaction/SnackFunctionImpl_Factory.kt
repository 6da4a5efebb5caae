/*
 * Builds SnackFunctionImpl for Dagger: create stores three providers, and get pulls one value from
 * each on every call and hands them to newInstance, which calls the constructor directly, so each
 * get returns a new instance.
 */
package group.infotech.mp.functions.interaction

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.exceptiontextresolver.ExceptionTextResolver
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.snack.SnackManager

public class SnackFunctionImpl_Factory(
    private val exceptionTextResolver: Provider<ExceptionTextResolver>,
    private val snackManager: Provider<SnackManager>,
    private val contextProvider: Provider<FunctionImplContext>,
) : Factory<SnackFunctionImpl> {
    /**
     * Providers are queried in constructor order: resolver, snack manager, then function context.
     */
    public override fun `get`(): SnackFunctionImpl =
        newInstance(exceptionTextResolver.`get`(), snackManager.`get`(), contextProvider.`get`())

    public companion object {
        @JvmStatic
        public fun create(
            exceptionTextResolver: Provider<ExceptionTextResolver>,
            snackManager: Provider<SnackManager>,
            contextProvider: Provider<FunctionImplContext>,
        ): SnackFunctionImpl_Factory = SnackFunctionImpl_Factory(exceptionTextResolver, snackManager,
            contextProvider)

        // Bypasses the providers for callers that already hold all three dependencies.
        public fun newInstance(
            exceptionTextResolver: ExceptionTextResolver,
            snackManager: SnackManager,
            context: FunctionImplContext,
        ): SnackFunctionImpl = SnackFunctionImpl(exceptionTextResolver, snackManager, context)
    }
}
