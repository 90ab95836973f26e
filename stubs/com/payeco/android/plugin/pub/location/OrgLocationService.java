// Stand-in for the PayEco plugin location service (com.payeco.android.plugin.pub.location.OrgLocationService):
// broadcasts the device's last known position ("payeco.org.location.action" with loc_Latitude and
// loc_Longitude) once, then stops.
package com.payeco.android.plugin.pub.location;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;

public class OrgLocationService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    @SuppressWarnings("MissingPermission")
    public int onStartCommand(Intent intent, int flags, int startId) {
        Location location = null;
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (location == null && manager != null) {
                    location = manager.getLastKnownLocation(provider);
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            location = null;
        }
        if (location != null) {
            sendBroadcast(new Intent("payeco.org.location.action")
                    .putExtra("loc_Latitude", location.getLatitude())
                    .putExtra("loc_Longitude", location.getLongitude()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
