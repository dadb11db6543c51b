/*
 * An action asking to load the category with the given id.
 */
package app.dhikr.ui

import action.DhikrAction

data class LoadCategory(val categoryId: String) : DhikrAction
