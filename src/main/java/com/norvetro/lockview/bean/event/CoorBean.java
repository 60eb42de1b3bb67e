/*
 * One entry of WayBean's coorArray, holding an end position endX/endY, the isCenter flag, the
 * field r and two string ids, linearIdMove and linearIdSpeed. Nothing here checks or resolves the
 * ids. Floats start at 0, the flag at false and the strings at null until set.
 */
package com.norvetro.lockview.bean.event;

public class CoorBean {
	private float r;
	private float endX;
	private float endY;
	private boolean isCenter;
	private String linearIdMove;
	private String linearIdSpeed;

	public float getEndX() {
		return endX;
	}

	public void setEndX(float endX) {
		this.endX = endX;
	}

	public float getEndY() {
		return endY;
	}

	public void setEndY(float endY) {
		this.endY = endY;
	}

	public float getR() {
		return r;
	}

	public void setR(float r) {
		this.r = r;
	}

	public boolean isCenter() {
		return isCenter;
	}

	/**
	 * Paired with isCenter(), following bean naming for a boolean property.
	 */
	public void setCenter(boolean isCenter) {
		this.isCenter = isCenter;
	}

	public String getLinearIdMove() {
		return linearIdMove;
	}

	public void setLinearIdMove(String linearIdMove) {
		this.linearIdMove = linearIdMove;
	}

	public String getLinearIdSpeed() {
		return linearIdSpeed;
	}

	public void setLinearIdSpeed(String linearIdSpeed) {
		this.linearIdSpeed = linearIdSpeed;
	}

	
}
