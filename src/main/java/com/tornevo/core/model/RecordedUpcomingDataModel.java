/*
 * Groups two lists parsed from JSON: recorded items as AllRecordModel and upcoming items as
 * LiveVideoModel. Either list is null when its key is absent. toString prints both lists through
 * their elements' toString.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RecordedUpcomingDataModel{

	public List<AllRecordModel> getRecorded() {
		return recorded;
	}

	public List<LiveVideoModel> getUpcoming() {
		return upcoming;
	}

	public void setRecorded(List<AllRecordModel> recorded) {
		this.recorded = recorded;
	}

	public void setUpcoming(List<LiveVideoModel> upcoming) {
		this.upcoming = upcoming;
	}

	@Override
	public String toString(){
		return 
				"RecordedUpcomingDataModel{" + 
						"recorded = '" + recorded + '\'' + 
						",upcoming = '" + upcoming + '\'' + 
						"}";
	}

	/**
	 * The fields are declared after the accessors. Gson still binds them by their annotations.
	 */
	@SerializedName("recorded")
	private List<AllRecordModel> recorded;

	@SerializedName("upcoming")
	private List<LiveVideoModel> upcoming;
}
