package app.model

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.ui.unit.dp
import app.more.NavigationAction
import app.quran.ui.QuranScreen
import com.braverix.app.ui.quran.QuranSettingsViewModel

/**
 * QuranScreen memakai QuranSettingsViewModel bersama yang di-scope ke
 * NavBackStackEntry dari start destination graph.
 */
internal class QuranSettingsDestination(
    val contentPadding: Float,
    val navController:  NavHostController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        backStackEntry:  NavBackStackEntry,
    ) {
        // getInt returns 0 when the key is missing, so takeIf turns 0 or a negative into null,
        // meaning no initial surah or target verse.
        val surahId = (backStackEntry.arguments?.getInt("surahId")?.takeIf { it > 0 })
        val verseNum = backStackEntry.arguments?.getInt("verseId")?.takeIf { it > 0 }

        // Scope shared ViewModel ke entry graph agar settings dibagi antar layar
        val rootEntry = remember(backStackEntry) {
            // The start destination must be on the back stack, or getBackStackEntry throws.
            navController.getBackStackEntry(
                navController.graph.startDestinationId
            )
        }
        // The ViewModel lives as long as the root entry, so settings outlive this screen.
        val settingsViewModel: QuranSettingsViewModel = hiltViewModel(rootEntry)

        QuranScreen(
            onBack            = { navController.popBackStack() },
            initialSurah      = surahId,
            initialVerse      = verseNum,
            bottomPadding     = contentPadding.dp,
            settingsViewModel = settingsViewModel,
            // The sheet's Manage downloads opens the translation downloads, as the Quran settings screen's row does.
            onManageDownloads = NavigationAction(navController, 8),
        )
    }
}
