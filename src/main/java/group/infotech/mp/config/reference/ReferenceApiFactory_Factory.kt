package group.infotech.mp.config.reference

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.annotation.processing.Generated
import retrofit2.Retrofit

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
public class ReferenceApiFactory_Factory private constructor(
    private val retrofit: Provider<Retrofit>,
) : Factory<ReferenceApiFactory> {
    public override fun `get`(): ReferenceApiFactory = newInstance(retrofit.get())

    public companion object {
        @JvmStatic
        @JvmName("create")
        public fun create(retrofit: Provider<Retrofit>): ReferenceApiFactory_Factory =
            ReferenceApiFactory_Factory(retrofit)

        public fun newInstance(retrofit: Retrofit): ReferenceApiFactory =
            ReferenceApiFactory(retrofit)
    }
}
