package app.data.repository;

import app.domain.model.SimpleDashboardSettings;

/**
 * Hands the captured dashboard settings to preferences.b under
 * SettingsRepository.simpleDashboardSettingsKey. The settings are first run through json.b with
 * SimpleDashboardSettings' serializer.
 */
public final class SaveThemeSettingsAction extends E4.i_2 implements L4.e_2 {
    public Object value;
    public final SettingsRepository this$0;
    public final SimpleDashboardSettings $theme;

    public SaveThemeSettingsAction(SettingsRepository settingsRepository, SimpleDashboardSettings simpleDashboardSettings, C4.d_2 continuation) {
        super(2, continuation);
        this.this$0 = settingsRepository;
        this.$theme = simpleDashboardSettings;
    }

    @Override
    public final C4.d_2 create(Object obj, C4.d_2 continuation) {
        // Each run gets its own instance, so the value slot is not shared.
        SaveThemeSettingsAction saveThemeSettingsAction = new SaveThemeSettingsAction(this.this$0, this.$theme, continuation);
        saveThemeSettingsAction.value = obj;
        return saveThemeSettingsAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a j0.b_2 fails this cast. invokeSuspend runs at once, and
        // unit is returned.
        SaveThemeSettingsAction saveThemeSettingsAction = (SaveThemeSettingsAction) create((j0.b_2) obj, (C4.d_2) obj2);
        y4.A_2 unit = y4.A_2.a;
        saveThemeSettingsAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        D4.a_2 coroutineSuspended = D4.a_2.COROUTINE_SUSPENDED;
        W1.a_2.q(obj);
        j0.b_2 preferences = (j0.b_2) this.value;
        j0.e_2 access$getSimpleDashboardSettingsKey$cp = SettingsRepository.simpleDashboardSettingsKey;
        l5.b_2 json = this.this$0.json;
        // Throws NullPointerException if json is null, before the key is used.
        json.getClass();
        preferences.b(access$getSimpleDashboardSettingsKey$cp, json.b(SimpleDashboardSettings.Companion.serializer(), this.$theme));
        return y4.A_2.a;
    }
}
