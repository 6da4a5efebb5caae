/*
 * Turns icon names into bitmaps, either by rendering the SVG layers of an icon config or by
 * loading a drawable resource with the same name, and caches each result by name and tint. Before
 * an SVG is rendered, any colour in it that matches a day-theme main colour is swapped for the
 * current theme's value. The nested Impl holds a reference to the live manager, which onCreate
 * sets and onDestroy clears, so that logout can empty both caches.
 */
package group.infotech.mp.config.icon

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Picture
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.SparseArray
import android.util.SparseIntArray
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.caverock.androidsvg.SVG
import group.infotech.mp.config.ConfigType
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.configs.extracter.ConfigExtracter
import group.infotech.mp.login.LogoutStep
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class IconManagerImpl(
  private val ctx: Activity,
  private val attrCache: AttrCache,
  private val impl: Impl,
) : IconManager, DefaultLifecycleObserver {

  private val log: Logger = LoggerFactory.getLogger(IconManagerImpl::class.java)
  /**
   * A null result is stored here, but getOrPut treats null as missing, so a failed lookup is
   * computed again on every call.
   */
  private val iconCache = SparseArray<Bitmap?>()
  /**
   * Captures a quoted hex value of three to six digits, including its leading hash, such as "#FFF"
   * or "#1A2B3C".
   */
  private val SVG_ATTRIBUTE_CONTAINING_HEX_REGEX = Regex("\"(#[\\dA-Fa-f]{3,6})\"")
  private val colorCache = SparseIntArray()

  override fun onCreate(owner: LifecycleOwner) {
    impl.iconManager = this
  }

  override fun onDestroy(owner: LifecycleOwner) {
    impl.iconManager = null
  }

  override fun getIconBitmap(
    name: String?,
    tint: Int?,
  ): Bitmap? {
    val svg = name?.let { impl.getConfigOrNull(it) as IconConfig? }

    // Cache key combines the icon name and the tint colour
    val hashKey = (name?.hashCode() ?: 0) + (tint ?: 0)
    return iconCache.getOrPut(hashKey) {
      val resId =
        if (svg != null || name == null) {
          0
        } else {
          ctx.resources.getIdentifier(
            name,
            "drawable",
            ctx.packageName,
          )
        }
      if (svg == null && resId != 0 && resId != 1) {
        ctx.getDrawable(resId)?.toBitmap()
      } else if (svg != null) {
        val svgBitmaps =
          svg.svg.map { (svgString, needTint) ->
            val s =
              svgString
                .let { replaceDesignMainColorsForDarkMode(it) }
            // A layer is recoloured only when it is flagged for tinting and a tint was passed in.
            if (!needTint) parseSvgToBitmap(s) else if (tint == null) parseSvgToBitmap(s) else tintImage(parseSvgToBitmap(s), tint)
          }

        // first() throws if the config has no layers.
        var parsedSvg = svgBitmaps.first()
        // Layers are drawn at the origin onto a new bitmap sized to the first layer, in list
        // order, so later layers cover earlier ones.
        if (svgBitmaps.size != 1) {
          parsedSvg =
            Bitmap.createBitmap(
              parsedSvg.width,
              parsedSvg.height,
              Bitmap.Config.ARGB_8888,
            )

          val canvas = Canvas(parsedSvg)
          svgBitmaps.forEach { canvas.drawBitmap(it, 0.0f, 0.0f, null) }
        }
        log.debug("Parsed svg {} to drawable", hashKey)
        parsedSvg
      } else {
        null
      }
    }
  }

  fun tintImage(
    bitmap: Bitmap,
    tint: Int,
  ): Bitmap {
    val paint = Paint()
    // SRC_IN keeps the source alpha and paints every visible pixel in the tint colour.
    paint.colorFilter = PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN)
    val bitmapResult =
      Bitmap.createBitmap(
        bitmap.width,
        bitmap.height,
        Bitmap.Config.ARGB_8888,
      )
    val canvas = Canvas(bitmapResult)
    canvas.drawBitmap(bitmap, 0f, 0f, paint)
    return bitmapResult
  }

  override fun parseSvgToBitmap(svg: String): Bitmap {
    fun dip(
      context: Context,
      px: Float,
    ): Float {
      val density = context.resources.displayMetrics.density
      return px * density
    }

    val svgParseResult = SVG.getFromString(svg)
    // The document size is scaled by screen density, so a 24-unit document on a 3.0-density screen
    // renders 72 pixels wide.
    svgParseResult.documentWidth = dip(ctx, svgParseResult.documentWidth)
    svgParseResult.documentHeight = dip(ctx, svgParseResult.documentHeight)

    val picture: Picture = svgParseResult.renderToPicture()
    val bitmap =
      Bitmap.createBitmap(
        picture.width,
        picture.height,
        Bitmap.Config.ARGB_8888,
      )

    picture.draw(Canvas(bitmap))

    return bitmap
  }

  fun replaceDesignMainColorsForDarkMode(
    svg: String,
  ): String =
    SVG_ATTRIBUTE_CONTAINING_HEX_REGEX.replace(svg) { match ->
      val frontendColorHex = match.groupValues[1]
      // If the hex cannot be parsed, or the colour is not in the day-theme table, the attribute is
      // left as it was.
      val frontendColorInt = runCatching { parseColorHex(frontendColorHex) }.getOrNull() ?: return@replace match.value
      val colorCode = attrCache.getMainColorCodeByDayThemeValue(frontendColorInt)
        ?: return@replace match.value

      // Alpha is masked off so the value fits six-digit hex, for example 0xFF112233 becomes
      // "#112233".
      val colorAttr = attrCache.getMainColorValueByCode(colorCode) and 0x00FFFFFF
      match.value.replace(frontendColorHex, "#%06X".format(colorAttr))
    }

  override fun getColor(colorCode: String): Int =
    colorCache.getOrPut(colorCode.hashCode()) {
      val colorResIdGivenCode = attrCache.getMainColorByCode(colorCode)
      // A code that names a colour resource wins; otherwise the code is parsed as hex and mapped
      // through the day-theme table, and the raw colour is kept if it has no mapping.
      if (colorResIdGivenCode != 0) {
        ctx.getColor(colorResIdGivenCode)
      } else {
        parseColorHex(colorCode).let { return@getOrPut attrCache.getMainColorCodeByDayThemeValue(it)?.let { code -> attrCache.getMainColorValueByCode(code) } ?: it }
      }
    }

  fun parseColorHex(colorHex: String): Int {
    var hex = colorHex
    if (!hex.startsWith('#')) hex = "#$hex"
    if (hex.length == 4) {
      // Three-digit shorthand doubles each digit, so "#abc" becomes "#aabbcc".
      hex = hex.drop(1).fold("#") { acc, char -> acc + char + char }
    }
    return try {
      Color.parseColor(hex)
    } catch (e: IllegalArgumentException) {
      error("Unknown color: $colorHex")
    }
  }

  class Impl(
    private val configStorage: ConfigStorage,
  ) : ConfigExtracter by configStorage.extracter(ConfigType.icon, IconConfig::fromJson), LogoutStep {
    /**
     * While this is null, clearUiCaches does nothing.
     */
    var iconManager: IconManagerImpl? = null

    override fun onLogout() {
      clearUiCaches()
    }

    fun clearUiCaches() {
      iconManager?.clear()
    }
  }

  fun clear() {
    colorCache.clear()
    iconCache.clear()
  }
}

private fun <T> SparseArray<T>.getOrPut(key: Int, defaultValue: () -> T): T =
  get(key) ?: defaultValue().also { put(key, it) }

private fun SparseIntArray.getOrPut(key: Int, defaultValue: () -> Int): Int =
  if (indexOfKey(key) >= 0) get(key) else defaultValue().also { put(key, it) }
