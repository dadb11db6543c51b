/*
 * Holds the arguments of one of seven card, row or chip composables so the call can be replayed
 * during recomposition. Four constructors fill the same generic slots, and three of them fix
 * variant themselves. invoke casts each slot back according to variant, so a slot's meaning
 * depends entirely on which constructor built the object.
 */
package app.ui.feature

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.goals.ui.DhikrCategory
import app.goals.ui.OptionCard
import app.goals.ui.QuranPreset
import app.more.AppLanguage
import app.more.LanguageRow
import app.progress.ActionButtons
import app.quran.ui.TranslationList
import app.theme.AppColors
import app.ui.dashboard.LastReadingPosition
import app.ui.dashboard.showReadingCards
import app.ui.settings.ChoiceChip

// Recompose callback: reruns the composable picked by variant with the captured arguments.
class ScreenLambda:(Composer,Int)->Unit{
	val variant:Int
	val state:Any?
	val extra:Any?
	val flag:Boolean
	val callback:Any?
	val changedFlags:Int

	/**
	 * Fixes variant to 1 for OptionCard, with preset in state and targetType in extra.
	 */
	constructor(preset:QuranPreset?,targetType:DhikrCategory?,flag:Boolean,onClick:(()->Unit)?,changedFlags:Int){
		variant=1
		state=preset
		extra=targetType
		this.flag=flag
		callback=onClick
		this.changedFlags=changedFlags
	}

	/**
	 * In this generic form the caller chooses variant and must pass slot values that fit that
	 * branch's casts, such as a DeenHelper state and a Modifier extra for variant 0.
	 */
	constructor(state:Any?,flag:Boolean,callback:(()->Unit)?,extra:Any?,changedFlags:Int,variant:Int){
		this.variant=variant
		this.state=state
		this.flag=flag
		this.callback=callback
		this.extra=extra
		this.changedFlags=changedFlags
	}

	/**
	 * Variant 5 stores memorizedVerses in callback and onJuzSelect in extra, and invoke reads them
	 * back from those same slots for TranslationList.
	 */
	constructor(readingProgress:Map<*,*>?,memorizedVerses:Map<*,*>?,flag:Boolean,onJuzSelect:Function1<*,*>?,changedFlags:Int){
		variant=5
		state=readingProgress
		callback=memorizedVerses
		this.flag=flag
		extra=onJuzSelect
		this.changedFlags=changedFlags
	}

	/**
	 * Variant 3 puts onContinue in callback, onStartNew in state and onMarkAsMemorized in extra,
	 * matching the order in which invoke passes them to ActionButtons.
	 */
	constructor(flag:Boolean,onContinue:(()->Unit)?,onStartNew:(()->Unit)?,onMarkAsMemorized:(()->Unit)?,changedFlags:Int){
		variant=3
		this.flag=flag
		callback=onContinue
		state=onStartNew
		extra=onMarkAsMemorized
		this.changedFlags=changedFlags
	}

	@Suppress("UNCHECKED_CAST")
	override fun invoke(composer:Composer,changed:Int){
		// Values 0 to 5 match exact branches, and any other value goes to ChoiceChip, which needs
		// a String state.
		when(variant){
			0->DeenHelperCard(
				state as DeenHelper,
				flag,
				callback as ()->Unit,
				extra as Modifier,
				composer,
				updateChangedFlags(changedFlags or 1)
			)
			1->OptionCard(
				state as QuranPreset,
				extra as DhikrCategory,
				flag,
				callback as ()->Unit,
				composer,
				updateChangedFlags(changedFlags or 1)
			)
			2->showReadingCards(
				state as LastReadingPosition,
				flag,
				callback as ()->Unit,
				extra as ()->Unit,
				composer,
				updateChangedFlags(changedFlags or 1)
			)
			3->ActionButtons(
				flag,
				callback as ()->Unit,
				state as ()->Unit,
				extra as ()->Unit,
				composer,
				updateChangedFlags(changedFlags or 1)
			)
			4->LanguageRow(
				state as AppLanguage,
				flag,
				callback as ()->Unit,
				extra as AppColors,
				composer,
				updateChangedFlags(changedFlags or 1)
			)
			5->TranslationList(
				state as Map<*,*>,
				callback as Map<*,*>,
				flag,
				extra as Function1<*,*>,
				composer,
				updateChangedFlags(changedFlags or 1)
			)
			else->ChoiceChip(
				state as String,
				flag,
				callback as ()->Unit,
				extra as Modifier,
				composer,
				updateChangedFlags(changedFlags or 1)
			)
		}
	}
}
