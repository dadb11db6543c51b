package app.domain.model

import kotlinx.serialization.Serializable

/**
 * One record per month; averageDaily is stored as given, never computed here.
 */
@Serializable
data class MonthlyDhikrStats(
    val month: String,
    val totalCount: Int,      // Total des compteurs pour le mois
    val sessionsCount: Int,   // Nombre de sessions pour le mois
    val duration: Long,       // Durée totale
    val averageDaily: Float,  // Moyenne quotidienne
)
