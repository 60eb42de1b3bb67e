package com.norvetro.lockview.data.readXml;

import android.content.Context;
import android.util.Xml;

import com.norvetro.lockview.bean.moudle.AnimMoudleBean;
import com.norvetro.lockview.bean.tool.AnimBean;
import com.norvetro.lockview.data.CacheForOwnDesign;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * Parses moudle_anim.xml into animation modules, each with its list of animation frames.
 */
public class InitAnimMoudle {

	private Context mContext;

	public InitAnimMoudle(Context context) {
		mContext = context;
	}

	public void init() {

		ArrayList<AnimMoudleBean> moudleAnims = null;
		InputStream inputStream = null;

		try {
			inputStream = mContext.getAssets().open(
					CacheForOwnDesign.moudleAnimPath);
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (inputStream != null) {
			try {
				moudleAnims = getContext(inputStream);
			} catch (Exception e) {// 捕获XML解析异常
				e.printStackTrace();
			}
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Writes through getMoudleBean(), which creates the bean if needed.
			if (moudleAnims != null) {
				// 设置数据
				CacheForOwnDesign.getMoudleBean().setAnimMoudleList(
						moudleAnims);
			}

		}

	}

	/*
	 * 调用pullparser来进行解析
	 */
	private ArrayList<AnimMoudleBean> getContext(InputStream xml)
			throws Exception {

		ArrayList<AnimMoudleBean> animMoudleList = null;
		AnimMoudleBean animMoudleBean = null;
		ArrayList<AnimBean> animList = null;

		XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建XmlPullParser
		parser.setInput(xml, "UTF-8"); // 设置输入流 并指明编码方式

		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				animMoudleList = new ArrayList<AnimMoudleBean>();
				break;
			case XmlPullParser.START_TAG:
				if ("moudleAnim".equals(parser.getName())) {
					String moudleAnimId = parser.getAttributeValue(0);

					animMoudleBean = new AnimMoudleBean();
					animMoudleBean.setId(moudleAnimId);

					animList = new ArrayList<AnimBean>();
				}

				if ("anim".equals(parser.getName())) {
					if ("anim".equals(parser.getName())) {
						// Anim attributes are positional: event, src, time, later. For example,
						// src "a.png" is stored as "ownDesignPackage/a.png". A non-numeric time or
						// later throws NumberFormatException and the whole list is discarded.
						String event = parser.getAttributeValue(0);
						String src = CacheForOwnDesign.mainPath
								+ parser.getAttributeValue(1);
						float time = Float
								.valueOf(parser.getAttributeValue(2)).floatValue();
						float later = Float
								.valueOf(parser.getAttributeValue(3)).floatValue();

						AnimBean animBean = new AnimBean();

						animBean.setEvent(event);
						animBean.setSrc(src);
						animBean.setTime(time);
						animBean.setLater(later);

						animList.add(animBean);
					}
				}
				break;
			case XmlPullParser.END_TAG:
				// A module is added only at its closing tag, once its frames are attached.
				if ("moudleAnim".equals(parser.getName())) {
					animMoudleBean.setAnimList(animList);
					animList = null;
					animMoudleList.add(animMoudleBean);
					animMoudleBean = null;
				}
				break;
			}
			eventType = parser.next();
		}

		return animMoudleList;
	}

}
