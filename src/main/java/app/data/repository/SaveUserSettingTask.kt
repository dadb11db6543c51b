/*
 * Queues one Quran setting for a debounced Firestore write to the signed-in user's userSettings
 * document, at the nested field quran.key. A signed-out user or a null user id makes the call a
 * no-op that still returns success, and only exceptions yield a failure.
 */
package app.data.repository

class SaveUserSettingTask(
    private val repository: UserDataRepository,
    private val key: String,
    private val value: Any?
) {

    suspend operator fun invoke(): Result<Unit> {
        return try {
            if (repository.isUserSignedIn) {
                val firestore = repository.firestoreService
                val userId = firestore.currentUserId()
                if (userId != null) {
                    firestore.debouncedWriter.queueUpdate(
                        collection = "userSettings",
                        documentId = userId,
                        field = "quran.$key",
                        value = value
                    )
                }
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
