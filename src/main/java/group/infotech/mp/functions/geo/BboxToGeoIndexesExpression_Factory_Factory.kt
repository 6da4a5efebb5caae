/*
 * Dagger factory for BboxToGeoIndexesExpression.Factory. Each get() call reads the current service
 * from the Provider and passes it to newInstance, so every call builds a new Factory. create only
 * wraps the provider.
 */
package group.infotech.mp.functions.geo

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.geo.QuadKeyService

class BboxToGeoIndexesExpression_Factory_Factory(
    private val quadKeyService: Provider<QuadKeyService>
) : Factory<BboxToGeoIndexesExpression.Factory> {
    override fun get(): BboxToGeoIndexesExpression.Factory =
        newInstance(quadKeyService.get())

    companion object {
        @JvmStatic
        fun create(quadKeyService: Provider<QuadKeyService>): BboxToGeoIndexesExpression_Factory_Factory =
            BboxToGeoIndexesExpression_Factory_Factory(quadKeyService)

        fun newInstance(quadKeyService: QuadKeyService): BboxToGeoIndexesExpression.Factory =
            BboxToGeoIndexesExpression.Factory(quadKeyService)
    }
}
