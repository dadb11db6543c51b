// Stand-in for the prayer-times web service (https://api.aladhan.com/v1/), served by LocalServers: prayer times
// computed with the Maven package com.batoulapps.adhan:adhan, Hijri dates with java.time.chrono.HijrahDate.
//   GET timings[/{dd-MM-yyyy or UNIX time}]?latitude=&longitude=&method=&school=&latitudeAdjustmentMethod=&tune=&timezonestring=&midnightMode=
//   GET gToH[/{dd-MM-yyyy or UNIX time}]
// Without timezonestring the time zone is that of the nearest city of the tz database (CityData).
package localserver

import com.batoulapps.adhan.CalculationMethod
import com.batoulapps.adhan.CalculationParameters
import com.batoulapps.adhan.Coordinates
import com.batoulapps.adhan.HighLatitudeRule
import com.batoulapps.adhan.Madhab
import com.batoulapps.adhan.PrayerAdjustments
import com.batoulapps.adhan.PrayerTimes
import com.batoulapps.adhan.data.DateComponents
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.chrono.HijrahDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.ChronoField
import java.util.Date
import java.util.Locale
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

object AladhanService {
    /** The service's method ids: name, Fajr angle, Isha angle or (with a whole number of minutes) interval. */
    private class Method(val name: String, val fajr: Double, val isha: Double, val ishaMinutes: Int = 0, val builtIn: CalculationMethod? = null)

    private val methods = mapOf(
        0 to Method("Shia Ithna-Ashari, Leva Institute, Qum", 16.0, 14.0),
        1 to Method("University of Islamic Sciences, Karachi", 18.0, 18.0, builtIn = CalculationMethod.KARACHI),
        2 to Method("Islamic Society of North America (ISNA)", 15.0, 15.0, builtIn = CalculationMethod.NORTH_AMERICA),
        3 to Method("Muslim World League", 18.0, 17.0, builtIn = CalculationMethod.MUSLIM_WORLD_LEAGUE),
        4 to Method("Umm Al-Qura University, Makkah", 18.5, 0.0, 90, CalculationMethod.UMM_AL_QURA),
        5 to Method("Egyptian General Authority of Survey", 19.5, 17.5, builtIn = CalculationMethod.EGYPTIAN),
        7 to Method("Institute of Geophysics, University of Tehran", 17.7, 14.0),
        8 to Method("Gulf Region", 19.5, 0.0, 90),
        9 to Method("Kuwait", 18.0, 17.5, builtIn = CalculationMethod.KUWAIT),
        10 to Method("Qatar", 18.0, 0.0, 90, CalculationMethod.QATAR),
        11 to Method("Majlis Ugama Islam Singapura, Singapore", 20.0, 18.0, builtIn = CalculationMethod.SINGAPORE),
        12 to Method("Union Organization Islamic de France", 12.0, 12.0),
        13 to Method("Diyanet İşleri Başkanlığı, Turkey", 18.0, 17.0),
        14 to Method("Spiritual Administration of Muslims of Russia", 16.0, 15.0),
        15 to Method("Moonsighting Committee Worldwide", 18.0, 18.0, builtIn = CalculationMethod.MOON_SIGHTING_COMMITTEE),
        16 to Method("Dubai", 18.2, 18.2, builtIn = CalculationMethod.DUBAI),
        17 to Method("Jabatan Kemajuan Islam Malaysia (JAKIM)", 20.0, 18.0),
        18 to Method("Tunisia", 18.0, 18.0),
        19 to Method("Algeria", 18.0, 17.0),
        20 to Method("Kementerian Agama Republik Indonesia", 20.0, 18.0),
        21 to Method("Morocco", 19.0, 17.0),
        22 to Method("Comunidade Islamica de Lisboa", 18.0, 0.0, 77),
        23 to Method("Ministry of Awqaf, Islamic Affairs and Holy Places, Jordan", 18.0, 18.0),
    )

    private val dateFormat = DateTimeFormatter.ofPattern("dd-MM-yyyy")

    fun answer(path: String, query: Map<String, String>): LocalServers.Response {
        val parts = path.trim('/').split('/')
        val given = parts.getOrNull(1)
        return when (parts[0]) {
            "timings" -> ok(timings(given, query))
            "gToH" -> ok(buildJsonObject {
                val date = given?.let { day(it, ZoneId.systemDefault()) } ?: LocalDate.now()
                put("hijri", hijri(date))
                put("gregorian", gregorian(date))
            })
            else -> LocalServers.Response(404, buildJsonObject { put("code", 404); put("status", "NOT_FOUND") })
        }
    }

    private fun ok(data: JsonObject) = LocalServers.Response(200, buildJsonObject {
        put("code", 200)
        put("status", "OK")
        put("data", data)
    })

    /** A day given as dd-MM-yyyy or as a UNIX time in seconds. */
    private fun day(text: String, zone: ZoneId): LocalDate =
        text.toLongOrNull()?.let { Instant.ofEpochSecond(it).atZone(zone).toLocalDate() } ?: LocalDate.parse(text, dateFormat)

    private fun timings(given: String?, query: Map<String, String>): JsonObject {
        val latitude = query.getValue("latitude").toDouble()
        val longitude = query.getValue("longitude").toDouble()
        val zone = ZoneId.of(query["timezonestring"] ?: CityData.zoneNear(latitude, longitude) ?: ZoneId.systemDefault().id)
        val date = given?.let { day(it, zone) } ?: LocalDate.now(zone)
        val methodId = query["method"]?.toIntOrNull() ?: 3
        val method = methods[methodId] ?: throw IllegalArgumentException("Unknown method $methodId")
        val tune = (query["tune"] ?: "").split(',').map { it.trim().toIntOrNull() ?: 0 }.let { it + List(9) { 0 } }
        val school = query["school"]?.toIntOrNull() ?: 0
        val latitudeRule = query["latitudeAdjustmentMethod"]?.toIntOrNull() ?: 3
        val jafariMidnight = query["midnightMode"] == "1"

        fun parameters(): CalculationParameters =
            (method.builtIn?.parameters ?: if (method.ishaMinutes > 0) CalculationParameters(method.fajr, method.ishaMinutes) else CalculationParameters(method.fajr, method.isha)).apply {
                madhab = if (school == 1) Madhab.HANAFI else Madhab.SHAFI
                highLatitudeRule = when (latitudeRule) {
                    1 -> HighLatitudeRule.MIDDLE_OF_THE_NIGHT
                    2 -> HighLatitudeRule.SEVENTH_OF_THE_NIGHT
                    else -> HighLatitudeRule.TWILIGHT_ANGLE
                }
                adjustments = PrayerAdjustments(tune[1], tune[2], tune[3], tune[4], tune[5], tune[7])
            }
        val coordinates = Coordinates(latitude, longitude)
        val today = PrayerTimes(coordinates, DateComponents(date.year, date.monthValue, date.dayOfMonth), parameters())
        val next = date.plusDays(1)
        val tomorrow = PrayerTimes(coordinates, DateComponents(next.year, next.monthValue, next.dayOfMonth), parameters())
        val minute = 60_000L
        val sunset = today.maghrib.time - (parameters().methodAdjustments.maghrib + tune[5]) * minute
        // Midnight halves sunset to sunrise (or to Fajr in the Jafari mode); the thirds divide sunset to Fajr.
        val nightEnd = if (jafariMidnight) tomorrow.fajr.time else tomorrow.sunrise.time
        val night = tomorrow.fajr.time - sunset
        val clock = DateTimeFormatter.ofPattern("HH:mm").withZone(zone)
        fun time(millis: Long) = clock.format(Instant.ofEpochMilli(millis))
        fun time(date: Date) = time(date.time)

        return buildJsonObject {
            putJsonObject("timings") {
                put("Fajr", time(today.fajr))
                put("Sunrise", time(today.sunrise))
                put("Dhuhr", time(today.dhuhr))
                put("Asr", time(today.asr))
                put("Sunset", time(sunset + tune[6] * minute))
                put("Maghrib", time(today.maghrib))
                put("Isha", time(today.isha))
                put("Imsak", time(today.fajr.time + (tune[0] - 10) * minute))
                put("Midnight", time(sunset + (nightEnd - sunset) / 2 + tune[8] * minute))
                put("Firstthird", time(sunset + night / 3))
                put("Lastthird", time(sunset + night * 2 / 3))
            }
            putJsonObject("date") {
                put("readable", DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH).format(date))
                put("timestamp", date.atStartOfDay(zone).toEpochSecond().toString())
                put("gregorian", gregorian(date))
                put("hijri", hijri(date))
            }
            putJsonObject("meta") {
                put("latitude", latitude)
                put("longitude", longitude)
                put("timezone", zone.id)
                putJsonObject("method") {
                    put("id", methodId)
                    put("name", method.name)
                    putJsonObject("params") {
                        put("Fajr", method.fajr)
                        put("Isha", if (method.ishaMinutes > 0) "${method.ishaMinutes} min" else method.isha.toString())
                    }
                }
                put("latitudeAdjustmentMethod", listOf("MIDDLE_OF_THE_NIGHT", "ONE_SEVENTH", "ANGLE_BASED")[(latitudeRule - 1).coerceIn(0, 2)])
                put("midnightMode", if (jafariMidnight) "JAFARI" else "STANDARD")
                put("school", if (school == 1) "HANAFI" else "STANDARD")
                putJsonObject("offset") {
                    listOf("Imsak", "Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Sunset", "Isha", "Midnight")
                        .forEachIndexed { i, name -> put(name, tune[i]) }
                }
            }
        }
    }

    private fun gregorian(date: LocalDate) = buildJsonObject {
        put("date", dateFormat.format(date))
        put("format", "DD-MM-YYYY")
        put("day", "%02d".format(date.dayOfMonth))
        putJsonObject("weekday") { put("en", date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH)) }
        putJsonObject("month") {
            put("number", date.monthValue)
            put("en", date.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH))
        }
        put("year", date.year.toString())
        putJsonObject("designation") {
            put("abbreviated", "AD")
            put("expanded", "Anno Domini")
        }
    }

    /** The Hijri (Umm al-Qura) date of the day, with month and weekday names from the JDK's locale data. */
    private fun hijri(date: LocalDate) = buildJsonObject {
        // The hijri object built here has no holidays list, unlike the real service's hijri
        // object, which carries one (empty on days without a holiday).
        val hijri = HijrahDate.from(date)
        val arabic = Locale.forLanguageTag("ar")
        fun text(pattern: String, locale: Locale) = DateTimeFormatter.ofPattern(pattern, locale).format(hijri)
        put("date", text("dd-MM-yyyy", Locale.ROOT))
        put("format", "DD-MM-YYYY")
        put("day", hijri.get(ChronoField.DAY_OF_MONTH).toString())
        putJsonObject("weekday") {
            put("en", text("EEEE", Locale.ENGLISH))
            put("ar", text("EEEE", arabic))
        }
        putJsonObject("month") {
            put("number", hijri.get(ChronoField.MONTH_OF_YEAR))
            put("en", text("MMMM", Locale.ENGLISH))
            put("ar", text("MMMM", arabic))
        }
        put("year", hijri.get(ChronoField.YEAR_OF_ERA).toString())
        putJsonObject("designation") {
            put("abbreviated", text("G", Locale.ENGLISH))
            put("expanded", "Anno Hegirae")
        }
    }
}
