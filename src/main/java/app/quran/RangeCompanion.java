package app.quran;

public final class RangeCompanion {

    /**
     * Returns the shared BundledSurahMetadataSerializer.INSTANCE rather than a new serializer.
     */
    public final g5.a_2 serializer() {
        return BundledSurahMetadataSerializer.INSTANCE;
    }
}
