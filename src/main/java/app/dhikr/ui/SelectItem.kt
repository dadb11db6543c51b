package app.dhikr.ui

import action.DhikrAction

/**
 * Command carrying an index; instances with equal indexes are equal and have equal hash codes.
 */
data class SelectItem(val index: Int) : DhikrAction
