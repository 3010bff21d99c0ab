/*
 * Represents one question as it is held during a test. It carries the question's content and
 * metadata copied from a QuestionResponseModel, its list of TestOptionModel options, and
 * per-attempt tracking in state and timeConsumed. The only constructor takes a question number
 * chosen by the caller, the source response and an option list that is already built; state starts
 * at 1 and timeConsumed at 0. The marks, report count and answer stay strings exactly as received.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class TestQuestionModel {

    @SerializedName("question_id")
    private String questionId;

    /**
     * Supplied by the caller rather than taken from the response, so numbering within a paper
     * depends on whoever builds the questions.
     */
    @SerializedName("question_number")
    private int questionNumber;

    @SerializedName("question")
    private String question;

    /**
     * Copied as free text from the response; this class does not check it against any fixed set of
     * values.
     */
    @SerializedName("question_type")
    private String questionType;

    /**
     * The three image fields are separate slots, each copied one-to-one from the matching response
     * getter.
     */
    @SerializedName("image_link_1")
    private String imageLink1;

    @SerializedName("image_link_2")
    private String imageLink2;

    @SerializedName("image_link_3")
    private String imageLink3;

    /**
     * Held as a string; nothing in this class compares it with the options or their selected
     * flags.
     */
    @SerializedName("answer")
    private String answer;

    @SerializedName("difficulty_level")
    private String difficultyLevel;

    @SerializedName("topic")
    private String topic;

    @SerializedName("exam")
    private String exam;

    @SerializedName("subject")
    private String subject;

    @SerializedName("concept")
    private String concept;

    @SerializedName("report_count")
    private String reportCount;

    /**
     * Both marks fields are strings, so any arithmetic has to parse them first, and an empty or
     * non-numeric value fails at that parsing step rather than here.
     */
    @SerializedName("positive_marks")
    private String positiveMarks;

    @SerializedName("negative_marks")
    private String negativeMarks;

    /**
     * Kept by reference from the constructor argument, so the caller and this object share one
     * list.
     */
    @SerializedName("options")
    private ArrayList<TestOptionModel> testOptionModelArrayList;

    /**
     * Starts at 1 in the constructor, and any other value comes only through setState or from
     * JSON; this class attaches no meaning to the numbers.
     */
    @SerializedName("state")
    private int state;

    /**
     * Starts at 0 and changes only through setTimeConsumed or JSON; this class never reads a
     * clock, so the unit is whatever callers use.
     */
    @SerializedName("time_consumed")
    private int timeConsumed;

    @SerializedName("question_heading")
    private String questionHeading;

    @SerializedName("directive")
    private String directive;

    @Override
    public String toString() {
        // questionNumber, state and timeConsumed are written as quoted strings even though they
        // are ints. Options come from the list's bracketed toString, which nests each
        // TestOptionModel's JSON-shaped text.
        return "{" +
                "\"questionId\":\"" + questionId + '\"' +
                ", \"questionNumber\":\"" + questionNumber + '\"' +
                ", \"question\":\"" + question + '\"' +
                ", \"questionType\":\"" + questionType + '\"' +
                ", \"imageLink1\":\"" + imageLink1 + '\"' +
                ", \"imageLink2\":\"" + imageLink2 + '\"' +
                ", \"imageLink3\":\"" + imageLink3 + '\"' +
                ", \"answer\":\"" + answer + '\"' +
                ", \"difficultyLevel\":\"" + difficultyLevel + '\"' +
                ", \"topic\":\"" + topic + '\"' +
                ", \"exam\":\"" + exam + '\"' +
                ", \"subject\":\"" + subject + '\"' +
                ", \"concept\":\"" + concept + '\"' +
                ", \"reportCount\":\"" + reportCount + '\"' +
                ", \"positiveMarks\":\"" + positiveMarks + '\"' +
                ", \"negativeMarks\":\"" + negativeMarks + '\"' +
                ", \"options\":" + testOptionModelArrayList +
                ", \"state\":\"" + state + '\"' +
                ", \"timeConsumed\":\"" + timeConsumed + '\"' +
                ", \"questionHeading\":\"" + questionHeading + '\"' +
                ", \"directive\":\"" + directive + '\"' +
                '}';
    }

    /**
     * Reads every content field from questionResponseModel, so that argument must not be null; the
     * response's id becomes questionId.
     */
    public TestQuestionModel(int questionNumber, QuestionResponseModel questionResponseModel, ArrayList<TestOptionModel> testOptionModelArrayList) {
        this.questionId = questionResponseModel.getId();
        this.questionNumber = questionNumber;
        this.question = questionResponseModel.getQuestion();
        this.questionType = questionResponseModel.getQuestionType();
        this.imageLink1 = questionResponseModel.getImageLink1();
        this.imageLink2 = questionResponseModel.getImageLink2();
        this.imageLink3 = questionResponseModel.getImageLink3();
        this.answer = questionResponseModel.getAnswer();
        this.difficultyLevel = questionResponseModel.getDifficultyLevel();
        this.topic = questionResponseModel.getTopic();
        this.exam = questionResponseModel.getExam();
        this.subject = questionResponseModel.getSubject();
        this.concept = questionResponseModel.getConcept();
        this.reportCount = questionResponseModel.getReportCount();
        this.positiveMarks = questionResponseModel.getPositiveMarks();
        this.negativeMarks = questionResponseModel.getNegativeMarks();
        this.testOptionModelArrayList = testOptionModelArrayList;
        this.state = 1;
        this.timeConsumed = 0;
        this.questionHeading = questionResponseModel.getQuestionHeading();
        this.directive = questionResponseModel.getDirective();
    }

    public String getAnswer() {
        return answer;
    }

    public String getConcept() {
        return concept;
    }

    public String getDifficultyLevel() {
        return difficultyLevel;
    }

    public String getDirective() {
        return directive;
    }

    public String getExam() {
        return exam;
    }

    public String getImageLink1() {
        return imageLink1;
    }

    public String getImageLink2() {
        return imageLink2;
    }

    public String getImageLink3() {
        return imageLink3;
    }

    public String getNegativeMarks() {
        return negativeMarks;
    }

    public String getPositiveMarks() {
        return positiveMarks;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionHeading() {
        return questionHeading;
    }

    public String getQuestionId() {
        return questionId;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getReportCount() {
        return reportCount;
    }

    public int getState() {
        return state;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Returns the shared list itself, so setting an option's selected flag through it changes this
     * question directly.
     */
    public ArrayList<TestOptionModel> getTestOptionModelArrayList() {
        return testOptionModelArrayList;
    }

    public int getTimeConsumed() {
        return timeConsumed;
    }

    public String getTopic() {
        return topic;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setConcept(String concept) {
        this.concept = concept;
    }

    public void setDifficultyLevel(String difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public void setDirective(String directive) {
        this.directive = directive;
    }

    public void setExam(String exam) {
        this.exam = exam;
    }

    public void setImageLink1(String imageLink1) {
        this.imageLink1 = imageLink1;
    }

    public void setImageLink2(String imageLink2) {
        this.imageLink2 = imageLink2;
    }

    public void setImageLink3(String imageLink3) {
        this.imageLink3 = imageLink3;
    }

    public void setNegativeMarks(String negativeMarks) {
        this.negativeMarks = negativeMarks;
    }

    public void setPositiveMarks(String positiveMarks) {
        this.positiveMarks = positiveMarks;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionHeading(String questionHeading) {
        this.questionHeading = questionHeading;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setReportCount(String reportCount) {
        this.reportCount = reportCount;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTestOptionModelArrayList(ArrayList<TestOptionModel> testOptionModelArrayList) {
        this.testOptionModelArrayList = testOptionModelArrayList;
    }

    public void setTimeConsumed(int timeConsumed) {
        this.timeConsumed = timeConsumed;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
