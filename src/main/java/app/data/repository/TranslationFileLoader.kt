/*
 * Lists translation files saved in the app's private translations folder and describes each as a
 * DownloadedTranslation, sorted by display name. Only plain files count, so subfolders are
 * skipped.
 */
package app.data.repository

import java.io.File
import kotlinx.coroutines.CoroutineScope

class TranslationFileLoader(
    private val storageUtils: StorageUtils
) : suspend (CoroutineScope) -> List<DownloadedTranslation> {

    override suspend fun invoke(coroutineScope: CoroutineScope): List<DownloadedTranslation> {
        // Stays empty when the folder is missing, cannot be listed, or an exception is thrown.
        var list: List<DownloadedTranslation> = emptyList()
        try {
            val file = File(storageUtils.context.filesDir, "translations")
            if (file.exists() && file.isDirectory) {
                val listFiles = file.listFiles()
                if (listFiles != null) {
                    val arrayList = ArrayList<File>()
                    for (file2 in listFiles) {
                        if (file2.isFile) {
                            arrayList.add(file2)
                        }
                    }
                    val arrayList2 = ArrayList<DownloadedTranslation>()
                    for (file2 in arrayList) {
                        val id = file2.nameWithoutExtension
                        // nameWithoutExtension drops only the last extension, so "quran.en.txt"
                        // gives id "quran.en", while ".txt" gives an empty id and is skipped.
                        if (!id.isBlank()) {
                            // Language is detected from the full file name, extension included.
                            val language = storageUtils.detectLanguage(file2.name)
                            // File id like "sahih_international" becomes "Sahih international"
                            val name = id.replace("_", " ").replaceFirstChar { it.uppercase() }
                            arrayList2.add(
                                DownloadedTranslation(id, name, language = language, filePath = file2.absolutePath, sizeBytes = file2.length())
                            )
                        }
                    }
                    // compareBy on the name uses plain String order, which is case-sensitive.
                    list = arrayList2.sortedWith(compareBy { it.name })
                }
            }
        } catch (e: Exception) {
        }
        return list
    }
}
