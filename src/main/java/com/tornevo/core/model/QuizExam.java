/*
 * Pairs an exam name with an integer category, mapped by Gson; Gson builds it through the empty
 * constructor, and a missing category key leaves 0.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class QuizExam {
	@SerializedName("exam")
	private String exam;
	@SerializedName("category")
	private int category;

	public QuizExam() {

	}

	public QuizExam(String exam, int category) {
		this.exam = exam;
		this.category = category;
	}

	public int getCategory() {
		return category;
	}

	public String getExam() {
		return exam;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public void setExam(String exam) {
		this.exam = exam;
	}
}
