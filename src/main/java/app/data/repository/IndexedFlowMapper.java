/*
 * Wraps an upstream Z4.g_2 so that collecting it subscribes the upstream with a MappingCollector
 * built around the caller's collector. Values therefore reach the caller only through that
 * MappingCollector. The index fixed at construction selects which MappingCollector variant is
 * built, and the switch in collect turns the index into a variant number. Every branch passes the
 * caller's continuation straight through and treats the upstream result in the same way.
 */
package app.data.repository;

public final class IndexedFlowMapper implements Z4.g_2 {
    /**
     * Fixed for the object's life, so every call to collect on one instance builds the same
     * MappingCollector variant.
     */
    public final int index;
    /**
     * Upstream source. collect subscribes to it again on each call, and this class keeps no state
     * between calls.
     */
    public final Z4.g_2 $this_unsafeFlow;

    public IndexedFlowMapper(Z4.g_2 flow, int index) {
        this.index = index;
        this.$this_unsafeFlow = flow;
    }

    /**
     * Builds a fresh MappingCollector on each call. Two collections of the same instance therefore
     * share no collector state.
     */
    @Override
    public final Object collect(Z4.h_2 collector, C4.d_2 continuation) {
        // Each index selects the collector variant that maps the upstream values.
        switch (this.index) {
            // Index 0 keeps variant 0. Indices 1 through 11 shift up by one, so index 3 builds
            // variant 4 and index 11 builds variant 12.
            case 0: {
                Object collect = this.$this_unsafeFlow.collect(new MappingCollector(collector, 0), continuation);
                // If the upstream collect returns D4.a_2.COROUTINE_SUSPENDED, that marker is
                // handed back unchanged so the caller can suspend. Any other result is replaced by
                // y4.A_2.a, so the upstream's own return value never reaches the caller.
                return collect != D4.a_2.COROUTINE_SUSPENDED ? y4.A_2.a : collect;
            }
            case 1: {
                Object collect = this.$this_unsafeFlow.collect(new MappingCollector(collector, 2), continuation);
                return collect != D4.a_2.COROUTINE_SUSPENDED ? y4.A_2.a : collect;
            }
            case 2: {
                Object collect = this.$this_unsafeFlow.collect(new MappingCollector(collector, 3), continuation);
                return collect != D4.a_2.COROUTINE_SUSPENDED ? y4.A_2.a : collect;
            }
            case 3: {
                Object collect = this.$this_unsafeFlow.collect(new MappingCollector(collector, 4), continuation);
                return collect != D4.a_2.COROUTINE_SUSPENDED ? y4.A_2.a : collect;
            }
            case 4: {
                Object collect = this.$this_unsafeFlow.collect(new MappingCollector(collector, 5), continuation);
                return collect != D4.a_2.COROUTINE_SUSPENDED ? y4.A_2.a : collect;
            }
            case 5: {
                Object collect = this.$this_unsafeFlow.collect(new MappingCollector(collector, 6), continuation);
                return collect != D4.a_2.COROUTINE_SUSPENDED ? y4.A_2.a : collect;
            }
            case 6: {
                Object collect = this.$this_unsafeFlow.collect(new MappingCollector(collector, 7), continuation);
                return collect != D4.a_2.COROUTINE_SUSPENDED ? y4.A_2.a : collect;
            }
            case 7: {
                Object collect = this.$this_unsafeFlow.collect(new MappingCollector(collector, 8), continuation);
                return collect != D4.a_2.COROUTINE_SUSPENDED ? y4.A_2.a : collect;
            }
            case 8: {
                Object collect = this.$this_unsafeFlow.collect(new MappingCollector(collector, 9), continuation);
                return collect != D4.a_2.COROUTINE_SUSPENDED ? y4.A_2.a : collect;
            }
            case 9: {
                Object collect = this.$this_unsafeFlow.collect(new MappingCollector(collector, 10), continuation);
                return collect != D4.a_2.COROUTINE_SUSPENDED ? y4.A_2.a : collect;
            }
            case 10: {
                Object collect = this.$this_unsafeFlow.collect(new MappingCollector(collector, 11), continuation);
                return collect != D4.a_2.COROUTINE_SUSPENDED ? y4.A_2.a : collect;
            }
            case 11: {
                Object collect = this.$this_unsafeFlow.collect(new MappingCollector(collector, 12), continuation);
                return collect != D4.a_2.COROUTINE_SUSPENDED ? y4.A_2.a : collect;
            }
            // Index 12 does not follow the shift by one: it skips variant 13 and builds variant
            // 14.
            case 12: {
                Object collect = this.$this_unsafeFlow.collect(new MappingCollector(collector, 14), continuation);
                return collect != D4.a_2.COROUTINE_SUSPENDED ? y4.A_2.a : collect;
            }
            // Any index outside 0 to 12, negative ones included, lands here and builds variant 15.
            default: {
                Object collect = this.$this_unsafeFlow.collect(new MappingCollector(collector, 15), continuation);
                return collect != D4.a_2.COROUTINE_SUSPENDED ? y4.A_2.a : collect;
            }
        }
    }
}
