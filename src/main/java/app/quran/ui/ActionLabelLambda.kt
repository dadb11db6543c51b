/*
 * Wraps a fixed index in two composable invoke extensions. In a row scope it shows a string
 * resource picked by the index, and in a lazy item scope it calls displayCard whatever the index.
 * The companion holds one shared instance for each index 0 to 7.
 */
package app.quran.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class ActionLabelLambda(private val index: Int) {
    companion object {
        val LABEL_0 = ActionLabelLambda(0)
        val LABEL_1 = ActionLabelLambda(1)
        val LABEL_2 = ActionLabelLambda(2)
        val LABEL_3 = ActionLabelLambda(3)
        val LABEL_4 = ActionLabelLambda(4)
        val LABEL_5 = ActionLabelLambda(5)
        val LABEL_6 = ActionLabelLambda(6)
        val LABEL_7 = ActionLabelLambda(7)
    }

    @Composable
    operator fun RowScope.invoke() {
        // Only indexes 1 and 2 get their own resource; 0 and 3 to 7 all share the else one, so
        // LABEL_5 shows the same text as LABEL_0.
        val resourceId = when (index) {
            1 -> 2131886782
            2 -> 2131886176
            else -> 2131886808
        }
        Text(stringResource(resourceId))
    }

    @Composable
    operator fun LazyItemScope.invoke() {
        displayCard()
    }
}
