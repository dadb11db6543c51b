/*
 * Holds one reciter audio database's id, display name, asset path, size and bundled flag.
 */
package app.data.repository

data class ReciterDatabase(
    val id: String,
    val name: String,
    val filePath: String,
    val sizeBytes: Long,
    val isBundled: Boolean = true
)
