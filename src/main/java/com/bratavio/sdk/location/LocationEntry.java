package com.bratavio.sdk.location;

import java.io.Serializable;

/**
 * Serializable so it can travel as the LOCATION_ENTRY intent extra. locationParam1 and
 * locationParam2 hold latitude and longitude, or lac and cid when isCellLocation is true.
 */
public class LocationEntry implements Serializable {

    public Long traceDateInMillisec;
    public String locationParam1;
    public String locationParam2;
    public String mcc;
    public String mnc;
    public boolean isCellLocation;
    public long locId;
    public String traceDate;
    public double originalLatitude;
    public double originalLongitude;

    /**
     * GPS form. mcc and mnc stay null.
     */
    public LocationEntry(String latitude, String longitude, Long traceDateInMillisec) {
        setLocationParam1(latitude);
        setLocationParam2(longitude);
        setTraceDateInMillisec(traceDateInMillisec);
        setCellLocation(false);
    }

    /**
     * Cell form, marked with isCellLocation true.
     */
    public LocationEntry(String lac, String cid, String mcc, String mnc, Long traceDateInMillisec) {
        setLocationParam1(lac);
        setLocationParam2(cid);
        setMcc(mcc);
        setMnc(mnc);
        setTraceDateInMillisec(traceDateInMillisec);
        setCellLocation(true);
    }

    public Long getTraceDateInMillisec() {
        return traceDateInMillisec;
    }

    public String getMcc() {
        return mcc;
    }

    public boolean isCellLocation() {
        return isCellLocation;
    }

    public void setLocationParam2(String locationParam2) {
        this.locationParam2 = locationParam2;
    }

    public String getLocationParam1() {
        return locationParam1;
    }

    public String getLocationParam2() {
        return locationParam2;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public void setLocationParam1(String locationParam1) {
        this.locationParam1 = locationParam1;
    }

    public void setCellLocation(boolean isCellLocation) {
        this.isCellLocation = isCellLocation;
    }

    /**
     * Unboxes into a primitive, so passing null throws NullPointerException.
     */
    public void setOriginalLongitude(Double aDouble) {
        this.originalLongitude = aDouble;
    }

    public void setTraceDateInMillisec(Long traceDateInMillisec) {
        this.traceDateInMillisec = traceDateInMillisec;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    /**
     * Unboxes into a primitive, so passing null throws NullPointerException.
     */
    public void setOriginalLatitude(Double aDouble) {
        this.originalLatitude = aDouble;
    }
}
