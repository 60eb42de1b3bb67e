package com.norvetro.lockview.data.readXml;

import android.content.Context;
import android.util.Xml;

import com.norvetro.lockview.bean.event.AllEventBean;
import com.norvetro.lockview.bean.event.EventBean;
import com.norvetro.lockview.data.CacheForOwnDesign;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * Parses allEvents.xml into event groups, each holding its event entries, and caches them.
 */
public class InitAllEvents {

	private Context mContext;

	public InitAllEvents(Context context) {
		mContext = context;
	}

	public void init() {

		ArrayList<AllEventBean> allEvents = null;
		InputStream inputStream = null;

		try {
			inputStream = mContext.getAssets().open(CacheForOwnDesign.allEventPath);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// On a missing file or a parse error, allEventList is never set and stays null.
		if (inputStream != null) {
			try {
				allEvents = getContext(inputStream);
			} catch (Exception e) {// 捕获XML解析异常
				e.printStackTrace();
			}
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			if (allEvents != null) {
				//设置数据
				CacheForOwnDesign.setAllEventList(allEvents);
				
			}
			
		}

	}

	/*
	 * 调用pullparser来进行解析
	 */
	private ArrayList<AllEventBean> getContext(InputStream xml) throws Exception {

		ArrayList<AllEventBean> allEventList = null;
		AllEventBean allEventBean = null;
		ArrayList<EventBean> eventList = null;

		XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建XmlPullParser
		parser.setInput(xml, "UTF-8"); // 设置输入流 并指明编码方式

		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				allEventList = new ArrayList<AllEventBean>();
				break;
			case XmlPullParser.END_DOCUMENT:
				if ("events".equals(parser.getName())) {
					allEventList.add(allEventBean);
					allEventBean = null;
				}
				break;
			case XmlPullParser.START_TAG:
				if ("events".equals(parser.getName())) {
					// In an events tag the first attribute is the group id.
					String Id = parser.getAttributeValue(0);
					allEventBean = new AllEventBean();
					
					allEventBean.setId(Id);
					
					eventList = new ArrayList<EventBean>();
				}

				if ("event".equals(parser.getName())) {
					if ("event".equals(parser.getName())) {
						// Event attributes are positional: id, way id, event type id. Index 3 is
						// also read, so an event needs at least four attributes; fewer throws and
						// the whole list is lost.
						String id = parser.getAttributeValue(0);
						String wayId = parser.getAttributeValue(1);
						String eventTypeId = parser.getAttributeValue(2);
						
						parser.getAttributeValue(3);
						
						EventBean eventBean = new EventBean();
						
						eventBean.setId(id);
						eventBean.setWayId(wayId);
						eventBean.setEventTypeId(eventTypeId);
						
						eventList.add(eventBean);
					}
				}
				break;
			case XmlPullParser.END_TAG:
				// The group's event list is attached at its closing tag. An event tag before any
				// events tag adds to a null list and throws.
				if ("events".equals(parser.getName())) {
					allEventBean.setContextAndEventList(eventList);
					eventList = null;
					allEventList.add(allEventBean);
					allEventBean = null;
				}
				break;
			}
			eventType = parser.next();
		}

		return allEventList;
	}

}
