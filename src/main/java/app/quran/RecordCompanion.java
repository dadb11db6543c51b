/*
 * Supplies the TranslationDownloadStatusSerializer singleton through its serializer method.
 */
package app.quran;

public final class RecordCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return TranslationDownloadStatusSerializer.INSTANCE;
    }
}
