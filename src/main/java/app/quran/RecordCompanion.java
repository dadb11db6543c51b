package app.quran;

public final class RecordCompanion {

    /**
     * Returns the shared TranslationDownloadStatusSerializer.INSTANCE rather than a new
     * serializer.
     */
    public final g5.a_2 serializer() {
        return TranslationDownloadStatusSerializer.INSTANCE;
    }
}
