/*
 * Carries one test question: its ids, prompt, up to ten text options, ten option images, three
 * image links, the answer, and classification and marking fields. Gson maps each field to a
 * snake_case JSON key. Objects are built either by Gson from a response or by the forty-argument
 * constructor, then read through getters or changed through setters; no method checks fields or
 * links one to another. Every field is a String, counts and marks included, so numeric use needs
 * parsing by the caller.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class QuestionResponseModel {

    /**
     * id, testSeriesId and testId are three separate string identifiers; the question refers to
     * its test and series only through these values, not through object references.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("test_series_id")
    private String testSeriesId;
    @SerializedName("test_id")
    private String testId;
    /**
     * questionType is free text here; nothing in the class limits it to a set of values or ties it
     * to which option fields are filled.
     */
    @SerializedName("question_type")
    private String questionType;
    @SerializedName("question")
    private String question;
    /**
     * Options occupy ten fixed fields, option_1 to option_10; for a question with four options
     * whose JSON omits the other keys, option5 to option10 stay null.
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
    @SerializedName("option_6")
    private String option6;
    @SerializedName("option_7")
    private String option7;
    @SerializedName("option_8")
    private String option8;
    @SerializedName("option_9")
    private String option9;
    @SerializedName("option_10")
    private String option10;
    /**
     * Option images share the suffixes 1 to 10 with the option fields but are stored
     * independently, so pairing option3 with optionImage3 rests only on that shared number.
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
    @SerializedName("option_image_6")
    private String optionImage6;
    @SerializedName("option_image_7")
    private String optionImage7;
    @SerializedName("option_image_8")
    private String optionImage8;
    @SerializedName("option_image_9")
    private String optionImage9;
    @SerializedName("option_image_10")
    private String optionImage10;
    /**
     * Only three image links exist for the question itself, apart from the ten per-option images.
     */
    @SerializedName("image_link_1")
    private String imageLink1;
    @SerializedName("image_link_2")
    private String imageLink2;
    @SerializedName("image_link_3")
    private String imageLink3;
    /**
     * The answer is stored as given; nothing here compares it with the options or checks its
     * format.
     */
    @SerializedName("answer")
    private String answer;
    /**
     * difficultyLevel, topic, exam, sectionId, subject and concept are kept as separate text
     * labels, and no relation between them is enforced.
     */
    @SerializedName("difficulty_level")
    private String difficultyLevel;
    @SerializedName("topic")
    private String topic;
    @SerializedName("exam")
    private String exam;
    @SerializedName("section_id")
    private String sectionId;
    @SerializedName("subject")
    private String subject;
    @SerializedName("concept")
    private String concept;
    /**
     * reportCount is text, so raising it from "4" to "5" means parsing, adding and writing a
     * string back through setReportCount.
     */
    @SerializedName("report_count")
    private String reportCount;
    /**
     * Marks are text too; joining positiveMarks "2" and negativeMarks "0.5" with + gives "20.5",
     * so both must be parsed, for example with Double.parseDouble, before any arithmetic.
     */
    @SerializedName("positive_marks")
    private String positiveMarks;
    @SerializedName("negative_marks")
    private String negativeMarks;
    @SerializedName("question_heading")
    private String questionHeading;
    @SerializedName("directive")
    private String directive;

    /**
     * Takes all forty fields positionally in declaration order. Because every parameter is a
     * String, swapping two arguments still compiles and quietly stores values in the wrong fields;
     * passing an option image where option1 belongs would put the image text into option1. A new
     * field needs an entry in this parameter list, the assignment block, toString, and a getter
     * and setter.
     */
    public QuestionResponseModel(String id, String testSeriesId, String testId, String questionType, String question,
                                 String option1, String option2, String option3, String option4, String option5, String option6,
                                 String option7, String option8, String option9, String option10, String optionImage1,
                                 String optionImage2, String optionImage3, String optionImage4, String optionImage5, String optionImage6,
                                 String optionImage7, String optionImage8, String optionImage9, String optionImage10,
                                 String imageLink1, String imageLink2, String imageLink3, String answer, String difficultyLevel,
                                 String topic, String exam, String sectionId, String subject, String concept,
                                 String reportCount, String positiveMarks, String negativeMarks, String questionHeading, String directive) {
        this.id = id;
        this.testSeriesId = testSeriesId;
        this.testId = testId;
        this.questionType = questionType;
        this.question = question;
        // Assignments follow the parameters one to one; no value is trimmed, checked or defaulted,
        // so null arguments stay null.
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.option6 = option6;
        this.option7 = option7;
        this.option8 = option8;
        this.option9 = option9;
        this.option10 = option10;
        this.optionImage1 = optionImage1;
        this.optionImage2 = optionImage2;
        this.optionImage3 = optionImage3;
        this.optionImage4 = optionImage4;
        this.optionImage5 = optionImage5;
        this.optionImage6 = optionImage6;
        this.optionImage7 = optionImage7;
        this.optionImage8 = optionImage8;
        this.optionImage9 = optionImage9;
        this.optionImage10 = optionImage10;
        this.imageLink1 = imageLink1;
        this.imageLink2 = imageLink2;
        this.imageLink3 = imageLink3;
        this.answer = answer;
        this.difficultyLevel = difficultyLevel;
        this.topic = topic;
        this.exam = exam;
        this.sectionId = sectionId;
        this.subject = subject;
        this.concept = concept;
        this.reportCount = reportCount;
        this.positiveMarks = positiveMarks;
        this.negativeMarks = negativeMarks;
        this.questionHeading = questionHeading;
        this.directive = directive;
    }

    /**
     * Lists every field in declaration order, each wrapped in quotes without escaping, so an unset
     * option prints as option5='null'. Question text that holds quotes or newlines is printed as
     * is, which means the output cannot be parsed back reliably.
     */
    @Override
    public String toString() {
        return "QuestionResponseModel{" +
                "id='" + id + '\'' +
                ", testSeriesId='" + testSeriesId + '\'' +
                ", testId='" + testId + '\'' +
                ", questionType='" + questionType + '\'' +
                ", question='" + question + '\'' +
                ", option1='" + option1 + '\'' +
                ", option2='" + option2 + '\'' +
                ", option3='" + option3 + '\'' +
                ", option4='" + option4 + '\'' +
                ", option5='" + option5 + '\'' +
                ", option6='" + option6 + '\'' +
                ", option7='" + option7 + '\'' +
                ", option8='" + option8 + '\'' +
                ", option9='" + option9 + '\'' +
                ", option10='" + option10 + '\'' +
                ", optionImage1='" + optionImage1 + '\'' +
                ", optionImage2='" + optionImage2 + '\'' +
                ", optionImage3='" + optionImage3 + '\'' +
                ", optionImage4='" + optionImage4 + '\'' +
                ", optionImage5='" + optionImage5 + '\'' +
                ", optionImage6='" + optionImage6 + '\'' +
                ", optionImage7='" + optionImage7 + '\'' +
                ", optionImage8='" + optionImage8 + '\'' +
                ", optionImage9='" + optionImage9 + '\'' +
                ", optionImage10='" + optionImage10 + '\'' +
                ", imageLink1='" + imageLink1 + '\'' +
                ", imageLink2='" + imageLink2 + '\'' +
                ", imageLink3='" + imageLink3 + '\'' +
                ", answer='" + answer + '\'' +
                ", difficultyLevel='" + difficultyLevel + '\'' +
                ", topic='" + topic + '\'' +
                ", exam='" + exam + '\'' +
                ", sectionId='" + sectionId + '\'' +
                ", subject='" + subject + '\'' +
                ", concept='" + concept + '\'' +
                ", reportCount='" + reportCount + '\'' +
                ", positiveMarks='" + positiveMarks + '\'' +
                ", negativeMarks='" + negativeMarks + '\'' +
                ", questionHeading='" + questionHeading + '\'' +
                ", directive='" + directive + '\'' +
                '}';
    }

    /**
     * Getters are sorted alphabetically by field name rather than by declaration, so getOption10
     * follows getOption1 and getOptionImage10 follows getOptionImage1.
     */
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

    /**
     * Returns the question's own id, distinct from the values of getTestId and getTestSeriesId.
     */
    public String getId() {
        return id;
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

    public String getOption1() {
        return option1;
    }

    public String getOption10() {
        return option10;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getOption5() {
        return option5;
    }

    public String getOption6() {
        return option6;
    }

    public String getOption7() {
        return option7;
    }

    public String getOption8() {
        return option8;
    }

    public String getOption9() {
        return option9;
    }

    public String getOptionImage1() {
        return optionImage1;
    }

    public String getOptionImage10() {
        return optionImage10;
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

    public String getOptionImage6() {
        return optionImage6;
    }

    public String getOptionImage7() {
        return optionImage7;
    }

    public String getOptionImage8() {
        return optionImage8;
    }

    public String getOptionImage9() {
        return optionImage9;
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

    public String getQuestionType() {
        return questionType;
    }

    public String getReportCount() {
        return reportCount;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSubject() {
        return subject;
    }

    public String getTestId() {
        return testId;
    }

    public String getTestSeriesId() {
        return testSeriesId;
    }

    public String getTopic() {
        return topic;
    }

    /**
     * Setters follow the same alphabetical order and assign without validation, so any text, null
     * included, can replace a value the constructor or Gson had set.
     */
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

    public void setId(String id) {
        this.id = id;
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

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public void setOption10(String option10) {
        this.option10 = option10;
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

    public void setOption6(String option6) {
        this.option6 = option6;
    }

    public void setOption7(String option7) {
        this.option7 = option7;
    }

    public void setOption8(String option8) {
        this.option8 = option8;
    }

    public void setOption9(String option9) {
        this.option9 = option9;
    }

    public void setOptionImage1(String optionImage1) {
        this.optionImage1 = optionImage1;
    }

    public void setOptionImage10(String optionImage10) {
        this.optionImage10 = optionImage10;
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

    public void setOptionImage6(String optionImage6) {
        this.optionImage6 = optionImage6;
    }

    public void setOptionImage7(String optionImage7) {
        this.optionImage7 = optionImage7;
    }

    public void setOptionImage8(String optionImage8) {
        this.optionImage8 = optionImage8;
    }

    public void setOptionImage9(String optionImage9) {
        this.optionImage9 = optionImage9;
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

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setReportCount(String reportCount) {
        this.reportCount = reportCount;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public void setTestSeriesId(String testSeriesId) {
        this.testSeriesId = testSeriesId;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

}
