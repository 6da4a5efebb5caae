/*
 * Dagger provider for GeoIndexesToGeorangeExpression.Factory: create() hands out the shared
 * stateless INSTANCE, and each get() builds a new Factory through newInstance(), so no factory
 * object is kept between injections.
 */
package group.infotech.mp.functions.geo;

import dagger.internal.Factory;

public final class GeoIndexesToGeorangeExpression_Factory_Factory implements Factory<GeoIndexesToGeorangeExpression.Factory> {
    public static final GeoIndexesToGeorangeExpression_Factory_Factory INSTANCE = new GeoIndexesToGeorangeExpression_Factory_Factory();

    @Override // javax.inject.Provider
    public GeoIndexesToGeorangeExpression.Factory get() {
        return newInstance();
    }

    public static GeoIndexesToGeorangeExpression_Factory_Factory create() {
        return INSTANCE;
    }

    public static GeoIndexesToGeorangeExpression.Factory newInstance() {
        return new GeoIndexesToGeorangeExpression.Factory();
    }
}
