/*
 * Turns an item into a key chosen by kind: 0 and 4 negate an Int, 1–3 read a juz, surah id or
 * hizb, and 5 builds "downloaded_<id>"; any other kind casts the item to Float and gives Unit.
 */
package app.quran.ui

import app.domain.model.Surah
import app.domain.model.TranslationResource
import app.quran.HizbRange
import app.quran.JuzRange

class ItemKeyProvider(private val kind: Int) : (Any) -> Any {
    override fun invoke(item: Any): Any = when (kind) {
        0 -> -(item as Int)
        1 -> (item as JuzRange).juz
        2 -> (item as Surah).id
        3 -> (item as HizbRange).hizb
        4 -> -(item as Int)
        5 -> {
            val r = item as TranslationResource
            "downloaded_${r.id}"
        }
        else -> {
            item as Float
            Unit
        }
    }
}
