/*
 * Describes one animation entry: an event string, a source string, float time and later values,
 * and a list of image strings.
 */
package com.norvetro.lockview.bean.tool;

import java.util.ArrayList;

public class AnimBean {
	private String event;
	private String src;
	private float time;
	private float later;
	/**
	 * The getter and setter pass this same list reference, and the list stays null until set.
	 */
	private ArrayList<String> imgs;

	public void setEvent(String event) {
		this.event = event;
	}

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public float getTime() {
		return time;
	}

	public void setTime(float time) {
		this.time = time;
	}

	public void setLater(float later) {
		this.later = later;
	}

	public ArrayList<String> getImgs() {
		return imgs;
	}

	public void setImgs(ArrayList<String> imgs) {
		this.imgs = imgs;
	}

}
