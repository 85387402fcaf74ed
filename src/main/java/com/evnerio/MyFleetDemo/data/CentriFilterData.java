/*
 * A Serializable record of an id, a name and a filter string, plus a location as float latitude
 * and longitude. Each value is stored as given, with no range check.
 */
package com.evnerio.MyFleetDemo.data;

import java.io.Serializable;

public class CentriFilterData implements Serializable {

    private int id;
    private String name;
    private String filter;
    /**
     * As floats, values between 128 and 256 degrees step by about 1.5e-5 degrees, roughly 1.7 m,
     * and smaller magnitudes step more finely.
     */
    private float latitude;
    private float longitude;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }
}
