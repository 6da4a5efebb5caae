package group.infotech.mp.feature;

/**
 * Manages feature availability.
 */
public interface FeatureManager {

    /**
     * Whether feature is enabled.
     */
    boolean get(Feature feature);

    /**
     * Enable or disable feature.
     */
    void set(Feature feature, boolean enabled);
}
