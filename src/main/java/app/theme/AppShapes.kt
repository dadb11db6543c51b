package app.theme

import androidx.compose.ui.unit.dp

// Corner radius of the cards.
object AppShapes {
    val card = 16.dp
    val cardCornerRadius = card
}
