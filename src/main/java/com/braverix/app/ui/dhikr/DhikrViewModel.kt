/*
 * Drives a dhikr counting screen by keeping one immutable UI state in a StateFlow, copying the
 * repository's dhikr settings into it and turning each user action into a state change. Loading a
 * category builds a fixed list of items, then a coroutine marks the items whose sessions were
 * saved as completed today. Opening an item starts a timer, and each Increment counts up until the
 * target is reached. At that point advanceToNext calls saveProgress and then opens the next item
 * or closes the list. selectedItemStartTime is shared between these methods: it is restarted
 * whenever an item is opened or its count reset, and saveProgress measures the duration from it.
 */
package com.braverix.app.ui.dhikr

import app.data.repository.UserDataRepository
import app.domain.model.DhikrCategory
import app.domain.model.DhikrSettings
import action.DhikrAction
import dhikr.CloseItem
import app.dhikr.ui.DhikrCategoryInfo
import app.dhikr.ui.DhikrDisplayItem
import dhikr.DhikrUiState
import dhikr.DismissError
import dhikr.Increment
import app.dhikr.ui.LoadCategory
import dhikr.ResetCount
import app.dhikr.ui.SelectItem
import dhikr.SkipItem
import dhikr.ToggleSound
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Hilt supplies the repository, which is the only source of settings, saved sessions and
 * persistence used here.
 */
@HiltViewModel
class DhikrViewModel @Inject constructor(
    private val userDataRepository: UserDataRepository
) : ViewModel() {

    /**
     * Every write goes through update, which applies its lambda atomically to the latest value, so
     * concurrent coroutine writes do not lose each other's fields.
     */
    private val _uiState = MutableStateFlow(DhikrUiState())
    /**
     * Read-only view for the UI; collectors get the latest state, and intermediate states set
     * within one call may be conflated away.
     */
    val uiState: StateFlow<DhikrUiState> = _uiState.asStateFlow()

    /**
     * Wall-clock milliseconds when the open item was opened or last reset. It lives outside the
     * StateFlow, so changing it emits nothing to the UI.
     */
    private var selectedItemStartTime = 0L

    init {
        viewModelScope.launch {
            // This collection lasts as long as viewModelScope. Each emission replaces the settings
            // field, so any value set locally by ToggleSound is overwritten by whatever the flow
            // emits next.
            userDataRepository.dhikrSettings.collect { settings ->
                _uiState.update { it.copy(settings = settings) }
            }
        }
    }

    fun onAction(action: DhikrAction) {
        // Each branch runs synchronously on the caller's thread; only repository reads and writes
        // are launched in coroutines.
        when (action) {
            is LoadCategory -> {
                // The list is built synchronously below, so isLoading becomes true and false
                // within the same call, and a collector may only ever observe false.
                _uiState.update {
                    it.copy(
                        isLoading = true,
                        error = null
                    )
                }
                // Matches by lowercased enum name, so "before_sleep" selects BEFORE_SLEEP, while
                // "Before_Sleep" or an unknown id falls back to MORNING_ADHKAR. The raw categoryId
                // is still what gets stored in categoryInfo.
                val categoryEnum = DhikrCategory.entries.find { it.name.lowercase() == action.categoryId } ?: DhikrCategory.MORNING_ADHKAR
                
                // Built-in adhkar for the selected category
                val items = when (categoryEnum) {
                    // Morning and evening share these same five items with ids "1" to "5", so
                    // their progress is recorded under the same ids.
                    DhikrCategory.MORNING_ADHKAR, DhikrCategory.EVENING_ADHKAR -> listOf(
                        DhikrDisplayItem(
                            id = "1",
                            arabicText = "\u0623\u064e\u0635\u0652\u0628\u064e\u062d\u0652\u0646\u064e\u0627 \u0648\u064e\u0623\u064e\u0635\u0652\u0628\u064e\u062d\u064e \u0627\u0644\u0652\u0645\u064f\u0644\u0652\u0643\u064f \u0644\u0650\u0644\u064e\u0651\u0647\u0650\u060c \u0648\u064e\u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u064e\u0651\u0647\u0650",
                            transliteration = "Asbahna wa asbahal mulku lillah, walhamdu lillah",
                            translation = "We have reached the morning and at this very time the whole kingdom belongs to Allah. And all praise is for Allah.",
                            targetCount = 1,
                            referenceDetail = "Muslim"
                        ),
                        DhikrDisplayItem(
                            id = "2",
                            arabicText = "\u0627\u0644\u0644\u064e\u0651\u0647\u064f\u0645\u064e\u0651 \u0628\u0650\u0643\u064e \u0623\u064e\u0635\u0652\u0628\u064e\u062d\u0652\u0646\u064e\u0627\u060c \u0648\u064e\u0628\u0650\u0643\u064e \u0623\u064e\u0645\u0652\u0633\u064e\u064a\u0652\u0646\u064e\u0627\u060c \u0648\u064e\u0628\u0650\u0643\u064e \u0646\u064e\u062d\u0652\u064a\u064e\u0627\u060c \u0648\u064e\u0628\u0650\u0643\u064e \u0646\u064e\u0645\u064f\u0648\u062a\u064f\u060c \u0648\u064e\u0625\u0650\u0644\u064e\u064a\u0652\u0643\u064e \u0627\u0644\u0646\u064f\u0651\u0634\u064f\u0648\u0631\u064f",
                            transliteration = "Allahumma bika asbahna, wa bika amsayna, wa bika nahya, wa bika namutu, wa ilaykan-nushur",
                            translation = "O Allah, by Your leave we have reached the morning and by Your leave we have reached the evening, by Your leave we live and die and unto You is our resurrection.",
                            targetCount = 1,
                            referenceDetail = "Tirmidhi"
                        ),
                        DhikrDisplayItem(
                            id = "3",
                            arabicText = "\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0627\u0644\u0644\u064e\u0651\u0647\u0650 \u0648\u064e\u0628\u0650\u062d\u064e\u0645\u0652\u062f\u0650\u0647\u0650",
                            transliteration = "Subhan-Allahi wa bihamdihi",
                            translation = "Glory is to Allah and praise is to Him.",
                            targetCount = 100,
                            referenceDetail = "Muslim"
                        ),
                        DhikrDisplayItem(
                            id = "4",
                            arabicText = "\u0644\u064e\u0627 \u0625\u0650\u0644\u064e\u0647\u064e \u0625\u0650\u0644\u064e\u0651\u0627 \u0627\u0644\u0644\u064e\u0651\u0647\u064f \u0648\u064e\u062d\u0652\u062f\u064e\u0647\u064f \u0644\u064e\u0627 \u0634\u064e\u0631\u0650\u064a\u0643\u064e \u0644\u064e\u0647\u064f\u060c \u0644\u064e\u0647\u064f \u0627\u0644\u0652\u0645\u064f\u0644\u0652\u0643\u064f \u0648\u064e\u0644\u064e\u0647\u064f \u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f\u060c \u0648\u064e\u0647\u064f\u0648\u064e \u0639\u064e\u0644\u064e\u0649 \u0643\u064f\u0644\u0650\u0651 \u0634\u064e\u064a\u0652\u0621\u064d \u0642\u064e\u062f\u0650\u064a\u0631\u064c",
                            transliteration = "La ilaha illallahu wahdahu la sharika lahu, lahul-mulku wa lahul-hamdu, wa huwa 'ala kulli shay'in qadir",
                            translation = "None has the right to be worshipped except Allah, alone, without partner. To Him belongs all sovereignty and praise, and He is over all things omnipotent.",
                            targetCount = 10,
                            referenceDetail = "Bukhari"
                        ),
                        DhikrDisplayItem(
                            id = "5",
                            arabicText = "\u0623\u064e\u0633\u0652\u062a\u064e\u063a\u0652\u0641\u0650\u0631\u064f \u0627\u0644\u0644\u064e\u0651\u0647\u064e \u0648\u064e\u0623\u064e\u062a\u064f\u0648\u0628\u064f \u0625\u0650\u0644\u064e\u064a\u0652\u0647\u0650",
                            transliteration = "Astaghfirullaha wa atubu ilayhi",
                            translation = "I seek the forgiveness of Allah and repent to Him.",
                            targetCount = 100,
                            referenceDetail = "Bukhari"
                        )
                    )
                    // Prefixed ids keep these items apart from other lists in saved sessions; the
                    // targets 3, 1, 33, 33 and 34 sum to 104.
                    DhikrCategory.AFTER_PRAYER -> listOf(
                        DhikrDisplayItem(id = "ap_1", arabicText = "\u0623\u064e\u0633\u0652\u062a\u064e\u063a\u0652\u0641\u0650\u0631\u064f \u0627\u0644\u0644\u064e\u0651\u0647\u064e", transliteration = "Astaghfirullah", translation = "I seek forgiveness from Allah.", targetCount = 3, referenceDetail = "Muslim"),
                        DhikrDisplayItem(id = "ap_2", arabicText = "\u0627\u0644\u0644\u064e\u0651\u0647\u064f\u0645\u064e\u0651 \u0623\u064e\u0646\u0652\u062a\u064e \u0627\u0644\u0633\u064e\u0651\u0644\u064e\u0627\u0645\u064f \u0648\u064e\u0645\u0650\u0646\u0652\u0643\u064e \u0627\u0644\u0633\u064e\u0651\u0644\u064e\u0627\u0645\u064f \u062a\u064e\u0628\u064e\u0627\u0631\u064e\u0643\u0652\u062a\u064e \u064a\u064e\u0627 \u0630\u064e\u0627 \u0627\u0644\u0652\u062c\u064e\u0644\u064e\u0627\u0644\u0650 \u0648\u064e\u0627\u0644\u0652\u0625\u0650\u0643\u0652\u0631\u064e\u0627\u0645\u0650", transliteration = "Allahumma antas-salam wa minkas-salam tabarakta ya dhal-jalali wal-ikram", translation = "O Allah, You are Peace and from You is peace. Blessed are You, O Owner of majesty and honor.", targetCount = 1, referenceDetail = "Muslim"),
                        DhikrDisplayItem(id = "ap_3", arabicText = "\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0627\u0644\u0644\u064e\u0651\u0647\u0650", transliteration = "Subhan Allah", translation = "Glory be to Allah.", targetCount = 33, referenceDetail = "Bukhari & Muslim"),
                        DhikrDisplayItem(id = "ap_4", arabicText = "\u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u064e\u0651\u0647\u0650", transliteration = "Alhamdulillah", translation = "All praise is for Allah.", targetCount = 33, referenceDetail = "Bukhari & Muslim"),
                        DhikrDisplayItem(id = "ap_5", arabicText = "\u0627\u0644\u0644\u064e\u0651\u0647\u064f \u0623\u064e\u0643\u0652\u0628\u064e\u0631\u064f", transliteration = "Allahu Akbar", translation = "Allah is the Greatest.", targetCount = 34, referenceDetail = "Bukhari & Muslim")
                    )
                    // Targets 1, 3, 33, 33 and 34 also sum to 104. Every category not named above
                    // falls through to the four general items after this list.
                    DhikrCategory.BEFORE_SLEEP -> listOf(
                        DhikrDisplayItem(id = "bs_1", arabicText = "\u0628\u0650\u0627\u0633\u0652\u0645\u0650\u0643\u064e \u0627\u0644\u0644\u064e\u0651\u0647\u064f\u0645\u064e\u0651 \u0623\u064e\u0645\u064f\u0648\u062a\u064f \u0648\u064e\u0623\u064e\u062d\u0652\u064a\u064e\u0627", transliteration = "Bismika Allahumma amutu wa ahya", translation = "In Your name, O Allah, I die and I live.", targetCount = 1, referenceDetail = "Bukhari"),
                        DhikrDisplayItem(id = "bs_2", arabicText = "\u0627\u0644\u0644\u064e\u0651\u0647\u064f\u0645\u064e\u0651 \u0642\u0650\u0646\u0650\u064a \u0639\u064e\u0630\u064e\u0627\u0628\u064e\u0643\u064e \u064a\u064e\u0648\u0652\u0645\u064e \u062a\u064e\u0628\u0652\u0639\u064e\u062b\u064f \u0639\u0650\u0628\u064e\u0627\u062f\u064e\u0643\u064e", transliteration = "Allahumma qini 'azabaka yawma tab'athu 'ibadak", translation = "O Allah, protect me from Your punishment on the Day You resurrect Your servants.", targetCount = 3, referenceDetail = "Abu Dawud"),
                        DhikrDisplayItem(id = "bs_3", arabicText = "\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0627\u0644\u0644\u064e\u0651\u0647\u0650", transliteration = "Subhan Allah", translation = "Glory be to Allah.", targetCount = 33, referenceDetail = "Bukhari & Muslim"),
                        DhikrDisplayItem(id = "bs_4", arabicText = "\u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u064e\u0651\u0647\u0650", transliteration = "Alhamdulillah", translation = "All praise is for Allah.", targetCount = 33, referenceDetail = "Bukhari & Muslim"),
                        DhikrDisplayItem(id = "bs_5", arabicText = "\u0627\u0644\u0644\u064e\u0651\u0647\u064f \u0623\u064e\u0643\u0652\u0628\u064e\u0631\u064f", transliteration = "Allahu Akbar", translation = "Allah is the Greatest.", targetCount = 34, referenceDetail = "Bukhari & Muslim")
                    )
                    else -> listOf(
                        DhikrDisplayItem(id = "gen_1", arabicText = "\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0627\u0644\u0644\u064e\u0651\u0647\u0650", transliteration = "Subhan Allah", translation = "Glory be to Allah.", targetCount = 33, referenceDetail = "Muslim"),
                        DhikrDisplayItem(id = "gen_2", arabicText = "\u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u064e\u0651\u0647\u0650", transliteration = "Alhamdulillah", translation = "All praise is for Allah.", targetCount = 33, referenceDetail = "Muslim"),
                        DhikrDisplayItem(id = "gen_3", arabicText = "\u0627\u0644\u0644\u064e\u0651\u0647\u064f \u0623\u064e\u0643\u0652\u0628\u064e\u0631\u064f", transliteration = "Allahu Akbar", translation = "Allah is the Greatest.", targetCount = 33, referenceDetail = "Muslim"),
                        DhikrDisplayItem(id = "gen_4", arabicText = "\u0644\u064e\u0627 \u0625\u0650\u0644\u064e\u0647\u064e \u0625\u0650\u0644\u064e\u0651\u0627 \u0627\u0644\u0644\u064e\u0651\u0647\u064f", transliteration = "La ilaha illallah", translation = "There is no god but Allah.", targetCount = 100, referenceDetail = "Bukhari & Muslim")
                    )
                }
                
                val totalCount = items.size
                // Sum of all targets. For morning it is 1 + 1 + 100 + 10 + 100 = 212, and for the
                // general list it is 33 + 33 + 33 + 100 = 199.
                val totalTarget = items.sumOf { it.targetCount }

                // A new category closes any open item (index -1), zeroes the count and empties the
                // completed set. todayTotalDhikrCount and todaySessionCount are left as they were.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        categoryInfo = DhikrCategoryInfo(
                            categoryId = action.categoryId,
                            category = categoryEnum,
                            items = items,
                            totalCount = totalCount,
                            totalTarget = totalTarget
                        ),
                        selectedItemIndex = -1,
                        currentCount = 0,
                        completedIndices = emptySet()
                    )
                }
                // The items completed today (the saved sessions) show as done again.
                viewModelScope.launch {
                    // ISO_DATE formats a LocalDate as year-month-day text, and the filter below
                    // only matches if the stored session date uses that same text.
                    val today = LocalDate.now().format(DateTimeFormatter.ISO_DATE)
                    // Loads every session and filters in memory. Only the dhikrId is compared, so
                    // a session saved under a shared id such as "3" counts for both morning and
                    // evening.
                    val done = userDataRepository.dhikrSessionDao.getAllDhikrSessions().filter { it.completed && it.date == today }.map { it.dhikrId }
                    // Adds to the current set instead of replacing it, so items completed while
                    // the query ran stay marked. For example, if done contains "ap_3" in the
                    // after-prayer list, index 2 is added.
                    _uiState.update { state -> state.copy(completedIndices = state.completedIndices + items.indices.filter { items[it].id in done }) }
                }
            }
            CloseItem -> {
                // Must run before the selection is cleared, because saveProgress reads
                // selectedItemIndex and currentCount from the state and would return early once
                // they are -1 and 0.
                saveProgress(isCompleted = false)
                _uiState.update { it.copy(selectedItemIndex = -1, currentCount = 0) }
            }
            is SelectItem -> {
                _uiState.update {
                    // Switching items this way drops the previous item's count without saving it;
                    // only CloseItem and advanceToNext save.
                    it.copy(selectedItemIndex = action.index, currentCount = 0)
                }
                selectedItemStartTime = System.currentTimeMillis()
            }
            ResetCount -> {
                _uiState.update { it.copy(currentCount = 0) }
                // After a reset, currentCount is 0, so an immediate close or skip saves nothing; a
                // later save counts only the time since this reset.
                selectedItemStartTime = System.currentTimeMillis() // reset timer on reset
            }
            SkipItem -> {
                // Manual skip to next; the skipped item is saved as not completed
                advanceToNext(completed = false)
            }
            Increment -> {
                val state = _uiState.value
                // With no category loaded, or no item open (getOrNull(-1) is null), a tap is
                // ignored and no counter changes.
                val category = state.categoryInfo ?: return
                val current = state.currentCount
                val item = category.items.getOrNull(state.selectedItemIndex) ?: return
                
                val newCount = current + 1
                // todayTotalDhikrCount rises on every counted tap across all items and categories.
                // Nothing in this class sets it back.
                _uiState.update {
                    it.copy(currentCount = newCount, todayTotalDhikrCount = it.todayTotalDhikrCount + 1)
                }
                
                // advanceToNext reads _uiState.value after the update above, so it saves the new
                // count. With a target of 3, the third tap gives newCount 3, saves a completed
                // session of 3 and opens the next item.
                if (newCount >= item.targetCount) {
                    // Item completed, auto advance
                    advanceToNext()
                }
            }
            ToggleSound -> {
                // The settings are read from value outside update and then written back. The
                // toggle shows at once and is persisted afterwards in a coroutine.
                val currentSettings = _uiState.value.settings
                val updatedSettings = currentSettings.copy(soundEnabled = !currentSettings.soundEnabled)
                _uiState.update { it.copy(settings = updatedSettings) }
                viewModelScope.launch {
                    userDataRepository.updateDhikrSettings(updatedSettings)
                }
            }
            DismissError -> {
                _uiState.update { it.copy(error = null) }
            }
        }
    }

    /**
     * Also callable with no item open: index -1 gives nextIdx 0, which opens the first item
     * without saving anything or adding a session. completed is true by default and false only for
     * a skip.
     */
    fun advanceToNext(completed: Boolean = true) {
        val state = _uiState.value
        val category = state.categoryInfo ?: return
        val currentIndices = state.completedIndices
        // In a five-item list, leaving index 4 gives nextIdx 5, which equals the size, so the else
        // branch closes the list instead of opening an item.
        val nextIdx = state.selectedItemIndex + 1

        // Save progress for the item we just finished
        saveProgress(isCompleted = completed)
        // Only an item counted to its target is marked completed, and only an open item adds a
        // session.
        val completedNow = if (completed && state.selectedItemIndex >= 0) currentIndices + state.selectedItemIndex else currentIndices
        // Adds a session even when saveProgress recorded nothing, for example when an item with
        // count 0 is skipped.
        val sessions = if (state.selectedItemIndex >= 0) 1 else 0

        // Both branches write completedNow and the session increment; they differ only in which
        // item is left open.
        if (nextIdx < category.items.size) {
            // todaySessionCount grows by one for every open item left this way, whether by reaching
            // the target or by a skip, not once per category.
            _uiState.update {
                it.copy(
                    selectedItemIndex = nextIdx,
                    currentCount = 0,
                    completedIndices = completedNow,
                    todaySessionCount = it.todaySessionCount + sessions
                )
            }
            // The timer is restarted only here, when a next item is actually opened; at the end of
            // the list it keeps the old value until the next selection.
            selectedItemStartTime = System.currentTimeMillis()
        } else {
            // Section Complete!
            _uiState.update {
                // Index -1 leaves no item open, so further Increment actions are ignored until the
                // user selects another item.
                it.copy(
                    selectedItemIndex = -1,
                    currentCount = 0,
                    completedIndices = completedNow,
                    todaySessionCount = it.todaySessionCount + sessions
                )
            }
        }
    }

    /**
     * isCompleted is passed through as given; callers pass true only when the target was reached.
     */
    fun saveProgress(isCompleted: Boolean) {
        val state = _uiState.value
        val category = state.categoryInfo ?: return
        val idx = state.selectedItemIndex
        // Nothing is recorded when no item is open (index -1) or the item was opened but never
        // tapped. A skip straight after opening an item therefore saves no progress.
        if (idx < 0 || state.currentCount == 0) return

        // idx is the index of the open item, set either by SelectItem or by advanceToNext.
        val item = category.items[idx]
        // Integer division truncates, so 2,900 ms opened gives 2 seconds, and under one second
        // gives 0.
        val durationSeconds = (System.currentTimeMillis() - selectedItemStartTime) / 1000
        
        // The state was captured before launching, so the coroutine saves the count at call time
        // even though callers reset currentCount straight after.
        viewModelScope.launch {
            userDataRepository.saveDhikrProgress(
                item.id,
                state.currentCount,
                durationSeconds,
                isCompleted
            )
        }
    }
}
