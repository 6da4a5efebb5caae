/*
 * An abstract activity base that forces night mode before its base context attaches, shows an
 * optional splash drawable as the first content, and defers the di call until the main looper goes
 * idle after the decor view attaches. When initComponent runs, the component fills the injected
 * fields, the background manager is told the activity was created and started, and lifecycle
 * observers are registered. Back, new-intent, low-memory, user-interaction and touch events are
 * passed to injected callbacks, and each handler first checks that its lateinit field is set, so
 * events that arrive before injection skip the callbacks.
 */
package group.infotech.android.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.doOnAttach
import androidx.lifecycle.LifecycleObserver
import group.infotech.android.infrui.R
import group.infotech.android.night.NightModeStateHolder
import javax.inject.Inject
import javax.inject.Provider

abstract class AndroidActivity : StrippedDaggerComposeComponentActivity(),
    ActivityBackgroundActivity {
    @Inject
    lateinit var lifecycleObservers: Provider<Set<LifecycleObserver>>

    @Inject
    lateinit var onBackPressedCallbacks: Map<Int, @JvmSuppressWildcards Provider<OnBackPressedCallback>>

    @Inject
    lateinit var newIntentCallbacks: Provider<Set<@JvmSuppressWildcards ActivityOnNewIntentCallback>>

    @Inject
    lateinit var lowMemoryCallbacks: Provider<Set<@JvmSuppressWildcards ActivityOnLowMemoryCallback>>

    @Inject
    lateinit var userInteractionCallbacks: Provider<Set<@JvmSuppressWildcards ActivityOnUserInteractionCallback>>

    @Inject
    lateinit var dispatchTouchEventCallbacks: Provider<Set<@JvmSuppressWildcards ActivityOnDispatchTouchEventCallback>>

    @Inject
    lateinit var activityBackgroundManager: Provider<ActivityBackgroundManager>

    override fun attachBaseContext(newBase: Context) {
        // Must run before super.attachBaseContext, because the override configuration has to be
        // applied before resources are created from the base context.
        applyNightModeIfEnabled(newBase)
        super.attachBaseContext(newBase)
    }

    fun applyNightModeIfEnabled(context: Context) {
        if (NightModeStateHolder.get(context)) {
            val currentConfiguration = context.resources.configuration
            // The current configuration is copied first, so locale, density and other fields stay
            // as they are and only uiMode changes.
            val modifiedConfiguration = Configuration()
            modifiedConfiguration.setTo(currentConfiguration)
            modifiedConfiguration.uiMode = Configuration.UI_MODE_NIGHT_YES
            applyOverrideConfiguration(modifiedConfiguration)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        splashScreen()
        // Lets content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val decorView = window.decorView
        // Defer the UI component setup until the main looper is idle after attach.
        decorView.doOnAttach { view ->
            view.handler.looper.queue.addIdleHandler {
                // Posting runs di on a later message rather than inside the idle callback itself.
                view.post {
                    di(this@AndroidActivity)
                }
                // Returning false removes the idle handler, so di is scheduled only once.
                false
            }
        }
    }

    /**
     * Reads the splashScreen attribute from the theme, where 0 means the attribute is unset, and
     * makes a plain View with that drawable as background the whole content view.
     */
    fun splashScreen() {
        val splashScreenId =
            obtainStyledAttributes(R.styleable.AndroidActivity)
                .let { a ->
                    val id =
                        a.getResourceId(R.styleable.AndroidActivity_splashScreen, 0)
                    a.recycle()
                    return@let id
                }
        if (splashScreenId != 0) {
            val splashScreen = getDrawable(splashScreenId)
            if (splashScreen != null) {
                setContentView(View(this).apply {
                    background = splashScreen
                })
            }
        }
    }

    /**
     * The inject call must come first, because the background manager and observer providers it
     * fills are read on the next lines; a builder of any other type throws ClassCastException.
     */
    override fun initComponent(componentBuilder: Any) {
        (componentBuilder as AndroidActivityComponent).inject(this)
        (activityBackgroundManager.get() as ActivityBackgroundManagerImpl)
            .onActivityCreated(this, null)
        (activityBackgroundManager.get() as ActivityBackgroundManagerImpl)
            .onActivityStarted(activity = this)
        // Observers added after the lifecycle has moved past its start still receive the events
        // they missed.
        lifecycle.run {
            lifecycleObservers.get().forEach(::addObserver)
        }
    }

    override fun onBackPressed() {
        // Before injection, back falls straight through to the default behavior.
        if (!::onBackPressedCallbacks.isInitialized) {
            super.onBackPressed()
            return
        }
        // Back proceeds only if every callback, in key order, allows it.
        if (
            onBackPressedCallbacks
                .toSortedMap()
                .values
                .asSequence()
                .map { it.get() }
                .dropWhile { callback ->
                    callback.handleOnBackPressed()
                }
                .none()
        ) {
            super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (::newIntentCallbacks.isInitialized) {
            newIntentCallbacks.get().forEach { it.onNewIntent(intent) }
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (::lowMemoryCallbacks.isInitialized) {
            lowMemoryCallbacks.get().forEach { it.onLowMemory() }
        }
    }

    override fun onUserInteraction() {
        if (::userInteractionCallbacks.isInitialized) {
            userInteractionCallbacks.get().forEach { it.onUserInteraction() }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (::dispatchTouchEventCallbacks.isInitialized) {
            // The callbacks' return values are ignored, and the event is always passed on to
            // super.
            dispatchTouchEventCallbacks.get().forEach { it.dispatchTouchEvent(ev) }
        }
        return super.dispatchTouchEvent(ev)
    }
}
