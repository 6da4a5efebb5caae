/*
 * Supplies CodeFlowApi to the dependency graph by resolving a CodeFlowApiProvider and passing it
 * to MBICPSingleton.INSTANCE.codeFlowApi. create wraps the provider for use in the graph.
 */
package group.infotech.mp.backend

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import group.infotech.mp.accounts.CodeFlowApi
import group.infotech.mp.accounts.CodeFlowApiProvider

public class MBICPSingleton_A0Factory(
  codeFlowApiProvider: Provider<CodeFlowApiProvider>,
) : Factory<CodeFlowApi> {
  private val codeFlowApiProvider: Provider<CodeFlowApiProvider> = codeFlowApiProvider

  override fun `get`(): CodeFlowApi = provideCodeFlowApi(codeFlowApiProvider.get())

  public companion object {
    @JvmStatic
    public fun provideCodeFlowApi(codeFlowApiProvider: CodeFlowApiProvider): CodeFlowApi =
        Preconditions.checkNotNull(MBICPSingleton.INSTANCE.codeFlowApi(codeFlowApiProvider),
        "Cannot return null from a non-@Nullable @Provides method")

    @JvmStatic
    public fun create(codeFlowApiProvider: Provider<CodeFlowApiProvider>): MBICPSingleton_A0Factory
        = MBICPSingleton_A0Factory(codeFlowApiProvider)
  }
}
