/*
 * Adds or removes one item id in the stored pages-read set. It loads the set on the IO dispatcher,
 * changes a mutable copy, writes it back as JSON under pagesReadKey, then passes it to
 * syncPagesHistory.
 */
package app.data.repository

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer

class IndexSetToggler(
    private val repository: QuranRepository,
    private val add: Boolean,
    private val itemId: Int
) {
    suspend fun toggle() {
        try {
            val currentSet = withContext(Dispatchers.IO) {
                repository.loadPagesRead()
            }.toMutableSet()

            // Adding a present id or removing an absent one leaves the set unchanged.
            if (add) {
                currentSet.add(itemId)
            } else {
                currentSet.remove(itemId)
            }

            repository.dataStore.edit { prefs ->
                prefs[QuranRepository.pagesReadKey] = repository.json.encodeToString(SetSerializer(Int.serializer()), currentSet)
            }
            repository.syncPagesHistory(currentSet)
        } catch (e: Exception) {
            // Ignore
        }
    }
}
