package app.dhikr.ui

import app.domain.model.DhikrCategory

/**
 * totalItems and totalCount are supplied, not computed from items.
 */
data class DhikrCategoryInfo(
    val id: String, val category: DhikrCategory, val items: List<DhikrDisplayItem>,
    val totalItems: Int, val totalCount: Int
)
