/*
 * Marks one verse as memorized or not memorized in Firestore for a signed-in user. Signed-out
 * calls succeed as no-ops, and exceptions come back as a failed Result.
 */
package app.data.repository

class SetVerseMemorizedTask(
    private val repository: UserDataRepository,
    private val verseKey: String,
    private val isMemorized: Boolean
) {

    suspend operator fun invoke(): Result<Unit> {
        return try {
            if (repository.isUserSignedIn) {
                repository.firestoreService.setVerseMemorized(verseKey, isMemorized)
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
