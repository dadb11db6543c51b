/*
 * Holds two fixed tables of Quran divisions, built once in a static initializer and exposed as
 * public static final lists: 30 juz entries and 60 hizb entries. Each juz entry carries its
 * number, an Arabic name, a transliterated name, a start and end verse, the surah numbers it
 * touches, an integer value and a page range. Each hizb entry carries its number, a start and end
 * verse and a display label. The two tables are built separately and share no state, but their
 * boundaries line up, so hizbs 2n-1 and 2n together cover exactly juz n. Nothing here computes or
 * checks the data at runtime.
 */
package app.quran;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

/**
 * Declared abstract with no abstract members and only static state, so it cannot be instantiated
 * and serves only to hold the two tables. The JVM runs the static block once, on first use of the
 * class, so the first read of juzs or hizbs builds all 90 entries. After that both fields are
 * fixed references. Entries are found by position, which is the division number minus one; juz 30,
 * for example, is juzs.get(29). The class offers no search by verse or page, so callers must scan
 * the lists themselves.
 */
public abstract class QuranDivisions {

   /**
    * List of the 30 JuzRange entries in juz order, first juz at index 0.
    */
   public static final List<JuzRange> juzs;
   /**
    * List of the 60 HizbRange entries in hizb order, first hizb at index 0.
    */
   public static final List<HizbRange> hizbs;

   static {
      // Rows must stay in juz order because a row's position is also its index. Each row's start
      // verse is the one right after the previous row's end. That is either the next ayah in the
      // same surah (2:141 then 2:142) or ayah 1 of the next surah (14:52 then 15:1), so the 30
      // ranges leave no gap and no overlap. The surah list runs from the start surah to the end
      // surah inclusive; juz 11, for example, spans 9:93 to 11:5 and lists 9, 10 and 11. Page
      // ranges are contiguous from page 1 to 604, mostly 20 pages each, with 21 for juz 1 and 23
      // for juz 30.
      JuzRange[] juz = new JuzRange[]{
         new JuzRange(1, "الم", "Alif Lam Meem", new JuzVerseRange(new VerseReference(1, "Al-Fatihah", 1), new VerseReference(2, "Al-Baqarah", 141)), ArraysKt.asList(new Integer[]{1, 2}), 148, new PageRange(1, 21)),
         new JuzRange(2, "سيقول", "Sayaqulu", new JuzVerseRange(new VerseReference(2, "Al-Baqarah", 142), new VerseReference(2, "Al-Baqarah", 252)), CollectionsKt.listOf(Integer.valueOf(2)), 111, new PageRange(22, 41)),
         new JuzRange(3, "تلك الرسل", "Tilka Rusul", new JuzVerseRange(new VerseReference(2, "Al-Baqarah", 253), new VerseReference(3, "Ali Imran", 92)), ArraysKt.asList(new Integer[]{2, 3}), 126, new PageRange(42, 61)),
         new JuzRange(4, "لن تنالوا", "Lan Tanalu", new JuzVerseRange(new VerseReference(3, "Ali Imran", 93), new VerseReference(4, "An-Nisa", 23)), ArraysKt.asList(new Integer[]{3, 4}), 131, new PageRange(62, 81)),
         new JuzRange(5, "والمحصنات", "Wal Muhsanat", new JuzVerseRange(new VerseReference(4, "An-Nisa", 24), new VerseReference(4, "An-Nisa", 147)), CollectionsKt.listOf(Integer.valueOf(4)), 124, new PageRange(82, 101)),
         new JuzRange(6, "لا يحب الله", "La Yuhibbullah", new JuzVerseRange(new VerseReference(4, "An-Nisa", 148), new VerseReference(5, "Al-Ma'idah", 81)), ArraysKt.asList(new Integer[]{4, 5}), 111, new PageRange(102, 121)),
         new JuzRange(7, "وإذا سمعوا", "Wa Idha Sami'u", new JuzVerseRange(new VerseReference(5, "Al-Ma'idah", 82), new VerseReference(6, "Al-An'am", 110)), ArraysKt.asList(new Integer[]{5, 6}), 149, new PageRange(122, 141)),
         new JuzRange(8, "ولو أننا", "Wa Lau Annana", new JuzVerseRange(new VerseReference(6, "Al-An'am", 111), new VerseReference(7, "Al-A'raf", 87)), ArraysKt.asList(new Integer[]{6, 7}), 142, new PageRange(142, 161)),
         new JuzRange(9, "قال الملأ", "Qal Al-Mala", new JuzVerseRange(new VerseReference(7, "Al-A'raf", 88), new VerseReference(8, "Al-Anfal", 40)), ArraysKt.asList(new Integer[]{7, 8}), 159, new PageRange(162, 181)),
         new JuzRange(10, "واعلموا", "Wa'lamu", new JuzVerseRange(new VerseReference(8, "Al-Anfal", 41), new VerseReference(9, "At-Tawbah", 92)), ArraysKt.asList(new Integer[]{8, 9}), 129, new PageRange(182, 201)),
         new JuzRange(11, "يعتذرون", "Ya'tadhiruna", new JuzVerseRange(new VerseReference(9, "At-Tawbah", 93), new VerseReference(11, "Hud", 5)), ArraysKt.asList(new Integer[]{9, 10, 11}), 150, new PageRange(202, 221)),
         new JuzRange(12, "وما من دابة", "Wa Ma min Dabbah", new JuzVerseRange(new VerseReference(11, "Hud", 6), new VerseReference(12, "Yusuf", 52)), ArraysKt.asList(new Integer[]{11, 12}), 165, new PageRange(222, 241)),
         new JuzRange(13, "وما أبرئ", "Wa Ma Ubarri", new JuzVerseRange(new VerseReference(12, "Yusuf", 53), new VerseReference(14, "Ibrahim", 52)), ArraysKt.asList(new Integer[]{12, 13, 14}), 154, new PageRange(242, 261)),
         new JuzRange(14, "ربما", "Rubama", new JuzVerseRange(new VerseReference(15, "Al-Hijr", 1), new VerseReference(16, "An-Nahl", 128)), ArraysKt.asList(new Integer[]{15, 16}), 227, new PageRange(262, 281)),
         new JuzRange(15, "سبحان الذي", "Subhana Alladhi", new JuzVerseRange(new VerseReference(17, "Al-Isra", 1), new VerseReference(18, "Al-Kahf", 74)), ArraysKt.asList(new Integer[]{17, 18}), 185, new PageRange(282, 301)),
         new JuzRange(16, "قال ألم", "Qal Alam", new JuzVerseRange(new VerseReference(18, "Al-Kahf", 75), new VerseReference(20, "Ta-Ha", 135)), ArraysKt.asList(new Integer[]{18, 19, 20}), 197, new PageRange(302, 321)),
         new JuzRange(17, "اقترب للناس", "Iqtarab lil-Nas", new JuzVerseRange(new VerseReference(21, "Al-Anbiya", 1), new VerseReference(22, "Al-Hajj", 78)), ArraysKt.asList(new Integer[]{21, 22}), 190, new PageRange(322, 341)),
         new JuzRange(18, "قد أفلح", "Qad Aflaha", new JuzVerseRange(new VerseReference(23, "Al-Mu'minun", 1), new VerseReference(25, "Al-Furqan", 20)), ArraysKt.asList(new Integer[]{23, 24, 25}), 174, new PageRange(342, 361)),
         new JuzRange(19, "وقال الذين", "Wa Qal Alladhina", new JuzVerseRange(new VerseReference(25, "Al-Furqan", 21), new VerseReference(27, "An-Naml", 55)), ArraysKt.asList(new Integer[]{25, 26, 27}), 180, new PageRange(362, 381)),
         new JuzRange(20, "أمن خلق", "Amman Khalaqa", new JuzVerseRange(new VerseReference(27, "An-Naml", 56), new VerseReference(29, "Al-Ankabut", 45)), ArraysKt.asList(new Integer[]{27, 28, 29}), 177, new PageRange(382, 401)),
         new JuzRange(21, "اتل ما أوحي", "Utlu Ma Uhiya", new JuzVerseRange(new VerseReference(29, "Al-Ankabut", 46), new VerseReference(33, "Al-Ahzab", 30)), ArraysKt.asList(new Integer[]{29, 30, 31, 32, 33}), 178, new PageRange(402, 421)),
         new JuzRange(22, "ومن يقنت", "Wa Man Yaqnut", new JuzVerseRange(new VerseReference(33, "Al-Ahzab", 31), new VerseReference(36, "Ya-Sin", 27)), ArraysKt.asList(new Integer[]{33, 34, 35, 36}), 159, new PageRange(422, 441)),
         new JuzRange(23, "\u0648\u0645\u0627\u0644\u064a\u064e", "Wa Mali", new JuzVerseRange(new VerseReference(36, "Ya-Sin", 28), new VerseReference(39, "Az-Zumar", 31)), ArraysKt.asList(new Integer[]{36, 37, 38, 39}), 194, new PageRange(442, 461)),
         new JuzRange(24, "فمن أظلم", "Faman Azlam", new JuzVerseRange(new VerseReference(39, "Az-Zumar", 32), new VerseReference(41, "Fussilat", 46)), ArraysKt.asList(new Integer[]{39, 40, 41}), 173, new PageRange(462, 481)),
         new JuzRange(25, "إليه يرد", "Ilayhi Yuraddu", new JuzVerseRange(new VerseReference(41, "Fussilat", 47), new VerseReference(45, "Al-Jathiyah", 37)), ArraysKt.asList(new Integer[]{41, 42, 43, 44, 45}), 171, new PageRange(482, 501)),
         new JuzRange(26, "حم", "Ha Meem", new JuzVerseRange(new VerseReference(46, "Al-Ahqaf", 1), new VerseReference(51, "Adh-Dhariyat", 30)), ArraysKt.asList(new Integer[]{46, 47, 48, 49, 50, 51}), 195, new PageRange(502, 521)),
         new JuzRange(27, "قال فما خطبكم", "Qala Fama Khatbukum", new JuzVerseRange(new VerseReference(51, "Adh-Dhariyat", 31), new VerseReference(57, "Al-Hadid", 29)), ArraysKt.asList(new Integer[]{51, 52, 53, 54, 55, 56, 57}), 190, new PageRange(522, 541)),
         new JuzRange(28, "قد سمع الله", "Qad Sami Allahu", new JuzVerseRange(new VerseReference(58, "Al-Mujadila", 1), new VerseReference(66, "At-Tahrim", 12)), ArraysKt.asList(new Integer[]{58, 59, 60, 61, 62, 63, 64, 65, 66}), 160, new PageRange(542, 561)),
         new JuzRange(29, "تبارك الذي", "Tabarak Alladhi", new JuzVerseRange(new VerseReference(67, "Al-Mulk", 1), new VerseReference(77, "Al-Mursalat", 50)), ArraysKt.asList(new Integer[]{67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77}), 374, new PageRange(562, 581)),
         new JuzRange(30, "عم", "Amma", new JuzVerseRange(new VerseReference(78, "An-Naba", 1), new VerseReference(114, "An-Nas", 6)), ArraysKt.asList(new Integer[]{78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 91, 92, 93, 94, 95, 96, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114}), 564, new PageRange(582, 604))
      };
      // Wraps the local array as the public list, and no other reference to the array remains
      // after this block. Rows with one surah build their list with CollectionsKt.listOf and rows
      // with several use ArraysKt.asList, but both yield a List<Integer>. The integer just before
      // each page range is passed in as written: nothing here derives or checks it, so it has to
      // be kept consistent by hand. Moving one juz boundary therefore means changing the
      // neighbouring row's start, both surah lists, that integer, and the end of the matching
      // hizb, which is hizb 2n for juz n.
      juzs = ArraysKt.asList(juz);

      // Hizb rows use AyahReference and HizbVerseRange rather than the juz table's VerseReference
      // and JuzVerseRange. Some surah names are also spelled differently between the tables, such
      // as Al-Fatiha against Al-Fatihah and Ali 'Imran against Ali Imran. Code matching verses
      // across the tables should therefore compare surah and ayah numbers, not name strings.
      // Ranges are contiguous as in the juz table; hizb 1 ends at 2:74 and hizb 2 starts at 2:75,
      // and hizb 19 ends at 19:98 while hizb 32 starts at 20:1. Every even hizb ends on the same
      // verse as a juz: hizb 2 ends at 2:141 like juz 1, and hizb 60 ends at 114:6 like juz 30.
      HizbRange[] hizb = new HizbRange[]{
         new HizbRange(1, new HizbVerseRange(new AyahReference(1, "Al-Fatiha", 1), new AyahReference(2, "Al-Baqarah", 74)), "Al-Fatiha 1:1 - Al-Baqarah 2:74"),
         new HizbRange(2, new HizbVerseRange(new AyahReference(2, "Al-Baqarah", 75), new AyahReference(2, "Al-Baqarah", 141)), "Al-Baqarah 2:75 - Al-Baqarah 2:141"),
         new HizbRange(3, new HizbVerseRange(new AyahReference(2, "Al-Baqarah", 142), new AyahReference(2, "Al-Baqarah", 202)), "Al-Baqarah 2:142 - Al-Baqarah 2:202"),
         new HizbRange(4, new HizbVerseRange(new AyahReference(2, "Al-Baqarah", 203), new AyahReference(2, "Al-Baqarah", 252)), "Al-Baqarah 2:203 - Al-Baqarah 2:252"),
         new HizbRange(5, new HizbVerseRange(new AyahReference(2, "Al-Baqarah", 253), new AyahReference(3, "Ali 'Imran", 14)), "Al-Baqarah 2:253 - Ali 'Imran 3:14"),
         new HizbRange(6, new HizbVerseRange(new AyahReference(3, "Ali 'Imran", 15), new AyahReference(3, "Ali 'Imran", 92)), "Ali 'Imran 3:15 - Ali 'Imran 3:92"),
         new HizbRange(7, new HizbVerseRange(new AyahReference(3, "Ali 'Imran", 93), new AyahReference(3, "Ali 'Imran", 170)), "Ali 'Imran 3:93 - Ali 'Imran 3:170"),
         new HizbRange(8, new HizbVerseRange(new AyahReference(3, "Ali 'Imran", 171), new AyahReference(4, "An-Nisa", 23)), "Ali 'Imran 3:171 - An-Nisa 4:23"),
         new HizbRange(9, new HizbVerseRange(new AyahReference(4, "An-Nisa", 24), new AyahReference(4, "An-Nisa", 87)), "An-Nisa 4:24 - An-Nisa 4:87"),
         new HizbRange(10, new HizbVerseRange(new AyahReference(4, "An-Nisa", 88), new AyahReference(4, "An-Nisa", 147)), "An-Nisa 4:88 - An-Nisa 4:147"),
         new HizbRange(11, new HizbVerseRange(new AyahReference(4, "An-Nisa", 148), new AyahReference(5, "Al-Ma'idah", 26)), "An-Nisa 4:148 - Al-Ma'idah 5:26"),
         new HizbRange(12, new HizbVerseRange(new AyahReference(5, "Al-Ma'idah", 27), new AyahReference(5, "Al-Ma'idah", 81)), "Al-Ma'idah 5:27 - Al-Ma'idah 5:81"),
         new HizbRange(13, new HizbVerseRange(new AyahReference(5, "Al-Ma'idah", 82), new AyahReference(6, "Al-An'am", 35)), "Al-Ma'idah 5:82 - Al-An'am 6:35"),
         new HizbRange(14, new HizbVerseRange(new AyahReference(6, "Al-An'am", 36), new AyahReference(6, "Al-An'am", 110)), "Al-An'am 6:36 - Al-An'am 6:110"),
         new HizbRange(15, new HizbVerseRange(new AyahReference(6, "Al-An'am", 111), new AyahReference(6, "Al-An'am", 165)), "Al-An'am 6:111 - Al-An'am 6:165"),
         new HizbRange(16, new HizbVerseRange(new AyahReference(7, "Al-A'raf", 1), new AyahReference(7, "Al-A'raf", 87)), "Al-A'raf 7:1 - Al-A'raf 7:87"),
         new HizbRange(17, new HizbVerseRange(new AyahReference(7, "Al-A'raf", 88), new AyahReference(7, "Al-A'raf", 170)), "Al-A'raf 7:88 - Al-A'raf 7:170"),
         new HizbRange(18, new HizbVerseRange(new AyahReference(7, "Al-A'raf", 171), new AyahReference(8, "Al-Anfal", 40)), "Al-A'raf 7:171 - Al-Anfal 8:40"),
         new HizbRange(19, new HizbVerseRange(new AyahReference(8, "Al-Anfal", 41), new AyahReference(9, "At-Tawbah", 33)), "Al-Anfal 8:41 - At-Tawbah 9:33"),
         new HizbRange(20, new HizbVerseRange(new AyahReference(9, "At-Tawbah", 34), new AyahReference(9, "At-Tawbah", 92)), "At-Tawbah 9:34 - At-Tawbah 9:92"),
         new HizbRange(21, new HizbVerseRange(new AyahReference(9, "At-Tawbah", 93), new AyahReference(10, "Yunus", 25)), "At-Tawbah 9:93 - Yunus 10:25"),
         new HizbRange(22, new HizbVerseRange(new AyahReference(10, "Yunus", 26), new AyahReference(11, "Hud", 5)), "Yunus 10:26 - Hud 11:5"),
         new HizbRange(23, new HizbVerseRange(new AyahReference(11, "Hud", 6), new AyahReference(11, "Hud", 83)), "Hud 11:6 - Hud 11:83"),
         new HizbRange(24, new HizbVerseRange(new AyahReference(11, "Hud", 84), new AyahReference(12, "Yusuf", 52)), "Hud 11:84 - Yusuf 12:52"),
         new HizbRange(25, new HizbVerseRange(new AyahReference(12, "Yusuf", 53), new AyahReference(13, "Ar-Ra'd", 18)), "Yusuf 12:53 - Ar-Ra'd 13:18"),
         new HizbRange(26, new HizbVerseRange(new AyahReference(13, "Ar-Ra'd", 19), new AyahReference(14, "Ibrahim", 52)), "Ar-Ra'd 13:19 - Ibrahim 14:52"),
         new HizbRange(27, new HizbVerseRange(new AyahReference(15, "Al-Hijr", 1), new AyahReference(16, "An-Nahl", 50)), "Al-Hijr 15:1 - An-Nahl 16:50"),
         new HizbRange(28, new HizbVerseRange(new AyahReference(16, "An-Nahl", 51), new AyahReference(16, "An-Nahl", 128)), "An-Nahl 16:51 - An-Nahl 16:128"),
         new HizbRange(29, new HizbVerseRange(new AyahReference(17, "Al-Isra", 1), new AyahReference(17, "Al-Isra", 98)), "Al-Isra 17:1 - Al-Isra 17:98"),
         new HizbRange(30, new HizbVerseRange(new AyahReference(17, "Al-Isra", 99), new AyahReference(18, "Al-Kahf", 74)), "Al-Isra 17:99 - Al-Kahf 18:74"),
         new HizbRange(31, new HizbVerseRange(new AyahReference(18, "Al-Kahf", 75), new AyahReference(19, "Maryam", 98)), "Al-Kahf 18:75 - Maryam 19:98"),
         new HizbRange(32, new HizbVerseRange(new AyahReference(20, "Ta-Ha", 1), new AyahReference(20, "Ta-Ha", 135)), "Ta-Ha 20:1 - Ta-Ha 20:135"),
         new HizbRange(33, new HizbVerseRange(new AyahReference(21, "Al-Anbiya", 1), new AyahReference(21, "Al-Anbiya", 112)), "Al-Anbiya 21:1 - Al-Anbiya 21:112"),
         new HizbRange(34, new HizbVerseRange(new AyahReference(22, "Al-Hajj", 1), new AyahReference(22, "Al-Hajj", 78)), "Al-Hajj 22:1 - Al-Hajj 22:78"),
         new HizbRange(35, new HizbVerseRange(new AyahReference(23, "Al-Mu'minun", 1), new AyahReference(24, "An-Nur", 20)), "Al-Mu'minun 23:1 - An-Nur 24:20"),
         new HizbRange(36, new HizbVerseRange(new AyahReference(24, "An-Nur", 21), new AyahReference(25, "Al-Furqan", 20)), "An-Nur 24:21 - Al-Furqan 25:20"),
         new HizbRange(37, new HizbVerseRange(new AyahReference(25, "Al-Furqan", 21), new AyahReference(26, "Ash-Shu'ara", 110)), "Al-Furqan 25:21 - Ash-Shu'ara 26:110"),
         new HizbRange(38, new HizbVerseRange(new AyahReference(26, "Ash-Shu'ara", 111), new AyahReference(27, "An-Naml", 55)), "Ash-Shu'ara 26:111 - An-Naml 27:55"),
         new HizbRange(39, new HizbVerseRange(new AyahReference(27, "An-Naml", 56), new AyahReference(28, "Al-Qasas", 50)), "An-Naml 27:56 - Al-Qasas 28:50"),
         new HizbRange(40, new HizbVerseRange(new AyahReference(28, "Al-Qasas", 51), new AyahReference(29, "Al-Ankabut", 45)), "Al-Qasas 28:51 - Al-Ankabut 29:45"),
         new HizbRange(41, new HizbVerseRange(new AyahReference(29, "Al-Ankabut", 46), new AyahReference(31, "Luqman", 21)), "Al-Ankabut 29:46 - Luqman 31:21"),
         new HizbRange(42, new HizbVerseRange(new AyahReference(31, "Luqman", 22), new AyahReference(33, "Al-Ahzab", 30)), "Luqman 31:22 - Al-Ahzab 33:30"),
         new HizbRange(43, new HizbVerseRange(new AyahReference(33, "Al-Ahzab", 31), new AyahReference(34, "Saba", 23)), "Al-Ahzab 33:31 - Saba 34:23"),
         new HizbRange(44, new HizbVerseRange(new AyahReference(34, "Saba", 24), new AyahReference(36, "Ya-Sin", 27)), "Saba 34:24 - Ya-Sin 36:27"),
         new HizbRange(45, new HizbVerseRange(new AyahReference(36, "Ya-Sin", 28), new AyahReference(37, "As-Saffat", 144)), "Ya-Sin 36:28 - As-Saffat 37:144"),
         new HizbRange(46, new HizbVerseRange(new AyahReference(37, "As-Saffat", 145), new AyahReference(39, "Az-Zumar", 31)), "As-Saffat 37:145 - Az-Zumar 39:31"),
         new HizbRange(47, new HizbVerseRange(new AyahReference(39, "Az-Zumar", 32), new AyahReference(40, "Ghafir", 40)), "Az-Zumar 39:32 - Ghafir 40:40"),
         new HizbRange(48, new HizbVerseRange(new AyahReference(40, "Ghafir", 41), new AyahReference(41, "Fussilat", 46)), "Ghafir 40:41 - Fussilat 41:46"),
         new HizbRange(49, new HizbVerseRange(new AyahReference(41, "Fussilat", 47), new AyahReference(43, "Az-Zukhruf", 23)), "Fussilat 41:47 - Az-Zukhruf 43:23"),
         new HizbRange(50, new HizbVerseRange(new AyahReference(43, "Az-Zukhruf", 24), new AyahReference(45, "Al-Jathiyah", 37)), "Az-Zukhruf 43:24 - Al-Jathiyah 45:37"),
         new HizbRange(51, new HizbVerseRange(new AyahReference(46, "Al-Ahqaf", 1), new AyahReference(48, "Al-Fath", 17)), "Al-Ahqaf 46:1 - Al-Fath 48:17"),
         new HizbRange(52, new HizbVerseRange(new AyahReference(48, "Al-Fath", 18), new AyahReference(51, "Adh-Dhariyat", 30)), "Al-Fath 48:18 - Adh-Dhariyat 51:30"),
         new HizbRange(53, new HizbVerseRange(new AyahReference(51, "Adh-Dhariyat", 31), new AyahReference(54, "Al-Qamar", 55)), "Adh-Dhariyat 51:31 - Al-Qamar 54:55"),
         new HizbRange(54, new HizbVerseRange(new AyahReference(55, "Ar-Rahman", 1), new AyahReference(57, "Al-Hadid", 29)), "Ar-Rahman 55:1 - Al-Hadid 57:29"),
         new HizbRange(55, new HizbVerseRange(new AyahReference(58, "Al-Mujadila", 1), new AyahReference(61, "As-Saff", 14)), "Al-Mujadila 58:1 - As-Saff 61:14"),
         new HizbRange(56, new HizbVerseRange(new AyahReference(62, "Al-Jumu'ah", 1), new AyahReference(66, "At-Tahrim", 12)), "Al-Jumu'ah 62:1 - At-Tahrim 66:12"),
         new HizbRange(57, new HizbVerseRange(new AyahReference(67, "Al-Mulk", 1), new AyahReference(71, "Nuh", 28)), "Al-Mulk 67:1 - Nuh 71:28"),
         new HizbRange(58, new HizbVerseRange(new AyahReference(72, "Al-Jinn", 1), new AyahReference(77, "Al-Mursalat", 50)), "Al-Jinn 72:1 - Al-Mursalat 77:50"),
         new HizbRange(59, new HizbVerseRange(new AyahReference(78, "An-Naba", 1), new AyahReference(86, "At-Tariq", 17)), "An-Naba 78:1 - At-Tariq 86:17"),
         new HizbRange(60, new HizbVerseRange(new AyahReference(87, "Al-A'la", 1), new AyahReference(114, "An-Nas", 6)), "Al-A'la 87:1 - An-Nas 114:6")
      };
      // The third constructor argument of each row is a ready-made label: the start surah name,
      // then surah:ayah, a dash, then the end surah name and surah:ayah. For hizb 1 this is
      // "Al-Fatiha 1:1 - Al-Baqarah 2:74". The label is typed out rather than built from the two
      // references, so any change to a boundary must also be made in the label text. As with juzs,
      // the list wraps the local array and position equals hizb number minus one, so hizb 31 is
      // hizbs.get(30). Both lists are assigned before the class finishes initializing, so no
      // caller can see either field unset.
      hizbs = ArraysKt.asList(hizb);
   }

}
