/*
 * Parameter provider with a single shared instance that answers null for every parameter name.
 */
package group.infotech.mp.config.query.system.query.parameter;

public final class NoopParameterProvider implements ParameterProvider{

    private NoopParameterProvider() {
    }

    public static final NoopParameterProvider INSTANCE = new NoopParameterProvider();

    @Override
    public Void getValue(String name) {
        return null;
    }
}
