/*
 * The constructor subscribes a listener to each of the GPS and network providers, and the listener
 * overwrites the shared location on every update. hasLocation falls back to the providers' last
 * known fixes only while no position is held yet. The latitude and longitude getters depend on
 * hasLocation having returned true first.
 */
package com.jcminarro.android.tools.helpers;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

/**
 * The device's position from its LocationManager: the last known one, then each update.
 */
public class LocationHelper {

    private static final String TAG = LocationHelper.class.getSimpleName();
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    /**
     * These are passed as the minimum time and distance between updates, which limits how often
     * each provider reports.
     */
    private static final long MIN_TIME_MILLISECONDS = 60 * 1000;
    private static final float MIN_DISTANCE_METERS = 100;

    private final LocationManager locationManager;
    /**
     * The field is volatile so that a write made by the listener on the main looper is seen by
     * reads made on any other thread.
     */
    private volatile Location location;

    public LocationHelper(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : PROVIDERS) {
            try {
                // Callbacks are delivered on the main looper, so the constructor can run on a
                // thread that has no looper of its own.
                locationManager.requestLocationUpdates(provider, MIN_TIME_MILLISECONDS, MIN_DISTANCE_METERS,
                        new LocationListener() {
                            @Override
                            public void onLocationChanged(Location newLocation) {
                                location = newLocation;
                            }
                        }, Looper.getMainLooper());
            } catch (RuntimeException e) {
                // The provider is missing or the permission not granted: the last known position
                // is still asked for in hasLocation.
                Crashlytics.log(Log.WARN, TAG, "[LocationHelper] - " + provider + ": " + e);
            }
        }
    }

    public boolean hasLocation() {
        // The loop stops once a position is set, so GPS's last fix wins over the network's, and no
        // lookup is made after an update has arrived.
        for (int i = 0; location == null && i < PROVIDERS.length; i++) {
            try {
                location = locationManager.getLastKnownLocation(PROVIDERS[i]);
            } catch (RuntimeException e) {
                Crashlytics.log(Log.WARN, TAG, "[LocationHelper - hasLocation] - " + PROVIDERS[i] + ": " + e);
            }
        }
        return location != null;
    }

    /**
     * Call this only after hasLocation returned true; with no position the field is null and this
     * throws NullPointerException.
     */
    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }
}
