/*
 * Wraps LinkRow in a full-screen Surface filled with the theme's background colour. The three
 * repositories and the state go straight through unchanged. Because invoke is an operator, calling
 * an instance with () runs the composable content.
 */
package com.braverix.app

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.data.repository.QuranRepository
import app.data.repository.SalaatRepository
import app.quran.HadithRepository

class DashboardSurfaceLambda(
    private val quranRepository: QuranRepository,
    private val dashboardDataLoader: HadithRepository,
    private val salaatRepository: SalaatRepository,
    private val state: State<*>
) {
    /**
     * Must be called from a composable context.
     */
    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            LinkRow(quranRepository, dashboardDataLoader, salaatRepository, state = state)
        }
    }
}
