/*
 * Produces prayer times for one date and location, using a local cache entry when one exists and
 * otherwise calling the AlAdhan API through the repository. A fresh response is normalized into a
 * PrayerTimes model, stored as JSON in the cache keyed by latitude, longitude and formatted date,
 * and then older cache rows are pruned. When the network path throws, any cached entry for the
 * same key is returned regardless of its age.
 */
package app.data.repository

import app.domain.model.HijriDate
import app.domain.model.LocationData
import app.domain.model.PrayerCalculationMethod
import app.domain.model.PrayerTimes
import com.braverix.app.data.local.entity.PrayerTimesCacheEntity
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class PrayerTimesFetcher(
    private val date: LocalDate,
    private val forceRefresh: Boolean,
    private val repository: PrayerTimesRepository,
    private val location: LocationData,
    private val calculationMethod: PrayerCalculationMethod
) {

    suspend operator fun invoke(): Result<PrayerTimes> {
        // The dd-MM-yyyy string is both the API date argument and part of the cache key, so reads
        // and writes only match while this format stays the same.
        val formattedDate = date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
        val coords = location.coordinates
        val lat = coords.latitude
        val lng = coords.longitude

        return try {
            if (!forceRefresh) {
                val cached = repository.prayerTimesDao.getCachedPrayerTimes(lat, lng, formattedDate)

                // 86_400_000 ms is 24 hours, so an entry cached 25 hours ago is skipped and the
                // API is called. When forceRefresh is set, the cache is not read at all.
                if (cached != null && System.currentTimeMillis() - cached.timestamp <= 86_400_000L) {
                    return Result.success(
                        repository.json.decodeFromString<PrayerTimes>(cached.prayerTimesJson)
                    )
                }
            }

            val response = repository.alAdhanApi.getPrayerTimes(
                formattedDate,
                lat,
                lng,
                calculationMethod.id,
                1,
                null
            )

            // This return happens inside try, so a non-200 code yields a failure without trying
            // the cached fallback below.
            if (response.code != 200) {
                return Result.failure(Exception("API returned code: ${response.code}"))
            }

            val timings = response.data.timings
            val dateInfo = response.data.date

            // Optional timings stay null when missing. An unparsable Hijri day defaults to 1, and
            // an unparsable Hijri year defaults to 1446.
            val prayerTimes = PrayerTimes(
                fajr = repository.normalizeSpaces(timings.fajr),
                sunrise = repository.normalizeSpaces(timings.sunrise),
                dhuhr = repository.normalizeSpaces(timings.dhuhr),
                asr = repository.normalizeSpaces(timings.asr),
                maghrib = repository.normalizeSpaces(timings.maghrib),
                isha = repository.normalizeSpaces(timings.isha),
                imsak = timings.imsak?.let { repository.normalizeSpaces(it) },
                midnight = timings.midnight?.let { repository.normalizeSpaces(it) },
                firstThird = timings.firstthird?.let { repository.normalizeSpaces(it) },
                lastThird = timings.lastthird?.let { repository.normalizeSpaces(it) },
                date = dateInfo.gregorian.date,
                hijriDate = HijriDate(
                    day = dateInfo.hijri.day.toIntOrNull() ?: 1,
                    month = dateInfo.hijri.month.number,
                    monthName = dateInfo.hijri.month.en,
                    monthNameArabic = dateInfo.hijri.month.ar,
                    year = dateInfo.hijri.year.toIntOrNull() ?: 1446,
                    designation = dateInfo.hijri.designation.abbreviated
                ),
                location = location,
                timestamp = System.currentTimeMillis()
            )

            // The stored timestamp is what the 24-hour freshness check above compares against.
            val cacheEntity = PrayerTimesCacheEntity(
                latitude = lat,
                longitude = lng,
                date = formattedDate,
                prayerTimesJson = repository.json.encodeToString(prayerTimes),
                timestamp = System.currentTimeMillis()
            )

            repository.prayerTimesDao.cachePrayerTimes(cacheEntity)
            // 604_800_000 ms is seven days, so the cutoff passed is the current time minus one
            // week.
            repository.prayerTimesDao.invalidateOldCache(System.currentTimeMillis() - 604_800_000L)

            Result.success(prayerTimes)
        } catch (e: Exception) {
            // Fall back to any cached entry for this date and location, whatever its age
            val fallback = repository.prayerTimesDao.getCachedPrayerTimes(lat, lng, formattedDate)

            if (fallback != null) {
                Result.success(
                    repository.json.decodeFromString<PrayerTimes>(fallback.prayerTimesJson)
                )
            } else {
                // With no cached entry, the original exception is returned. An exception thrown by
                // the fallback lookup itself is not caught and escapes invoke.
                Result.failure(e)
            }
        }
    }
}
