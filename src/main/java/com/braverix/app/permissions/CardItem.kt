package com.braverix.app.permissions

/** One permission card: which permission, its grant state, and the texts the card shows. */
data class CardItem(
    val type: PermissionType,
    val status: PermissionStatus,
    val title: String,
    val description: String,
    val bullets: List<String>,
)
