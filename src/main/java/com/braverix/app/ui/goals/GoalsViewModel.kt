package com.braverix.app.ui.goals

import app.data.repository.IndexedFlowMapper
import app.goals.GoalsRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class GoalsViewModel @Inject constructor(
    private val goalsRepository: GoalsRepository
) : ViewModel() {

    /**
     * Each of these keeps collecting for 5 seconds after the last subscriber leaves, so a brief
     * gap such as rotation does not restart it. Each starts as an empty list.
     */
    val goals = goalsRepository.getGoals()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Each mapped flow below collects getGoals() separately.
     */
    val dailyGoals = IndexedFlowMapper(goalsRepository.getGoals(), 11)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val weeklyGoals = IndexedFlowMapper(goalsRepository.getGoals(), 13)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val monthlyGoals = IndexedFlowMapper(goalsRepository.getGoals(), 12)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val isSaving = MutableStateFlow(false)
    val message = MutableStateFlow<String?>(null)

    override fun onCleared() {
        // The safe call makes this a no-op when no registration exists.
        goalsRepository.listenerRegistration?.remove()
    }
}
