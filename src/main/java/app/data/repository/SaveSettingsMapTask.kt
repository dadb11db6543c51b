/*
 * Uploads a map of Quran settings to Firestore, but only for a signed-in user with a non-empty
 * map. Other calls succeed as no-ops, and exceptions become a failed Result.
 */
package app.data.repository

class SaveSettingsMapTask(
    private val repository: UserDataRepository,
    private val settings: Map<String, Any>
) {

    suspend operator fun invoke(): Result<Unit> {
        return try {
            if (repository.isUserSignedIn && settings.isNotEmpty()) {
                repository.firestoreService.saveQuranSettings(settings)
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
