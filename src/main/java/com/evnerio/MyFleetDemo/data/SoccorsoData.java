/*
 * Holds seven values for one record as a Serializable mutable bean. Each value has a plain getter
 * and setter with no checks, and every field is part of the serialized form.
 */
package com.evnerio.MyFleetDemo.data;

import java.io.Serializable;

public class SoccorsoData implements Serializable {
    private int idSoccorso;
    /**
     * A String stored as given, with no parsing.
     */
    private String dataSoccorso;
    private int isVerify;
    private int surveyCount;
    /**
     * Stored as given; it is not derived from surveyCount.
     */
    private float averageRating;
    /**
     * Coordinates are floats, which keep about seven significant digits: near 45 degrees, adjacent
     * float values are roughly 0.000004 apart. Both read 0.0 until set, which cannot be told apart
     * from a real zero coordinate.
     */
    private float longitude;
    private float latitude;

    public int getIdSoccorso() { return idSoccorso; }

    public void setIdSoccorso(int idSoccorso) { this.idSoccorso = idSoccorso; }

    public int getIsVerify() {
        return isVerify;
    }

    public void setIsVerify(int isVerify) {
        this.isVerify = isVerify;
    }

    public int getSurveyCount() {
        return surveyCount;
    }

    public void setSurveyCount(int surveyCount) {
        this.surveyCount = surveyCount;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }


    public float getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(float averageRating) {
        this.averageRating = averageRating;
    }

    public String getDataSoccorso() {
        return dataSoccorso;
    }

    public void setDataSoccorso(String dataSoccorso) {
        this.dataSoccorso = dataSoccorso;
    }


}
