// Stand-in for Firebase Firestore (com.google.firebase:firebase-firestore, not served here): an in-process
// document store with only the members the app calls. Documents live in memory, keyed by their path; writes
// complete at once and return real play-services Tasks, so kotlinx.coroutines.tasks.await() works on them.
// Snapshot listeners are called at once, then on the writing thread whenever their query's results change.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import com.google.firebase.Timestamp
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseFirestore private constructor() {
    private val documents = sortedMapOf<String, Map<String, Any?>>()
    private class Registration(val query: Query, val listener: EventListener<QuerySnapshot>) {
        var last: List<Pair<String, Map<String, Any?>?>>? = null

        /** Calls the listener when the query's results differ from those it was last given. */
        fun deliver(snapshot: QuerySnapshot) {
            val results = snapshot.documents.map { it.id to it.data }
            val changed = synchronized(this) { (results != last).also { last = results } }
            // A listener that throws fails as it would on the app's main thread, not the write that woke it.
            if (changed) {
                try {
                    listener.onEvent(snapshot, null)
                } catch (e: Exception) {
                    Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
                }
            }
        }
    }

    private val listeners = CopyOnWriteArrayList<Registration>()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath.trim('/'))

    internal fun read(path: String): Map<String, Any?>? = synchronized(documents) { documents[path] }

    internal fun query(query: Query): QuerySnapshot {
        val matches = synchronized(documents) {
            documents.filter { (path, data) ->
                path.substringBeforeLast('/') == query.collectionPath &&
                    query.filters.all { (field, value) -> sameValue(fieldValue(data, field), value) }
            }
        }
        // Documents without an ordered field are left out; ties go by document id.
        val entries = matches.entries.filter { entry -> query.orders.all { fieldValue(entry.value, it.first) != null } }
            .sortedWith { a, b ->
                query.orders.asSequence().map { (field, direction) ->
                    val order = compareValues(fieldValue(a.value, field), fieldValue(b.value, field))
                    if (direction == Query.Direction.DESCENDING) -order else order
                }.firstOrNull { it != 0 } ?: a.key.compareTo(b.key)
            }
        return QuerySnapshot(entries.map { DocumentSnapshot(DocumentReference(this, it.key), it.value) })
    }

    /** Applies [change] to the document at [path] (null removes it) and tells the listeners of its collection. */
    internal fun write(path: String, change: (Map<String, Any?>?) -> Map<String, Any?>?): Task<Void> {
        synchronized(documents) {
            val next = try {
                change(documents[path])
            } catch (e: FirebaseFirestoreException) {
                return Tasks.forException(e)
            }
            if (next == null) documents.remove(path) else documents[path] = next
        }
        val collectionPath = path.substringBeforeLast('/')
        listeners.filter { it.query.collectionPath == collectionPath }.forEach { it.deliver(query(it.query)) }
        return Tasks.forResult(null)
    }

    internal fun listen(query: Query, listener: EventListener<QuerySnapshot>): ListenerRegistration {
        val registration = Registration(query, listener)
        listeners.add(registration)
        registration.deliver(query(query))
        return ListenerRegistration { listeners.remove(registration) }
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    internal val filters: List<Pair<String, Any?>> = emptyList(),
    internal val orders: List<Pair<String, Direction>> = emptyList(),
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun whereEqualTo(field: String, value: Any?): Query =
        Query(firestore, collectionPath, filters + (field to toStored(value)), orders)

    fun orderBy(field: String): Query = orderBy(field, Direction.ASCENDING)

    fun orderBy(field: String, direction: Direction): Query =
        Query(firestore, collectionPath, filters, orders + (field to direction))

    fun get(): Task<QuerySnapshot> = Tasks.forResult(firestore.query(this))

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration = firestore.listen(this, listener)
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path) {
    val id: String get() = collectionPath.substringAfterLast('/')

    /** A new document with a generated id. */
    fun document(): DocumentReference {
        val chars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        return document((1..20).map { chars.random() }.joinToString(""))
    }

    fun document(documentPath: String): DocumentReference =
        DocumentReference(firestore, "$collectionPath/${documentPath.trim('/')}")
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String): CollectionReference =
        CollectionReference(firestore, "$path/${collectionPath.trim('/')}")

    /**
     * The snapshot is read from memory and the task is already complete here. In Firestore, get()
     * completes later, after reaching the server or its cache.
     */
    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(this, firestore.read(path)))

    fun set(data: Any): Task<Void> = firestore.write(path) { storedMap(data) }

    fun set(data: Any, options: SetOptions): Task<Void> = firestore.write(path) { old ->
        if (options.merge && old != null) mergeMaps(old, storedMap(data)) else storedMap(data)
    }

    /** Each key is a field path: "a.b" changes field b inside map a. The document must exist. */
    fun update(data: Map<String, Any?>): Task<Void> = firestore.write(path) { old ->
        var result: Map<String, Any?> = old
            ?: throw FirebaseFirestoreException("No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND)
        for ((field, value) in data) result = setField(result, field.split('.'), toStored(value))
        result
    }

    fun delete(): Task<Void> = firestore.write(path) { null }
}

class DocumentSnapshot internal constructor(private val reference: DocumentReference, private val fields: Map<String, Any?>?) {
    val id: String get() = reference.id

    /** A copy of the fields, or null when the document does not exist. */
    @Suppress("UNCHECKED_CAST")
    val data: Map<String, Any>? get() = fields?.let { copyValue(it) as Map<String, Any> }

    fun exists(): Boolean = fields != null

    fun get(field: String): Any? = fields?.let { copyValue(fieldValue(it, field)) }

    fun getString(field: String): String? = get(field) as String?

    fun getTimestamp(field: String): Timestamp? = get(field) as Timestamp?

    /** Fills a new [valueType] (through its no-argument constructor) from the fields of the same names. */
    fun <T> toObject(valueType: Class<T>): T? = fields?.let { valueType.cast(fromStored(it, valueType)) }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) {
    val isEmpty: Boolean get() = documents.isEmpty()
}

class SetOptions private constructor(internal val merge: Boolean) {
    companion object {
        @JvmStatic
        fun merge(): SetOptions = SetOptions(true)
    }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(message: String, val code: Code) : FirebaseException(message) {
    enum class Code { NOT_FOUND }
}

// Values are kept as the service keeps them: whole numbers as Long, fractions as Double, maps, lists,
// strings, booleans, Timestamps and null; other objects become maps of their fields.

private fun storedMap(data: Any): Map<String, Any?> {
    @Suppress("UNCHECKED_CAST")
    return toStored(data) as? Map<String, Any?> ?: throw IllegalArgumentException("Not a map or object: $data")
}

/**
 * Arrays are stored as lists here, while Firestore's mapper refuses arrays and asks for lists.
 */
private fun toStored(value: Any?): Any? = when (value) {
    null, is String, is Boolean, is Long, is Double, is Timestamp -> value
    is Int, is Short, is Byte -> (value as Number).toLong()
    is Float -> value.toDouble()
    is Date -> Timestamp(value)
    is Enum<*> -> value.name
    is Map<*, *> -> value.entries.associate { it.key.toString() to toStored(it.value) }
    is Iterable<*> -> value.map { toStored(it) }
    is Array<*> -> value.map { toStored(it) }
    else -> objectFields(value.javaClass).associate { it.name to toStored(it.get(value)) }
}

private fun objectFields(type: Class<*>): List<java.lang.reflect.Field> =
    generateSequence(type) { it.superclass }.takeWhile { it != Any::class.java }
        .flatMap { it.declaredFields.asSequence() }
        .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
        .onEach { it.isAccessible = true }
        .toList()

@Suppress("UNCHECKED_CAST")
private fun fromStored(value: Any?, type: Type): Any? {
    if (value == null) return null
    val raw = when (type) {
        is Class<*> -> type
        is ParameterizedType -> type.rawType as Class<*>
        else -> Any::class.java
    }
    val arguments = (type as? ParameterizedType)?.actualTypeArguments
    return when {
        raw == Any::class.java || raw.isInstance(value) && value !is Map<*, *> && value !is List<*> -> value
        raw == Boolean::class.java -> value as Boolean
        // A stored Long outside the Int range wraps around here, whereas Firestore's toObject
        // rejects a value out of the 32-bit range.
        raw == Int::class.java || raw == Int::class.javaObjectType -> (value as Number).toInt()
        raw == Long::class.java || raw == Long::class.javaObjectType -> (value as Number).toLong()
        raw == Double::class.java || raw == Double::class.javaObjectType -> (value as Number).toDouble()
        raw == Float::class.java || raw == Float::class.javaObjectType -> (value as Number).toFloat()
        // Any stored value becomes a string here through toString, whereas Firestore's toObject
        // fails when the stored value is not a string.
        raw == String::class.java -> value.toString()
        raw == Date::class.java -> (value as Timestamp).toDate()
        raw.isEnum -> raw.enumConstants.first { (it as Enum<*>).name == value }
        Map::class.java.isAssignableFrom(raw) -> (value as Map<String, Any?>).mapValues { fromStored(it.value, arguments?.get(1) ?: Any::class.java) }
        Collection::class.java.isAssignableFrom(raw) -> (value as List<*>).map { fromStored(it, arguments?.get(0) ?: Any::class.java) }
            .let { if (Set::class.java.isAssignableFrom(raw)) it.toSet() else it }
        else -> {
            val fields = value as Map<String, Any?>
            val constructor = raw.declaredConstructors.firstOrNull { it.parameterCount == 0 }
                ?: throw IllegalStateException("toObject needs a no-argument constructor in ${raw.name}")
            constructor.isAccessible = true
            constructor.newInstance().also { target ->
                objectFields(raw).filter { fields.containsKey(it.name) }
                    .forEach { it.set(target, fromStored(fields[it.name], it.genericType)) }
            }
        }
    }
}

private fun copyValue(value: Any?): Any? = when (value) {
    is Map<*, *> -> value.entries.associate { it.key to copyValue(it.value) }
    is List<*> -> value.map { copyValue(it) }
    else -> value
}

private fun fieldValue(data: Map<String, Any?>, field: String): Any? =
    field.split('.').fold(data as Any?) { current, key -> (current as? Map<*, *>)?.get(key) }

private fun setField(data: Map<String, Any?>, path: List<String>, value: Any?): Map<String, Any?> {
    val result = LinkedHashMap(data)
    if (path.size == 1) {
        result[path[0]] = value
    } else {
        @Suppress("UNCHECKED_CAST")
        val inner = data[path[0]] as? Map<String, Any?> ?: emptyMap()
        result[path[0]] = setField(inner, path.drop(1), value)
    }
    return result
}

@Suppress("UNCHECKED_CAST")
private fun mergeMaps(old: Map<String, Any?>, new: Map<String, Any?>): Map<String, Any?> {
    val result = LinkedHashMap(old)
    for ((key, value) in new) {
        val before = old[key]
        result[key] = if (before is Map<*, *> && value is Map<*, *>) {
            mergeMaps(before as Map<String, Any?>, value as Map<String, Any?>)
        } else {
            value
        }
    }
    return result
}

private fun sameValue(a: Any?, b: Any?): Boolean =
    if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b

private fun compareValues(a: Any?, b: Any?): Int = when {
    a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
    a is String && b is String -> a.compareTo(b)
    a is Boolean && b is Boolean -> a.compareTo(b)
    a is Timestamp && b is Timestamp -> a.compareTo(b)
    else -> typeRank(a).compareTo(typeRank(b))
}

private fun typeRank(value: Any?): Int = when (value) {
    null -> 0
    is Boolean -> 1
    is Number -> 2
    is Timestamp -> 3
    is String -> 4
    else -> 5
}
