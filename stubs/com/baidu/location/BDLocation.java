// Stand-in for Baidu location SDK BDLocation (not served by any registry): written from this app's calls.
package com.baidu.location;

public class BDLocation {
    private String city;
    private double latitude;
    private double longitude;

    BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
