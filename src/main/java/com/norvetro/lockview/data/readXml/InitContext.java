package com.norvetro.lockview.data.readXml;

import android.content.Context;
import android.util.Xml;

import com.norvetro.lockview.bean.ContextBean;
import com.norvetro.lockview.data.CacheForOwnDesign;
import com.norvetro.lockview.tool.CoorCount;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * Parses contextLock.xml into the layout modules that every other loader and sprite refers to.
 */
public class InitContext {

	private Context mContext;

	public InitContext(Context context) {
		mContext = context;
	}

	public void init() {

		ArrayList<ContextBean> contexts = null;
		InputStream inputStream = null;

		try {
			inputStream = mContext.getAssets().open(CacheForOwnDesign.contextPath);
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (inputStream != null) {
			try {
				contexts = getContext(inputStream);
			} catch (Exception e) {// 捕获XML解析异常
				e.printStackTrace();
			}
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Only a successful parse replaces the cached list; on failure it stays empty, and
			// Init retries on its next call.
			if (contexts != null) {
				//设置数据
				CacheForOwnDesign.setContextList(contexts);
				System.out.println("模块数为："+contexts.size());
				System.out.println("模块数为："+CacheForOwnDesign.getContextList().size());
			}
			
		}

	}

	/*
	 * 调用pullparser来进行解析
	 */
	private ArrayList<ContextBean> getContext(InputStream xml) throws Exception {

		ArrayList<ContextBean> contextlist = null;
		ContextBean contextBean = null;

		XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建XmlPullParser
		parser.setInput(xml, "UTF-8"); // 设置输入流 并指明编码方式

		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				contextlist = new ArrayList<ContextBean>();
				break;
			case XmlPullParser.START_TAG:
				if ("context".equals(parser.getName())) {
					// Context attributes are positional: id, x, y, width, module type, module id,
					// event group id, action id. At least eight are required.
					String Id = parser.getAttributeValue(0);
					// Float.valueOf throws on non-numeric text, which discards the whole layout.
					float x = Float.valueOf(parser.getAttributeValue(1));
					float y = Float.valueOf(parser.getAttributeValue(2));
					float width = Float.valueOf(parser.getAttributeValue(3));
					String modulType = parser.getAttributeValue(4);
					String modulId = parser.getAttributeValue(5);
					String allEventId = parser.getAttributeValue(6);
					String actionsId = parser.getAttributeValue(7);
					
					contextBean = new ContextBean();
					
					contextBean.setId(Id);
					// x and y go through CoorCount with the context; width is stored as read.
					contextBean.setX(CoorCount.getX(mContext, x));
					contextBean.setY(CoorCount.getY(mContext, y));
					contextBean.setWidth(width);
					contextBean.setModuleType(modulType);
					contextBean.setModuleId(modulId);
					contextBean.setAllEventId(allEventId);
					contextBean.setActionId(actionsId);
					
				}
				break;
			case XmlPullParser.END_TAG:
				if ("context".equals(parser.getName())) {
					// A context is added only at its closing tag.
					contextlist.add(contextBean);
					contextBean = null;
				}
				break;
			}
			eventType = parser.next();
		}

		return contextlist;
	}

}
