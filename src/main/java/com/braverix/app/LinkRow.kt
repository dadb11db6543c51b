package com.braverix.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.data.repository.QuranRepository
import app.data.repository.SalaatRepository
import app.quran.HadithRepository

/** The surface's content: AppContentLambda, which reads the sign-in state and shows the navigation host. */
@Suppress("UNCHECKED_CAST")
@Composable
fun LinkRow(quranRepository: QuranRepository, dashboardDataLoader: HadithRepository, salaatRepository: SalaatRepository, state: State<*>) {
    val content = remember(state) {
        AppContentLambda(quranRepository, dashboardDataLoader, salaatRepository, state) as @Composable () -> Unit
    }
    content()
}
