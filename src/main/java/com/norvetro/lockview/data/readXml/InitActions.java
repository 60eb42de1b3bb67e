package com.norvetro.lockview.data.readXml;

import android.content.Context;
import android.util.Xml;

import com.norvetro.lockview.bean.function.ActionBean;
import com.norvetro.lockview.bean.function.ActionSonBean;
import com.norvetro.lockview.data.CacheForOwnDesign;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * Parses action.xml from assets into ActionBean objects and stores them in CacheForOwnDesign.
 */
public class InitActions {

	private Context mContext;

	public InitActions(Context context) {
		mContext = context;
	}

	public void init() {

		ArrayList<ActionBean> actions = null;
		InputStream inputStream = null;

		try {
			inputStream = mContext.getAssets().open(CacheForOwnDesign.actionPath);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// A missing asset or a failed parse leaves the cached action list as it was (null on first
		// load); the errors are only printed.
		if (inputStream != null) {
			try {
				actions = getContext(inputStream);
			} catch (Exception e) {// 捕获XML解析异常
				e.printStackTrace();
			}
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			if (actions != null) {
				//设置数据
				CacheForOwnDesign.setActionList(actions);
				
			}
			
		}

	}

	/*
	 * 调用pullparser来进行解析
	 */
	private ArrayList<ActionBean> getContext(InputStream xml) throws Exception {

		ArrayList<ActionBean> actionList = null;
		ActionBean actionBean = null;
		ArrayList<ActionSonBean> actionSonList = null;

		XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建XmlPullParser
		parser.setInput(xml, "UTF-8"); // 设置输入流 并指明编码方式

		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				actionList = new ArrayList<ActionBean>();
				break;
			case XmlPullParser.END_DOCUMENT:
				if ("action".equals(parser.getName())) {
					actionList.add(actionBean);
					actionBean = null;
				}
				break;
			case XmlPullParser.START_TAG:
				if ("action".equals(parser.getName())) {
					// Attributes are read by position, not by name. The first one is the action
					// id, and an action tag without attributes throws, which drops the whole file.
					String Id = parser.getAttributeValue(0);
					actionBean = new ActionBean();
					
					actionBean.setId(Id);
					
					actionSonList = new ArrayList<ActionSonBean>();
				}

				if ("actionSon".equals(parser.getName())) {
					if ("actionSon".equals(parser.getName())) {
						// In actionSon the first attribute is its id and the second its function
						// id. An actionSon outside an action tag adds to a null list and throws.
						String id = parser.getAttributeValue(0);
						String functionId = parser.getAttributeValue(1);
						
						
						ActionSonBean actionSonBean = new ActionSonBean();
						
						actionSonBean.setId(id);
						actionSonBean.setFunctionId(functionId);
						
						actionSonList.add(actionSonBean);
					}
				}
				break;
			case XmlPullParser.END_TAG:
				// An action joins the result only at its closing tag, after its son list is
				// attached.
				if ("action".equals(parser.getName())) {
					actionBean.setSonList(actionSonList);
					actionSonList = null;
					actionList.add(actionBean);
					actionBean = null;
				}
				break;
			}
			eventType = parser.next();
		}

		return actionList;
	}

}
