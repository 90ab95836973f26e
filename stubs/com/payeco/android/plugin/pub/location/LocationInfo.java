// Stand-in for the PayEco plugin's last known position (com.payeco.android.plugin.pub.location.LocationInfo).
package com.payeco.android.plugin.pub.location;

public class LocationInfo {

    private static final LocationInfo instance = new LocationInfo();

    public double latitude;
    public double longitude;

    public static LocationInfo getInstance() {
        return instance;
    }
}
