/*
 * Declares a test feature keyed feature_test1, passing fixed constructor arguments and the given
 * manager up to Feature.
 */
package group.infotech.mp.debug;

import group.infotech.mp.feature.Feature;
import group.infotech.mp.feature.FeatureManager;

/**
 * Test Feature
 */
public final class TestFeature1
extends Feature
{
    public TestFeature1(FeatureManager manager) {
        super("feature_test1", "Тест1", false, false, null, manager);
    }
}
