/*
 * Holds one question row as plain mutable fields filled through setters; nothing checks or copies
 * the values. Only the question text has a getter, which MainActivity.onBtnPlayClick copies into
 * the Play dialog's item list.
 */
package ru.alrania.quizpumpbrains.models;

/**
 * One row of the questions table: the question, its right answer and the four options.
 */
public class QuestionModel {

    private int id;
    private String question;
    private String answer;
    private String opt1;
    private String opt2;
    private String opt3;
    private String opt4;

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setOpt1(String opt1) {
        this.opt1 = opt1;
    }

    public void setOpt2(String opt2) {
        this.opt2 = opt2;
    }

    public void setOpt3(String opt3) {
        this.opt3 = opt3;
    }

    public void setOpt4(String opt4) {
        this.opt4 = opt4;
    }
}
