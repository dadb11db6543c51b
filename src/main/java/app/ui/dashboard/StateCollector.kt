/*
 * Adapts flow collection to behaviours chosen by kind, with the three untyped fields cast back to
 * different types inside emit for each kind. Kind 0 turns each QuranReadingProgress into a
 * last-read position and a verse map. Kinds 1 and 2 filter values before passing them to a
 * downstream collector, and any other kind hands each value off through the else branch.
 */
package app.ui.dashboard

import androidx.compose.runtime.MutableState
import app.ui.dashboard.LastReadingPosition
import app.domain.model.QuranReadingProgress
import app.domain.model.Surah
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Flow collector whose behaviour depends on [kind]: 0 mirrors reading progress into UI state,
 * 1 drops repeated values, 2 drops values while the predicate holds, others emit in another context.
 */
class StateCollector(
    private val f1: Any?,
    private val f2: Any?,
    private val f3: Any?,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * Builds kind 2. Skipping lasts only as long as the same BooleanRef is kept across one
     * collection.
     */
    constructor(
        matched: Ref.BooleanRef,
        downstream: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean
    ) : this(matched, downstream, predicate, 2)

    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) :
        this(emitContext, b5.a_2.m(emitContext), a5.H_2(downstream, null), 3)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val progress = value as QuranReadingProgress
                val current = progress.currentSession
                val chapterId = current.surah
                val verseID = current.verse
                val timestamp = current.timestamp
                // The position is replaced only when surah, verse and timestamp are all present;
                // otherwise the previous position stays.
                if (chapterId != null && verseID != null && timestamp != null) {
                    val chapter = (f1 as MutableState<List<Surah>>).value.firstOrNull { 
                        (it as Surah).id == chapterId 
                    } as Surah?
                    val sName = chapter?.nameSimple ?: "Surah $chapterId"
                    val arabic = chapter?.nameArabic ?: ""
                    val position = LastReadingPosition(timestamp, sName, chapterId, verseID, arabic)
                    (f2 as MutableState<LastReadingPosition?>).value = position
                }
                // A fresh map replaces the old one on each emission. For example, history {2:
                // {255, 256}} yields the keys "2:255" and "2:256".
                val mapped = mutableMapOf<String, Boolean>()
                progress.history.forEach { (s, versesMap) ->
                    versesMap.forEach { (v, _) ->
                        mapped["$s:$v"] = true
                    }
                }
                (f3 as MutableState<Map<String, Boolean>>).value = mapped
            }
            1 -> {
                val collector = f3 as FlowCollector<Any?>
                val state = f2 as Ref.ObjectRef<Any?>
                val prev = state.element
                // A value goes downstream only when the first test holds or the comparison of the
                // previous and new value returns false. It is stored as the new previous value
                // before it is emitted.
                if (prev === a5.c_2.b || !((f1 as Z4.f_2).b as (Any?, Any?) -> Boolean)(prev, value)) {
                    state.element = value
                    collector.emit(value)
                }
            }
            2 -> {
                val skipping = f1 as Ref.BooleanRef
                val targetCollector = f2 as FlowCollector<Any?>
                val predicate = f3 as suspend (Any?) -> Boolean
                // After the predicate first returns false, the flag stays set and later values
                // pass without calling it. With x < 3 on 1, 2, 5, 1, only 5 and 1 arrive.
                if (skipping.element) {
                    targetCollector.emit(value)
                } else {
                    val match = predicate(value)
                    if (!match) {
                        skipping.element = true
                        targetCollector.emit(value)
                    }
                }
            }
            else -> {
                a5.c_2.b(f1 as CoroutineContext, value, f2, f3 as a5.H_2)
            }
        }
    }
}
