/*
 * Stores the arguments of one composable call so the same call can be replayed later. invoke
 * switches on variant and casts payload to the type that branch's composable expects. Variants 0
 * to 2 pick fixed targets, and any other value falls through to DeveloperRow. payload must match
 * the chosen branch, or the cast throws ClassCastException.
 */
package app.ui.feature

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.vector.ImageVector
import app.more.NavigationAction
import app.quran.ui.ActionCallback
import app.quran.ui.SettingsSurface
import app.ui.dashboard.showToggleButton
import app.ui.settings.DeveloperRow

// Recompose callback: reruns the composable picked by variant with the captured flag and payload.
class ComposableWrapper:(Composer,Int)->Unit{
	val variant:Int
	val payload:Any?
	val enabled:Boolean
	val changedFlags:Int

	constructor(changedFlags:Int,enabled:Boolean,variant:Int,payload:Any?){
		this.variant=variant
		this.payload=payload
		this.enabled=enabled
		this.changedFlags=changedFlags
	}

	constructor(enabled:Boolean,payload:Function<*>?,changedFlags:Int,variant:Int){
		this.variant=variant
		this.enabled=enabled
		this.payload=payload
		this.changedFlags=changedFlags
	}

	/**
	 * The caller's changed value is ignored. Instead, the stored changedFlags with bit 1 set goes
	 * through updateChangedFlags; for example, a stored 4 becomes 5.
	 */
	override fun invoke(composer:Composer,changed:Int){
		when(variant){
			0->DeenHelperGrid(payload as List<*>,enabled,composer,updateChangedFlags(changedFlags or 1))
			1->showToggleButton(enabled,payload as NavigationAction,composer,updateChangedFlags(changedFlags or 1))
			2->SettingsSurface(enabled,payload as ActionCallback,composer,updateChangedFlags(changedFlags or 1))
			else->DeveloperRow(payload as ImageVector,enabled,composer,updateChangedFlags(changedFlags or 1))
		}
	}
}
