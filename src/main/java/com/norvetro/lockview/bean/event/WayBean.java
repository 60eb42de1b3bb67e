/*
 * Holds an id, the auton and loop flags and an ordered ArrayList of CoorBean entries. The flags
 * start false and the list null until the setters run. getCoorArray returns the stored list
 * itself.
 */
package com.norvetro.lockview.bean.event;

import java.util.ArrayList;

public class WayBean {
	private String id;
	private boolean auton;
	private boolean loop;
	private ArrayList<CoorBean> coorArray;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean isAuton() {
		return auton;
	}

	public void setAuton(boolean auton) {
		this.auton = auton;
	}

	public boolean isLoop() {
		return loop;
	}

	public void setLoop(boolean loop) {
		this.loop = loop;
	}

	public ArrayList<CoorBean> getCoorArray() {
		return coorArray;
	}

	public void setCoorArray(ArrayList<CoorBean> coorArray) {
		this.coorArray = coorArray;
	}

}
