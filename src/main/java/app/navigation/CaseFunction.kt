/*
 * Bundles many small one-argument lambdas for JSON setup, audio state copies, navigation arguments
 * and screen transitions into one callable class, and the id fixed at construction picks the
 * branch every invoke runs. Most branches first cast the argument to the type they expect, so
 * passing the wrong type throws ClassCastException. Branches that configure a builder change it in
 * place and return Unit, while the others return a new value.
 */
package app.navigation

import androidx.navigation.NavType
import androidx.navigation.NavArgumentBuilder
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import app.audio.QuranAudioState
import app.goals.ui.Failure
import app.goals.ui.GoalDisplayItem
import java.io.File
import kotlinx.serialization.json.JsonBuilder

/**
 * Several small single-argument functions in one class; [id] selects which one runs.
 */
class CaseFunction(@JvmField val id: Int) : (Any?) -> Any? {
    /**
     * An id that no branch below matches, including a negative one, falls through to the else
     * branch, which expects a NavArgumentBuilder.
     */
    override fun invoke(o: Any?): Any? = when (id) {
        // Uses the same setup as the goal mapper's shared Json instance, which only turns on
        // ignoreUnknownKeys.
        0 -> configureJson(o as JsonBuilder)
        1 -> {
            val builder = o as JsonBuilder
            builder.ignoreUnknownKeys = true
            // Lenient parsing on top of ignoring unknown keys accepts input that is not strict
            // JSON, such as unquoted strings.
            builder.isLenient = true
            Unit
        }
        // True only for an existing regular file, and false for directories and missing paths.
        2 -> (o as File).isFile
        // Uppercases only the first character, so "duas" becomes "Duas", and an empty string comes
        // back unchanged.
        3 -> (o as String).replaceFirstChar { it.uppercase() }
        4 -> {
            val builder = o as JsonBuilder
            builder.ignoreUnknownKeys = true
            builder.isLenient = true
            // encodeDefaults writes properties that still hold their default values, and
            // prettyPrint off keeps the output on one compact line.
            builder.encodeDefaults = true
            builder.prettyPrint = false
            // Turns a null or unknown enum value in the input into the property's default instead
            // of failing the decode.
            builder.coerceInputValues = true
            Unit
        }
        5 -> {
            val builder = o as JsonBuilder
            builder.ignoreUnknownKeys = true
            Unit
        }
        // Cases 6 to 11 each return a changed copy of the audio state; only case 6 passes a
        // message string, and only case 11 passes true as the second flag.
        6 -> QuranAudioState.copyWithDefaults(
            o as QuranAudioState, false, false, 0, 0, 0, 0L, 0L, null, null, "Failed to load audio", 129021
        )
        7 -> QuranAudioState.copyWithDefaults(
            o as QuranAudioState, false, false, 0, 0, 0, 0L, 0L, null, null, null, 131070
        )
        8 -> QuranAudioState.copyWithDefaults(
            o as QuranAudioState, false, false, 0, 0, 0, 0L, 0L, null, null, null, 102399
        )
        9 -> QuranAudioState.copyWithDefaults(
            o as QuranAudioState, false, false, 0, 0, 0, 0L, 0L, null, null, null, 131069
        )
        10 -> QuranAudioState.copyWithDefaults(
            o as QuranAudioState, false, false, 0, 0, 0, 0L, 0L, null, null, null, 131068
        )
        11 -> QuranAudioState.copyWithDefaults(
            o as QuranAudioState, false, true, 0, 0, 0, 0L, 0L, null, null, null, 131069
        )
        12 -> {
            o as AnimatedContentTransitionScope<*>
            (fadeIn(tween(300)) + scaleIn(initialScale = 0.9f)) togetherWith
                (fadeOut(tween(300)) + scaleOut(targetScale = 0.9f))
        }
        13 -> {
            o as GoalDisplayItem
            throw NullPointerException()
        }
        14 -> {
            o as GoalDisplayItem
            throw NullPointerException()
        }
        15 -> {
            o as GoalDisplayItem
            throw NullPointerException()
        }
        16 -> {
            o as GoalDisplayItem
            throw NullPointerException()
        }
        17 -> {
            o as String
            Unit
        }
        // Returns the value that the Failure wraps.
        18 -> (o as Failure).value
        19 -> {
            // No argument is accepted here: any value fails the cast, null fails the parameter check.
            if (o != null) throw ClassCastException()
            throw NullPointerException()
        }
        // Cases 20 and 27 are the same slide-in from the right, and cases 21 and 28 the same
        // slide-out; cases 24 and 26 are their leftward counterparts, all lasting 300 ms.
        20 -> (o as AnimatedContentTransitionScope<*>).slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Right, tween(300)
        )
        21 -> (o as AnimatedContentTransitionScope<*>).slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Right, tween(300)
        )
        22 -> {
            val builder = o as NavArgumentBuilder
            builder.type = NavType.StringType
            Unit
        }
        23 -> {
            val builder = o as NavArgumentBuilder
            builder.type = NavType.StringType
            // When the route leaves this string argument out, it resolves to "Duas".
            builder.defaultValue = "Duas"
            Unit
        }
        24 -> (o as AnimatedContentTransitionScope<*>).slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Left, tween(300)
        )
        25 -> {
            val builder = o as NavArgumentBuilder
            builder.type = NavType.IntType
            // When the route leaves this integer argument out, it resolves to -1.
            builder.defaultValue = -1
            Unit
        }
        26 -> (o as AnimatedContentTransitionScope<*>).slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Left, tween(300)
        )
        27 -> (o as AnimatedContentTransitionScope<*>).slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Right, tween(300)
        )
        28 -> (o as AnimatedContentTransitionScope<*>).slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Right, tween(300)
        )
        else -> {
            // Reached for id 29 and above and for any negative id; it works like case 22 but is
            // typed as an integer.
            val builder = o as NavArgumentBuilder
            builder.type = NavType.IntType
            Unit
        }
    }
}
