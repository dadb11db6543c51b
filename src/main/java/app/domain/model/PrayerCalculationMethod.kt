/*
 * Lists prayer-time calculation methods, each pairing a numeric id and display name with Fajr and
 * Isha angles in degrees; fromId maps a stored id back to an entry, and default gives the
 * fallback.
 */
package app.domain.model

/**
 * Prayer time calculation methods.
 */
enum class PrayerCalculationMethod(
    val id: Int,
    val displayName: String,
    val fajrAngle: Double = 18.0,
    val ishaAngle: Double = 17.0
) {
    KARACHI(1, "University of Islamic Sciences, Karachi", 18.0, 18.0),
    ISNA(2, "Islamic Society of North America", 15.0, 15.0),
    MUSLIM_WORLD_LEAGUE(3, "Muslim World League", 18.0, 17.0),
    /**
     * The Isha angle here is 0.0, as for GULF and QATAR; the enum only stores it, so callers
     * decide what a zero means.
     */
    UMM_AL_QURA(4, "Umm Al-Qura University, Makkah", 18.5, 0.0),
    EGYPTIAN(5, "Egyptian General Authority of Survey", 19.5, 17.5),
    /**
     * Ids skip 6, so an id is not its ordinal plus one; look entries up through fromId.
     */
    TEHRAN(7, "Institute of Geophysics, Tehran", 17.7, 14.0),
    GULF(8, "Gulf Region", 19.5, 0.0),
    KUWAIT(9, "Kuwait", 18.0, 17.5),
    QATAR(10, "Qatar", 18.0, 0.0),
    SINGAPORE(11, "Majlis Ugama Islam Singapura", 20.0, 18.0),
    FRANCE(12, "Union Organization islamic de France", 12.0, 12.0),
    TURKEY(13, "Diyanet İşleri Başkanlığı, Turkey", 18.0, 17.0),
    RUSSIA(14, "Spiritual Administration of Muslims of Russia", 16.0, 15.0),
    MOONSIGHTING(15, "Moonsighting Committee", 18.0, 18.0),
    DUBAI(16, "Dubai, UAE", 18.2, 18.2),
    JAKIM(17, "JAKIM, Malaysia", 20.0, 18.0),
    TUNISIA(18, "Tunisia", 18.0, 18.0),
    ALGERIA(19, "Algeria", 18.0, 17.0),
    INDONESIA(20, "Kementerian Agama Republik Indonesia", 20.0, 18.0),
    MOROCCO(21, "Morocco", 19.0, 17.0),
    PORTUGAL(22, "Comunidate Islamica de Lisboa", 18.0, 17.0);

    companion object {
        /**
         * Scans entries in order and returns the first id match, or null, e.g. fromId(6) gives
         * null, fromId(7) gives TEHRAN.
         */
        fun fromId(id: Int): PrayerCalculationMethod? = entries.firstOrNull { it.id == id }

        /**
         * Default method - Muslim World League
         */
        val default: PrayerCalculationMethod = MUSLIM_WORLD_LEAGUE
    }
}
