/*
 * Groups TxtBean entries under an id, though the list field is named animList; the list is stored
 * and returned by reference.
 */
package com.norvetro.lockview.bean.moudle;

import com.norvetro.lockview.bean.tool.TxtBean;

import java.util.ArrayList;

public class DateMoudleBean {
	private String id;
	private ArrayList<TxtBean> animList;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public ArrayList<TxtBean> getAnimList() {
		return animList;
	}

	public void setAnimList(ArrayList<TxtBean> animList) {
		this.animList = animList;
	}

}
