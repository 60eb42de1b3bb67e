/*
 * Pairs an id with a list of EventBean entries.
 */
package com.norvetro.lockview.bean.event;

import java.util.ArrayList;

public class AllEventBean {
	private String id;
	/**
	 * The getter and setter pass this same list reference, with no copy and no null check.
	 */
	private ArrayList<EventBean> contextAndEventList;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public ArrayList<EventBean> getContextAndEventList() {
		return contextAndEventList;
	}

	public void setContextAndEventList(ArrayList<EventBean> contextAndEventList) {
		this.contextAndEventList = contextAndEventList;
	}

}
