/*
 * Builds and draws the help screen. renderScreen resolves the localized text for each help topic
 * into a fixed list of HelpSection values. It then hands that list to a Scaffold whose top bar
 * gets the navigation callback and whose body is HelpBodyContent. That body calls renderSection
 * once per entry, which draws a bold title, a secondary subtitle and, when present, an indented
 * bullet list. Colors come from the LocalColors composition local rather than parameters.
 */
package app.help

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalettes.LocalColors
import com.braverix.app.R

/**
 * Draws one topic as a full-width column with 12dp between title, subtitle and the optional bullet
 * block, and gives the subtitle and items a shared 22sp line height so their wrapped lines are
 * spaced alike.
 */
@Composable
fun renderSection(section: HelpSection) {
    val colors = LocalColors.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = section.title,
            style = MaterialTheme.typography.titleMedium,
            color = colors.text,
            fontWeight = FontWeight.Bold
        )

        Text(
            text = section.subtitle,
            style = MaterialTheme.typography.bodyMedium,
            color = colors.textSecondary,
            lineHeight = 22.sp
        )

        // A null items list skips the bullet block entirely. An empty list would still add a
        // zero-height child, so the parent's 12dp gap would appear below the subtitle.
        section.items?.let { items ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each string becomes its own row inside a block indented 8dp from the section
                // edge, with 8dp between rows.
                for (item in items) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The bullet marker is drawn in the primary color, and top alignment keeps
                        // it beside the first line when the item text wraps.
                        Text(
                            text = "\u2022",
                            style = MaterialTheme.typography.bodyMedium,
                            color = colors.primary,
                            fontWeight = FontWeight.Bold
                        )

                        // weight(1f) gives the text all the width left after the marker, so long
                        // items wrap within their own column instead of running under the bullet.
                        Text(
                            text = item,
                            style = MaterialTheme.typography.bodyMedium,
                            color = colors.textSecondary,
                            lineHeight = 22.sp,
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }
        }
    }
}

/**
 * navAction is only forwarded to HelpTopBar, and the screen keeps no remembered state of its own.
 */
@Composable
fun renderScreen(navAction: () -> Unit) {
    val colors = LocalColors.current
    // The list is rebuilt on every recomposition because stringResource can only run in composable
    // scope. Order here is display order: of the eleven sections, only the main, stats and compass
    // entries carry four bullet items each, and the rest pass null.
    val sections = listOf(
        HelpSection(
            title = stringResource(R.string.help_about_title),
            subtitle = stringResource(R.string.help_about_subtitle),
            items = null
        ),
        HelpSection(
            title = stringResource(R.string.help_main_title),
            subtitle = stringResource(R.string.help_main_subtitle),
            items = listOf(
                stringResource(R.string.help_main_item1),
                stringResource(R.string.help_main_item2),
                stringResource(R.string.help_main_item3),
                stringResource(R.string.help_main_item4)
            )
        ),
        HelpSection(
            title = stringResource(R.string.help_stats_title),
            subtitle = stringResource(R.string.help_stats_subtitle),
            items = listOf(
                stringResource(R.string.help_stats_item1),
                stringResource(R.string.help_stats_item2),
                stringResource(R.string.help_stats_item3),
                stringResource(R.string.help_stats_item4)
            )
        ),
        HelpSection(
            title = stringResource(R.string.help_calculator_title),
            subtitle = stringResource(R.string.help_calculator_subtitle),
            items = null
        ),
        HelpSection(
            title = stringResource(R.string.help_counter_title),
            subtitle = stringResource(R.string.help_counter_subtitle),
            items = null
        ),
        HelpSection(
            title = stringResource(R.string.help_compass_title),
            subtitle = stringResource(R.string.help_compass_subtitle),
            items = listOf(
                stringResource(R.string.help_compass_item1),
                stringResource(R.string.help_compass_item2),
                stringResource(R.string.help_compass_item3),
                stringResource(R.string.help_compass_item4)
            )
        ),
        HelpSection(
            title = stringResource(R.string.help_sahifa_title),
            subtitle = stringResource(R.string.help_sahifa_subtitle),
            items = null
        ),
        HelpSection(
            title = stringResource(R.string.help_du_title),
            subtitle = stringResource(R.string.help_du_subtitle),
            items = null
        ),
        HelpSection(
            title = stringResource(R.string.help_lifepath_title),
            subtitle = stringResource(R.string.help_lifepath_subtitle),
            items = null
        ),
        HelpSection(
            title = stringResource(R.string.help_nameday_title),
            subtitle = stringResource(R.string.help_nameday_subtitle),
            items = null
        ),
        HelpSection(
            title = stringResource(R.string.help_allah_names_title),
            subtitle = stringResource(R.string.help_allah_names_subtitle),
            items = null
        )
    )

    // Scaffold supplies paddingValues sized around the top bar, and HelpBodyContent applies them
    // so the first section does not sit beneath it.
    Scaffold(
        topBar = {
            HelpTopBar(colors, navAction)
        },
        content = { paddingValues ->
            HelpBodyContent(paddingValues, sections, colors)
        }
    )
}
