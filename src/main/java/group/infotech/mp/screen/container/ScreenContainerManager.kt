/*
 * Builds a per-screen injection component and gets from it the container that shows a screen,
 * turning any build failure into an error container. buildComponent makes a coroutine scope from
 * the caller's parent scope and a state repository for the screen, then creates the component
 * through the hosting activity's factory. buildContainer and buildErrorContainer both start from
 * that component.
 */
package group.infotech.mp.screen.container

import android.app.Activity
import group.infotech.android.dagger.DaggerComponentContextWrapper
import group.infotech.mp.screen.Screen
import group.infotech.mp.screen.ScreenStateRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

public class ScreenContainerManager @Inject constructor(
    private val screenContainerCoroutineScopeFactory: ScreenContainerCoroutineScope.Factory,
    private val screenStateRepositoryFactory: ScreenStateRepository.Factory,
    public val act: Activity,
) {
    /**
     * Fails at construction if the activity is not a ScreenContainerActivity, so buildComponent
     * can call screenContainerFactory without a check.
     */
    public val screenContainerActivity: ScreenContainerActivity = act as? ScreenContainerActivity
        ?: throw IllegalArgumentException("$act must extend ${ScreenContainerActivity::class}")

    public fun buildErrorContainer(
        screen: Screen,
        e: Throwable,
        parentScope: CoroutineScope,
    ): ErrorScreenContainer {
        return buildComponent(screen, parentScope).errorScreenContainerProvider().create(e)
    }

    public fun buildContainer(screen: Screen, parentScope: CoroutineScope): ScreenContainer {
        val screenCode = screen.code
        val component = buildComponent(screen, parentScope)

        return try {
            // Code keys are checked before class keys. For a screen with code "Foo", a "Foo" code
            // entry wins, then a class whose simpleName is "Foo", and otherwise the default
            // provider.
            val containerProvider = component.customScreenContainerProvidersByCode.entries
                .find { (code, _) -> screenCode == code }?.value

                ?: component.customScreenContainerProviders.entries
                    .find { (screenClass, _) -> screenCode == screenClass.simpleName }?.value

                ?: component.defaultScreenContainerProvider()

            // Touching the view forces it to be created, so creation errors land in the catch below
            containerProvider.get().also { it.view }
        } catch (t: Throwable) {
            // Errors from provider lookup, get or view creation become an error container built
            // from the same component, so the caller gets a container instead of the exception.
            component.errorScreenContainerProvider().create(t)
        }
    }

    public fun buildComponent(screen: Screen, parentScope: CoroutineScope): ScreenContainerComponent {
        val screenCoroutineScope = screenContainerCoroutineScopeFactory.create(parentScope)
        val screenStateRepository = screenStateRepositoryFactory.create(screen)

        // lateinit lets the context wrapper's lambda return the component that is still being
        // created. If the lambda runs before the assignment completes, it throws
        // UninitializedPropertyAccessException.
        lateinit var component: ScreenContainerComponent

        component = screenContainerActivity.screenContainerFactory().create(
            DaggerComponentContextWrapper(act) { component },
            screenCoroutineScope,
            screenCoroutineScope,
            screenStateRepository,
            screen,
        )

        return component
    }
}
