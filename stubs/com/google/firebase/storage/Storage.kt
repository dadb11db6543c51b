// Stand-in for Firebase Cloud Storage (com.google.firebase:firebase-storage, not served here): file bytes kept in
// memory by path, with only the members the app calls. A download URL points at the local server of
// localserver.LocalServers, which serves the bytes over HTTP (it is started on the first request for a URL).
// Every call returns a real play-services Task.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.io.File

class FirebaseStorage private constructor() {
    private val objects = sortedMapOf<String, ByteArray>()

    /** The root of the bucket. */
    val reference: StorageReference get() = StorageReference(this, "")

    /** The bytes stored at [path], or null; read by the local server. */
    fun bytes(path: String): ByteArray? = synchronized(objects) { objects[path.trim('/')] }

    internal fun put(path: String, bytes: ByteArray) = synchronized(objects) { objects[path] = bytes }

    internal fun remove(path: String): Boolean = synchronized(objects) { objects.remove(path) != null }

    internal fun paths(): List<String> = synchronized(objects) { objects.keys.toList() }

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance
    }
}

class StorageReference internal constructor(private val storage: FirebaseStorage, private val location: String) {
    val path: String get() = "/$location"
    val name: String get() = location.substringAfterLast('/')

    fun child(pathString: String): StorageReference =
        StorageReference(storage, (location.split('/') + pathString.split('/')).filter { it.isNotEmpty() }.joinToString("/"))

    /** The files directly under this folder as items, and its sub-folders as prefixes. */
    fun listAll(): Task<ListResult> {
        val prefix = if (location.isEmpty()) "" else "$location/"
        val below = storage.paths().filter { it.startsWith(prefix) }.map { it.removePrefix(prefix) }
        return Tasks.forResult(
            ListResult(
                items = below.filter { '/' !in it }.map { child(it) },
                prefixes = below.filter { '/' in it }.map { it.substringBefore('/') }.distinct().map { child(it) },
            )
        )
    }

    val downloadUrl: Task<Uri>
        get() = if (storage.bytes(location) == null) {
            Tasks.forException(StorageException("Object does not exist at location: $path"))
        } else {
            Tasks.forResult(Uri.parse(localserver.LocalServers.start().storage + Uri.encode(location, "/")))
        }

    /** Reads the file or content the uri names and stores its bytes here. */
    fun putFile(uri: Uri): Task<UploadTask.TaskSnapshot> = try {
        val bytes = if (uri.scheme == null || uri.scheme == "file") {
            File(uri.path!!).readBytes()
        } else {
            val application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as android.content.Context
            application.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        }
        storage.put(location, bytes)
        Tasks.forResult(UploadTask.TaskSnapshot(this, bytes.size.toLong()))
    } catch (e: Exception) {
        Tasks.forException(StorageException("Could not read $uri: ${e.message}"))
    }

    fun delete(): Task<Void> =
        if (storage.remove(location)) Tasks.forResult(null) else Tasks.forException(StorageException("Object does not exist at location: $path"))
}

class ListResult internal constructor(val items: List<StorageReference>, val prefixes: List<StorageReference>)

class UploadTask private constructor() {
    class TaskSnapshot internal constructor(val storage: StorageReference, val bytesTransferred: Long)
}

class StorageException(message: String) : FirebaseException(message)
