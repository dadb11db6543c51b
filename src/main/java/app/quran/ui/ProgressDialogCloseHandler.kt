/*
 * Handles a number picked in a progress dialog. Mode 0 reads it as a juz and any other mode as a
 * hizb. It then reports the pick, navigates to that division's first surah and closes.
 */
package app.quran.ui

import app.quran.QuranDivisions

class ProgressDialogCloseHandler(
    val onSelected: ((Int) -> Unit)?,
    val onClose: () -> Unit,
    val navigate: (Int) -> Unit,
    val mode: Int
) : (Int) -> Unit {
        override fun invoke(number: Int) {
                when (mode) {
                    0 -> {
                        onSelected?.invoke(number)
                        QuranDivisions.juzs.firstOrNull { it.juz == number }?.let { navigate.invoke(it.range.start.surah) }
                        // onClose runs even when no division matches, so the dialog still closes
                        // without navigating.
                        onClose.invoke()
                    }
                    else -> {
                        onSelected?.invoke(number)
                        QuranDivisions.hizbs.firstOrNull { it.hizb == number }?.let { navigate.invoke(it.range.start.surah) }
                        onClose.invoke()
                    }
                }
            }
        }
