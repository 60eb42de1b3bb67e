/*
 * Mutable holder for one context entry: a float position (x, y) and width, plus string ids for a
 * module type, module, all-event set and action, all filled through setters and read through
 * getters without any validation.
 */
package com.norvetro.lockview.bean;

public class ContextBean {
	private String id;
	/**
	 * Until a setter runs, the float fields stay 0 and the string fields stay null.
	 */
	private float x;
	private float y;
	private float width;
	private String moduleType;
	private String moduleId;
	private String allEventId;
	private String actionId;

	public void setId(String id) {
		this.id = id;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public String getModuleType() {
		return moduleType;
	}

	public void setModuleType(String moduleType) {
		this.moduleType = moduleType;
	}

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public String getAllEventId() {
		return allEventId;
	}

	public void setAllEventId(String allEventId) {
		this.allEventId = allEventId;
	}

	public String getActionId() {
		return actionId;
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

}
