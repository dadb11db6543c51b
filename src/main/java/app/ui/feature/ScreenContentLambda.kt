/*
 * Captures six arguments and the change flags for one of three screen-level composables, so the
 * call can be rerun on recomposition. Each slot's real type depends on variant. For example, the
 * last slot holds a NavCallback, a DuaViewModel or a Modifier, and the first two hold callbacks,
 * strings or audio state.
 */
package app.ui.feature

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.audio.QuranAudioState
import app.model.DuaDetailNavigation
import app.model.NavCallback
import app.model.NavigateAction
import app.player.AnimatedPlayerPanel
import app.quran.ui.QuranActionHandler
import app.ui.dua.CategoryScreen
import com.braverix.app.ui.dua.DuaViewModel

// Recompose callback: reruns the composable picked by variant with the captured arguments.
class ScreenContentLambda(
	val firstArg:Any?,
	val secondArg:Any?,
	val thirdArg:Any?,
	val fourthArg:Function<*>?,
	val callback:Function<*>?,
	val modifierOrViewModel:Any?,
	val changedFlags:Int,
	val variant:Int
):(Composer,Int)->Unit{
	@Suppress("UNCHECKED_CAST")
	override fun invoke(composer:Composer,changed:Int){
		// Only 0 and 1 are matched explicitly, so any other variant, not just 2, reaches
		// AnimatedPlayerPanel. The incoming changed value is dropped in favour of changedFlags or
		// 1.
		when(variant){
			0->DeenHelpersScreen(
				firstArg as NavCallback,
				secondArg as NavCallback,
				thirdArg as NavCallback,
				fourthArg as NavCallback,
				callback as ()->Unit,
				modifierOrViewModel as NavCallback,
				composer,
				updateChangedFlags(changedFlags or 1)
			)
			1->CategoryScreen(
				firstArg as String,
				secondArg as String,
				thirdArg as NavCallback,
				fourthArg as DuaDetailNavigation,
				callback as NavigateAction,
				modifierOrViewModel as DuaViewModel,
				composer,
				updateChangedFlags(changedFlags or 1)
			)
			else->AnimatedPlayerPanel(
				firstArg as QuranAudioState,
				secondArg as String,
				thirdArg as String,
				fourthArg as QuranActionHandler,
				callback as QuranActionHandler,
				modifierOrViewModel as Modifier,
				composer,
				updateChangedFlags(changedFlags or 1)
			)
		}
	}
}
