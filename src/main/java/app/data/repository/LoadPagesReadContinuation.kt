package app.data.repository

import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer

// The stored value is a JSON-encoded set of page numbers; a missing value or any failure yields an empty set.
suspend fun QuranRepository.loadPagesRead(): Set<Int> = try {
    // first() reads one snapshot of the stored preferences instead of observing later changes.
    val data = dataStore.data.first()
    data[QuranRepository.pagesReadKey]?.let {
        json.decodeFromString(SetSerializer(Int.serializer()), it)
    } ?: emptySet()
} catch (e: Exception) { emptySet() }
