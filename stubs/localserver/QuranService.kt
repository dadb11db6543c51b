// Stand-in for the Quran web service (https://api.quran.com/api/v4/), served by LocalServers. Text, transliteration
// and translations come from the npm package quran-json; juz, hizb, page, ruku, manzil, sajdah and revelation order
// from the npm package quran-meta (through quran-meta.mjs). Both are fetched with npm into target/stub-data (or
// the folder of the system property braverix.stubData) the first time they are needed.
//   GET chapters[?language=]                    {chapters: [...]}
//   GET chapters/{n}[?language=]                {chapter: {...}}
//   GET verses/by_chapter/{n}?translations=&page=&per_page=&words=   {verses: [...] (words=true: each with its words), pagination: {...}}
//     (per_page up to 300: the app asks a whole surah, the longest has 286 verses)
//   GET verses/by_key/{s}:{a}?translations=     {verse: {...}}
//   GET resources/translations[?language=]      {translations: [...]}
//   GET quran/translations/{id}?chapter_number= {translations: [{resource_id, text}]}
// Translation ids: the English translation is 131 (the id the app's settings default to), the other languages of
// quran-json 201.. in the order of LANGUAGES, and the transliteration 300.
package localserver

import java.io.File
import java.util.Locale
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Answers the Quran web service's v4 paths from local files: answer splits the path into segments,
 * picks a route and builds the JSON with the same field names, or gives 404 for any other path.
 * The texts come from quran-json, and the page, juz, hizb and similar numbers come from meta.json.
 * The first read fetches both packages into one folder, but only when meta.json is missing there,
 * and read caches every parsed file behind a lock. Exceptions thrown here, such as from a verse or
 * chapter out of range or an unknown translation id, reach LocalServers.respond, which turns them
 * into a 400 reply.
 */
object QuranService {
    private val LANGUAGES = listOf("en", "bn", "es", "fr", "id", "ru", "sv", "tr", "ur", "zh")
    private const val TRANSLITERATION = 300

    private fun translationId(language: String) = if (language == "en") 131 else 200 + LANGUAGES.indexOf(language)

    private fun languageOf(id: Int) = LANGUAGES.firstOrNull { translationId(it) == id }

    private fun languageName(code: String) = Locale.forLanguageTag(code).getDisplayLanguage(Locale.ENGLISH).lowercase()

    private val dir: File by lazy { fetch() }

    /** Fetches quran-json and quran-meta with npm (the packages alone) and writes meta.json, unless that was done before. */
    private fun fetch(): File {
        val dir = File(System.getProperty("braverix.stubData") ?: "target/stub-data").absoluteFile
        val meta = File(dir, "meta.json")
        if (!meta.exists()) {
            dir.mkdirs()
            for (pkg in listOf("quran-json@3.1.2", "quran-meta@6.0.17")) {
                val target = File(dir, "node_modules/" + pkg.substringBefore('@')).apply { mkdirs() }
                run(dir, null, "npm", "pack", "--silent", pkg)
                val archive = pkg.replace('@', '-') + ".tgz"
                run(dir, null, "tar", "-xzf", archive, "-C", target.path, "--strip-components=1")
                File(dir, archive).delete()
            }
            val temp = File(dir, "meta.json.tmp")
            val script = File(System.getProperty("braverix.stubScripts") ?: "stubs/localserver", "quran-meta.mjs").absolutePath
            run(dir, temp, "node", script, dir.path)
            temp.renameTo(meta)
        }
        return dir
    }

    private fun run(dir: File, output: File?, vararg command: String) {
        val process = ProcessBuilder(*command).directory(dir).redirectError(ProcessBuilder.Redirect.INHERIT)
            .apply { if (output != null) redirectOutput(output) else redirectOutput(ProcessBuilder.Redirect.DISCARD) }.start()
        check(process.waitFor() == 0) { "${command.joinToString(" ")} failed" }
    }

    private val cache = mutableMapOf<String, JsonElement>()

    private fun read(name: String): JsonElement = synchronized(cache) {
        cache.getOrPut(name) {
            val file = if (name == "meta.json") File(dir, name) else File(dir, "node_modules/quran-json/dist/$name")
            Json.parseToJsonElement(file.readText())
        }
    }

    private fun chapterList(file: String): List<JsonObject> = read(file).jsonArray.map { it.jsonObject }

    private fun ints(element: JsonElement) = element.jsonArray.map { it.jsonPrimitive.int }

    /** Text of verse [ayah] of chapter [surah] in a quran-json file (quran.json, quran_en.json, ...). */
    private fun verseText(file: String, surah: Int, ayah: Int, field: String = "text"): String =
        chapterList(file)[surah - 1]["verses"]!!.jsonArray[ayah - 1].jsonObject[field]!!.jsonPrimitive.content

    fun answer(path: String, query: Map<String, String>): LocalServers.Response {
        val parts = path.trim('/').split('/')
        val json: JsonElement? = when {
            parts == listOf("chapters") -> buildJsonObject {
                putJsonArray("chapters") { (1..114).forEach { add(chapter(it, query["language"])) } }
            }
            parts.size == 2 && parts[0] == "chapters" -> buildJsonObject { put("chapter", chapter(parts[1].toInt(), query["language"])) }
            parts.size == 3 && parts[0] == "verses" && parts[1] == "by_key" -> {
                val (surah, ayah) = parts[2].split(':').map { it.toInt() }
                buildJsonObject { put("verse", verse(surah, ayah, translations(query))) }
            }
            parts.size == 3 && parts[0] == "verses" && parts[1] == "by_chapter" -> versesOfChapter(parts[2].toInt(), query)
            parts == listOf("resources", "translations") -> buildJsonObject {
                putJsonArray("translations") {
                    (LANGUAGES.map { translationId(it) } + TRANSLITERATION).forEach { add(resource(it)) }
                }
            }
            parts.size == 3 && parts[0] == "quran" && parts[1] == "translations" -> {
                val id = parts[2].toInt()
                val surah = query.getValue("chapter_number").toInt()
                buildJsonObject {
                    putJsonArray("translations") {
                        (1..count(surah)).forEach { ayah ->
                            add(buildJsonObject { put("resource_id", id); put("text", translationText(id, surah, ayah)) })
                        }
                    }
                }
            }
            else -> null
        }
        return if (json == null) LocalServers.Response(404, buildJsonObject { put("status", 404); put("error", "Not Found") }) else LocalServers.Response(200, json)
    }

    private fun count(surah: Int) = chapterList("quran.json")[surah - 1]["total_verses"]!!.jsonPrimitive.int

    private fun chapter(number: Int, language: String?): JsonObject {
        val info = chapterList("quran.json")[number - 1]
        val code = language?.takeIf { it in LANGUAGES } ?: "en"
        val translated = chapterList("chapters/$code/index.json")[number - 1]
        val meta = ints(read("meta.json").jsonObject["surahs"]!!.jsonArray[number - 1])
        val name = info["transliteration"]!!.jsonPrimitive.content
        return buildJsonObject {
            put("id", number)
            put("revelation_place", if (info["type"]!!.jsonPrimitive.content == "meccan") "makkah" else "madinah")
            put("revelation_order", meta[0])
            put("bismillah_pre", number != 1 && number != 9)
            put("name_simple", name)
            // The service gives name_complex as a spelling with diacritics, unlike name_simple,
            // but here both hold the same plain transliteration.
            put("name_complex", name)
            put("name_arabic", info["name"]!!.jsonPrimitive.content)
            put("verses_count", info["total_verses"]!!.jsonPrimitive.int)
            putJsonArray("pages") { add(JsonPrimitive(meta[1])); add(JsonPrimitive(meta[2])) }
            putJsonObject("translated_name") {
                put("language_name", languageName(code))
                put("name", translated["translation"]!!.jsonPrimitive.content)
            }
        }
    }

    private fun translations(query: Map<String, String>): List<Int> =
        (query["translations"] ?: "").split(',').mapNotNull { it.trim().toIntOrNull() }

    private fun translationText(id: Int, surah: Int, ayah: Int): String = when (id) {
        TRANSLITERATION -> verseText("quran_transliteration.json", surah, ayah, "transliteration")
        else -> verseText("quran_${languageOf(id) ?: throw IllegalArgumentException("Unknown translation $id")}.json", surah, ayah, "translation")
    }

    private fun resource(id: Int): JsonObject {
        val code = languageOf(id)
        val language = if (code == null) "english" else languageName(code)
        val name = if (code == null) "Transliteration" else "${language.replaceFirstChar { it.uppercase() }} (quran-json)"
        return buildJsonObject {
            put("id", id)
            put("name", name)
            put("author_name", "quran-json")
            put("slug", "quran-json-${code ?: "transliteration"}")
            put("language_name", language)
            putJsonObject("translated_name") {
                put("language_name", "english")
                put("name", name)
            }
        }
    }

    private fun verse(surah: Int, ayah: Int, translationIds: List<Int>, withWords: Boolean = false): JsonObject {
        require(surah in 1..114 && ayah in 1..count(surah)) { "No verse $surah:$ayah" }
        val index = (1 until surah).sumOf { count(it) } + ayah - 1
        val meta = ints(read("meta.json").jsonObject["ayahs"]!!.jsonArray[index])
        return buildJsonObject {
            put("id", index + 1)
            put("verse_number", ayah)
            put("verse_key", "$surah:$ayah")
            put("hizb_number", meta[3])
            put("rub_el_hizb_number", meta[4])
            put("ruku_number", meta[6])
            put("manzil_number", meta[7])
            put("sajdah_number", if (meta[8] == 0) null else meta[8])
            put("page_number", meta[5])
            put("juz_number", meta[2])
            put("text_uthmani", verseText("quran.json", surah, ayah))
            if (withWords) putJsonArray("words") { words(surah, ayah, meta[5]).forEach { add(it) } }
            putJsonArray("translations") {
                translationIds.forEach { id ->
                    add(buildJsonObject {
                        // The id of a translation entry is built from the verse and the resource
                        // instead of being a record id the service keeps. For verse 2:1 (index 7)
                        // and id 131, it is 8 × 1000 + 131 = 8131. Only ids up to 999 keep the
                        // entries of different verses apart.
                        put("id", (index + 1) * 1000 + id)
                        put("resource_id", id)
                        put("text", translationText(id, surah, ayah))
                        put("language_name", resource(id)["language_name"]!!)
                        put("resource_name", resource(id)["name"]!!)
                    })
                }
            }
        }
    }

    /**
     * The verse's words split on spaces. quran-json transliterates whole verses, so each word takes the word of the
     * verse's transliteration at its place when both have as many words, else the first word takes all of it. There is
     * no line layout or glyph code per word here: line_number is 0 and the codes are the word's text.
     */
    private fun words(surah: Int, ayah: Int, page: Int): List<JsonObject> {
        val arabic = verseText("quran.json", surah, ayah).split(' ').filter { it.isNotBlank() }
        val latin = translationText(TRANSLITERATION, surah, ayah)
        val latinWords = latin.split(' ').filter { it.isNotBlank() }
        return arabic.mapIndexed { i, text ->
            val transliteration = if (latinWords.size == arabic.size) latinWords[i] else latin.takeIf { i == 0 }
            buildJsonObject {
                put("id", i + 1)
                put("position", i + 1)
                put("text_uthmani", text)
                put("text_transliteration", if (transliteration == null) JsonNull else buildJsonObject {
                    put("text", transliteration)
                    put("language_name", "english")
                })
                put("char_type_name", "word")
                put("line_number", 0)
                put("page_number", page)
                put("code_v1", text)
                put("code_v2", text)
                put("verse_key", "$surah:$ayah")
            }
        }
    }

    private fun versesOfChapter(surah: Int, query: Map<String, String>): JsonObject {
        val total = count(surah)
        val perPage = (query["per_page"]?.toIntOrNull() ?: 10).coerceIn(1, 300)
        val page = (query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val pages = (total + perPage - 1) / perPage
        val ids = translations(query)
        return buildJsonObject {
            putJsonArray("verses") {
                ((page - 1) * perPage + 1..minOf(total, page * perPage)).forEach { add(verse(surah, it, ids, query["words"] == "true")) }
            }
            putJsonObject("pagination") {
                put("per_page", perPage)
                put("current_page", page)
                put("next_page", if (page < pages) page + 1 else null)
                put("total_pages", pages)
                put("total_records", total)
            }
        }
    }
}
