/*
 * Carries one saved place, with name, id, latitude and longitude all as strings.
 * AllSavedLocationAdapter shows the name and coordinates and deletes the stored place by the id.
 * It also parses the coordinate strings as doubles to open the map view, and puts them unparsed
 * into a share text.
 */
package com.talnenor.gpsvoz.adapter_helpers;

public class LocationItems {
    private String StrName;
    private String  LocationID;
    private String  Str_Lat;
    private String  Str_Long;

    public String  getStrName() {
        return StrName;
    }

    public void setStrName(String  strName){
        this.StrName = strName;
    }

    public String  getLocationID() {
        return LocationID;
    }

    public void setLocationID(String  locationID) {
        LocationID = locationID;
    }

    public String  getStr_Lat() {
        return Str_Lat;
    }

    public void setStr_Lat(String  str_Lat) {
        Str_Lat = str_Lat;
    }

    public String  getStr_Long() {
        return Str_Long;
    }

    public void setStr_Long(String  str_Long) {
        Str_Long = str_Long;
    }

    /**
     * Argument order is name, id, latitude, longitude. The setter calls after the assignments
     * store the same values again.
     */
    public LocationItems(String name,String locID,String strLat, String strlong){
        this.StrName = name;
        this.LocationID= locID;
        this.Str_Lat = strLat;
        this.Str_Long = strlong;
        setLocationID(LocationID);
        setStr_Lat(Str_Lat);
        setStr_Long(Str_Long);
        setStrName(StrName);
    }
}
