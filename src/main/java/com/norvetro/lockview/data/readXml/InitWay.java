/*
 * Parses path definitions ("way" elements) from the asset at CacheForOwnDesign.wayPath and stores
 * them through CacheForOwnDesign.setWayList. init opens the asset, runs getContext, closes the
 * stream, and replaces the cached list only when parsing returned one. getContext builds a WayBean
 * for each way element from its id and two boolean flags. It then collects the coor children that
 * follow into CoorBean points, converting their end coordinates through CoorCount with the
 * context. When the way's end tag arrives, the points are attached and the way is appended to the
 * result.
 */
package com.norvetro.lockview.data.readXml;

import android.content.Context;
import android.util.Xml;

import com.norvetro.lockview.bean.event.CoorBean;
import com.norvetro.lockview.bean.event.WayBean;
import com.norvetro.lockview.data.CacheForOwnDesign;
import com.norvetro.lockview.tool.CoorCount;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * Description:解析way
 */
public class InitWay {
	
	/*获得配置文件的InputStream*/
	private Context mContext;
	
	public InitWay(Context context) {
		this.mContext = context;
	}
	
	/**
	 * 解析
	 */
	public void init(){
		InputStream inputStream = null;
		//array
		ArrayList<WayBean> list = null;
		
		try {
			inputStream = mContext.getAssets().open(CacheForOwnDesign.wayPath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (inputStream!=null) {
			try {
				// A parse exception is printed and leaves list null, so the stream is still closed
				// and the cached ways are kept.
				list = getContext(inputStream);
			}catch (Exception e) {
				e.printStackTrace();
			}
			try {
				inputStream.close();
			}catch (IOException e) {
				e.printStackTrace();
			}
			if (list!=null) {
				CacheForOwnDesign.setWayList(list);
			}
		}
	}
	
	/**
	 * 返回解析完成的array
	 * @param inputStream
	 * @return ArrayList<WayBean>
	 * @throws Exception
	 */
	private ArrayList<WayBean> getContext(InputStream inputStream)throws Exception{
		//array
		ArrayList<WayBean> list = null;
		WayBean bean = null;
		
		ArrayList<CoorBean> cooreList = null;
		
		XmlPullParser xmlPullParser = Xml.newPullParser();
		xmlPullParser.setInput(inputStream, "UTF-8");
		//事件类型
		int evenType = xmlPullParser.getEventType();
		//解析不结束
		while (evenType != XmlPullParser.END_DOCUMENT) {
			switch (evenType) {
			case XmlPullParser.START_DOCUMENT:
				//开始文档
				list = new ArrayList<WayBean>();
				break;
			case XmlPullParser.END_DOCUMENT:
				//解析结束
				if ("way".equals(xmlPullParser.getName())) {
					list.add(bean);
					bean = null;
				}
				break;
			case XmlPullParser.START_TAG:
				//开始元素
				if ("way".equals(xmlPullParser.getName())) {
					String id=xmlPullParser.getAttributeValue(0);
					// Boolean.valueOf gives true only for the text "true" in any letter case; any
					// other text yields false instead of an error, unlike the Float fields below.
					boolean auton=Boolean.valueOf(xmlPullParser.getAttributeValue(1));
					boolean loop=Boolean.valueOf(xmlPullParser.getAttributeValue(2));
					bean = new WayBean();
					bean.setId(id);
					bean.setAuton(auton);
					bean.setLoop(loop);
					// Each way gets its own point list, so coor elements must come after a way
					// start tag for cooreList to exist.
					cooreList=new ArrayList<CoorBean>();
				}
				if ("coor".equals(xmlPullParser.getName())) {
					if ("coor".equals(xmlPullParser.getName())) {
						// The six coor attributes are read by position: endX, endY, r, center,
						// linearIdMove, linearIdSpeed, in that order.
						float endX=Float.valueOf(xmlPullParser.getAttributeValue(0));
						float endY=Float.valueOf(xmlPullParser.getAttributeValue(1));
						
						float r=Float.valueOf(xmlPullParser.getAttributeValue(2));
						boolean center=Boolean.valueOf(xmlPullParser.getAttributeValue(3));
						
						String linearIdMove=xmlPullParser.getAttributeValue(4);
						String linearIdSpeed=xmlPullParser.getAttributeValue(5);
						
						CoorBean coorBean=new CoorBean();
						// Only the end coordinates are converted through CoorCount with the
						// context; r is stored as read.
						coorBean.setEndX(CoorCount.getX(mContext, endX));
						coorBean.setEndY(CoorCount.getY(mContext, endY));
						coorBean.setR(r);
						coorBean.setCenter(center);
						coorBean.setLinearIdMove(linearIdMove);
						coorBean.setLinearIdSpeed(linearIdSpeed);
						
						cooreList.add(coorBean);
					}
				}
				break;
			case XmlPullParser.TEXT:
				//文本节点
				break;
			case XmlPullParser.END_TAG:
				//结束元素
				if ("way".equals(xmlPullParser.getName())) {
					// The collected points are attached to the way and the working references
					// cleared before the next way starts.
					bean.setCoorArray(cooreList);
					cooreList=null;
					list.add(bean);
					bean = null;
				}
				break;
			default:
				break;
			}
			evenType = xmlPullParser.next();
		}
		return list;
	}
}
