package com.norvetro.lockview.bean.tool;

/**
 * Plain holder of a module ID and event type; both fields start null.
 */
public class OtherContextBean {

	private String contextId;// 模块ID
	private String eventId;// 事件类型

	public String getContextId() {
		return contextId;
	}

	public void setContextId(String contextId) {
		this.contextId = contextId;
	}

	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

}
