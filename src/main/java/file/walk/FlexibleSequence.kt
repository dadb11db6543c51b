package file.walk

import sequences.ConstrainedIterator
import app.util.sequences.FlatteningIterator
import sequences.GeneratedIterator

/**
 * A sequence whose iterator is chosen by a `kind` discriminator.
 *
 *  - kind 0 → FileTreeWalk
 *  - kind 1 → GeneratedIterator
 *  - kind 2 → ConstrainedIterator
 *  - any other kind → FlatteningIterator
 */
class FlexibleSequence(
    /** 0 = file tree walk  ·  1 = generated  ·  2 = constrained  ·  other = flattening */
    val kind: Int,
    val seed1: Any?,
    val seed2: Any?,
) : Sequence<Any?> {

    // ── Generated (mode 1) ---- seed + nextFn ────────────────────────────────

    /**
     * Seed-function constructor → GeneratedIterator.
     */
    constructor(start: () -> Any?, getNextValue: (Any?) -> Any?) : this(1, start, getNextValue)

    // ── Constrained (mode 2) ---- source sequence + function ─────────────────

    /**
     * Source-sequence constructor → ConstrainedIterator.
     */
    constructor(prefix: Sequence<*>, matcher: (Any?) -> Any?) : this(2, prefix, matcher)

    /**
     * Builds a new iterator from this sequence on every call. The secondary constructors fix kind
     * at 1 or 2, so kind 0 and other kinds come only from the primary constructor.
     */
    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> FileTreeWalk(this)
        1 -> GeneratedIterator(this)
        2 -> ConstrainedIterator(this)
        else -> FlatteningIterator(this)
    }
}
