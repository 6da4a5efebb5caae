/*
 * Dagger factory for BboxToGeorangeExpression.Factory. Each get() call reads the Provider again
 * and hands the service to newInstance, which builds a new Factory every time. create only stores
 * the provider.
 */
package group.infotech.mp.functions.geo

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.geo.QuadKeyService

class BboxToGeorangeExpression_Factory_Factory(
    private val quadKeyService: Provider<QuadKeyService>
) : Factory<BboxToGeorangeExpression.Factory> {
    override fun get(): BboxToGeorangeExpression.Factory =
        newInstance(quadKeyService.get())

    companion object {
        @JvmStatic
        fun create(quadKeyService: Provider<QuadKeyService>): BboxToGeorangeExpression_Factory_Factory =
            BboxToGeorangeExpression_Factory_Factory(quadKeyService)

        fun newInstance(quadKeyService: QuadKeyService): BboxToGeorangeExpression.Factory =
            BboxToGeorangeExpression.Factory(quadKeyService)
    }
}
