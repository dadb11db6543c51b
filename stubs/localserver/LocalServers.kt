// Stand-in for the web services the app calls (they can't be reached here): one local HTTP server on this
// machine's loopback address that answers, under the host name as first path segment (see app.config.ServiceUrls),
//   /api.aladhan.com/v1/...          prayer times and Hijri dates, computed (AladhanService.kt)
//   /api.quran.com/api/v4/...        chapters, verses, translations from quran-json (QuranService.kt)
//   /nominatim.openstreetmap.org/search   city search over the cities of the tz database (CityData below)
//   any path ending in .mp3           a one-minute generated tone (the audio the app plays)
//   /storage/<path>                  the bytes kept by the Firebase Storage stand-in (its download URLs)
// LocalServers.start() starts it once, sets the app's URL setting to it and returns its base URL.
package localserver

import app.config.ServiceUrls
import com.google.firebase.storage.FirebaseStorage
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.Executors
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.put

object LocalServers {
    class Urls(val base: String) {
        /** Where the Storage stand-in's download URLs point. */
        val storage: String get() = "$base/storage/"
    }

    private var urls: Urls? = null
    private var server: HttpServer? = null

    /** Stops the server, as when the phone goes offline; the URL setting stays, so calls fail. */
    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        urls = null
    }

    /** Starts the server (once) on a free port and points the app's URL setting at it. */
    @JvmStatic
    @Synchronized
    fun start(): Urls {
        urls?.let { return it }
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api.aladhan.com/v1/") { respond(it) { AladhanService.answer(path("/api.aladhan.com/v1/"), query()) } }
        server.createContext("/api.quran.com/api/v4/") { respond(it) { QuranService.answer(path("/api.quran.com/api/v4/"), query()) } }
        server.createContext("/nominatim.openstreetmap.org/search") { respond(it) { Response(200, CityData.search(query())) } }
        server.createContext("/") { respond(it) { files(path("/")) } }
        server.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        // Started from a daemon thread, so that its dispatcher thread is a daemon too and never keeps the JVM up.
        Thread { server.start() }.apply { isDaemon = true; start(); join() }
        val base = "http://${server.address.address.hostAddress}:${server.address.port}"
        System.setProperty(ServiceUrls.PROPERTY, base)
        this.server = server
        return Urls(base).also { urls = it }
    }

    class Response(val status: Int, val json: JsonElement? = null, val bytes: ByteArray? = null, val type: String = "application/json")

    private fun HttpExchange.path(prefix: String) = requestURI.rawPath.removePrefix(prefix).let { URLDecoder.decode(it, "UTF-8") }

    private fun HttpExchange.query(): Map<String, String> =
        (requestURI.rawQuery ?: "").split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun respond(exchange: HttpExchange, answer: HttpExchange.() -> Response) {
        val response = try {
            exchange.answer()
        } catch (e: Exception) {
            Response(400, buildJsonObject { put("code", 400); put("status", "BAD_REQUEST"); put("data", e.toString()) })
        }
        val body = response.bytes ?: (response.json?.toString() ?: "").toByteArray()
        exchange.responseHeaders.add("Content-Type", response.type)
        exchange.sendResponseHeaders(response.status, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun files(path: String): Response = when {
        path.startsWith("storage/") -> FirebaseStorage.getInstance().bytes(path.removePrefix("storage/"))
            ?.let { Response(200, bytes = it, type = URLConnection.guessContentTypeFromName(path) ?: "application/octet-stream") }
            ?: Response(404)
        path.endsWith(".mp3") -> Response(200, bytes = tone, type = "audio/wav")
        else -> Response(404)
    }

    /** A minute of a soft 440 Hz tone as 8 kHz 16-bit mono WAV: long enough to seek from verse to verse. */
    private val tone: ByteArray by lazy {
        val rate = 8000
        val seconds = 60
        val samples = ByteBuffer.allocate(rate * seconds * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until rate * seconds) samples.putShort((sin(2 * PI * 440 * i / rate) * 3000).toInt().toShort())
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + samples.capacity()); put("WAVEfmt ".toByteArray())
            putInt(16); putShort(1); putShort(1); putInt(rate); putInt(rate * 2); putShort(2); putShort(16)
            put("data".toByteArray()); putInt(samples.capacity())
        }
        ByteArrayOutputStream().apply { write(header.array()); write(samples.array()) }.toByteArray()
    }
}

/**
 * Cities with their coordinates and time zones, read from the tz database's zone.tab and iso3166.tab (Debian's
 * tzdata): one city per time zone, named after the zone ("Europe/Paris" is "Paris, France").
 */
object CityData {
    class City(val name: String, val country: String, val latitude: Double, val longitude: Double, val zone: String)

    val cities: List<City> by lazy {
        val dir = File(System.getProperty("braverix.zoneinfo") ?: "/usr/share/zoneinfo")
        val countries = File(dir, "iso3166.tab").takeIf { it.exists() }?.readLines().orEmpty()
            .filter { !it.startsWith("#") && '\t' in it }.associate { it.substringBefore('\t') to it.substringAfter('\t') }
        File(dir, "zone.tab").takeIf { it.exists() }?.readLines().orEmpty().filter { !it.startsWith("#") }.mapNotNull { line ->
            val cols = line.split('\t')
            if (cols.size < 3) return@mapNotNull null
            val split = cols[1].indexOfAny(charArrayOf('+', '-'), 1)
            City(
                cols[2].substringAfterLast('/').replace('_', ' '), countries[cols[0]] ?: cols[0],
                degrees(cols[1].substring(0, split)), degrees(cols[1].substring(split)), cols[2],
            )
        }
    }

    /** ±DDMM[SS] or ±DDDMM[SS] to degrees. */
    private fun degrees(text: String): Double {
        val digits = text.substring(1)
        val degreeDigits = if (digits.length % 2 == 0) 2 else 3
        val parts = listOf(digits.substring(0, degreeDigits)) + digits.substring(degreeDigits).chunked(2)
        val value = parts.mapIndexed { i, p -> p.toDouble() / listOf(1.0, 60.0, 3600.0)[i] }.sum()
        return if (text[0] == '-') -value else value
    }

    /** The time zone of the city nearest to the point, or null without the tz files. */
    fun zoneNear(latitude: Double, longitude: Double): String? =
        cities.minByOrNull { (it.latitude - latitude).let { d -> d * d } + (it.longitude - longitude).let { d -> d * d } }?.zone

    /** Cities whose "name, country" contains every word of q, in the search service's result shape. */
    fun search(query: Map<String, String>): JsonElement {
        val words = (query["q"] ?: "").lowercase().split(' ', ',').filter { it.isNotBlank() }
        val limit = query["limit"]?.toIntOrNull() ?: 10
        return buildJsonArray {
            cities.withIndex().filter { (_, c) -> words.isNotEmpty() && words.all { "${c.name}, ${c.country}".lowercase().contains(it) } }
                .take(limit).forEach { (i, c) ->
                    addJsonObject {
                        put("place_id", i + 1)
                        put("display_name", "${c.name}, ${c.country}")
                        put("lat", "%.4f".format(java.util.Locale.ROOT, c.latitude))
                        put("lon", "%.4f".format(java.util.Locale.ROOT, c.longitude))
                    }
                }
        }
    }
}
