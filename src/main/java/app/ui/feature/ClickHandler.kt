package app.ui.feature

// Forwards to the wrapped action; variant only tells the call sites apart.
class ClickHandler(val variant:Int,val action:()->Unit):()->Unit{
	override
	fun invoke(){
		// Runs the action on every call. The variant is never read here.
		action()
	}
}
