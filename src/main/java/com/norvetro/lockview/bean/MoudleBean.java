/*
 * Holds three separate lists, one each of AnimMoudleBean, TimeMoudleBean and DateMoudleBean, with
 * plain getters and setters. Each list is null until its setter runs. Getters return the stored
 * list itself, so changes made through a returned list show in this bean.
 */
package com.norvetro.lockview.bean;

import com.norvetro.lockview.bean.moudle.AnimMoudleBean;
import com.norvetro.lockview.bean.moudle.DateMoudleBean;
import com.norvetro.lockview.bean.moudle.TimeMoudleBean;

import java.util.ArrayList;

public class MoudleBean {
	private ArrayList<AnimMoudleBean> animMoudleList;
	private ArrayList<TimeMoudleBean> timeMoudleList;
	private ArrayList<DateMoudleBean> dateMoudleList;

	public ArrayList<AnimMoudleBean> getAnimMoudleList() {
		return animMoudleList;
	}

	public void setAnimMoudleList(ArrayList<AnimMoudleBean> animMoudleList) {
		this.animMoudleList = animMoudleList;
	}

	public ArrayList<TimeMoudleBean> getTimeMoudleList() {
		return timeMoudleList;
	}

	public void setTimeMoudleList(ArrayList<TimeMoudleBean> timeMoudleList) {
		this.timeMoudleList = timeMoudleList;
	}

	public ArrayList<DateMoudleBean> getDateMoudleList() {
		return dateMoudleList;
	}

	public void setDateMoudleList(ArrayList<DateMoudleBean> dateMoudleList) {
		this.dateMoudleList = dateMoudleList;
	}
}
