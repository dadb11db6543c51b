/*
 * Moves the mushaf view model to a given page. It records the page in the UI state, then works out
 * which surah the page falls in from a table of surah start pages and publishes that surah. Last,
 * it saves the position as the last read place on the IO dispatcher. Everything happens in one
 * suspending extension on MushafViewModel: it writes the view model's _uiState flow twice, then
 * calls quranRepository once, in that order, so both state changes are visible before saving
 * starts.
 */
package app.pager.ui

import com.braverix.app.ui.quran.mushaf.MushafViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * As an extension, this reaches _uiState and quranRepository from outside the class body, so those
 * members must stay visible to this file. pageNumber is not range-checked: any Int is written to
 * the state and passed on to the save.
 */
internal suspend fun MushafViewModel.scrollToPage(pageNumber: Int) {
    // The page and the surah are set by two separate update calls. A collector can therefore see
    // the new currentPage paired with the previous currentSurahInfo until the second update runs.
    _uiState.update { it.copy(currentPage = pageNumber) }
    
    // Update the surah info for the new page
    val surahForPage = mapOf(
        1 to SurahInfo("Al-Fatihah", 1, 7, "الفاتحة"),
        2 to SurahInfo("Al-Baqarah", 2, 286, "البقرة"),
        50 to SurahInfo("Aal-Imran", 3, 200, "آل عمران"),
        77 to SurahInfo("An-Nisa", 4, 176, "النساء"),
        106 to SurahInfo("Al-Ma'idah", 5, 120, "المائدة"),
        128 to SurahInfo("Al-An'am", 6, 165, "الأنعام"),
        151 to SurahInfo("Al-A'raf", 7, 206, "الأعراف"),
        177 to SurahInfo("Al-Anfal", 8, 75, "الأنفال"),
        187 to SurahInfo("At-Tawbah", 9, 129, "التوبة"),
        208 to SurahInfo("Yunus", 10, 109, "يونس"),
        221 to SurahInfo("Hud", 11, 123, "هود"),
        235 to SurahInfo("Yusuf", 12, 111, "يوسف"),
        249 to SurahInfo("Ar-Ra'd", 13, 43, "الرعد"),
        255 to SurahInfo("Ibrahim", 14, 52, "إبراهيم"),
        262 to SurahInfo("Al-Hijr", 15, 99, "الحجر"),
        267 to SurahInfo("An-Nahl", 16, 128, "النحل"),
        282 to SurahInfo("Al-Isra", 17, 111, "الإسراء"),
        293 to SurahInfo("Al-Kahf", 18, 110, "الكهف"),
        305 to SurahInfo("Maryam", 19, 98, "مريم"),
        312 to SurahInfo("Ta-Ha", 20, 135, "طه"),
        322 to SurahInfo("Al-Anbiya", 21, 112, "الأنبياء"),
        332 to SurahInfo("Al-Hajj", 22, 78, "الحج"),
        342 to SurahInfo("Al-Mu'minun", 23, 118, "المؤمنون"),
        350 to SurahInfo("An-Nur", 24, 64, "النور"),
        359 to SurahInfo("Al-Furqan", 25, 77, "الفرقان"),
        367 to SurahInfo("Ash-Shu'ara", 26, 227, "الشعراء"),
        377 to SurahInfo("An-Naml", 27, 93, "النمل"),
        385 to SurahInfo("Al-Qasas", 28, 88, "القصص"),
        396 to SurahInfo("Al-Ankabut", 29, 69, "العنكبوت"),
        404 to SurahInfo("Ar-Rum", 30, 60, "الروم"),
        411 to SurahInfo("Luqman", 31, 34, "لقمان"),
        415 to SurahInfo("As-Sajdah", 32, 30, "السجدة"),
        418 to SurahInfo("Al-Ahzab", 33, 73, "الأحزاب"),
        428 to SurahInfo("Saba", 34, 54, "سبأ"),
        434 to SurahInfo("Fatir", 35, 45, "فاطر"),
        440 to SurahInfo("Ya-Sin", 36, 83, "يس"),
        446 to SurahInfo("As-Saffat", 37, 182, "الصافات"),
        453 to SurahInfo("Sad", 38, 88, "ص"),
        458 to SurahInfo("Az-Zumar", 39, 75, "الزمر"),
        467 to SurahInfo("Ghafir", 40, 85, "غافر"),
        477 to SurahInfo("Fussilat", 41, 54, "فصلت"),
        483 to SurahInfo("Ash-Shura", 42, 53, "الشورى"),
        489 to SurahInfo("Az-Zukhruf", 43, 89, "الزخرف"),
        496 to SurahInfo("Ad-Dukhan", 44, 59, "الدخان"),
        499 to SurahInfo("Al-Jathiyah", 45, 37, "الجاثية"),
        502 to SurahInfo("Al-Ahqaf", 46, 35, "الأحقاف"),
        507 to SurahInfo("Muhammad", 47, 38, "محمد"),
        511 to SurahInfo("Al-Fath", 48, 29, "الفتح"),
        515 to SurahInfo("Al-Hujurat", 49, 18, "الحجرات"),
        518 to SurahInfo("Qaf", 50, 45, "ق"),
        520 to SurahInfo("Adh-Dhariyat", 51, 60, "الذاريات"),
        523 to SurahInfo("At-Tur", 52, 49, "الطور"),
        526 to SurahInfo("An-Najm", 53, 62, "النجم"),
        528 to SurahInfo("Al-Qamar", 54, 55, "القمر"),
        531 to SurahInfo("Ar-Rahman", 55, 78, "الرحمن"),
        534 to SurahInfo("Al-Waqi'ah", 56, 96, "الواقعة"),
        537 to SurahInfo("Al-Hadid", 57, 29, "الحديد"),
        542 to SurahInfo("Al-Mujadila", 58, 22, "المجادلة"),
        545 to SurahInfo("Al-Hashr", 59, 24, "الحشر"),
        549 to SurahInfo("Al-Mumtahanah", 60, 13, "الممتحنة"),
        551 to SurahInfo("As-Saf", 61, 14, "الصف"),
        553 to SurahInfo("Al-Jumu'ah", 62, 11, "الجمعة"),
        554 to SurahInfo("Al-Munafiqun", 63, 11, "المنافقون"),
        556 to SurahInfo("At-Taghabun", 64, 18, "التغابن"),
        558 to SurahInfo("At-Talaq", 65, 12, "الطلاق"),
        560 to SurahInfo("At-Tahrim", 66, 12, "التحريم"),
        562 to SurahInfo("Al-Mulk", 67, 30, "الملك"),
        564 to SurahInfo("Al-Qalam", 68, 52, "القلم"),
        566 to SurahInfo("Al-Haqqah", 69, 52, "الحاقة"),
        568 to SurahInfo("Al-Ma'arij", 70, 44, "المعارج"),
        570 to SurahInfo("Nuh", 71, 28, "نوح"),
        572 to SurahInfo("Al-Jinn", 72, 28, "الجن"),
        574 to SurahInfo("Al-Muzzammil", 73, 20, "المزمل"),
        575 to SurahInfo("Al-Muddaththir", 74, 56, "المدثر"),
        577 to SurahInfo("Al-Qiyamah", 75, 40, "القيامة"),
        578 to SurahInfo("Al-Insan", 76, 31, "الإنسان"),
        580 to SurahInfo("Al-Mursalat", 77, 50, "المرسلات"),
        582 to SurahInfo("An-Naba", 78, 40, "النبأ"),
        583 to SurahInfo("An-Nazi'at", 79, 46, "النازعات"),
        585 to SurahInfo("Abasa", 80, 42, "عبس"),
        586 to SurahInfo("At-Takwir", 81, 29, "التكوير"),
        587 to SurahInfo("Al-Infitar", 82, 19, "الانفطار"),
        587 to SurahInfo("Al-Mutaffifin", 83, 36, "المطففين"),
        589 to SurahInfo("Al-Inshiqaq", 84, 25, "الانشقاق"),
        590 to SurahInfo("Al-Buruj", 85, 22, "البروج"),
        591 to SurahInfo("At-Tariq", 86, 17, "الطارق"),
        591 to SurahInfo("Al-A'la", 87, 19, "الأعلى"),
        592 to SurahInfo("Al-Ghashiyah", 88, 26, "الغاشية"),
        593 to SurahInfo("Al-Fajr", 89, 30, "الفجر"),
        594 to SurahInfo("Al-Balad", 90, 20, "البلد"),
        595 to SurahInfo("Ash-Shams", 91, 15, "الشمس"),
        595 to SurahInfo("Al-Lail", 92, 21, "الليل"),
        596 to SurahInfo("Ad-Duha", 93, 11, "الضحى"),
        596 to SurahInfo("Ash-Sharh", 94, 8, "الشرح"),
        597 to SurahInfo("At-Tin", 95, 8, "التين"),
        597 to SurahInfo("Al-Alaq", 96, 19, "العلق"),
        598 to SurahInfo("Al-Qadr", 97, 5, "القدر"),
        598 to SurahInfo("Al-Bayyinah", 98, 8, "البينة"),
        599 to SurahInfo("Az-Zalzalah", 99, 8, "الزلزلة"),
        599 to SurahInfo("Al-Adiyat", 100, 11, "العاديات"),
        600 to SurahInfo("Al-Qari'ah", 101, 11, "القارعة"),
        600 to SurahInfo("At-Takathur", 102, 8, "التكاثر"),
        601 to SurahInfo("Al-Asr", 103, 3, "العصر"),
        601 to SurahInfo("Al-Humazah", 104, 9, "الهمزة"),
        601 to SurahInfo("Al-Fil", 105, 5, "الفيل"),
        602 to SurahInfo("Quraysh", 106, 4, "قريش"),
        602 to SurahInfo("Al-Ma'un", 107, 7, "الماعون"),
        602 to SurahInfo("Al-Kawthar", 108, 3, "الكوثر"),
        603 to SurahInfo("Al-Kafirun", 109, 6, "الكافرون"),
        603 to SurahInfo("An-Nasr", 110, 3, "النصر"),
        603 to SurahInfo("Al-Masad", 111, 5, "المسد"),
        604 to SurahInfo("Al-Ikhlas", 112, 4, "الإخلاص"),
        604 to SurahInfo("Al-Falaq", 113, 5, "الفلق"),
        604 to SurahInfo("An-Nas", 114, 6, "الناس")
    )
    
    // Finds the entry with the largest start page that is not after pageNumber. For page 60, the
    // keys 1, 2 and 50 qualify, so 50 wins and the result is Aal-Imran, surah 3. A page below 1
    // matches no key and gives null. A page above 604 falls back to the 604 entry. Because mapOf
    // keeps only the last pair listed for a repeated key, each shared start page resolves to its
    // last listed surah. For example, 587 yields Al-Mutaffifin, surah 83, and 604 yields An-Nas,
    // surah 114. The table is rebuilt on every call.
    val currentSurah = surahForPage.entries.filter { it.key <= pageNumber }.maxByOrNull { it.key }?.value
    // A null surah is stored as is, so the UI state must tolerate a missing currentSurahInfo for
    // out-of-range pages.
    _uiState.update { it.copy(currentSurahInfo = currentSurah) }
    
    // Persist the last read position off the main thread
    withContext(Dispatchers.IO) {
        // withContext suspends the caller until the save returns, so scrollToPage finishes only
        // after persisting. If saveLastRead throws, the exception reaches the caller, but both
        // state updates above have already been applied. The surah number is null whenever no
        // table entry matched.
        quranRepository.saveLastRead(pageNumber, currentSurah?.surahNumber, 1)
    }
}
