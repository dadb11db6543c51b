package app.progress

import app.domain.model.Verse

// Helper for stable list keys
private fun verseKeyLambda(index: Int, verse: Verse) = verse.verseKey
