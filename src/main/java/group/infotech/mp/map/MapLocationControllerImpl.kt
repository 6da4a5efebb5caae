/*
 * Adds a location button and compass overlay to a Mapbox map view and keeps the camera and
 * location puck in line with the button's mode. The composable holds a `State` whose `state` is
 * the current mode and whose optional `fromState` marks a pending transition. Clicks move the mode
 * through `toggleState`. A launched effect first animates any pending transition with
 * `syncAnimation`, then commits the plain state, which `syncState` applies to the viewport or the
 * location component. Map listeners from `registerEvents` feed the compass bearing back into the
 * UI and drop out of follow modes when the user pans or the bearing animates.
 */
package group.infotech.mp.map

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.view.Gravity
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import com.belvirel.oek.sg.inspector.R
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.animation.CameraAnimatorChangeListener
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.removeOnMoveListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.locationcomponent.location2
import com.mapbox.maps.plugin.viewport.CompletionListener
import com.mapbox.maps.plugin.viewport.ViewportStatus
import com.mapbox.maps.plugin.viewport.data.DefaultViewportTransitionOptions
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateBearing
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateOptions
import com.mapbox.maps.plugin.viewport.state.FollowPuckViewportState
import com.mapbox.maps.plugin.viewport.viewport
import com.mapbox.maps.toCameraOptions
import group.infotech.android.location.LocationService
import group.infotech.mp.design.MpTheme
import group.infotech.mp.design.ui.Disabled
import group.infotech.mp.design.ui.Enabled
import group.infotech.mp.design.ui.Following
import group.infotech.mp.design.ui.LocationComponentState
import group.infotech.mp.design.ui.LocationWidget
import group.infotech.mp.design.ui.Navigation
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Needs the activity to build views and drawables, the provider fed to the map's location
 * component, and the service that reports or requests location availability.
 */
class MapLocationControllerImpl(
       val act: Activity,
       val locationProvider: LocationProviderImpl,
       val locationService: LocationService,
) : MapLocationController {

        /**
         * Built on first use, so the drawables are loaded only once the Enabled state is synced.
         * The scale expression interpolates linearly on zoom: 1.0 at zoom 0 and 1.4 at zoom 20, so
         * zoom 10 gives 1.2.
         */
        val locationPuck by lazy {
                LocationPuck2D(
                        topImage = act.getDrawable(R.drawable.location_puck),
                        shadowImage = act.getDrawable(com.mapbox.maps.plugin.locationcomponent.R.drawable.mapbox_user_stroke_icon),
                        scaleExpression = "[\"interpolate\", [\"linear\"], [\"zoom\"], 0.0, 1.0, 20.0, 1.4] ",
                )
        }

        /**
         * Places a wrap-content ComposeView inside the map view, so the widget draws over the map
         * and shares the caller's padding state.
         */
        override fun addToMap(
               view: MapView,
               state: MutableState<EdgeInsets>) {
                ComposeView(act).apply {
                        layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                                // Pins the widget to the bottom-end corner of the map's frame.
                                gravity = Gravity.END or Gravity.BOTTOM
                        }

                        setContent {
                                MpTheme {
                                        doAdd(view = view, state = state)
                                }
                        }
                }.let(view::addView)
        }

        override fun idle() {
                idleEvents.trySend(Unit)
        }

        /**
         * Created with no capacity, so `trySend` from `idle` succeeds only while a receiver is
         * already suspended on it; otherwise the value is dropped without blocking the caller.
         */
        val idleEvents = Channel<Unit>()

        /**
         * Every piece of state lives in `remember`, so it survives recomposition but resets if the
         * view's content is set again.
         */
        @Composable
        fun doAdd(
               view: MapView,
               state: MutableState<EdgeInsets>) {
                val map = view.getMapboxMap()
                val coroutineScope = rememberCoroutineScope()
                // Seeded from the camera, then kept current by the camera change listener, so the
                // compass shows the real bearing.
                val bearing = remember { mutableFloatStateOf(map.cameraState.bearing.toFloat()) }
                // Starts with no `fromState`, so the first effect run goes straight to `syncState`
                // without an animation.
                val locationComponentState = remember {
                        mutableStateOf(
                                State(
                                        state = if (locationService.isLocationAvailable()) Enabled else Disabled
                                )
                        )
                }
                // `locationState` is the value read in this composition. The lambdas below read
                // `locationComponentState.value` to see the latest value instead.
                val (locationState, setLocationState) = locationComponentState

                // The constant key runs the registration once while this composable is in the
                // composition, and `onDispose` removes the same listeners.
                DisposableEffect(true) {
                        val unregister =
                                registerEvents(map, bearing,
                                        {
                                                // A bearing animation that runs while in Navigation,
                                                // with the viewport idle, is taken as the
                                                // puck-following having ended, so the mode steps
                                                // back to Following.
                                                if (locationComponentState.value.state is Navigation &&
                                                        view.viewport.status is ViewportStatus.Idle) {
                                                        setLocationState(State(state = Following))
                                                }
                                        },
                                        {
                                                // A map gesture stops following the puck
                                                if (locationComponentState.value.state is Following ||
                                                        locationComponentState.value.state is Navigation) {
                                                        // Panning from Enabled or Disabled changes nothing;
                                                        // only the two follow modes fall back to Enabled.
                                                        locationComponentState.value = State(state = Enabled)
                                                }
                                        })

                        onDispose { unregister() }
                }

                // On a padding change this rewrites the state without its `fromState`.
                // State(Following, fromState = Enabled) becomes State(Following), which ends a
                // pending transition. An already plain state compares equal and does not trigger
                // recomposition.
                LaunchedEffect(state.value) {
                        setLocationState(State(state = locationComponentState.value.state))
                }

                // A new state or new padding cancels the previous run. That cancellation ends the
                // endless `delay` in `syncState` and stops its camera updates before the new state
                // is applied.
                LaunchedEffect(locationState, state.value) {
                        // A transition is animated first and then committed without its origin
                        if (locationState.fromState != null) {
                                // The animation must finish first. Committing right away would
                                // re-key this effect and cancel the animation midway.
                                syncAnimation(locationState, state.value, view)
                                // The key changes to the plain state, which relaunches this effect
                                // into the `syncState` branch.
                                setLocationState(State(state = locationState.state))
                        } else {
                                syncState(locationState, state.value, view)
                        }
                }

                LocationWidget(
                        locationState.state,
                        bearing,
                        onLocationClick = {
                                coroutineScope.launch {
                                        // Launched because `toggleState` suspends and may ask the
                                        // service to make location available.
                                        setLocationState(toggleState(locationState))
                                }
                        },
                        onCompassClick = {
                                when (locationState.state) {
                                        is Following,
                                        is Navigation -> {
                                                coroutineScope.launch {
                                                        // Dropping to Enabled first cancels the follow job,
                                                        // so the viewport stops driving the bearing before
                                                        // the reset eases it to 0.
                                                        setLocationState(State(state = Enabled))
                                                        awaitBearingResetAnimation(map, state.value)
                                                }
                                        }

                                        else -> {

                                        }
                                }
                        },
                )
        }

        /**
         * The cancellable continuation resumes only when the ease ends. The `isActive` check stops
         * a resume after the waiting coroutine has been cancelled.
         */
        suspend fun awaitBearingResetAnimation(map: MapboxMap, padding: EdgeInsets) {
                suspendCancellableCoroutine<Unit> { cont ->
                        map.easeTo(
                                map.cameraState.toCameraOptions().toBuilder().bearing(0.0).padding(padding).build(),
                                MapAnimationOptions.Builder().animatorListener(
                                        object : AnimatorListenerAdapter() {
                                                override fun onAnimationEnd(animation: Animator) {
                                                        if (cont.isActive) cont.resume(Unit)
                                                }
                                        }
                                ).build()
                        )
                }
        }

        /**
         * Cycles Enabled → Following → Navigation → Following. Each step carries the previous mode
         * as `fromState` so `syncAnimation` can pick a transition.
         */
        suspend fun toggleState(locationState: State): State {
                // While a transition is still pending, a click returns the same state and does
                // nothing.
                if (locationState.fromState != null) {
                        return locationState
                }
                return when (locationState.state) {
                        is Navigation -> {
                                State(state = Following, fromState = Navigation)
                        }

                        is Following -> {
                                State(state = Navigation, fromState = Following)
                        }

                        is Enabled -> {
                                State(state = Following, fromState = Enabled)
                        }

                        is Disabled -> {
                                // Leaves Disabled only once location is available, possibly after
                                // asking for it. The result has no `fromState`, so nothing is
                                // animated.
                                if (locationService.isLocationAvailable() ||
                                        locationService.makeLocationAvailable())
                                        State(state = Enabled)
                                else
                                        State(Disabled)
                        }
                }
        }

        /**
         * Translate explicit 'user intended-state' into appropriate results
         */
        suspend fun syncState(
                locationComponentState: State,
                padding: EdgeInsets,
                mapView: MapView
        ) {
                // Both follow modes hold the current zoom and pitch 0 and apply the caller's
                // padding.
                if (locationComponentState.state is Following || locationComponentState.state is Navigation) {
                        val viewportPlugin = mapView.viewport
                        val state = viewportPlugin.makeFollowPuckViewportState(
                                FollowPuckViewportStateOptions.Builder()
                                        .apply {
                                                // Navigation rotates the map with the puck.
                                                // Following keeps whatever bearing the camera has at
                                                // this moment.
                                                bearing(
                                                        when (locationComponentState.state) {
                                                                is Navigation -> FollowPuckViewportStateBearing.SyncWithLocationPuck
                                                                else -> FollowPuckViewportStateBearing.Constant(mapView.getMapboxMap().cameraState.bearing)
                                                        }
                                                )
                                        }
                                        .zoom(mapView.getMapboxMap().cameraState.zoom)
                                        .padding(padding)
                                        .pitch(0.0)
                                        .build()
                        )


                        // Camera updates must stop when this coroutine's job completes. Otherwise
                        // the viewport would keep following after the mode has changed.
                        state.startUpdatingCamera()
                        currentCoroutineContext().job.invokeOnCompletion {
                                state.stopUpdatingCamera()
                        }
                        // Suspends until the effect is cancelled by a new state or padding, which
                        // keeps the follow state active for as long as this mode lasts.
                        delay(Long.MAX_VALUE)
                } else if (locationComponentState.state is Enabled) {
                        // Enabling attaches the provider and the custom puck and lets the puck
                        // show bearing, without moving the camera.
                        mapView.location.setLocationProvider(locationProvider)
                        mapView.location.updateSettings {
                                enabled = true
                                locationPuck = this@MapLocationControllerImpl.locationPuck
                        }
                        mapView.location2.updateSettings2 {
                                this.puckBearingEnabled = true
                        }
                } else if (locationComponentState.state is Disabled) {
                        // Disabled only hides the location component; the provider stays attached.
                        mapView.location.updateSettings {
                                enabled = false
                        }
                }
        }

        /**
         * Covers exactly the three transitions that `toggleState` produces. Any other pair returns
         * at once, so the caller commits the plain state with no animation.
         */
        suspend fun syncAnimation(
                locationComponentState: State,
                padding: EdgeInsets,
                map: MapView,
        ) {
                // Moves the camera onto the puck with the given bearing rule, keeping the current
                // zoom and the caller's padding.
                suspend fun follow(bearing: FollowPuckViewportStateBearing) {
                        awaitCenterCameraOnPuckAnimation(
                                mapView = map,
                                state = map.viewport.makeFollowPuckViewportState(
                                        FollowPuckViewportStateOptions.Builder()
                                                .bearing(bearing)
                                                .pitch(0.0)
                                                .zoom(map.getMapboxMap().cameraState.zoom)
                                                .padding(padding)
                                                .build()
                                )
                        )
                }

                when {
                        /* Leaving navigation: animate the bearing back to 0 */
                        locationComponentState.fromState is Navigation && locationComponentState.state is Following -> {
                                // The target is Following with a constant bearing, so the map is
                                // turned back to north here and not left at the heading it had in
                                // Navigation.
                                awaitBearingResetAnimation(map.getMapboxMap(), padding)
                        }

                        locationComponentState.fromState is Following && locationComponentState.state is Navigation -> {
                                follow(FollowPuckViewportStateBearing.SyncWithLocationPuck)
                        }

                        locationComponentState.fromState is Enabled && locationComponentState.state is Following -> {
                                follow(FollowPuckViewportStateBearing.Constant(map.getMapboxMap().cameraState.bearing))
                        }
                }
        }


        /**
         * `fromState` is non-null only between a click and the end of its animation; the effect
         * that reacts to `State` treats it as the transition's origin.
         */
        data class State(
               val state: LocationComponentState,
               val fromState: LocationComponentState? = null,
        )

        /**
         * Returns a lambda that removes the same three listener instances. The caller must call it
         * on dispose or the listeners stay on the map.
         */
        fun registerEvents(
               map: MapboxMap,
               bearing: MutableFloatState,
               onBearingAnimation: () -> Unit,
               onMove: () -> Unit,
        ) : () -> Unit {
                /**
                 * Fires on each bearing change made by a camera animation, not on a bearing set
                 * directly.
                 */
                val bearingTrackEvt = CameraAnimatorChangeListener<Double> {
                        onBearingAnimation()
                }

                /**
                 * Runs on every camera change and copies the bearing into the Compose state read
                 * by the compass.
                 */
                val sendUpdateEvt = OnCameraChangeListener {
                        bearing.floatValue = map.cameraState.bearing.toFloat()
                }

                /**
                 * Only the start of a pan matters here: one callback per gesture is enough to
                 * leave the follow modes.
                 */
                val commitEvt = object : OnMoveListener {
                        override fun onMoveBegin(detector: MoveGestureDetector) {
                                onMove()
                        }

                        // Returning false does not consume the move, so the map still pans as
                        // usual.
                        override fun onMove(detector: MoveGestureDetector): Boolean = false

                        override fun onMoveEnd(detector: MoveGestureDetector) {
                        }
                }
                map.addOnCameraChangeListener(sendUpdateEvt)
                map.addOnMoveListener(commitEvt)
                map.cameraAnimationsPlugin {
                        addCameraBearingChangeListener(bearingTrackEvt)
                }
                /**
                 * Mirrors the three registrations above, one removal for each.
                 */
                return {
                        map.removeOnCameraChangeListener(sendUpdateEvt)
                        map.removeOnMoveListener(commitEvt)
                        map.cameraAnimationsPlugin {
                                removeCameraBearingChangeListener(bearingTrackEvt)
                        }
                }
        }

        /**
         * Transitions to the follow state with the default viewport transition capped at 350 ms.
         * It resumes when the completion listener fires, whether or not the transition finished,
         * and `suspendCoroutine` does not react to cancellation while waiting.
         */
        suspend fun awaitCenterCameraOnPuckAnimation(
               mapView: MapView,
               state: FollowPuckViewportState
        ) {
                suspendCoroutine<Unit> { cont ->
                        mapView.viewport.transitionTo(
                                state,
                                mapView.viewport.makeDefaultViewportTransition(
                                        DefaultViewportTransitionOptions.Builder().maxDurationMs(350L).build()
                                ),
                                CompletionListener { cont.resume(Unit) }
                        )
                }
        }

}
