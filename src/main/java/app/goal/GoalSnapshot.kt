package app.goal

import com.google.firebase.firestore.DocumentSnapshot

/** The goal a Firestore document holds (written by [toMap]), under the document's id. */
fun DocumentSnapshot.toGoal(): Goal? = toObject(Goal::class.java)?.copy(id = id)
