/*
 * Plain holder for an event: its own id, a wayId, an eventTypeId and a list of OtherContextBean
 * entries. The ids are kept as strings and are not resolved here. The list is null until set, and
 * the getter returns the same instance that was stored.
 */
package com.norvetro.lockview.bean.event;

import com.norvetro.lockview.bean.tool.OtherContextBean;

import java.util.ArrayList;

public class EventBean {
	private String id;
	private String wayId;
	private String eventTypeId;
	private ArrayList<OtherContextBean> otherContextList;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getWayId() {
		return wayId;
	}

	public void setWayId(String wayId) {
		this.wayId = wayId;
	}

	public String getEventTypeId() {
		return eventTypeId;
	}

	public void setEventTypeId(String eventTypeId) {
		this.eventTypeId = eventTypeId;
	}

	public ArrayList<OtherContextBean> getOtherContextList() {
		return otherContextList;
	}

	public void setOtherContextList(ArrayList<OtherContextBean> otherContextList) {
		this.otherContextList = otherContextList;
	}

}
