package dto

import app.prayer.dto.PrayerTimesResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The prayer-times web service: the times of one date ("dd-MM-yyyy") at a position, by method id.
 */
interface AladhanApi {
    @GET("timings/{date}")
    suspend fun getPrayerTimes(
        @Path("date") date: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("method") method: Int,
        @Query("latitudeAdjustmentMethod") latitudeAdjustmentMethod: Int,
        @Query("tune") tune: String?
    ): PrayerTimesResponse
}
