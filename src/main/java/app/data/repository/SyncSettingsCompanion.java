/*
 * Serializer access point that always hands back the shared DuaDataSerializer instance.
 */
package app.data.repository;

public final class SyncSettingsCompanion {
    public final g5.a_2 serializer() {
        return DuaDataSerializer.INSTANCE;
    }
}
