package group.infotech.mp.config.queryinscreen

import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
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
public class QueryInScreenExecutor_QueryContextProvider_Factory private constructor(
    private val queryInScreenExecutor: Provider<QueryInScreenExecutor>,
) : Factory<QueryInScreenExecutor.QueryContextProvider> {
    public override fun `get`(): QueryInScreenExecutor.QueryContextProvider =
        newInstance(DoubleCheck.lazy(queryInScreenExecutor))

    public companion object {
        @JvmStatic
        @JvmName("create")
        public fun create(queryInScreenExecutor: Provider<QueryInScreenExecutor>):
            QueryInScreenExecutor_QueryContextProvider_Factory =
            QueryInScreenExecutor_QueryContextProvider_Factory(queryInScreenExecutor)

        public fun newInstance(queryInScreenExecutor: Lazy<QueryInScreenExecutor>):
            QueryInScreenExecutor.QueryContextProvider =
            QueryInScreenExecutor.QueryContextProvider(queryInScreenExecutor)
    }
}
