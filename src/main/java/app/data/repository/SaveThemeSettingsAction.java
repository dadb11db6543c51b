/*
 * Suspend lambda that encodes one SimpleDashboardSettings to JSON with the repository's Json
 * instance and stores the string under SettingsRepository.simpleDashboardSettingsKey in a
 * MutablePreferences. create copies the repository and settings into a new instance holding the
 * preferences, and invoke runs create and then invokeSuspend, so the write happens within the
 * call.
 */
package app.data.repository;

import app.domain.model.SimpleDashboardSettings;

public final class SaveThemeSettingsAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Preferences placed here by create. invokeSuspend reads and casts them.
     */
    public Object value;
    public final SettingsRepository this$0;
    public final SimpleDashboardSettings $theme;

    public SaveThemeSettingsAction(SettingsRepository settingsRepository, SimpleDashboardSettings simpleDashboardSettings, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsRepository;
        this.$theme = simpleDashboardSettings;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // A fresh instance on every call keeps separate edits from sharing value.
        SaveThemeSettingsAction saveThemeSettingsAction = new SaveThemeSettingsAction(this.this$0, this.$theme, continuation);
        saveThemeSettingsAction.value = obj;
        return saveThemeSettingsAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a androidx.datastore.preferences.core.MutablePreferences fails this cast. invokeSuspend runs at once, and
        // unit is returned.
        SaveThemeSettingsAction saveThemeSettingsAction = (SaveThemeSettingsAction) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        saveThemeSettingsAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed kotlin.Result passed in obj. Unit from invoke passes through.
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.value;
        androidx.datastore.preferences.core.Preferences.Key access$getSimpleDashboardSettingsKey$cp = SettingsRepository.simpleDashboardSettingsKey;
        kotlinx.serialization.json.Json json = this.this$0.json;
        // Throws NullPointerException when the repository's json is null, before the preferences
        // change.
        json.getClass();
        // Replaces the stored settings string, so only the last saved settings remain.
        preferences.set(access$getSimpleDashboardSettingsKey$cp, json.encodeToString(SimpleDashboardSettings.Companion.serializer(), this.$theme));
        return kotlin.Unit.INSTANCE;
    }
}
