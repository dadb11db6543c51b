/*
 * Chooses one ordering among unrelated element types by the type code fixed at construction. Each
 * branch casts both arguments to its own type, so callers must pass a code that matches the
 * elements, and mismatched elements fail with ClassCastException. Branches that swap a and b sort
 * in the reverse of ComparisonUtils order.
 */
package app.util

import android.view.View
import androidx.core.view.N_2
import androidx.core.view.Z_2
import app.data.remote.AdhanClockImage
import app.data.repository.DownloadedTranslation
import app.domain.model.Surah
import app.goal.ComparisonUtils
import app.goal.CompletionRecord
import app.goal.Goal
import app.quran.Metric
import app.recycler.ScrollPosition
import app.score.Score
import app.ui.dashboard.SurahProgress
import java.util.Locale

class SortComparator(
  val type: Int
) : Comparator<Any?> {

  override fun compare(a: Any?, b: Any?): Int {
  return  when (type) {
      // Names are lowercased with Locale.ROOT, so letter case does not affect the order and the
      // result does not change with the device locale.
      2 -> ComparisonUtils.compare((a as DownloadedTranslation).name.lowercase(Locale.ROOT), (b as DownloadedTranslation).name.lowercase(Locale.ROOT))
      // Swapped arguments put the newest timestamp first.
      1 -> ComparisonUtils.compare((b as AdhanClockImage).timestamp, (a as AdhanClockImage).timestamp)
    10
      -> ComparisonUtils.compare((a as Score).value, (b as Score).value)

      // Descending by elevation (z).
      3 -> {
      Z_2.a
      val aZ: Float = N_2.m(a as View)
      val bZ: Float = N_2.m(b as View)
      return if (aZ > bZ) {
        -1
      } else if (aZ < bZ) {
        1
      } else {
        0
      }
    }

      // Ascending by top edge.
      8 -> (a as View).top - (b as View).top

      6 -> {
      val oa: ScrollPosition = a as ScrollPosition
      val ob: ScrollPosition = b as ScrollPosition
      val aNullRecyclerView = oa.recyclerView == null
      val bNullRecyclerView = ob.recyclerView == null
      // Positions without a recyclerView sort after those that have one.
      if (aNullRecyclerView != bNullRecyclerView) {
        return if (aNullRecyclerView) {
          1
        } else {
          -1
        }
      }

      // Visible positions come before invisible ones, and with equal visibility the larger top
      // comes first.
      val aIsVisible = oa.isVisible
      val bIsVisible = ob.isVisible
      if (aIsVisible == bIsVisible) {
        val adapterPositionDiff = ob.top - oa.top
        if (adapterPositionDiff != 0) {
          return adapterPositionDiff
        }

        // Then by offset, ascending.
        val offsetDiff = oa.offset - ob.offset
        if (offsetDiff != 0) {
          return offsetDiff
        }
        return 0
      } else if (!aIsVisible) {
        return 1
      }

      return -1
    }

      // Ascending by order.
      0 -> (a as OrderedItem).order - (b as OrderedItem).order

      // Highest percentage first.
      9 -> ComparisonUtils.compare((b as SurahProgress).percentage, (a as SurahProgress).percentage)
    11 -> ComparisonUtils.compare((a as Surah).id, (b as Surah).id)

      // Later date strings come first, by their string order.
      4 -> ComparisonUtils.compare((b as CompletionRecord).date, (a as CompletionRecord).date)

      7 -> throw NullPointerException()

      5 -> ComparisonUtils.compare((a as Goal).priority, (b as Goal).priority)

      else -> ComparisonUtils.compare(
        (a as Metric).value,
        (b as Metric).value
      )
    }
  }
}
