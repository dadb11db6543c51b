/*
 * Small helpers for image loading: resolving dimensions, shared defaults, quiet closing, MIME
 * lookup from a URL and detecting asset URIs.
 */
package app.image

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import app.goal.Dimension
import app.size.DimensionScale
import app.size.PixelSize
import okhttp3.Headers
import java.io.Closeable

fun resolveDimension(dimension: Dimension, scale: DimensionScale): Int {
  // A dimension that is not a PixelSize becomes an extreme bound: Int.MAX_VALUE for FitInside and
  // Int.MIN_VALUE for Crop.
  val pixels = (dimension as? PixelSize)?.pixels ?: when (scale) {
    DimensionScale.FitInside -> Int.MAX_VALUE
    DimensionScale.Crop -> Int.MIN_VALUE
  }
  return pixels
}
val emptyHeaders: Headers = Headers.Builder().build()
val defaultBitmapConfig: Bitmap.Config = Bitmap.Config.HARDWARE
fun Closeable.closeQuietly() {
  // Unchecked exceptions still propagate, and only checked ones thrown by close are swallowed.
  try {
    close()
  } catch (e: RuntimeException) {
    throw e
  } catch (e: Exception) {
    // Ignored.
  }
}
fun MimeTypeMap.getMimeType(url: String?): String? {
  if (url.isNullOrBlank()) return null
  // The fragment and query are cut off before the extension of the last segment is taken, so
  // "a/b.png?x=1#t" gives "png".
  val extension = url.substringBefore('#').substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
  return getMimeTypeFromExtension(extension)
}

fun Uri.isAssetUri(): Boolean {
  return scheme.equals(ContentResolver.SCHEME_FILE) && pathSegments.firstOrNull() == "android_asset"
}
