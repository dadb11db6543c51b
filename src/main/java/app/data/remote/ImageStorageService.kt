/*
 * Lists, uploads and deletes background images in Firebase Storage, turning storage references
 * into AdhanClockImage records with original, display and thumbnail URLs. Shared default
 * backgrounds and the signed-in user's own images each have an in-memory cache stamped with its
 * fetch time and reused for up to cacheExpiry; the user cache is also tied to the uid it was
 * loaded for. Uploads and deletes clear the user cache, so the next fetchUserImages call lists
 * storage again. Each public method returns a Result, turning caught exceptions into failures
 * instead of throwing.
 */
package app.data.remote

import android.net.Uri
import android.util.Log
import app.util.failure
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.tasks.await

class ImageStorageService(
    private val storage: FirebaseStorage,
    private val auth: FirebaseAuth
) {

    /**
     * Null until the first successful fetch; after that it is served until cacheExpiry
     * milliseconds have passed since defaultBackgroundsFetchedAt.
     */
    private var defaultBackgrounds: List<AdhanClockImage>? = null
    private var defaultBackgroundsFetchedAt: Long = 0L

    /**
     * Set together with userImagesFetchedAt and userImagesUserId on a successful fetch;
     * uploadImage and deleteImage set only this to null to force a re-list.
     */
    private var userImages: List<AdhanClockImage>? = null
    private var userImagesFetchedAt: Long = 0L
    /**
     * Keeps a list loaded for one account from being returned after another account signs in.
     */
    private var userImagesUserId: String? = null

    suspend fun fetchDefaultBackgrounds(): Result<List<AdhanClockImage>> {
        defaultBackgrounds?.let {
            // For example, with a fetch at 0 ms the cache is reused at 2,591,999,999 ms and
            // refetched from 2,592,000,000 ms on.
            if (System.currentTimeMillis() - defaultBackgroundsFetchedAt < cacheExpiry) {
                Log.d(TAG, "Returning cached default backgrounds")
                return Result.success(it)
            }
        }

        return try {
            Log.d(TAG, "Fetching default background images...")
            
            val storageRef = storage.reference.child("default_backgrounds")
            val listResult = storageRef.listAll().await()
            
            // Keeps .jpg, .png and .jpeg names (case-insensitive, so "A.JPG" passes) whose path is
            // not inside a thumbnails folder.
            val imageRefs = listResult.items.filter { ref ->
                val isThumbnail = ref.path.contains("/thumbnails/")
                val isImage = ref.name.endsWith(".jpg", ignoreCase = true) ||
                        ref.name.endsWith(".png", ignoreCase = true) ||
                        ref.name.endsWith(".jpeg", ignoreCase = true)
                
                !isThumbnail && isImage
            }

            Log.d(TAG, "Found ${imageRefs.size} default background images")
            
            val adhanImages = mutableListOf<AdhanClockImage>()

            // URLs are awaited one image at a time; a failure on one image is logged and only that
            // image is skipped, so the result can be shorter than imageRefs.
            imageRefs.forEach { listItem ->
                try {
                    val originalUrl = listItem.downloadUrl.await().toString()

                    // Fall back to the original image when no thumbnail exists
                    val thumbnailUrl = try {
                        // Any exception here, including a missing thumb_ object, falls back to the
                        // original URL.
                        storage.reference
                            .child("default_backgrounds/thumbnails/thumb_${listItem.name}")
                            .downloadUrl
                            .await()
                            .toString()
                    } catch (e: Exception) {
                        originalUrl
                    }

                    adhanImages.add(
                        AdhanClockImage(
                            path = listItem.path,
                            url = originalUrl,
                            original = originalUrl,
                            display = originalUrl,
                            thumbnail = thumbnailUrl,
                            name = listItem.name,
                            timestamp = System.currentTimeMillis(),
                            isDefault = true
                        )
                    )
                } catch (e: Exception) {
                    Log.e(TAG, "Error processing background image ${listItem.name}", e)
                }
            }

            Log.d(TAG, "Successfully fetched ${adhanImages.size} default backgrounds")
            // Only a successful listing is cached; an empty list is cached too, so an empty folder
            // is not listed again until expiry.
            defaultBackgrounds = adhanImages
            defaultBackgroundsFetchedAt = System.currentTimeMillis()
            Result.success(adhanImages)
        } catch (e: Exception) {
            Log.e(TAG, "Error fetching default backgrounds", e)
            Result.failure(e)
        }
    }

    suspend fun fetchUserImages(): Result<List<AdhanClockImage>> {
        // The login check comes before the cache, so a signed-out caller gets a failure even when
        // a list is cached.
        val userId = auth.currentUser?.uid
            ?: return "No user logged in".failure()

        userImages?.let {
            // Reused only for the same uid and within the expiry window.
            if (userImagesUserId == userId &&
                System.currentTimeMillis() - userImagesFetchedAt < cacheExpiry
            ) {
                Log.d(TAG, "Returning cached user images")
                return Result.success(it)
            }
        }

        return try {
            Log.d(TAG, "Fetching user images for user: $userId")
            
            val originalRef = storage.reference.child("user_images/$userId/original")

            // Any listing error is treated as no folder and gives an empty success, not a failure,
            // and nothing is cached.
            val listResult = try {
                originalRef.listAll().await()
            } catch (e: Exception) {
                Log.d(TAG, "No user images folder found")
                return Result.success(emptyList())
            }

            val adhanImages = mutableListOf<AdhanClockImage>()

            val imageRefs = listResult.items.filter { ref ->
                ref.name.endsWith(".jpg", ignoreCase = true) ||
                        ref.name.endsWith(".png", ignoreCase = true) ||
                        ref.name.endsWith(".jpeg", ignoreCase = true)
            }

            // This early return leaves the cache untouched, so the next call lists storage again.
            if (imageRefs.isEmpty()) {
                Log.d(TAG, "No user images found")
                return Result.success(emptyList())
            }

            Log.d(TAG, "Found ${imageRefs.size} user images")

            imageRefs.forEach { listItem ->
                try {
                    val originalUrl = listItem.downloadUrl.await().toString()

                    // The display variant shares the original's name under original/display/ and
                    // falls back to the original URL.
                    val displayUrl = try {
                        storage.reference
                            .child("user_images/$userId/original/display/${listItem.name}")
                            .downloadUrl
                            .await()
                            .toString()
                    } catch (e: Exception) {
                        originalUrl
                    }

                    // Falls back to displayUrl, giving the chain thumbnail, then display, then
                    // original.
                    val thumbnailUrl = try {
                        storage.reference
                            .child("user_images/$userId/original/thumbnails/${listItem.name}")
                            .downloadUrl
                            .await()
                            .toString()
                    } catch (e: Exception) {
                        displayUrl
                    }

                    // File names start with the upload time, e.g. "<millis>-image.jpg"
                    val timestamp = listItem.name
                        .substringBefore("-")
                        .toLongOrNull()
                        ?: System.currentTimeMillis()

                    adhanImages.add(
                        AdhanClockImage(
                            path = listItem.path,
                            url = originalUrl,
                            original = originalUrl,
                            display = displayUrl,
                            thumbnail = thumbnailUrl,
                            name = listItem.name,
                            timestamp = timestamp,
                            isDefault = false
                        )
                    )
                } catch (e: Exception) {
                    Log.e(TAG, "Error processing user image ${listItem.name}", e)
                }
            }

            // Newest first. "1700000000000-image.jpg" parses to 1700000000000, while "photo.jpg"
            // has no dash, so substringBefore returns the whole name, toLongOrNull gives null and
            // the current time is used, which puts such files at the top.
            val sortedImages = adhanImages.sortedWith(
                compareByDescending<AdhanClockImage> { it.timestamp }
            )

            Log.d(TAG, "Successfully fetched ${sortedImages.size} user images")
            userImages = sortedImages
            userImagesFetchedAt = System.currentTimeMillis()
            userImagesUserId = userId
            Result.success(sortedImages)
        } catch (e: Exception) {
            Log.e(TAG, "Error fetching user images", e)
            Result.failure(e)
        }
    }

    suspend fun uploadImage(
        imageUri: Uri,
        imageName: String? = null
    ): Result<AdhanClockImage> {
        val userId = auth.currentUser?.uid
            ?: return "You must be logged in to upload images".failure()

        return try {
            Log.d(TAG, "Starting image upload for user: $userId")
            
            val timestamp = System.currentTimeMillis()
            // The default name begins with the millis timestamp so fetchUserImages can parse the
            // upload time back; a caller-supplied name without that prefix is dated at fetch time
            // instead.
            val fileName = imageName ?: "$timestamp-image.jpg"
            val path = "user_images/$userId/original/$fileName"

            val storageRef = storage.reference.child(path)
            
            Log.d(TAG, "Uploading image to: $path")
            storageRef.putFile(imageUri).await()

            val downloadUrl = storageRef.downloadUrl.await().toString()
            Log.d(TAG, "Upload successful, download URL: $downloadUrl")

            // Display and thumbnail URLs are not looked up here, so the plain download URL fills
            // every URL field.
            val uploadedImage = AdhanClockImage(
                path = path,
                url = downloadUrl,
                original = downloadUrl,
                display = downloadUrl,
                thumbnail = downloadUrl,
                name = fileName,
                timestamp = timestamp,
                isDefault = false
            )

            // Clearing only the list is enough, because the cache is reused only while it is
            // non-null.
            userImages = null

            Result.success(uploadedImage)
        } catch (e: Exception) {
            Log.e(TAG, "Error uploading image", e)
            Result.failure(e)
        }
    }

    suspend fun deleteImage(image: AdhanClockImage): Result<Unit> {
        // Checked before the login check, so a default image is refused even when no user is
        // signed in.
        if (image.isDefault) {
            return "Cannot delete default images".failure()
        }

        val userId = auth.currentUser?.uid
            ?: return "No user logged in".failure()

        return try {
            Log.d(TAG, "Deleting image: ${image.path}")

            // A failure deleting the main object ends with a failure Result; the display and
            // thumbnail variants are tried only after it succeeds.
            storage.reference.child(image.path).delete().await()

            // Variants are found by image.name under the current user's folder, not by image.path;
            // a missing variant is logged and ignored.
            try {
                storage.reference
                    .child("user_images/$userId/original/display/${image.name}")
                    .delete()
                    .await()
            } catch (e: Exception) {
                Log.d(TAG, "Display image not found or already deleted")
            }

            try {
                storage.reference
                    .child("user_images/$userId/original/thumbnails/${image.name}")
                    .delete()
                    .await()
            } catch (e: Exception) {
                Log.d(TAG, "Thumbnail not found or already deleted")
            }

            Log.d(TAG, "Successfully deleted image: ${image.name}")
            // Reached only when the main delete succeeded, so a failed delete leaves the cache
            // intact.
            userImages = null
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e(TAG, "Error deleting image", e)
            Result.failure(e)
        }
    }

    companion object {
        private const val TAG = "FirebaseStorageService"
        /**
         * 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, above Int's maximum of 2,147,483,647, so
         * the leading 30L keeps the product in Long arithmetic.
         */
        private const val cacheExpiry: Long = 30L * 24 * 60 * 60 * 1000 // 30 days
    }

}
