/*
 * Dagger factory for CodeFlowBuilder that holds providers for the Context, AccountsConfiguration
 * and StandBaseUrlManager. Each get resolves all three and hands them to newInstance, so each call
 * returns a fresh builder with its own empty state-to-verifier map.
 */
package group.infotech.mp.accounts

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.stand.StandBaseUrlManager

public class CodeFlowBuilder_Factory(
    private val context: Provider<Context>,
    private val accConfig: Provider<AccountsConfiguration>,
    private val standBaseUrlManager: Provider<StandBaseUrlManager>
) : Factory<CodeFlowBuilder> {
    public override fun `get`(): CodeFlowBuilder = newInstance(context.get(), accConfig.get(),
            standBaseUrlManager.get())

    public companion object {
        @JvmStatic
        public fun create(
            context: Provider<Context>,
            accConfig: Provider<AccountsConfiguration>,
            standBaseUrlManager: Provider<StandBaseUrlManager>
        ): CodeFlowBuilder_Factory = CodeFlowBuilder_Factory(context, accConfig, standBaseUrlManager)

        // Calls the constructor directly and resolves no providers.
        public fun newInstance(
            context: Context,
            accConfig: AccountsConfiguration,
            standBaseUrlManager: StandBaseUrlManager
        ): CodeFlowBuilder = CodeFlowBuilder(context, accConfig, standBaseUrlManager)
    }
}
