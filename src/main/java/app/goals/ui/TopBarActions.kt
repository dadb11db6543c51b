/*
 * Supplies two composable slots that share one pair of callbacks: icon buttons for a top bar and a
 * settings section card inside a lazy list. Each callback goes to the same place whichever
 * constructor built the object.
 */
package app.goals.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.braverix.app.R
import app.theme.AppColors
import app.ui.settings.DataAndSecuritySection
import app.ui.settings.SectionCard

class TopBarActions private constructor(
    private val mode: Int,
    private val primaryAction: () -> Unit,
    private val model: AppColors,
    private val secondaryAction: () -> Unit,
) {
    /**
     * The two public constructors differ only in where model sits among the arguments; this one
     * records mode 0, the next records mode 1.
     */
    constructor(
        primaryAction: () -> Unit,
        secondaryAction: () -> Unit,
        model: AppColors,
    ) : this(0, primaryAction, model, secondaryAction)

    constructor(
        primaryAction: () -> Unit,
        model: AppColors,
        secondaryAction: () -> Unit,
    ) : this(1, primaryAction, model, secondaryAction)

    @Composable
    fun RowScope.Actions() {
        IconButton(onClick = primaryAction) {
            ManageGoalsIcon(tint = model)
        }
        IconButton(onClick = secondaryAction) {
            CreateGoalIcon(tint = model)
        }
    }

    @Composable
    fun LazyItemScope.ItemContent() {
        SectionCard(title = stringResource(R.string.goals_settings_section)) {
            // The primary callback becomes the download click and the secondary the security
            // click, in the same order the top-bar buttons use them.
            DataAndSecuritySection(
                onDownloadClick = primaryAction,
                palette = model,
                onSecurityClick = secondaryAction,
            )
        }
    }
}
