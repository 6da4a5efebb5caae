/*
 * Exercises the global map the way screens and expressions use it. A MockWebServer serves the map
 * libraries and style to MapManagerImpl's login step. A Robolectric activity then builds its
 * component, a GlobalMapImpl and a MapsImpl, and the test's own ElementCreator, FunctionCreator
 * and ExpressionManagerImpl parse elements, functions and expressions against that map. Field
 * order matters: the server, engine and map manager must exist before the activity is built, and
 * the activity before the bbox factory hands it out. Screen functions run through a Screens proxy
 * that records each call in executed, UI errors gather in errors, and every wait idles the main
 * looper.
 */
package group.infotech.mp.map

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import group.infotech.android.activity.ActivityBackgroundActivity
import group.infotech.android.activity.ActivityBackgroundManager
import group.infotech.android.dagger.DaggerComponentContextWrapper
import group.infotech.android.json.MoshiProvider
import group.infotech.mp.backend.TestMpBackend
import group.infotech.mp.config.TestDataEngine
import group.infotech.mp.config.element.Element
import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionAdapter
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.creation.FunctionCreator
import group.infotech.mp.config.screen.ExecutableFunction
import group.infotech.mp.config.screen.Graphics
import group.infotech.mp.config.screen.Queries
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.config.screen.element.ElementCreator
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.mpContextOf
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.ExpressionFactory
import group.infotech.mp.expression.ExpressionManagerImpl
import group.infotech.mp.expressions.ExpressionsProvider
import group.infotech.mp.login.LoginContext
import group.infotech.mp.login.LoginManager
import group.infotech.mp.map.geojson.GeoJSONDatarowParser
import group.infotech.mp.screen.ScreenStateManager
import group.infotech.mp.ui.ActivityCoroutineScope
import group.infotech.mp.ui.UiCoroutineScope
import group.infotech.mp.ui.UiErrorReporter
import java.lang.reflect.Proxy
import java.util.Optional
import javax.inject.Provider
import kotlin.math.floor
import kotlin.math.ln
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The global map as screens use it, on the Mapbox stand-in (stubs/com/mapbox): the map libraries and style come from the
 * stand at login (MapManagerImpl's login step), the activity hands out its map component as the app's activities do,
 * and a screen puts its map-layer element on the map with `maps.addMapLayers(element)`.
 */
@RunWith(RobolectricTestRunner::class)
class MapsTest {
    /** The activity makes its component on first use, as the app's DaggerActivity does. */
    class MapActivity : ComponentActivity(), ActivityBackgroundActivity {
        /**
         * The lambda reads the companion's components when the wrapper asks for it, not when the
         * activity is created, so the test must assign components before
         * buildActivity(...).setup() runs.
         */
        override fun attachBaseContext(newBase: Context) {
            super.attachBaseContext(DaggerComponentContextWrapper(newBase) { components(this) })
        }

        companion object {
            /**
             * One slot for the whole process, reassigned by each test instance in the activity
             * field's initializer; reading it before that throws
             * UninitializedPropertyAccessException.
             */
            lateinit var components: (MapActivity) -> Any
        }
    }

    /** The activity component's map part: the app's `_Component`s that screens and the bbox expression look up. */
    class MapComponent(override val globalMap: GlobalMap, private val maps: Maps) : _Component, BboxExpression._Component {
        /**
         * MapScreen reaches this MapsImpl through getSystemService(_Component::class.java).maps on
         * the activity's context.
         */
        override fun getMaps(): Maps = maps
    }

    /**
     * Routing by path: any path not ending in /static/style-mp.json gets the body "native
     * library"; for the style, HEAD answers only with an etag header and any other method gets
     * STYLE. For example, a GET of .../static/style-mp.json returns STYLE, and a GET of a library
     * path returns "native library".
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (!request.path!!.endsWith("/static/style-mp.json")) MockResponse().setBody("native library")
                else if (request.method == "HEAD") MockResponse().setHeader("etag", "W/\"7\"")
                else MockResponse().setBody(STYLE)
        }
        // Started inside apply, so the server is listening before backend (below) is built on it.
        start()
    }
    /**
     * Filled by reporter; awaitUntil's timeout message prints it, and the first test asserts it
     * stays empty.
     */
    private val errors = ArrayList<Throwable>()
    private val reporter = object : UiErrorReporter {
        override fun reportError(err: Throwable) {
            errors.add(err)
        }

        override fun toUiErrorText(err: Throwable): String = err.toString()
    }

    /**
     * Logs in with a config that has one map-layer element, Lamps: a GeoJSON source with one point
     * at 37.62, 55.76 whose properties are id 7 and name L-7, a symbol layer drawing image "lamp",
     * and a click on layer lamps that runs a function of type open-lamp. The first test checks
     * each of these.
     */
    private val engine = TestDataEngine().apply {
        login("""{"element": {"Lamps": {
          "type": "map-layer",
          "sources": {"lamps": {"type": "geojson", "data": {"type": "FeatureCollection", "features": [
            {"type": "Feature", "geometry": {"type": "Point", "coordinates": [37.62, 55.76]}, "properties": {"id": 7, "name": "L-7"}}
          ]}}},
          "layers": [{"id": "lamps", "type": "symbol", "source": "lamps", "layout": {"icon-image": "lamp"}}],
          "images": [{"id": "lamp", "image": "lightbulb", "sdf": true}],
          "clicks": [{"layers": ["lamps"], "function": {"type": "open-lamp"}}]
        }}}""")
    }
    /**
     * Stand "local" points the backend's requests at server.
     */
    private val backend = TestMpBackend(server, engine.kv).apply { stands.currentStand = "local" }
    private val ctx = org.robolectric.RuntimeEnvironment.getApplication()

    // Login step 300 downloads the map libraries and the style; the stand-in renderer has no native libraries, so the
    // host's part for a device whose downloaded libraries have loaded is done by setting MapManagerImpl's flag first.
    private val mapManager = MapManagerImpl(ctx, OkHttpClient(), { backend.retrofit }, object : LoginManager {
        // Always logged in, login does nothing, and logout throws, so any logout during a test
        // fails it instead of passing unnoticed.
        override val loggedIn = MutableStateFlow(true)
        override suspend fun login(loginContext: LoginContext) = Unit
        override fun logout(force: Boolean) = error("logged out")
    }, MapLoggerImpl(), backend.stands).also {
        // runBlocking makes the login step's downloads from server finish inside the constructor,
        // before the activity below is built.
        runBlocking { it.onLogin(LoginContext(emptyMap(), {}, { it })) }
        // The flag is static, so close() sets it back to false; otherwise it would carry over into
        // the next test run in the same process.
        MapManagerImpl.initialized = true
    }

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others; close() cancels
     * scope.job to end them all.
     */
    private val scope = ActivityCoroutineScope(CoroutineScope(SupervisorJob()), UiCoroutineScope.Dependencies(reporter))

    // What the screen's functions were asked to run, with their contexts
    private val executed = ArrayList<Pair<Function, MpContext>>()
    /**
     * Only "function" may be called on this proxy; any other method fails the check with
     * IllegalStateException. Each returned ExecutableFunction records (function, context) in
     * executed on both the async and the suspending path.
     */
    private val screens = proxy<Screens> { method, args ->
        check(method.name == "function")
        val function = args[0] as Function
        object : ExecutableFunction {
            override val value = false
            override fun executeAsync(scope: MpContext) {
                executed.add(function to scope)
            }

            /**
             * Returns the result of add, which is true, so execute never returns null here.
             */
            override suspend fun execute(scope: MpContext): Any? = executed.add(function to scope)
        }
    }
    /**
     * Every bitmap request gets a fresh 4x4 ARGB bitmap, whatever the ref or tint; the first test
     * checks that width on the "lamp" image. Painters and colours are null.
     */
    private val icons = object : Graphics {
        override fun iconOrNull(ref: String): Painter? = null
        override fun iconBitmapOrNull(ref: String?, tint: Int?): Bitmap? = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        override fun color(ref: String): Int? = null
    }
    /**
     * Assigned only inside components, so it is set once the activity's component has been made;
     * init relies on that having happened during setup().
     */
    private lateinit var globalMap: GlobalMapImpl
    /**
     * components is assigned in also, before setup() runs the activity through its lifecycle and
     * the wrapper first asks for the component.
     */
    private val activity = Robolectric.buildActivity(MapActivity::class.java).also {
        MapActivity.components = { act ->
            val mapFactory = MapFactoryImpl(scope, act, mapManager, MapFactoryImpl.StyleCleaner())
            globalMap = GlobalMapImpl(
                // the location widget (MpTheme) needs a Theme.MaterialComponents activity theme, which res/ does not have yet
                object : MapLocationController {
                    // Does nothing, so the map has no location widget and its padding state is
                    // never touched from here.
                    override fun addToMap(mapView: MapView, state: MutableState<EdgeInsets>) = Unit
                    override fun idle() = Unit
                },
                mapFactory, emptySet(), emptySet(), MapMergingStateChangerImpl.Factory(), scope, engine.kv,
            )
            MapComponent(globalMap, MapsImpl(
                scope, engine.queries, proxy<Queries> { _, _ -> error("no queries") }, screens, icons,
                proxy<ScreenStateManager> { _, _ -> error("no state") }, globalMap, GeoJSONDatarowParser(), reporter, mapFactory,
            ))
        }
    }.setup().get()

    /**
     * The app's expression factories plus bbox-zoom and bbox. The bbox factory's
     * ActivityBackgroundManager always reports this test's activity as present and in the
     * foreground.
     */
    @Suppress("UNCHECKED_CAST")
    private val expressions = ExpressionManagerImpl(
        (ExpressionsProvider().get() as Set<ExpressionFactory>) + BboxZoomExpression.Factory() + BboxExpression.Factory(object : ActivityBackgroundManager {
            override fun getHasAnyActivity() = true
            override fun getCurrentForegroundActivity() = activity
            override suspend fun currentForegroundActivityAsync() = activity
        }),
        Optional.empty(),
    )
    /**
     * CenterMap is the only function factory, so other types, such as the element's open-lamp,
     * come out as UndefinedFunction (checked in the first test).
     */
    private val creator = FunctionCreator(expressions, setOf(CenterMap.Factory()), engine.configs)
    /**
     * MoshiProvider needs a Provider of its own result. The lambda captures self and reads it only
     * when called, by which time self has been assigned.
     */
    private val moshi = run {
        lateinit var self: MoshiProvider
        self = MoshiProvider(Provider { self.get() }, setOf(MapboxValueAdapter.Factory(), FunctionAdapter.Factory { creator }), emptySet<Any>())
        self.get()
    }
    /**
     * Only map-layer elements can be created, and their factory reads moshi lazily through the
     * lambda.
     */
    private val elements = ElementCreator(setOf(MapLayerElement.Factory { moshi }), emptySet(), emptySet(), creator, engine.configs)

    /**
     * Every test starts here: the map view is the activity's content, the camera is at 37.6, 55.75
     * with zoom 12 (the bbox test asserts that point is inside its box), and the style has loaded.
     */
    init {
        activity.setContentView(globalMap.mapView)
        globalMap.mapboxMap.setCamera(CameraOptions.Builder().center(Point.fromLngLat(37.6, 55.75)).zoom(12.0).build())
        awaitUntil { globalMap.mapboxMap.style != null }
    }

    /**
     * Undoes the shared setup in order: the static flag, the coroutines, the engine's storage,
     * then the server.
     */
    @After
    fun close() {
        MapManagerImpl.initialized = false
        scope.job.cancel()
        engine.close()
        server.shutdown()
    }

    /** A screen that shows the element on the map, as the inspector screens do. */
    @Composable
    private fun MapScreen(element: Element) {
        // remember does the component lookup once while the composable stays in the composition.
        val androidContext = LocalContext.current
        val maps = remember { androidContext.getSystemService(_Component::class.java)!!.maps }
        // Runs on each composition; the first test shows the element's sources, layers and images
        // appear while MapScreen is composed and go once it leaves.
        maps.addMapLayers(element)
    }

    /**
     * Walks the element's life on the map: the layers appear, a click on the feature runs the
     * click function, and everything is removed when the screen goes.
     */
    @Test
    fun `a map-layer element is on the map while its screen is shown, and a click on its feature runs its click function`() {
        val lamps = elements.getElement("Lamps")
        var shown by mutableStateOf(true)
        // Setting shown to false removes MapScreen from the composition. The ComposeView is a
        // child of the map view, so it is created with the activity as its context.
        globalMap.mapView.addView(ComposeView(activity).apply { setContent { if (shown) MapScreen(lamps) } })
        val style = globalMap.mapboxMap.style!!
        awaitUntil { "lamps" in style.sources }
        assertEquals(listOf("lamps"), style.layers.map { it.asObject()["id"]?.contents })
        // 4 is the width of the bitmap that icons returns.
        assertEquals(4, style.images.getValue("lamp").width)

        val lamp = globalMap.mapboxMap.pixelForCoordinate(Point.fromLngLat(37.62, 55.76))
        // 40 px right of the feature misses it and must run nothing; the tap 3 px right and 2 px
        // up hits it. Only the second tap counts, as executed.single() checks.
        tap(lamp.x.toFloat() + 40, lamp.y.toFloat())
        tap(lamp.x.toFloat() + 3, lamp.y.toFloat() - 2)
        awaitUntil { executed.isNotEmpty() }
        val (function, context) = executed.single()
        assertEquals("open-lamp", (function as group.infotech.mp.config.function.UndefinedFunction).type)
        // The click context carries the feature's properties; the JSON number 7 arrives as the
        // Long 7L.
        assertEquals("L-7", context.get("name"))
        assertEquals(7L, context.get("id"))

        shown = false
        awaitUntil { style.sources.isEmpty() }
        assertTrue(style.layers.isEmpty() && style.images.isEmpty())
        // A tap on the feature's own pixel after removal must not add to executed, which stays at
        // size 1.
        tap(lamp.x.toFloat(), lamp.y.toFloat())
        assertEquals(1, executed.size)
        assertTrue(errors.toString(), errors.isEmpty())
    }

    /**
     * The square spans 30.0 to 30.4 east and 59.9 to 60.1 north, so the centre longitude is 30.2.
     * The zoom is raised to minZoom 14, and the padding of 120 is the left inset of
     * EdgeInsets(top, left, bottom, right).
     */
    @Test
    fun `center-map eases the camera to a GeoJSON geometry and to an SQLite JSONB one, at least to its zoom`() {
        val centerMap = creator.parseFunction("""{"type": "center-map", "geometry": "geometry", "minZoom": 14}""")
        globalMap.onNavigationPaddingChanged(120)
        val square = mapOf("type" to "Polygon", "coordinates" to listOf(listOf(
            listOf(30.0, 59.9), listOf(30.4, 59.9), listOf(30.4, 60.1), listOf(30.0, 60.1), listOf(30.0, 59.9),
        )))
        runBlocking { CenterMap(globalMap, FunctionImplContext(centerMap)).execute(mpContextOf("geometry" to square)) }

        val camera = globalMap.mapboxMap.cameraState
        assertEquals(30.2, camera.center.longitude(), 1e-9)
        assertTrue(camera.center.latitude() > 60.0 && camera.center.latitude() < 60.1) // the Mercator middle lies north
        assertEquals(14.0, camera.zoom, 0.0)
        assertEquals(EdgeInsets(0.0, 120.0, 0.0, 0.0), camera.padding)

        // With the zoom at 16, above minZoom 14, centring must keep 16: minZoom only raises the
        // zoom.
        globalMap.mapboxMap.setCamera(CameraOptions.Builder().zoom(16.0).build())
        // The point in SQLite JSONB: text("coordinates") is 12 bytes, the inner array's two 6-byte
        // numbers make a 12-byte payload (a header of 0xCB plus a size byte of 12, so 14 bytes),
        // and with text("type") at 5 and text("Point") at 6 the outer payload is 37 bytes, so the
        // object gets the header 0xCC, 37.
        val point = jsonb(12, text("coordinates") + jsonb(11, number("37.62") + number("55.76")) + text("type") + text("Point"))
        runBlocking { CenterMap(globalMap, FunctionImplContext(centerMap)).execute(mpContextOf("geometry" to point)) }

        assertEquals(37.62, globalMap.mapboxMap.cameraState.center.longitude(), 1e-9)
        assertEquals(55.76, globalMap.mapboxMap.cameraState.center.latitude(), 1e-9)
        assertEquals(16.0, globalMap.mapboxMap.cameraState.zoom, 0.0)
    }

    /**
     * bbox is [west, south, east, north].
     */
    @Test
    fun `bbox is the visible area right of the navigation panel, rounded to the digits asked for, and bbox-zoom its zoom`() {
        val whole = eval("""["bbox"]""") as List<Double>
        val size = globalMap.mapboxMap.size
        // West equals the longitude at the bottom-left pixel (0, height).
        assertEquals(globalMap.mapboxMap.coordinateForPixel(com.mapbox.maps.ScreenCoordinate(0.0, size.height.toDouble())).longitude(), whole[0], 1e-9)
        assertTrue(whole[0] < 37.6 && 37.6 < whole[2] && whole[1] < 55.75 && 55.75 < whole[3])

        // Navigation padding of half the width moves the west edge to the screen's middle, while
        // east stays the same.
        globalMap.onNavigationPaddingChanged(size.width.toInt() / 2)
        val right = eval("""["bbox"]""") as List<Double>
        assertEquals(globalMap.mapboxMap.coordinateForPixel(com.mapbox.maps.ScreenCoordinate(size.width / 2.0, 0.0)).longitude(), right[0], 1e-9)
        assertEquals(whole[2], right[2], 1e-9)
        // ["bbox", 2] rounds each coordinate to 2 decimals, here as round(x * 100) / 100.
        assertEquals(right.map { Math.round(it * 100) / 100.0 }, eval("""["bbox", 2]"""))

        // For example, a box 0.1° high and 0.3° wide gives min(1800, 1200) = 1200; log2(1200) is
        // about 10.23, floor 10, plus 1 makes 11.
        val expectedZoom = 1 + floor(ln(minOf(180 / (whole[3] - whole[1]), 360 / (whole[2] - whole[0])).toInt().toDouble()) / ln(2.0)).toInt()
        assertEquals(expectedZoom, eval("""["bbox-zoom", ["bbox"]]"""))
    }

    /**
     * Parses the JSON text into a tree, builds the expression and evaluates it with no variables
     * in scope.
     */
    private fun eval(json: String): Any? =
        expressions.create(group.infotech.mp.json.JsonTreeParser(json).readFully()).evaluate(EmptyMpContext)

    /**
     * A down and an up at the same point 10 ms apart, then idling the main looper so the map's
     * gesture handling and the posted work it causes run before the test goes on.
     */
    private fun tap(x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        globalMap.mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        globalMap.mapView.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Up to 200 rounds of idling, checking and sleeping 10 ms, so roughly 2 s of waiting; the last
     * check fails the test and prints errors.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        assertTrue("timed out; errors: $errors", condition())
    }

    // SQLite's JSONB: a header byte (type in the low nibble, payload size up to 11 in the high one, else 12 and one size byte)
    private fun jsonb(type: Int, payload: ByteArray): ByteArray =
        (if (payload.size <= 11) byteArrayOf((payload.size shl 4 or type).toByte()) else byteArrayOf((0xC0 or type).toByte(), payload.size.toByte())) + payload

    /**
     * Type 7 around the UTF-8 bytes: text("Point") has 5 bytes, so its header is (5 shl 4) or 7 =
     * 0x57, and the result is 6 bytes.
     */
    private fun text(value: String) = jsonb(7, value.toByteArray())

    /**
     * Type 5 around the number's decimal text: number("37.62") becomes 0x55 followed by its 5
     * characters.
     */
    private fun number(value: String) = jsonb(5, value.toByteArray())

    /**
     * Every call on the interface goes to handler. A method without arguments arrives with a null
     * array, which becomes empty so handlers can index it safely.
     */
    private inline fun <reified T> proxy(crossinline handler: (java.lang.reflect.Method, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> handler(method, args ?: emptyArray()) } as T

    private companion object {
        /**
         * No sources and no layers, so everything the first test finds on the style was added by
         * the element.
         */
        const val STYLE = """{"version": 8, "glyphs": "static/fonts/{fontstack}/{range}.pbf", "sources": {}, "layers": []}"""
    }
}
