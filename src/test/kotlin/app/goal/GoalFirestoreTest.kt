/*
 * Round-trips a fully populated goal through Firestore: the goal's map form is merged into a fresh
 * document, read back and rebuilt with toGoal. The expected value is the same goal with only its
 * id swapped, so every other field must survive the map conversion unchanged, including the Quran
 * config, progress, completion history and tags.
 */
package app.goal

import app.goals.ui.testGoal
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoalFirestoreTest {
    @Test
    fun aGoalWrittenAsItsMapIsReadBackWhole() = runBlocking {
        val goal = testGoal("x", 5L, GoalStatus.COMPLETED).copy(
            type = GoalCategory.QURAN_READING,
            quranConfig = QuranConfig(QuranUnit.VERSES, 20),
            currentProgress = GoalProgress(totalProgress = 20, targetValue = 10, percent = 100.0, currentStreak = 2, velocity = 1.5),
            completionHistory = listOf(CompletionRecord("2026-12-15", 20, "Read 20 verses", 7L, 7L)),
            tags = listOf("quran")
        )
        val doc = FirebaseFirestore.getInstance().collection("userGoals").document("u").collection("goals").document("d1")
        doc.set(goal.toMap(), SetOptions.merge()).await()
        // toGoal yields the document id "d1" in place of the written "x", so the expected goal is
        // copied with that id before comparing.
        assertEquals(goal.copy(id = "d1"), doc.get().await().toGoal())
    }
}
