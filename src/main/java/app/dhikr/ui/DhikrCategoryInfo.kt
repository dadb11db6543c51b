package app.dhikr.ui

import app.domain.model.DhikrCategory

/**
 * totalCount and totalTarget are supplied, not computed from items.
 */
data class DhikrCategoryInfo(
    val categoryId: String, val category: DhikrCategory, val items: List<DhikrDisplayItem>,
    val totalCount: Int, val totalTarget: Int
)
