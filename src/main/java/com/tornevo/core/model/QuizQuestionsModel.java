/*
 * Holds one quiz question as Gson reads it from JSON: the question text, up to five text options
 * with matching images, the answer, the solution material, the scoring values, the difficulty and
 * the option the user selected. Each @SerializedName ties a Java field to its snake_case JSON key.
 * Gson fills fields by reflection, so it does not matter that the image fields are declared below
 * their accessors. Every value stays a String exactly as received, and only getQuestion changes a
 * value on the way out. A JSON key that is absent leaves its field null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class QuizQuestionsModel {
    /**
     * The three identifiers are kept as strings. The class never parses or compares them, so any
     * numeric meaning is up to the caller.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("questionNumber")
    private String questionNumber;
    @SerializedName("quiz_id")
    private String quizId;
    @SerializedName("question")
    private String question;
    /**
     * There are five fixed option slots. A question with fewer options usually leaves the later
     * slots null, because Gson does not touch fields whose keys are missing from the JSON.
     */
    @SerializedName("option_1")
    private String option1;
    @SerializedName("option_2")
    private String option2;
    @SerializedName("option_3")
    private String option3;
    @SerializedName("option_4")
    private String option4;
    @SerializedName("option_5")
    private String option5;
    /**
     * The answer is stored as raw text. The class never compares it with the options or with
     * selectedOption, so that check must be done by callers.
     */
    @SerializedName("answer")
    private String answer;
    @SerializedName("solution_heading")
    private String solutionHeading;
    @SerializedName("solution_text")
    private String solutionText;
    @SerializedName("solution_image")
    private String solutionImage;
    @SerializedName("solution_video")
    private String solutionVideo;
    /**
     * Both score values are strings. Arithmetic needs an explicit parse, and text that is empty or
     * not a number fails at that parse, not at deserialization.
     */
    @SerializedName("correct_score")
    private String correctScore;
    @SerializedName("negative_score")
    private String negativeScore;
    @SerializedName("difficulty_level")
    private String difficultyLevel;
    /**
     * The selected option can come from JSON and can also be replaced through setSelectedOption.
     * The same field therefore carries either the server's record or the user's current choice,
     * depending on who wrote it last.
     */
    @SerializedName("selected_option")
    private String selectedOption;

    /**
     * These accessors refer to fields declared further down. Java allows this inside method
     * bodies, so where the fields sit has no effect.
     */
    public String getOptionImage1() {
        return optionImage1;
    }

    public String getOptionImage2() {
        return optionImage2;
    }

    public String getOptionImage3() {
        return optionImage3;
    }

    public String getOptionImage4() {
        return optionImage4;
    }

    public String getOptionImage5() {
        return optionImage5;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public void setOptionImage1(String optionImage1) {
        this.optionImage1 = optionImage1;
    }

    public void setOptionImage2(String optionImage2) {
        this.optionImage2 = optionImage2;
    }

    public void setOptionImage3(String optionImage3) {
        this.optionImage3 = optionImage3;
    }

    public void setOptionImage4(String optionImage4) {
        this.optionImage4 = optionImage4;
    }

    public void setOptionImage5(String optionImage5) {
        this.optionImage5 = optionImage5;
    }

    public void setQuestionImage(String questionImage) {
        this.questionImage = questionImage;
    }

    /**
     * Each option image pairs with the text option of the same number, for example option_image_2
     * with option_2. Either one may be null on its own.
     */
    @SerializedName("option_image_1")
    private String optionImage1;
    @SerializedName("option_image_2")
    private String optionImage2;
    @SerializedName("option_image_3")
    private String optionImage3;
    @SerializedName("option_image_4")
    private String optionImage4;
    @SerializedName("option_image_5")
    private String optionImage5;
    @SerializedName("question_image")
    private String questionImage;

    /**
     * Prints every field, including nulls as the word null. The question appears untrimmed here,
     * unlike in getQuestion, so logged text can differ from what callers read.
     */
    @Override
    public String toString() {
        return "QuizQuestionsModel{" +
                "id='" + this.id + '\'' +
                ", questionNumber='" + this.questionNumber + '\'' +
                ", quizId='" + this.quizId + '\'' +
                ", question='" + this.question + '\'' +
                ", option1='" + this.option1 + '\'' +
                ", option2='" + this.option2 + '\'' +
                ", option3='" + this.option3 + '\'' +
                ", option4='" + this.option4 + '\'' +
                ", option5='" + this.option5 + '\'' +
                ", answer='" + this.answer + '\'' +
                ", solutionHeading='" + this.solutionHeading + '\'' +
                ", solutionText='" + this.solutionText + '\'' +
                ", solutionImage='" + this.solutionImage + '\'' +
                ", solutionVideo='" + this.solutionVideo + '\'' +
                ", correctScore='" + this.correctScore + '\'' +
                ", negativeScore='" + this.negativeScore + '\'' +
                ", difficultyLevel='" + this.difficultyLevel + '\'' +
                ", selectedOption='" + this.selectedOption + '\'' +
                ", optionImage1='" + this.optionImage1 + '\'' +
                ", optionImage2='" + this.optionImage2 + '\'' +
                ", optionImage3='" + this.optionImage3 + '\'' +
                ", optionImage4='" + this.optionImage4 + '\'' +
                ", optionImage5='" + this.optionImage5 + '\'' +
                ", questionImage='" + this.questionImage + '\'' +
                '}';
    }

    public String getId() {
        return this.id;
    }

    public String getQuestionNumber() {
        return this.questionNumber;
    }

    public String getQuizId() {
        return this.quizId;
    }

    /**
     * Trims on every read and leaves the stored value unchanged. For example, "  What is 2+2?\n"
     * comes back as "What is 2+2?". The question must be non-null here: a missing question key or
     * setQuestion(null) makes this call throw NullPointerException.
     */
    public String getQuestion() {
        return this.question.trim();
    }

    public String getOption1() {
        return this.option1;
    }

    public String getOption2() {
        return this.option2;
    }

    public String getOption3() {
        return this.option3;
    }

    public String getOption4() {
        return this.option4;
    }

    public String getOption5() {
        return this.option5;
    }

    public String getAnswer() {
        return this.answer;
    }

    public String getSolutionHeading() {
        return this.solutionHeading;
    }

    public String getSolutionText() {
        return this.solutionText;
    }

    public String getSolutionImage() {
        return this.solutionImage;
    }

    public String getSolutionVideo() {
        return this.solutionVideo;
    }

    public String getCorrectScore() {
        return this.correctScore;
    }

    public String getNegativeScore() {
        return this.negativeScore;
    }

    public String getDifficultyLevel() {
        return this.difficultyLevel;
    }

    public String getSelectedOption() {
        return this.selectedOption;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuestionNumber(String questionNumber) {
        this.questionNumber = questionNumber;
    }

    public void setQuizId(String quizId) {
        this.quizId = quizId;
    }

    /**
     * Stores the text untrimmed. Trimming happens only in getQuestion.
     */
    public void setQuestion(String question) {
        this.question = question;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public void setOption5(String option5) {
        this.option5 = option5;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setSolutionHeading(String solutionHeading) {
        this.solutionHeading = solutionHeading;
    }

    public void setSolutionText(String solutionText) {
        this.solutionText = solutionText;
    }

    public void setSolutionImage(String solutionImage) {
        this.solutionImage = solutionImage;
    }

    public void setSolutionVideo(String solutionVideo) {
        this.solutionVideo = solutionVideo;
    }

    public void setCorrectScore(String correctScore) {
        this.correctScore = correctScore;
    }

    public void setNegativeScore(String negativeScore) {
        this.negativeScore = negativeScore;
    }

    public void setDifficultyLevel(String difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    /**
     * Replaces the selected option directly, with no check that the value matches one of the five
     * options.
     */
    public void setSelectedOption(String selectedOption) {
        this.selectedOption = selectedOption;
    }
}
