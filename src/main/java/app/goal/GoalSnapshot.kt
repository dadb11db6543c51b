package app.goal

import com.google.firebase.firestore.DocumentSnapshot

/** The goal a Firestore document holds (see [toMap]); null when the document is gone. */
fun DocumentSnapshot.toGoal(): Goal? = data?.let { goalFromMap(id, it) }
