package com.norvetro.lockview.bean.tool;

/*
 * 模块由于不同事件触发会影响其他模块的显示等 ，这个类相关
 * 模块ID，
 * 监听类型，
 * 
 */
public class ContextAndEventBean {
	
	/**
	 * Plain holder; both fields are null until their setters are called.
	 */
	private String contextId;//模块ID
	private String event; //监听类型
	
	

	public String getContextId() {
		return contextId;
	}

	public void setContextId(String contextId) {
		this.contextId = contextId;
	}

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

}
