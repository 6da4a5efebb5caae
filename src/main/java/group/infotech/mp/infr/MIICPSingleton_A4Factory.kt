/*
 * Provides a WorkManager Configuration.Builder for injection. It passes the WorkIntegrationManager
 * from its provider to MIICPSingleton.INSTANCE.provideWorkConfigurationBuilder, and a null builder
 * raises a NullPointerException.
 */
package group.infotech.mp.infr

import androidx.work.Configuration
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

internal class MIICPSingleton_A4Factory private constructor(
    private val workManagerProvider: Provider<WorkIntegrationManager>
) : Factory<Configuration.Builder> {
    /**
     * Getting the builder forces the WorkIntegrationManager provider first, so a manager always
     * exists before any configuration builder is produced.
     */
    override fun get(): Configuration.Builder {
        return a4(workManagerProvider.get())
    }

    companion object {
        fun a4(
            workManager: WorkIntegrationManager
        ): Configuration.Builder {
            return Preconditions.checkNotNull(
                    MIICPSingleton.INSTANCE.provideWorkConfigurationBuilder(workManager),
                    "Cannot return null from a non-@Nullable @Provides method"
            )
        }

        @JvmStatic
        fun create(
            workManagerProvider: Provider<WorkIntegrationManager>
        ): MIICPSingleton_A4Factory =
                MIICPSingleton_A4Factory(workManagerProvider)
    }
}
