/*
 * Declares the Quran web service's endpoints for Retrofit as suspend calls, so each must be called
 * from a coroutine. getTranslations and getAvailableTranslations hit the same path but decode into
 * different response types. The two by_chapter calls differ only in that the first also asks for
 * words.
 */
package dto

import app.prayer.dto.ChaptersResponse
import app.prayer.dto.TranslationsListResponse
import app.prayer.dto.VersesResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The Quran web service: chapters, verses with translations, and the translations and recitations
 * on offer.
 */
interface QuranApi {
    @GET("chapters")
    suspend fun getSurahs(): ChaptersResponse

    /**
     * The verse key is built from two path values, so surah 2 and ayah 255 request
     * verses/by_key/2:255.
     */
    @GET("verses/by_key/{surah}:{ayah}")
    suspend fun getVerse(@Path("surah") surah: Int, @Path("ayah") ayah: Int): VerseResponse

    @GET("resources/translations")
    suspend fun getTranslations(@Query("language") language: String): TranslationsListResponse

    @GET("resources/translations")
    suspend fun getAvailableTranslations(@Query("language") language: String): TranslationVersionsResponse

    @GET("resources/recitations")
    suspend fun getReciters(@Query("language") language: String): RecitationsResponse

    @GET("verses/by_chapter/{surah}")
    suspend fun getVersesWithTranslation(
        @Path("surah") surah: Int,
        @Query("translations") translationId: String,
        @Query("per_page") perPage: Int = 300,
        @Query("words") words: Boolean = true
    ): VersesResponse

    @GET("verses/by_chapter/{surah}")
    suspend fun fetchChapterTranslation(
        @Path("surah") surah: Int,
        @Query("translations") translationId: String,
        @Query("per_page") perPage: Int = 300
    ): VersesResponse
}
