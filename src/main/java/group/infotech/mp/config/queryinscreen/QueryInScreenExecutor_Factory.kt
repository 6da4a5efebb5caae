package group.infotech.mp.config.queryinscreen

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import group.infotech.mp.config.query.QueryManager
import group.infotech.mp.screen.ScreenStateManager
import javax.annotation.processing.Generated

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = ["dagger.internal.codegen.ComponentProcessor"],
    comments = "https://dagger.dev",
)
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
)
public class QueryInScreenExecutor_Factory private constructor(
    private val screenStateManager: Provider<ScreenStateManager>,
    private val queryContextProvider: Provider<QueryInScreenExecutor.QueryContextProvider>,
    private val queryManager: Provider<QueryManager>,
) : Factory<QueryInScreenExecutor> {
    public override fun `get`(): QueryInScreenExecutor =
        newInstance(screenStateManager.get(), queryContextProvider.get(), queryManager.get())

    public companion object {
        @JvmStatic
        @JvmName("create")
        public fun create(
            screenStateManager: Provider<ScreenStateManager>,
            queryContextProvider: Provider<QueryInScreenExecutor.QueryContextProvider>,
            queryManager: Provider<QueryManager>,
        ): QueryInScreenExecutor_Factory = QueryInScreenExecutor_Factory(screenStateManager,
            queryContextProvider, queryManager)

        public fun newInstance(
            screenStateManager: ScreenStateManager,
            queryContextProvider: QueryInScreenExecutor.QueryContextProvider,
            queryManager: QueryManager,
        ): QueryInScreenExecutor = QueryInScreenExecutor(screenStateManager, queryContextProvider,
            queryManager)
    }
}
