/*
 * A Serializable summary of a survey type label, a count and a double average, each stored as
 * given. Nothing here links the average to the count, so a count of zero can sit beside any
 * average the caller sets.
 */
package com.evnerio.MyFleetDemo.data;

import java.io.Serializable;

public class AverageRatingData implements Serializable {

    private String surveyType;
    private int surveyCount;
    private double surveyAvg;

    public String getSurveyType() {
        return surveyType;
    }

    public void setSurveyType(String surveyType) {
        this.surveyType = surveyType;
    }

    public int getSurveyCount() {
        return surveyCount;
    }

    public void setSurveyCount(int surveyCount) {
        this.surveyCount = surveyCount;
    }

    public double getSurveyAvg() {
        return surveyAvg;
    }

    public void setSurveyAvg(double surveyAvg) {
        this.surveyAvg = surveyAvg;
    }
}
