/*
 * Debug screen listing feature flags with their on/off state, where one flag can be flipped or all
 * can be reset to defaults. Content builds a map from key to name and current value, sorted by
 * name, and hands toggle and reset callbacks to the UI. Both callbacks go through contentSet,
 * which writes the new values into the feature manager. If a changed feature needs a reload, the
 * process restarts. Otherwise a random number written into remembered state makes the list
 * recompose and re-read the manager.
 */
package group.infotech.mp.debug

import android.content.Context

import com.jakewharton.processphoenix.ProcessPhoenix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import group.infotech.mp.debug.ui.FeaturesScontent
import group.infotech.mp.feature.Feature
import group.infotech.mp.feature.FeatureManager
import group.infotech.mp.screen.container.ComposeScreenContainer

import kotlin.random.Random

class FeaturesScreen(
    private val features: Set<@JvmSuppressWildcards Feature>,
    private val featureManager: FeatureManager,
    dependencies: ComposeScreenContainer.Dependencies,
) : ComposeScreenContainer(dependencies) {

    @Composable
    override fun Content() {
        val context = LocalContext.current
        // Kept across recompositions; its value carries no meaning, only its changes do.
        val recompositionStateHolder = remember {
            mutableStateOf(0)
        }


        // Reading the state ties this content to it, so a new value recomposes it
        recompositionStateHolder
            .value
            .let(::println)

        // associateBy keeps insertion order, so the sort by name carries into the map. A duplicate
        // key keeps the last feature with it, and toggle looks features up by key the same way.
        FeaturesScontent(
            features = features
                .sortedBy { it.name }
                .associateBy { it.key }
                .mapValues { (_, feature) -> feature.name to featureManager[feature] },
            toggle = { key: String ->
                val feature = features
                    .associateBy { it.key }
                    .let { it.getValue(key) }
                contentSet(
                    features = mapOf(feature to !featureManager[feature]),
                    context = context,
                    stateHolder = recompositionStateHolder,
                )
            },
            reset = {
                contentSet(
                    features = features.associateWith { it.defaultValue },
                    context = context,
                    stateHolder = recompositionStateHolder,
                )
            }
        )
    }

    private fun contentSet(
        features: Map<Feature, Boolean>,
        context: Context,
        stateHolder: MutableState<Int>,
    ) {
        features
            .forEach { (feature, value) ->
                this@FeaturesScreen
                    .featureManager
                    .set(
                        feature,
                        value,
                    )
            }

        // A reset passes every feature, so it restarts the process if any feature has reload set,
        // even one whose value did not change.
        val isRestartNeeded = features
            .keys
            .any { feature -> feature.reload }
        // The restart rebuilds the process, so the state bump below is skipped.
        if (isRestartNeeded) {
            ProcessPhoenix.triggerRebirth(context)
            return
        }

        // A fresh value forces the screen to recompose with the new feature states
        stateHolder.value = Random.nextInt()
    }


}
