/*
 * Returns the shared BundledSurahMetadataSerializer instance as a KSerializer.
 */
package app.quran;

public final class RangeCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return BundledSurahMetadataSerializer.INSTANCE;
    }
}
