/*
 * Orders objects by one of three rules chosen by kind, and source supplies the context that each
 * rule casts it to. Kind 0 sorts MaterialButtons by u, then by pressed state, then by position in
 * the toggle group. Kind 1 sorts language names by how many available translations carry that
 * name. Any other kind sorts by rankOf scores from a GoalActionHandler. A source or element of the
 * wrong type fails with a ClassCastException when compare runs.
 */
package app.language

import androidx.compose.runtime.State
import app.goal.GoalActionHandler
import app.quran.ui.TranslationDownloadUiState
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup

internal class SortingComparator(
    private val source: Any,
    private val kind: Int,
) : Comparator<Any> {
    override fun compare(
        o1: Any,
        o2: Any,
    ): Int =
        when (kind) {
            0 -> {
                val m1 = o1 as MaterialButton
                val m2 = o2 as MaterialButton
                val primaryComparison = m1.u.compareTo(m2.u)
                // Booleans order false before true, so on a tie an unpressed button comes before a
                // pressed one.
                val secondaryComparison =
                    if (primaryComparison == 0) m1.isPressed.compareTo(m2.isPressed) else primaryComparison
                val orderComparison =
                    if (secondaryComparison == 0) {
                        val group = source as MaterialButtonToggleGroup
                        // The final tie-break uses child index, which keeps the buttons in their
                        // layout order.
                        group.indexOfChild(m1).compareTo(group.indexOfChild(m2))
                    } else {
                        secondaryComparison
                    }
                orderComparison
            }

            1 -> {
                val state = source as State<TranslationDownloadUiState>
                // Counts are recomputed on every comparison; for example, 3 entries for o1 against
                // 1 for o2 gives compareValues(1, 3), which is negative, so o1 sorts first.
                val countA = state.value.availableTranslations.count { it.languageName == o1 as String }
                val countB = state.value.availableTranslations.count { it.languageName == o2 as String }
                // Languages with more translations come first
                compareValues(countB, countA)
            }

            else -> {
                val goal = source as GoalActionHandler
                val scoreA = goal.rankOf(o1)
                val scoreB = goal.rankOf(o2)
                // A positive difference places o1 after o2, so lower rankOf values come first;
                // equal ranks fall back to class name, which stays tied for two objects of the
                // same class.
                val distance = scoreA - scoreB
                if (distance != 0) {
                    distance
                } else {
                    o1.javaClass.name.compareTo(o2.javaClass.name)
                }
            }
        }
}
