/*
 * Wraps a target object and a mode number into a no-argument function, so one class can stand for
 * many small callbacks. Calling it switches on mode, casts target to the type that mode expects
 * and runs one action on it, returning that action's result, Unit or null. A target of the wrong
 * type for its mode throws ClassCastException when the function is called, not when it is
 * constructed. Modes 0 to 16 are handled one by one, and every other value falls through to the
 * node-update branch.
 */
package app.data.remote

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.viewModelScope
import app.data.repository.CallbackWrapper
import app.dhikr.ui.SelectCategoryAction
import app.goals.GoalsRepository
import app.model.NavCallback
import app.more.NavigationAction
import app.quran.DownloadProgress
import app.quran.ui.ViewModelDispatcher
import app.ui.callbacks.ItemClickAction
import app.ui.dua.DuaStateAction
import app.ui.model.LocalNode
import app.ui.model.LocalValue
import app.ui.model.LocalValueKey
import com.google.firebase.firestore.ListenerRegistration
import com.braverix.app.ui.dua.DuaViewModel
import com.braverix.app.ui.settings.LinkedDevicesViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Runs one of several captured actions on [target], selected by [mode]. */
class ActionLambda(val target: Any?, val mode: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                // Stops the Firestore listener; remove() returns nothing, so this branch yields
                // Unit.
                return (target as ListenerRegistration).remove()
            }

            1 -> {
                (target as GoalsRepository).listenerRegistration?.remove()
                return Unit
            }

            2 -> {
                // Opens a fixed address through the Compose URI handler.
                return (target as UriHandler).openUri("https://app.example")
            }

            3 -> {
                val viewModel = target as LinkedDevicesViewModel
                val uiState = viewModel._uiState
                val code = uiState.value.linkingCode
                // Validation runs in order: a code of any other length, say 5 characters, sets an
                // error and stops before the sign-in check. Only a 6-character code from a
                // signed-in user reaches the network call.
                if (code.length != 6) {
                    uiState.update { it.copy(error = "Please enter a valid 6-digit code") }
                } else if (!viewModel.uiState.value.isAuthenticated) {
                    uiState.update { it.copy(error = "Please sign in to link devices") }
                } else {
                    // The request runs in the view model's scope, so it is cancelled with the view
                    // model; isLinking is raised and any old error is cleared before linkDevice
                    // starts.
                    viewModel.viewModelScope.launch {
                        uiState.update { it.copy(isLinking = true, error = null) }
                        viewModel.repository.linkDevice(
                            uuidCode = code,
                            onSuccess = {
                                uiState.update {
                                    // On success the entered code is cleared and isLinking is
                                    // dropped, and a success message is set.
                                    it.copy(
                                        linkingCode = "",
                                        isLinking = false,
                                        successMessage = "Device linked! Switching to linked device..."
                                    )
                                }
                            },
                            onFailure = { error ->
                                uiState.update {
                                    // On failure isLinking is dropped and the error text from the
                                    // repository is shown, while the entered code stays in place.
                                    it.copy(
                                        isLinking = false,
                                        error = error
                                    )
                                }
                            }
                        )
                    }
                }
                // Returns Unit at once; linking completes later inside the coroutine.
                return Unit
            }

            4 -> {
                (target as SelectCategoryAction).invoke()
                return Unit
            }

            5 -> {
                (target as DuaStateAction).invoke()
                return Unit
            }

            6 -> {
                (target as DuaViewModel).search("")
                return Unit
            }

            7 -> {
                (target as NavigationAction).invoke()
                return Unit
            }

            8 -> {
                (target as NavCallback).invoke(null, null)
                return Unit
            }

            9 -> {
                (target as androidx.fragment.app.FragmentActivity).reportFullyDrawn()
                // Unlike the other action modes, this one returns null rather than Unit.
                return null
            }

            10 -> {
                (target as CallbackWrapper).invoke()
                return Unit
            }

            11 -> {
                (target as ViewModelDispatcher).invoke("")
                return Unit
            }

            12 -> {
                // Returns the current progress value instead of performing an action.
                return (target as DownloadProgress).progress
            }

            13 -> {
                (target as ItemClickAction).invoke()
                return Unit
            }

            // Same action as mode 13.
            14 -> {
                (target as ItemClickAction).invoke()
                return Unit
            }

            15 -> {
                // Counts pages down from the end: current page 0 gives 604 and page 603 gives 1.
                return (604 - (target as PagerState).currentPage)
            }

            // Same action as mode 11.
            16 -> {
                (target as ViewModelDispatcher).invoke("")
                return Unit
            }

            else -> {
                // Any mode outside 0 to 16, negative ones included, treats target as a node.
                val node = target as LocalNode
                node.cleanup()

                // Reads the node's current local value and writes it back only when it differs.
                // consume is set only in that case, so an unchanged value leaves consume as it
                // was.
                val value = (node.currentValueOf(LocalValueKey) as LocalValue)
                if (node.currentValue != value) {
                    node.currentValue = value
                    node.consume = true
                }
                return Unit
            }
        }
    }
}
