/*
 * A ViewBehaviorBase value carrying one Surah, compared by that field.
 */
package app.quran.ui

import app.domain.model.Surah

data class SelectSurah(val surah: Surah) : ViewBehaviorBase()
