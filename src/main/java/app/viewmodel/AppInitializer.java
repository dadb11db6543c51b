package app.viewmodel;

import app.extras.ExtrasKey;

public final class AppInitializer implements ExtrasKey {
    /**
     * Stateless singleton; its identity is all it adds as an ExtrasKey.
     */
    public static final AppInitializer instance = new AppInitializer();
}
