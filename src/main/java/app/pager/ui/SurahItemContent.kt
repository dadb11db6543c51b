package app.pager.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontFamily
import app.dhikr.ui.ClickAction
import app.model.NavCallback
import app.quran.MushafLine

/**
 * Renders one lazy-list row from items by its lineType. A lineType not named in the branches
 * renders nothing.
 */
internal class SurahItemContent(
    private val items: List<MushafLine>,
    private val compact: Boolean,
    private val pageNames: Map<Int, String>,
    private val fontFamily: FontFamily,
    private val onAyahClick: NavCallback
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Work out which arguments changed so an unchanged item can be skipped
        var dirty = changed
        // Bits 0-1 hold the state of scope. If the caller left them unset, the composer compares
        // scope here: 4 means changed, 2 means unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // Bits 4-5 do the same for index: 32 means changed, 16 means unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The masked value is 146 (0x92) only when both scope and index are marked unchanged. The
        // row is skipped only then, and only if the composer allows skipping.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within items, or this throws.
            val item = items[index]
            composer.startReplaceGroup(334636147)
            when (item.lineType) {
                "surah_name" -> {
                    composer.startReplaceGroup(334661597)
                    // A title line with no surahNumber falls back to 1.
                    SurahHeader(compact, composer, item.surahNumber ?: 1, 0)
                    composer.endReplaceGroup()
                }
                "basmallah" -> {
                    composer.startReplaceGroup(334979967)
                    Heading(
                        pageNames[item.lineNumber]
                            ?: "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u064e\u0651\u0647\u0650 \u0627\u0644\u0631\u064e\u0651\u062d\u0652\u0645\u064e\u0670\u0646\u0650 \u0627\u0644\u0631\u064e\u0651\u062d\u0650\u064a\u0645\u0650",
                        fontFamily,
                        compact,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                }
                "ayah" -> {
                    composer.startReplaceGroup(335392732)
                    // An ayah line with no loaded text shows an empty string.
                    val ayahNum = pageNames[item.lineNumber] ?: ""
                    composer.startReplaceGroup(1811946224)
                    // The click action is rebuilt only when item or onAyahClick changes. Otherwise
                    // the remembered instance is reused, so the option does not see a new lambda
                    // on every pass.
                    val invalid = composer.changed(item) or composer.changed(onAyahClick)
                    var onClick = composer.rememberedValue()
                    // Composer.Empty means nothing has been remembered yet, as on first
                    // composition.
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ClickAction(14, item, onAyahClick)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    @Suppress("UNCHECKED_CAST")
                    SelectableOption(ayahNum, fontFamily, item.isCentered, compact, onClick as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                }
                else -> {
                    // Other line types still open and close their own group.
                    composer.startReplaceGroup(336051699)
                    composer.endReplaceGroup()
                }
            }
            composer.endReplaceGroup()
        }
    }
}
