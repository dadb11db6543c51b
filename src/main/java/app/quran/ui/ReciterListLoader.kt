/*
 * Fills the Quran settings with the reciters the reciter dialog offers. Like LanguageListLoader,
 * the class is a suspend function type over a CoroutineScope, so it runs as a coroutine block. It
 * builds its list in memory and replaces availableReciters in the view model's state, leaving the
 * other fields as they are. The entries are ReciterData values through the Reciter alias, and
 * QuranSettingsContent labels each one with its name.
 */
package app.quran.ui

import com.braverix.app.ui.quran.QuranSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Coroutine body that puts the fixed list of 16 reciters into the settings state (Kotlin copy of
 * ReciterListLoader.java). The numbers are the reciters' picture ids.
 */
class ReciterListLoader(private val settingsViewModel: QuranSettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each entry holds a key, an English name, an Arabic name, a picture id and a short
        // description, in that order. The list order is the order the reciter dialog shows, and
        // the ids are used exactly as written.
        val reciters = listOf(
            Reciter("mishari_alafasy", "Mishary Rashid Al-Afasy", "مشاري بن راشد العفاسي", 2131231094, "Most popular reciter globally, known for his beautiful and melodious voice"),
            Reciter("abdul_basit", "Abdul Basit Abdul Samad", "عبد الباسط عبد الصمد", 2131231085, "Legendary Egyptian reciter, considered one of the greatest of all time"),
            Reciter("sudais", "Abdul Rahman Al-Sudais", "عبد الرحمن السديس", 2131231086, "Current Imam of Masjid al-Haram in Makkah"),
            Reciter("saad_alghamdi", "Saad Al-Ghamdi", "سعد الغامدي", 2131231097, "Clear pronunciation, widely loved for teaching and memorization"),
            Reciter("maher_almuaiqly", "Maher Al-Muaiqly", "ماهر المعيقلي", 2131231093, "Imam of Masjid al-Haram, known for emotional recitation"),
            Reciter("saud_alshuraim", "Saud Al-Shuraim", "سعود الشريم", 2131231099, "Former Imam of Masjid al-Haram"),
            Reciter("abu_bakr_shatri", "Abu Bakr Al-Shatri", "أبو بكر الشاطري", 2131231088, "Clear and precise recitation, excellent for learning"),
            Reciter("hani_arrifai", "Hani Ar-Rifai", "هاني الرفاعي", 2131231091, "Beautiful voice, popular in the Arab world"),
            Reciter("fares_abbad", "Fares Abbad", "فارس عباد", 2131231090, "Rising contemporary reciter with clear style"),
            Reciter("ahmad_alnufais", "Ahmad Al-Nufais", "أحمد النفيس", 2131231089, "Contemporary Kuwaiti reciter"),
            Reciter("nasser_alqatami", "Nasser Al-Qatami", "ناصر القطامي", 2131231096, "Emotional and touching recitation style"),
            Reciter("abdullah_basfar", "Abdullah Basfar", "عبد الله بصفر", 2131231087, "Complete mushaf recordings available"),
            Reciter("khalid_aljalil", "Khalid Al-Jalil", "خالد الجليل", 2131231092, "Known for deeply emotional recitation"),
            Reciter("muhammad_alminshawi", "Muhammad Siddiq Al-Minshawi", "محمد صديق المنشاوي", 2131231095, "Classic Egyptian reciter with distinctive style"),
            Reciter("salah_albudair", "Salah Al-Budair", "صلاح البدير", 2131231098, "Current Imam of Masjid Nabawi in Madinah"),
            Reciter("yasser_al_dosari", "Yasser Al Dosari", "ياسر الدوسري", 2131231100, "Known for his melodious and emotional recitation style")
        )
        // update swaps in the new list atomically, so running this again replaces the list rather
        // than adding to it.
        settingsViewModel.mutableState.update { it.copy(availableReciters = reciters) }
    }
}
