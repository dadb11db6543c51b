/*
 * Holds a fixed, read-only catalog of reciters as a single static list built when the class is
 * initialised. Entries keep their source order, which is not sorted by id or name. The class
 * declares no instance members and is abstract, so it is used only through its static field. The
 * static block reads the first element once, making sure the list is non-empty before any code can
 * read the catalog.
 */
package app.reciter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

public abstract class ReciterCatalog {
    /**
     * There are sixteen entries. Each supplies an id, an English name, an Arabic name, an int
     * image resource id and a description, in that order, and each gets the style "Murattal" from
     * ReciterData. Each id is a lowercase underscore key that appears only once, so code that
     * looks a reciter up by id finds at most one match.
     */
    public static final List<ReciterData> reciters = CollectionsKt.listOf(new ReciterData[]{new ReciterData("mishari_alafasy", "Mishary Rashid Al-Afasy", "مشاري بن راشد العفاسي", 2131231094, "Most popular reciter globally, known for his beautiful and melodious voice"), new ReciterData("abdul_basit", "Abdul Basit Abdul Samad", "عبد الباسط عبد الصمد", 2131231085, "Legendary Egyptian reciter, considered one of the greatest of all time"), new ReciterData("sudais", "Abdul Rahman Al-Sudais", "عبد الرحمن السديس", 2131231086, "Current Imam of Masjid al-Haram in Makkah"), new ReciterData("saad_alghamdi", "Saad Al-Ghamdi", "سعد الغامدي", 2131231097, "Clear pronunciation, widely loved for teaching and memorization"), new ReciterData("maher_almuaiqly", "Maher Al-Muaiqly", "ماهر المعيقلي", 2131231093, "Imam of Masjid al-Haram, known for emotional recitation"), new ReciterData("saud_alshuraim", "Saud Al-Shuraim", "سعود الشريم", 2131231099, "Former Imam of Masjid al-Haram"), new ReciterData("abu_bakr_shatri", "Abu Bakr Al-Shatri", "أبو بكر الشاطري", 2131231088, "Clear and precise recitation, excellent for learning"), new ReciterData("hani_arrifai", "Hani Ar-Rifai", "هاني الرفاعي", 2131231091, "Beautiful voice, popular in the Arab world"), new ReciterData("fares_abbad", "Fares Abbad", "فارس عباد", 2131231090, "Rising contemporary reciter with clear style"), new ReciterData("ahmad_alnufais", "Ahmad Al-Nufais", "أحمد النفيس", 2131231089, "Contemporary Kuwaiti reciter"), new ReciterData("nasser_alqatami", "Nasser Al-Qatami", "ناصر القطامي", 2131231096, "Emotional and touching recitation style"), new ReciterData("abdullah_basfar", "Abdullah Basfar", "عبد الله بصفر", 2131231087, "Complete mushaf recordings available"), new ReciterData("khalid_aljalil", "Khalid Al-Jalil", "خالد الجليل", 2131231092, "Known for deeply emotional recitation"), new ReciterData("muhammad_alminshawi", "Muhammad Siddiq Al-Minshawi", "محمد صديق المنشاوي", 2131231095, "Classic Egyptian reciter with distinctive style"), new ReciterData("salah_albudair", "Salah Al-Budair", "صلاح البدير", 2131231098, "Current Imam of Masjid Nabawi in Madinah"), new ReciterData("yasser_al_dosari", "Yasser Al Dosari", "ياسر الدوسري", 2131231100, "Known for his melodious and emotional recitation style")});

    static {
        // Kotlin's first throws NoSuchElementException on an empty list, so an empty catalog would
        // make class initialisation fail. The returned element is discarded.
        CollectionsKt.first(reciters);
    }
}
