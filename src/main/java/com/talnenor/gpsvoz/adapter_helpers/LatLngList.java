/*
 * Holds one latitude and one longitude as strings, with no parsing or range checks. The
 * constructor stores both, and the setter calls that follow leave them unchanged.
 */
package com.talnenor.gpsvoz.adapter_helpers;

public class LatLngList {
    private String Lat_val;

    private String Lng_val;

    public LatLngList(String lat, String lng){
        this.Lat_val = lat;
        this.Lng_val = lng;
        setLat_val(Lat_val);
        setLng_val(Lng_val);
    }

    public String getLat_val() {
        return Lat_val;
    }

    public void setLat_val(String lat_val) {
        Lat_val = lat_val;
    }

    public String getLng_val() {
        return Lng_val;
    }

    public void setLng_val(String lng_val) {
        Lng_val = lng_val;
    }
}
