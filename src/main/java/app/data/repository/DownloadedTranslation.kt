/*
 * Holds the metadata of a translation downloaded to a local file.
 */
package app.data.repository

data class DownloadedTranslation (val id: String,
    val name: String,
    val author: String = "Unknown",
    val language: String,
    val filePath: String,
    val sizeBytes: Long)
