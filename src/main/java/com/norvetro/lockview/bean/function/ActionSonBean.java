/*
 * Holds an id and a function id as plain strings, filled through setters.
 */
package com.norvetro.lockview.bean.function;

public class ActionSonBean {
	private String id;
	private String functionId;

	public void setId(String id) {
		this.id = id;
	}

	public String getFunctionId() {
		return functionId;
	}

	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}

}
