/*
 * Pairs one survey question's text with a float rating. It is Serializable and does no range
 * check, so any float, negative or NaN included, is stored as given.
 */
package com.evnerio.MyFleetDemo.data;

import java.io.Serializable;

public class AllSurveyData implements Serializable {

    private String surveyQuestion;
    private float surveyRate;

    public String getSurveyQuestion() {
        return surveyQuestion;
    }

    public void setSurveyQuestion(String surveyQuestion) {
        this.surveyQuestion = surveyQuestion;
    }

    public float getSurveyRate() {
        return surveyRate;
    }

    public void setSurveyRate(float surveyRate) {
        this.surveyRate = surveyRate;
    }
}
