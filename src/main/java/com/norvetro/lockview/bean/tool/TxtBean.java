/*
 * Holds text settings for an event: a float size, a color string and a ttfPath string; the event
 * can be set but has no getter.
 */
package com.norvetro.lockview.bean.tool;

public class TxtBean {
	private String event;
	private float size;
	private String color;
	private String ttfPath;

	public void setEvent(String event) {
		this.event = event;
	}

	public float getSize() {
		return size;
	}

	public void setSize(float size) {
		this.size = size;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getTtfPath() {
		return ttfPath;
	}

	public void setTtfPath(String ttfPath) {
		this.ttfPath = ttfPath;
	}

}
