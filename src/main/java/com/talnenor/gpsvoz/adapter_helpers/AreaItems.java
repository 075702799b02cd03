/*
 * Holds one stored area record, every field a string: an id, the area text, a type, latitude,
 * longitude, StrZm and arrayValues. Nothing is parsed or checked. AreaAdapter shows the area text,
 * shares it, and deletes the stored record by the id.
 */
package com.talnenor.gpsvoz.adapter_helpers;

public class AreaItems {
    private String StrID;
    private String StrArea;
    private String StrAreaType;
    private String StrLat;
    private String arrayValues;

    public void setArrayValues(String val) {
        this.arrayValues = val;
    }

    private String StrLng;

    private String StrZm;

    /**
     * Parameters map in order: id, area text, type, latitude, longitude, StrZm, arrayValues. Each
     * setter call afterwards stores the field's own value again, so the object ends up holding
     * exactly the arguments.
     */
    public AreaItems(String strID, String strArea, String areaType, String strLat, String strLng, String strZm, String arrayVal) {
        this.StrID = strID;
        this.StrArea = strArea;
        this.StrAreaType = areaType;
        this.StrLat = strLat;
        this.StrLng = strLng;
        this.StrZm = strZm;
        this.arrayValues = arrayVal;
        setStrLng(StrLng);
        setStrLat(StrLat);
        setStrAreaType(StrAreaType);
        setStrArea(StrArea);
        setStrID(StrID);
        setStrZm(StrZm);
        setArrayValues(arrayValues);
    }

    public String getStrZm() {
        return StrZm;
    }

    public void setStrZm(String strZm) {
        this.StrZm = strZm;
    }

    public String getStrID() {
        return StrID;
    }

    public void setStrID(String strID) {
        this.StrID = strID;
    }

    public String getStrArea() {
        return StrArea;
    }

    public void setStrArea(String strArea) {
        this.StrArea = strArea;
    }

    public String getStrAreaType() {
        return StrAreaType;
    }

    public void setStrAreaType(String strAreaType) {
        this.StrAreaType = strAreaType;
    }

    public String getStrLat() {
        return StrLat;
    }

    public void setStrLat(String strLat) {
        this.StrLat = strLat;
    }

    public String getStrLng() {
        return StrLng;
    }

    public void setStrLng(String strLng) {
        this.StrLng = strLng;
    }
}
