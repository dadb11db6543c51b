/*
 * Finds which mushaf pages have their own font in the assets and hands out a Typeface per page.
 * Pages without a font get a fallback: the Amiri asset font, or the system serif if that asset
 * cannot be loaded. init lists the font directory once, turns file names into page numbers and
 * picks the fallback. getPageTypefaceOrDefault then creates page fonts lazily and caches them.
 * Until init has run, every lookup returns the fallback. QpcFontLoader and PageListFetch wrap init
 * and font preloading as suspend blocks that can be passed to withContext.
 */
package app.quran

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object QpcFontManager {
    private const val TAG = "QPCFontManager"
    private const val FONTS_DIR = "fonts/qpc-v2"

    private lateinit var context: Context
    /**
     * Entries are never removed, so this holds one Typeface for each page font loaded so far.
     */
    private val pageCache = mutableMapOf<Int, Typeface>()
    private var fallbackTypeface: Typeface? = null
    private var availablePages: Set<Int> = emptySet()
    private var initialized = false

    suspend fun init(context: Context) {
        if (initialized) return

        this.context = context.applicationContext

        withContext(Dispatchers.IO) {
            // This second check runs after the dispatcher switch, for a caller that passed the
            // first check before another init finished.
            if (initialized) return@withContext

            try {
                val assets = context.assets
                // List available QPC font files
                val fontFiles: Array<String> = try {
                    assets.list(FONTS_DIR) ?: emptyArray()
                } catch (e: Exception) {
                    Log.w(TAG, "QPC fonts directory not found: $FONTS_DIR")
                    emptyArray()
                }
                // A name such as p12.ttf yields page 12. A name such as p12a.ttf fails toIntOrNull
                // and is dropped, and names without the p prefix or .ttf suffix are ignored.
                availablePages = fontFiles
                    .filter { it.startsWith("p") && it.endsWith(".ttf") }
                    .map { it.removePrefix("p").removeSuffix(".ttf").toIntOrNull() }
                    .filterNotNull()
                    .toSet()

                Log.d(TAG, "Found ${availablePages.size} QPC font files")

                // Create fallback typeface using Amiri font from assets
                fallbackTypeface = try {
                    android.graphics.Typeface.createFromAsset(assets, "fonts/Amiri-Regular.ttf")
                } catch (e: Exception) {
                    android.graphics.Typeface.SERIF
                }

                initialized = true
            } catch (e: Exception) {
                Log.e(TAG, "Failed to initialize QPCFontManager", e)
                availablePages = emptySet()
                fallbackTypeface = android.graphics.Typeface.SERIF
                initialized = true
            }
        }
    }

    fun getPageTypefaceOrDefault(context: Context, pageNumber: Int): Typeface {
        // Before init, fallbackTypeface is still null, so this returns the system serif.
        if (!initialized) {
            return fallbackTypeface ?: android.graphics.Typeface.SERIF
        }

        // Return cached typeface
        pageCache[pageNumber]?.let { return it }

        // Try to load page-specific font
        return if (availablePages.contains(pageNumber)) {
            // A failed load is not cached, so every later call for that page tries the asset
            // again.
            try {
                val fontPath = "$FONTS_DIR/p$pageNumber.ttf"
                val typeface = android.graphics.Typeface.createFromAsset(context.assets, fontPath)
                pageCache[pageNumber] = typeface
                typeface
            } catch (e: Exception) {
                Log.e(TAG, "Failed to load font for page $pageNumber, using fallback")
                fallbackTypeface ?: android.graphics.Typeface.SERIF
            }
        } else {
            fallbackTypeface ?: android.graphics.Typeface.SERIF
        }
    }

    /**
     * This is false for every page until init has filled the set.
     */
    fun hasPageFont(pageNumber: Int): Boolean = availablePages.contains(pageNumber)

    fun getFallbackTypeface(): Typeface = fallbackTypeface ?: android.graphics.Typeface.SERIF
}

/** Loads the page font list, as a block for withContext. */
class QpcFontLoader(private val context: Context) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the block only forwards to init.
     */
    override suspend fun invoke(scope: CoroutineScope) = QpcFontManager.init(context)
}

/** Loads the fonts of the given pages ahead of their display, as a block for withContext. */
class PageListFetch(private val pages: List<Int>, private val context: Context) : suspend (CoroutineScope) -> Unit {
    /**
     * Each listed page that has a font file gets its Typeface created and cached, and the return
     * values are discarded. If this runs before init, nothing is cached.
     */
    override suspend fun invoke(scope: CoroutineScope) = pages.forEach { QpcFontManager.getPageTypefaceOrDefault(context, it) }
}
