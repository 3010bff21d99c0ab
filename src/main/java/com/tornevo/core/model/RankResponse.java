/*
 * Wraps a RankModel payload with a message and a status code parsed from JSON. message is typed
 * int, so Gson accepts a numeric message. A non-numeric string under that key fails
 * deserialization. Both ints default to 0 when their keys are absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class RankResponse {

	@SerializedName("data")
	private RankModel data;

	@SerializedName("message")
	private int message;

	@SerializedName("status")
	private int status;

	@Override
	public String toString(){
		return 
				"RankResponse{" + 
						"data = '" + data + '\'' + 
						",message = '" + message + '\'' + 
						",status = '" + status + '\'' + 
						"}";
	}

	public RankModel getData(){
		return data;
	}

	public int getMessage(){
		return message;
	}

	public int getStatus(){
		return status;
	}

	public void setData(RankModel data) {
		this.data = data;
	}

	public void setMessage(int message) {
		this.message = message;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
