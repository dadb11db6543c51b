/*
 * Checks GoalsRepository against an in-memory Room database and the shared Firestore and
 * FirebaseAuth instances. Each test builds its own database and repository and signs out first.
 * Signed-out tests exercise Room alone: storing nested values, appending progress records,
 * totalling reading records in a time window and deleting. Signed-in tests create an account and
 * check the document at userGoals/{uid}/goals/{id}, including deletion from both stores. They also
 * check that a goal written only to Firestore is copied into Room, and that cancelling one of two
 * getGoals collectors leaves the other receiving updates.
 */
package app.goals

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.goal.CompletionRecord
import app.goal.Goal
import app.goal.GoalCategory
import app.goal.GoalPriority
import app.goal.GoalProgress
import app.goal.GoalStatus
import app.goal.QuranConfig
import app.goal.QuranUnit
import app.goal.Recurrence
import app.goal.ReminderSettings
import app.goal.toMap
import com.braverix.app.data.local.BraverixDatabase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoalsRepositoryTest {
    @Test
    fun aSignedOutUsersGoalIsKeptInRoomWithItsNestedValuesAndProgress() = runBlocking {
        // A fresh in-memory database per test, so no goal from another test is visible.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), BraverixDatabase::class.java).build()
        // The auth instance is shared across tests and may still hold a user, so it is signed out
        // before the repository is built.
        val auth = FirebaseAuth.getInstance().apply { signOut() }
        val repository = GoalsRepository(db.dhikrDao(), FirebaseFirestore.getInstance(), auth)
        val goal = Goal("", GoalCategory.QURAN_READING, "Read daily", null, null, GoalPriority.HIGH, GoalStatus.ACTIVE, 0, 0, null, 0,
            20, GoalProgress(), Recurrence(), ReminderSettings(), QuranConfig(QuranUnit.PAGES, 20),
            completionHistory = listOf(CompletionRecord("2024-05-01", 4, "fajr", 1L, 2L)), milestones = emptyList(), achievements = emptyList(),
            tags = listOf("quran"), color = null, icon = null, isPublic = false, createdBy = null)

        // The empty id passed in is replaced: createGoal returns the new id as a nullable value,
        // and !! fails the test if it is null.
        val id = repository.createGoal(goal)!!
        // The stored history already holds one record of 4, so this appends a second record and
        // the expected values read [4, 6] in that order.
        repository.recordProgress(id, 6, "isha")
        // first() takes the current list snapshot; single() also fails if the list holds anything
        // but exactly one goal.
        val stored = repository.getGoals().first().single()
        assertEquals(listOf(4, 6), stored.completionHistory.map { it.value })
        // The nested Quran unit, the tags list and the enum priority are compared together, so
        // each must round-trip through Room.
        assertEquals(Triple(QuranUnit.PAGES, listOf("quran"), GoalPriority.HIGH), Triple(stored.quranConfig?.unit, stored.tags, stored.priority))
    }

    @Test
    fun theActivePagesGoalTotalsItsRecordsAndADeletedGoalLeavesRoom() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), BraverixDatabase::class.java).build()
        val repository = GoalsRepository(db.dhikrDao(), FirebaseFirestore.getInstance(), FirebaseAuth.getInstance().apply { signOut() })
        val goal = Goal("", GoalCategory.QURAN_READING, "Pages", null, null, GoalPriority.HIGH, GoalStatus.ACTIVE, 0, 0, null, 0,
            20, GoalProgress(), Recurrence(), ReminderSettings(), QuranConfig(QuranUnit.PAGES, 20),
            completionHistory = emptyList(), milestones = emptyList(), achievements = emptyList(),
            tags = null, color = null, icon = null, isPublic = false, createdBy = null)
        val id = repository.createGoal(goal)!!
        // Only the second arguments add up to the asserted total: 2 + 1 = 3 recorded against the
        // one active pages goal.
        repository.updateQuranReadingProgress(15, 2)
        repository.updateQuranReadingProgress(15, 1)

        // The active Quran-reading goal in pages is found as the goal to credit.
        assertEquals(id, repository.observeReadPagesGoalId().first())
        // The window 0..Long.MAX_VALUE covers both records, giving 3. The window 0..1 ms lies
        // before any record made now, so it totals 0 rather than null.
        assertEquals(3, repository.observeRecordedTotal(id, 0L, Long.MAX_VALUE).first())
        assertEquals(0, repository.observeRecordedTotal(id, 0L, 1L).first())
        repository.deleteGoal(id)
        // With the only pages goal deleted, the lookup emits null and Room no longer holds the
        // goal.
        assertEquals(null, repository.observeReadPagesGoalId().first())
        assertEquals(null, repository.getGoalById(id))
    }

    @Test
    fun aSignedInUsersDeletedGoalLeavesFirestoreAndRoom() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), BraverixDatabase::class.java).build()
        val auth = FirebaseAuth.getInstance().apply { signOut() }
        // Creating the account also signs it in, so the repository sees this uid and writes under
        // it.
        val uid = auth.createUserWithEmailAndPassword("goals@example.com", "secret1").await().user!!.uid
        val firestore = FirebaseFirestore.getInstance()
        val repository = GoalsRepository(db.dhikrDao(), firestore, auth)
        // The shared test goal has category DHIKR, no end date and target 10.
        val id = repository.createGoal(app.goals.ui.testGoal("", null))!!
        val doc = firestore.collection("userGoals").document(uid).collection("goals").document(id)
        // Signed in, createGoal also writes the Firestore document named by the id it returned.
        assertEquals(true, doc.get().await().exists())

        repository.deleteGoal(id)
        assertEquals(false, doc.get().await().exists())
        assertEquals(null, repository.getGoalById(id))
        // Signed out again so later tests begin without a user.
        auth.signOut()
    }

    @Test
    fun closingOneOfASignedInUsersGoalListsLeavesTheOtherListening() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), BraverixDatabase::class.java).build()
        val auth = FirebaseAuth.getInstance().apply { signOut() }
        auth.createUserWithEmailAndPassword("lists@example.com", "secret1").await()
        val repository = GoalsRepository(db.dhikrDao(), FirebaseFirestore.getInstance(), auth)
        val seen = MutableStateFlow(emptyList<Goal>())
        // Two collectors of getGoals run at once. The 100 ms delay gives both time to subscribe
        // before the first is cancelled.
        val closed = launch { repository.getGoals().collect {} }
        val open = launch { repository.getGoals().collect { seen.value = it } }
        delay(100)
        closed.cancelAndJoin()
        repository.createGoal(app.goals.ui.testGoal("", null))
        // The goal created after the cancel must still reach the remaining collector within 5 s.
        // If the cancel had stopped the shared listener, seen would stay empty and time out.
        withTimeout(5000) { seen.first { it.size == 1 } }
        // runBlocking waits for its child coroutines, and collect never ends, so without this
        // cancel the test would not return.
        open.cancel()
        auth.signOut()
    }

    @Test
    fun aGoalOnlyFirestoreHoldsIsKeptInRoomWhenTheListReceivesItSoItsProgressRecords() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), BraverixDatabase::class.java).build()
        val auth = FirebaseAuth.getInstance().apply { signOut() }
        val uid = auth.createUserWithEmailAndPassword("device@example.com", "secret1").await().user!!.uid
        val firestore = FirebaseFirestore.getInstance()
        // Written straight to Firestore, bypassing the repository, so Room starts without this
        // goal; target = 1 makes one unit enough to complete it.
        firestore.collection("userGoals").document(uid).collection("goals").document("remote")
            .set(app.goals.ui.testGoal("remote", null, target = 1).toMap()).await()
        val repository = GoalsRepository(db.dhikrDao(), firestore, auth)
        // The list reports the remote goal even though Room was empty.
        assertEquals(listOf("remote"), repository.getGoals().first().map { it.id })
        // The copy into Room can land after the list emits, so this polls every 20 ms, for up to 5
        // s, until getGoalById finds it.
        withTimeout(5000) { while (repository.getGoalById("remote") == null) delay(20) }
        // Recording 1 reaches the target of 1, so the stored status becomes COMPLETED, which needs
        // the Room copy made above.
        repository.recordProgress("remote", 1, "")
        assertEquals(GoalStatus.COMPLETED, repository.getGoalById("remote")!!.status)
        auth.signOut()
    }
}
