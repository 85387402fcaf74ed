/*
 * Holds one question's text together with three int values, as a mutable bean with plain getters
 * and setters and no checks.
 */
package com.evnerio.MyFleetDemo.data;

public class SurveyQuestionData {
    private String question;
    private int idSurveyQuestion;
    /**
     * Reads 0 until setAnswer is called, so an unset answer looks the same as a stored 0.
     */
    private int answer;
    /**
     * Defaults to 0 like the other ids until it is set.
     */
    private int idUserSurvey;


    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getIdSurveyQuestion() {
        return idSurveyQuestion;
    }

    public void setIdSurveyQuestion(int idSurveyQuestion) {
        this.idSurveyQuestion = idSurveyQuestion;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public int getIdUserSurvey() {
        return idUserSurvey;
    }

    public void setIdUserSurvey(int idUserSurvey) {
        this.idUserSurvey = idUserSurvey;
    }
}
