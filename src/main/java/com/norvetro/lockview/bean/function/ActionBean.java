package com.norvetro.lockview.bean.function;

import java.util.ArrayList;

/**
 * One action read from action.xml: its id plus the actionSon entries listed under it.
 */
public class ActionBean {
	
	private String id;
	private ArrayList<ActionSonBean> sonList;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public ArrayList<ActionSonBean> getSonList() {
		return sonList;
	}
	public void setSonList(ArrayList<ActionSonBean> sonList) {
		this.sonList = sonList;
	}
	
	

}
