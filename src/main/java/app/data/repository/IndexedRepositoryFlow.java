/*
 * Wraps an upstream Z4.g_2 so that collecting it routes the values through a DecodingCollector
 * bound to the given PrayerTimesRepository. Index 0 selects DecodingCollector variant 0, and any
 * other index selects variant 1.
 */
package app.data.repository;

public final class IndexedRepositoryFlow implements Z4.g_2 {
    public final int index;
    public final Z4.g_2 $this_unsafeFlow;
    public final PrayerTimesRepository this$0;

    public IndexedRepositoryFlow(Z4.g_2 flow, PrayerTimesRepository prayerTimesRepository, int index) {
        this.index = index;
        this.$this_unsafeFlow = flow;
        this.this$0 = prayerTimesRepository;
    }

    @Override
    public final Object collect(Z4.h_2 collector, C4.d_2 continuation) {
        // The index selects the collector variant that decodes the upstream values.
        switch (this.index) {
            case 0: {
                Object collect = this.$this_unsafeFlow.collect(new DecodingCollector(collector, this.this$0, 0), continuation);
                // D4.a_2.COROUTINE_SUSPENDED is passed up as is. Any other upstream result is
                // replaced by y4.A_2.a.
                return collect != D4.a_2.COROUTINE_SUSPENDED ? y4.A_2.a : collect;
            }
            default: {
                Object collect = this.$this_unsafeFlow.collect(new DecodingCollector(collector, this.this$0, 1), continuation);
                return collect != D4.a_2.COROUTINE_SUSPENDED ? y4.A_2.a : collect;
            }
        }
    }
}
