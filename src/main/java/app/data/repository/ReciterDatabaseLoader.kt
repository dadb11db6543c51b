/*
 * Finds reciter databases bundled as app assets under databases/reciters, keeping only .db names,
 * and opens each just to read its reported size before closing it.
 */
package app.data.repository

import kotlinx.coroutines.CoroutineScope

class ReciterDatabaseLoader(
    private val storageUtils: StorageUtils
) : suspend (CoroutineScope) -> List<ReciterDatabase> {

    override suspend fun invoke(coroutineScope: CoroutineScope): List<ReciterDatabase> {
        return try {
            val arrayList = ArrayList<ReciterDatabase>()
            // A null listing counts as an empty folder, giving an empty result.
            val list = storageUtils.context.assets.list("databases/reciters") ?: arrayOf()
            val arrayList2 = ArrayList<String>()
            for (name in list) {
                if (name.endsWith(".db")) {
                    arrayList2.add(name)
                }
            }
            for (name in arrayList2) {
                // A file that fails to open is left out while the others are still loaded.
                try {
                    val id = name.removeSuffix(".db")
                    val path = "databases/reciters/$name"
                    val stream = storageUtils.context.assets.open(path)
                    val available = stream.available().toLong()
                    stream.close()
                    // File id like "mishary_alafasy" becomes "Mishary Alafasy"
                    val displayName = id.split("_").joinToString(" ") { it.replaceFirstChar { c -> c.uppercase() } }
                    arrayList.add(ReciterDatabase(id, displayName, path, available))
                } catch (e: Exception) {
                }
            }
            arrayList
        } catch (e: Exception) {
            // Any failure while listing yields an empty list rather than an error.
            emptyList()
        }
    }
}
