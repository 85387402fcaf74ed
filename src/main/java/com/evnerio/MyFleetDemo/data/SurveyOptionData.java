/*
 * Holds one survey question with its id, text, five option labels in separate fields, an int
 * rating and two flags, memo and check. There are always exactly five option slots, and any slot
 * left unset stays null.
 */
package com.evnerio.MyFleetDemo.data;

public class SurveyOptionData {

    private int idSurveyQuestion;
    private String question;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String option5;
    /**
     * rating is a plain int, and nothing ties it to the number of options or limits it to a range.
     */
    private int rating;
    private boolean memo;
    /**
     * memo and check are independent flags that are false until set; the getter for check is
     * isCheck.
     */
    private boolean check;

    public int getIdSurveyQuestion() {
        return idSurveyQuestion;
    }

    public void setIdSurveyQuestion(int idSurveyQuestion) {
        this.idSurveyQuestion = idSurveyQuestion;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getOption4() {
        return option4;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public String getOption5() {
        return option5;
    }

    public void setOption5(String option5) {
        this.option5 = option5;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public boolean isMemo() {
        return memo;
    }

    public void setMemo(boolean memo) {
        this.memo = memo;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
