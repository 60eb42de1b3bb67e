/*
 * Holds three strings (an id, a type and a context id), set and read directly without validation;
 * each is null until set.
 */
package com.norvetro.lockview.bean.function;

public class FunctionBean {
	private String id;
	private String type;
	private String contextId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContextId() {
		return contextId;
	}

	public void setContextId(String contextId) {
		this.contextId = contextId;
	}

}
