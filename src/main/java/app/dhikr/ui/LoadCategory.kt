package app.dhikr.ui

import app.goal.CursorUtil

/**
 * As a data class, two instances with the same categoryId compare equal.
 */
data class LoadCategory(val categoryId: String) : CursorUtil()
