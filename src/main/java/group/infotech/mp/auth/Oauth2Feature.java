/*
 * Declares the OAuth2 code-flow feature under the key feature_oauth2_code and registers it with
 * the given FeatureManager through the Feature base constructor.
 */
package group.infotech.mp.auth;

import group.infotech.mp.feature.Feature;
import group.infotech.mp.feature.FeatureManager;

public final class Oauth2Feature extends Feature {
    
    public Oauth2Feature(FeatureManager featureManager) {
        super(
            "feature_oauth2_code",
            "OAuth2 code flow",
            false,
            true,
            null,
            featureManager
        );
    }
}
