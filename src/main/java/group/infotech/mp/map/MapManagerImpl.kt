/*
 * Downloads the map native libraries for the device's primary ABI and the map style during login,
 * and caches them under a private directory. It then loads those libraries, checking each against
 * a bundled CRC32, before the map SDK initializers run. onLogin must finish before initialize can
 * find the libraries. Each cached resource gets its own directory holding one file, named by its
 * cache key. The style JSON is rewritten so that relative glyph and raster tile URLs point at the
 * stand base URL.
 */
package group.infotech.mp.map

import android.content.Context
import android.os.Build
import com.mapbox.common.CoreInitializer
import com.mapbox.common.LibraryLoaderImpl
import com.mapbox.common.LoggerImpl
import com.mapbox.common.MapboxSDKCommonInitializer
import com.mapbox.common.module.LibraryLoader
import com.mapbox.maps.loader.MapboxMapsInitializer
import group.infotech.android.json.JSON
import group.infotech.mp.login.LoginContext
import group.infotech.mp.login.LoginManager
import group.infotech.mp.login.LoginStep
import group.infotech.mp.stand.StandBaseUrlManager
import java.io.File
import java.util.zip.CRC32
import javax.inject.Provider
import kotlin.reflect.typeOf
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okio.BufferedSource
import okio.buffer
import okio.sink
import org.slf4j.LoggerFactory
import retrofit2.Retrofit
import retrofit2.create

class MapManagerImpl(private val ctx: Context,
                     private val client: OkHttpClient,
                     private val retrofit: Provider<Retrofit>,
                     private val loginManager: LoginManager,
                     private val logger: MapLoggerImpl,
                     val standBaseUrlManager: StandBaseUrlManager) : LibraryLoader, LoginStep {
    companion object {
        /**
         * Shared by every instance in the process, so the SDK initializers run at most once per
         * process.
         */
        var initialized = false

        // Order of the per-library checksum lists in MAP_LIB_CHECKSUMS
        val CHECKSUM_ARCHS = listOf("arm64-v8a", "armeabi-v7a", "x86", "x86_64")

        /**
         * Parsed on first use. Keys are library file names, and each list is indexed by the ABI's
         * position in CHECKSUM_ARCHS.
         */
        val MAP_LIB_CHECKSUMS: Map<String, List<Long>> by lazy {
            JSON.INSTANCE.fromJson(
                "{\"libc++_shared.so\":[3207773573,1590217601,2408164682,1894278382],\"libmapbox-common.so\":[220168409,770885430,1047946456,3509722133],\"libmapbox-maps.so\":[3301034626,2166017482,2620409720,3034895462]}",
                typeOf<Map<String, List<Long>>>()
            ) as Map<String, List<Long>>
        }
    }

    private val log = LoggerFactory.getLogger(MapManagerImpl::class.java)

    /**
     * Context.getDir creates the directory when it is missing, so each access yields an existing
     * directory.
     */
    val mapDir: File
        get() = ctx.getDir("map-10.12.1", Context.MODE_PRIVATE)

    /**
     * The last path segment of the style URL names the cache directory, so ".../maps/style.json"
     * looks in "style.json". The result is null when that directory does not exist.
     */
    fun getExternalStyle(): File? {
        val fileName = standBaseUrlManager.asAbsoluteOrAppendToStandBaseUrl { MapConfiguration(it).styleUrl }
            .split("/").last()
        val files = mapDir.resolve(fileName)
            .listFiles()
        return files?.first()
    }

    fun initialize() {
        // Any file in the libmapbox-maps.so cache directory counts as the libraries having been
        // downloaded.
        val mapSo = mapDir.resolve("libmapbox-maps.so").listFiles()?.firstOrNull()
        if (mapSo != null && mapSo.exists()) {
            if (!initialized) {
                initialized = true
                // The loader delegate is set before any native load, so libraries requested
                // through the SDK loader go through the checksum check in load.
                LibraryLoaderImpl.delegate = this
                LoggerImpl.delegate = logger
                load("c++_shared")
                CoreInitializer().create(ctx)
                MapboxSDKCommonInitializer().create(ctx)
                MapboxMapsInitializer().create(ctx)
            }
        } else if (loginManager.loggedIn.value) {
            log.warn("Requested map without downloading native libs. Logging out")
            loginManager.logout()
        } else {
            log.error("Requested map while not logged in")
        }
    }

    override fun load(name: String) {
        // For example, "c++_shared" becomes "libc++_shared.so", read from the directory of that
        // name.
        val libName = "lib$name.so"
        val libFile = mapDir.resolve(libName).listFiles()?.firstOrNull()
        if (libFile == null || !libFile.exists()) throw IllegalStateException("map native libraries are not downloaded")
        // An ABI missing from CHECKSUM_ARCHS gives index -1, so the list lookup throws. getValue
        // throws for a library name that has no checksums.
        val arch = Build.SUPPORTED_ABIS.first()

        // Verify the downloaded library against the bundled CRC32 for the primary ABI
        val checksum = MAP_LIB_CHECKSUMS.getValue(libName)[CHECKSUM_ARCHS.indexOf(arch)]
        // require throws IllegalArgumentException on a mismatch, so System.load is never reached.
        require(libFile.crc == checksum) { "$libName has been tampered with!" }
        System.load(libFile.absolutePath)
    }

    /**
     * coroutineScope makes onLogin wait for the launched style download, and it rethrows any
     * failure from it.
     */
    override suspend fun onLogin(context: LoginContext): Unit = coroutineScope {
        val mapConfig = standBaseUrlManager.getStandConfiguration(::MapConfiguration)
        val timeout = mapConfig.externalResourceLoadTimeout
        val baseUrl = standBaseUrlManager.asAbsoluteOrAppendToStandBaseUrl(MapLibUrl)
        // The base URL ends in the ABI plus a slash, so Retrofit resolves each library name under
        // that ABI's folder.
        val mapLibClient = retrofit.get()
            .newBuilder()
            .baseUrl("$baseUrl/${Build.SUPPORTED_ABIS.first()}/")
            .client(client.newBuilder()
                .connectTimeout(timeout)
                .build())
            .build()
            .create<MapExternalResourcesClient>()
        // These use version = true: the file name is the cache key, so a library already present
        // causes no request.
        for (libName in listOf("libc++_shared.so", "libmapbox-maps.so", "libmapbox-common.so")) {
            try {
                // Progress is reported only when a GET actually happens, that is, when the library
                // is not yet cached.
                loadCachedResource(libName, true, object : MapExternalResourcesClient by mapLibClient {
                        override suspend fun get(url: String): BufferedSource {
                            context.reportProgress("Загрузка картографических библиотек")
                            return mapLibClient.get(url)
                        }
                })
            } catch (t: Throwable) {
                // A previously downloaded copy is good enough when the download fails
                if (mapDir.resolve(libName).listFiles()?.isEmpty() != false) throw t
            }
        }
        // With ".../maps/style.json", styleName is "style.json" and onlyBaseUrl is ".../maps/".
        // The next line ensures exactly one trailing slash, which Retrofit requires.
        val baseStyleUrl = standBaseUrlManager.asAbsoluteOrAppendToStandBaseUrl { MapConfiguration(it).styleUrl }.toHttpUrl()
        val styleName = baseStyleUrl.pathSegments.last()
        val onlyBaseUrl = baseStyleUrl.newBuilder()
            .removePathSegment(baseStyleUrl.pathSegments.lastIndex).build()
        val styleClient = retrofit.get()
            .newBuilder()
            .baseUrl(onlyBaseUrl.toString().removeSuffix("/") + "/")
            .client(client.newBuilder()
                .connectTimeout(timeout)
                .build())
            .build()
            .create<MapExternalResourcesClient>()
        // The style downloads alongside the library loop, and a failure here fails onLogin.
        launch {
            loadCachedResource(styleName, false, styleClient) { source ->
                val style = JSON.INSTANCE.fromJson(source.readUtf8(), typeOf<Map<String, Any?>>()) as Map<String, Any?>
                val standBaseUrl = standBaseUrlManager.asAbsoluteOrAppendToStandBaseUrl { "" }
                JSON.INSTANCE.toJson(interpolateStyleRelativeUrls(style, standBaseUrl), typeOf<Map<String, Any?>>()).toByteArray()
            }
        }
    }

    private val File.crc: Long
        get() {
            val crc = CRC32()
            crc.update(readBytes())
            return crc.value
        }

    suspend fun loadCachedResource(
        resource: String,
        version: Boolean,
        client: MapExternalResourcesClient,
        processIfNew: ((BufferedSource) -> ByteArray)? = null
    ) {
        val baseDir = mapDir.resolve(resource)
        // For an etag W/"abc", trimming gives abc. Without an etag, the resource name is the key.
        val cacheKey = if (version) resource else {
            client.head(resource).headers()["etag"]?.trim('W', '/', '"') ?: resource
        }
        val resourceFile = baseDir.resolve(cacheKey)
        // A file under the current key means the resource is up to date, so no GET is made.
        if (resourceFile.exists()) return
        // Wiping the directory removes files stored under older keys, so only one version remains.
        baseDir.deleteRecursively()
        baseDir.mkdirs()
        val source = client.get(resource)
        try {
            if (processIfNew == null) {
                resourceFile.sink().use { source.readAll(it) }
            } else {
                val sink = resourceFile.sink().buffer()
                sink.use { it.write(processIfNew(source)) }
            }
        } catch (t: Throwable) {
            // A partial file would otherwise look cached on the next call.
            resourceFile.delete()
            throw t
        }
    }

    /**
     * The returned map always has "glyphs" and "sources" keys, set to null when absent. Only
     * "tiles" lists of sources whose type is "raster" are rewritten, and all other entries pass
     * through unchanged.
     */
    fun interpolateStyleRelativeUrls(mapBoxStyle: Map<String, Any?>, baseStyleUrl: String): Map<String, Any?> {
        return mapBoxStyle + mapOf(
            "glyphs" to mapBoxStyle["glyphs"].interpolateIfRelative(baseStyleUrl),
            "sources" to mapBoxStyle["sources"]?.let { sources ->
                if (sources is Map<*, *>) (sources as Map<String, Any?>).mapValues { entry ->
                    val source = entry.value
                    if (source is Map<*, *>) {
                        (source as Map<String, Any?>).let { rasterSource ->
                            if (rasterSource["type"] == "raster") {
                                rasterSource + mapOf("tiles" to (rasterSource["tiles"]?.let {
                                    if (it is List<*>) (it as List<Any?>)
                                        .map { url ->
                                        url.interpolateIfRelative(baseStyleUrl)
                                    } else it
                                }))
                            } else rasterSource
                        }
                    } else source
                } else sources
            }
        )
    }

    private fun Any?.interpolateIfRelative(baseStyleUrl: String): Any? {
        // Non-strings and strings starting with "http" (which covers https) come back unchanged.
        if (this == null || this !is String || startsWith("http")) return this
        return baseStyleUrl.trimEnd('/') + "/" + this.trimStart('/')
    }
}
