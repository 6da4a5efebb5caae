/*
 * Dagger factory for FeaturesScreen. It holds one provider per constructor argument, and get
 * resolves all three and builds a new screen each time it is called. The constructor is private,
 * so the factory is obtained through create, while newInstance builds a screen from values the
 * caller already holds.
 */
package group.infotech.mp.debug

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.feature.Feature
import group.infotech.mp.feature.FeatureManager
import group.infotech.mp.screen.container.ComposeScreenContainer

public class FeaturesScreen_Factory : Factory<FeaturesScreen> {
    private val features: Provider<Set<Feature>>

    private val featureManager: Provider<FeatureManager>

    private val dependencies: Provider<ComposeScreenContainer.Dependencies>

    private constructor(
        features: Provider<Set<Feature>>,
        featureManager: Provider<FeatureManager>,
        dependencies: Provider<ComposeScreenContainer.Dependencies>,
    ) {
        this.features = features
        this.featureManager = featureManager
        this.dependencies = dependencies
    }

    /**
     * Providers are read on every call and nothing is cached here, so two calls give two separate
     * screens.
     */
    public override fun `get`(): FeaturesScreen =
        newInstance(features.`get`(), featureManager.`get`(), dependencies.`get`())

    public companion object {
        @JvmStatic
        public fun create(
            features: Provider<Set<Feature>>,
            featureManager: Provider<FeatureManager>,
            dependencies: Provider<ComposeScreenContainer.Dependencies>,
        ): FeaturesScreen_Factory = FeaturesScreen_Factory(features, featureManager, dependencies)

        public fun newInstance(
            features: Set<Feature>,
            featureManager: FeatureManager,
            dependencies: ComposeScreenContainer.Dependencies,
        ): FeaturesScreen = FeaturesScreen(features, featureManager, dependencies)
    }
}
