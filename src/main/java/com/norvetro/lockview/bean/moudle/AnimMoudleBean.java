/*
 * Groups AnimBean entries under an id; the list is stored and returned by reference, so changes
 * made through either side are shared.
 */
package com.norvetro.lockview.bean.moudle;

import com.norvetro.lockview.bean.tool.AnimBean;

import java.util.ArrayList;

public class AnimMoudleBean {
	private String id;
	private ArrayList<AnimBean> animList;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public ArrayList<AnimBean> getAnimList() {
		return animList;
	}

	public void setAnimList(ArrayList<AnimBean> animList) {
		this.animList = animList;
	}

}
