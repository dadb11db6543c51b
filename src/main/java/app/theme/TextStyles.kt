package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Fixed text styles: the font size from TextSizes, the weight, the letter spacing from
 * LetterSpacings and, for some, a line height taken from HeadingSizes.
 */
object TextStyles {

    private fun style(size: TextUnit, weight: FontWeight, spacing: TextUnit, lineHeight: TextUnit = TextUnit.Unspecified) =
        TextStyle(fontSize = size, fontWeight = weight, letterSpacing = spacing, lineHeight = lineHeight)

    // 30sp bold, 36sp line height
    val title = style(TextSizes.XXXL, FontWeight.Bold, LetterSpacings.Tight, HeadingSizes.H1)

    // 24sp semi-bold, 32sp line height
    val SemiBold24 = style(TextSizes.XXL, FontWeight.SemiBold, LetterSpacings.Normal, HeadingSizes.H2)

    // 20sp semi-bold, 28sp line height
    val TitleStyle = style(TextSizes.XL, FontWeight.SemiBold, LetterSpacings.Normal, HeadingSizes.H3Alt)

    // 18sp medium, 28sp line height
    val Medium18 = style(TextSizes.LG, FontWeight.Medium, LetterSpacings.Normal, HeadingSizes.H3)

    // 16sp medium, 24sp line height
    val SubheadingStyle = style(TextSizes.Base, FontWeight.Medium, LetterSpacings.Normal, HeadingSizes.H4)

    // 16sp normal, 24sp line height
    val BodyStyle = style(TextSizes.Base, FontWeight.Normal, LetterSpacings.Normal, HeadingSizes.H4)

    // 14sp normal, 20sp line height
    val Normal14 = style(TextSizes.SM, FontWeight.Normal, LetterSpacings.Normal, HeadingSizes.H5)

    // 12sp normal, 0.25sp letter spacing, 16sp line height
    val NoteStyle = style(TextSizes.XS, FontWeight.Normal, LetterSpacings.Wide, HeadingSizes.H6)

    // 16sp medium, 0.25sp letter spacing, 24sp line height
    val CardTitle = style(TextSizes.Base, FontWeight.Medium, LetterSpacings.Wide, HeadingSizes.H4)

    // 24sp bold
    val HeadingStyle = style(TextSizes.XXL, FontWeight.Bold, LetterSpacings.Normal)

    // 12sp normal, 0.5sp letter spacing
    val CaptionStyle = style(TextSizes.XS, FontWeight.Normal, LetterSpacings.Wider)

    // 12sp semi-bold, 0.5sp letter spacing
    val SemiBold12 = style(TextSizes.XS, FontWeight.SemiBold, LetterSpacings.Wider)

    // 20sp bold, -0.5sp letter spacing
    val Bold20 = style(TextSizes.XL, FontWeight.Bold, LetterSpacings.Tightest)
}
