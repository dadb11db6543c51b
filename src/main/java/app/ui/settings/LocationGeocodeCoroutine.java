/*
 * Turns a device Location into a place name and stores it, together with the coordinates, in the
 * settings view model's UI state, then saves the location settings. The coroutine reverse-geocodes
 * once and takes the most specific non-null name from the first Address. It falls back to "Current
 * Location" when those fields are null or the lookup throws. The state is updated in a
 * compare-and-set loop, and saveLocationSettings is called only after the new state has been
 * published.
 */
package app.ui.settings;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.Log;

import com.braverix.app.ui.settings.AdhanClockSettingsViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;
import java.util.Locale;

public final class LocationGeocodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdhanClockSettingsViewModel viewModel;
    public final Location location;

    public LocationGeocodeCoroutine(AdhanClockSettingsViewModel adhanClockSettingsViewModel, Location location, Continuation continuation) {
        super(2, continuation);
        this.viewModel = adhanClockSettingsViewModel;
        this.location = location;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AdhanClockSettingsViewModel adhanClockSettingsViewModel = this.viewModel;
        Location location = this.location;
        LocationGeocodeCoroutine created = new LocationGeocodeCoroutine(adhanClockSettingsViewModel, location, continuation);
        return created;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((LocationGeocodeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String adminArea;
        AdhanClockSettingsViewModel adhanClockSettingsViewModel = this.viewModel;
        Location location = this.location;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            // The Geocoder is built from the view model's context and the default locale, so place
            // names follow the device language.
            Geocoder geocoder = new Geocoder(adhanClockSettingsViewModel.context, Locale.getDefault());
            // At most one address is requested. The result is checked for null and for emptiness
            // below, and a thrown exception is handled by the catch.
            List<Address> fromLocation = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // With no address, adminArea becomes an empty string and the fallback chain is
            // skipped. Otherwise the chain tries locality, then sub-admin area, then admin area.
            // Example: an address with a null locality and a non-null sub-admin area yields the
            // sub-admin area.
            adminArea = (fromLocation == null || fromLocation.isEmpty()) ? "" : fromLocation.get(0).getLocality();
            if (adminArea == null) {
                adminArea = fromLocation.get(0).getSubAdminArea();
                if (adminArea == null) {
                    adminArea = fromLocation.get(0).getAdminArea();
                    if (adminArea == null) {
                        adminArea = "Current Location";
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from geocoding is logged and replaced by the generic name, so the
            // coordinates below are still stored.
            Log.e("AdhanClockSettingsVM", "Geocoding failed", e);
            adminArea = "Current Location";
        }
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        MutableStateFlow mutableStateFlow = adhanClockSettingsViewModel._uiState;
        Object value;
        // Each attempt builds the new state, with this name, latitude and longitude, from the
        // value just read. If another writer changes _uiState before compareAndSet runs, the call
        // fails and the loop rereads and rebuilds, so that writer's change is kept.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, AdhanClockSettingsUiState.copy$default((AdhanClockSettingsUiState) value, false, false, false, null, 0, null, false, null, null, null, null, null, false, false, 0, 0, null, null, false, adminArea, latitude, longitude, false, null, false, false, 0, false, null, null, null, null, -81788929, 3)));
        // Called only once _uiState already holds the new name and coordinates.
        adhanClockSettingsViewModel.saveLocationSettings();
        Log.d("AdhanClockSettingsVM", "Location detected: " + adminArea + " (" + location.getLatitude() + ", " + location.getLongitude() + ")");
        return Unit.INSTANCE;
    }
}
