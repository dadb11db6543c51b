/*
 * Captures everything one verse list needs, including four VerseCallbackLambda callbacks, so the
 * list can be rendered later by invoking this object with no arguments. Each invocation calls
 * VerseList with the captured values, passed in constructor order.
 */
package app.quran.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.domain.model.QuranReadingProgress
import app.domain.model.QuranSettings
import app.domain.model.Surah
import app.domain.model.Verse

class VersesContentLambda(
	private val chapter: Surah,
	private val verses: List<Verse>,
	private val showHeader: Boolean,
	private val styleSettings: QuranSettings,
	private val fontSettings: QuranReadingProgress,
	private val memorizedVerses: Set<String>,
	private val fontSizeLevel: Int,
	private val highlighted: Boolean,
	private val textSize: Dp,
	private val onVerseSelected: VerseCallbackLambda,
	private val onVerseLongPressed: VerseCallbackLambda,
	private val onVerseKeySelected: VerseCallbackLambda,
	private val onBookmarkToggled: VerseCallbackLambda,
) {
	// Recomposes the verses content with the captured arguments
	@Composable
	operator fun invoke() {
		// Arguments are positional, so swapping two values of the same type, such as two of the
		// callbacks or the two Booleans, would still compile but change which VerseList parameter
		// each value reaches.
		VerseList(
			chapter,
			verses,
			showHeader,
			styleSettings,
			fontSettings,
			memorizedVerses,
			fontSizeLevel,
			highlighted,
			textSize,
			onVerseSelected,
			onVerseLongPressed,
			onVerseKeySelected,
			onBookmarkToggled,
		)
	}
}
