package dhikr

import action.DhikrAction

/** The field-less dhikr actions; LoadCategory and SelectItem carry a value. */
object Increment : DhikrAction
object ResetCount : DhikrAction
object SkipItem : DhikrAction
object CloseItem : DhikrAction
object ToggleSound : DhikrAction
object DismissError : DhikrAction
