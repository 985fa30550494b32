/*
 * Plain serializable holder for one intruder record: an image reference, two long values named
 * date and time, and a nullable latitude and longitude, with getters and setters for most fields
 * and a toString for logging.
 */
package com.bratavio.platform.intruder.backend;

import java.io.Serializable;

public final class IntruderDetail implements Serializable
{
    private String image;
    private long date;
    private long time;
    /**
     * Boxed Double, so an absent location can stay null; toString then prints it as "null".
     */
    private Double latitude;
    private Double longitude;


    public String toString()
    {
        return "IntruderDetail{" +
            "image='" + image + '\'' +
            ", date=" + date  +
            ", time=" + time  +
            ", latitude=" + latitude +
            ", longitude=" + longitude +
            '}';
    }




    public final void setImage(String image) {
        this.image = image;
    }


    public final Double getLongitude() {
        return longitude;
    }


    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }


    public final String getImage() {
        return image;
    }


    public final Double getLatitude() {
        return latitude;
    }

    public final long getTime() {
        return time;
    }

    public final void setTime(long time) {
        this.time = time;
    }


    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

}
