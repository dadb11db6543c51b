/*
 * A singleton CreationExtras.Key with no members, so only its identity tells it apart.
 */
package app.viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class AppInitializer implements CreationExtras.Key {
    public static final AppInitializer instance = new AppInitializer();
}
