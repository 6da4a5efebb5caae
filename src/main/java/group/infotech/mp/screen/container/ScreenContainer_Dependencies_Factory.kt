/*
 * Dagger factory for ScreenContainer.Dependencies, built the same way: create captures four
 * providers. get resolves them in order (scope, activity, error reporter, screen) and hands the
 * values to newInstance, which calls the Dependencies constructor.
 */
package group.infotech.mp.screen.container

import android.app.Activity
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.screen.Screen
import group.infotech.mp.ui.UiCoroutineScope
import group.infotech.mp.ui.UiErrorReporter

/**
 * The private constructor means instances come only from create.
 */
public class ScreenContainer_Dependencies_Factory private constructor(
    private val scope: Provider<UiCoroutineScope>,
    private val act: Provider<Activity>,
    private val uiErrorReporter: Provider<UiErrorReporter>,
    private val screen: Provider<Screen>,
) : Factory<ScreenContainer.Dependencies> {
    /**
     * Resolves all four providers on each call and returns a new Dependencies object every time.
     */
    public override fun `get`(): ScreenContainer.Dependencies = newInstance(
        scope.`get`(),
        act.`get`(),
        uiErrorReporter.`get`(),
        screen.`get`(),
    )

    public companion object {
        @JvmStatic
        public fun create(
            scope: Provider<UiCoroutineScope>,
            act: Provider<Activity>,
            uiErrorReporter: Provider<UiErrorReporter>,
            screen: Provider<Screen>,
        ): ScreenContainer_Dependencies_Factory = ScreenContainer_Dependencies_Factory(
            scope,
            act,
            uiErrorReporter,
            screen,
        )

        // The argument order must match the Dependencies constructor: scope, activity, error
        // reporter, then screen.
        public fun newInstance(
            scope: UiCoroutineScope,
            act: Activity,
            uiErrorReporter: UiErrorReporter,
            screen: Screen,
        ): ScreenContainer.Dependencies = ScreenContainer.Dependencies(
            scope,
            act,
            uiErrorReporter,
            screen,
        )
    }
}
