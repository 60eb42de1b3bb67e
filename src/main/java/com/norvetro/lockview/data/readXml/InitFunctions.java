/*
 * Reads function definitions from the asset at CacheForOwnDesign.functionPath and replaces the
 * cached function list with them. init opens the asset, lets getContext parse it, closes the
 * stream and calls CacheForOwnDesign.setFunctionList only when a list came back. getContext turns
 * each function element into a FunctionBean that holds its id, type and contextId.
 */
package com.norvetro.lockview.data.readXml;

import android.content.Context;
import android.util.Xml;

import com.norvetro.lockview.bean.function.FunctionBean;
import com.norvetro.lockview.data.CacheForOwnDesign;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * Description:
 * 解析functions
 */
public class InitFunctions {
	
	/*获得配置文件的InputStream*/
	private Context mContext;
	
	public InitFunctions(Context context) {
		this.mContext = context;
	}
	
	/**
	 * 解析
	 */
	public void init(){
		InputStream inputStream = null;
		//array
		ArrayList<FunctionBean> list = null;
		
		try {
			inputStream = mContext.getAssets().open(CacheForOwnDesign.functionPath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (inputStream!=null) {
			try {
				// Parse errors are printed and swallowed; list stays null, the stream is still
				// closed, and the cached list is not replaced.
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
				CacheForOwnDesign.setFunctionList(list);
			}
		}
	}
	
	/**
	 * 返回解析完成的array
	 * @param inputStream
	 * @return ArrayList<FunctionBean>
	 * @throws Exception
	 */
	private ArrayList<FunctionBean> getContext(InputStream inputStream)throws Exception{
		//array
		ArrayList<FunctionBean> list = null;
		FunctionBean bean = null;
		XmlPullParser xmlPullParser = Xml.newPullParser();
		xmlPullParser.setInput(inputStream, "UTF-8");
		//事件类型
		int evenType = xmlPullParser.getEventType();
		//解析不结束
		while (evenType != XmlPullParser.END_DOCUMENT) {
			switch (evenType) {
			case XmlPullParser.START_DOCUMENT:
				//开始文档
				list = new ArrayList<FunctionBean>();
				break;
			case XmlPullParser.START_TAG:
				//开始元素
				if ("function".equals(xmlPullParser.getName())) {
					// The three attributes are read by position, so the XML must give them in the
					// order id, type, contextId.
					String id=xmlPullParser.getAttributeValue(0);
					String type=xmlPullParser.getAttributeValue(1);
					String contextId=xmlPullParser.getAttributeValue(2);
					bean = new FunctionBean();
					bean.setId(id);
					bean.setType(type);
					bean.setContextId(contextId);
				}
				break;
			case XmlPullParser.TEXT:
				//文本节点
				break;
			case XmlPullParser.END_TAG:
				//结束元素
				if ("function".equals(xmlPullParser.getName())) {
					// A bean is added only at the closing function tag and then reset, so each
					// function element adds one entry.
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
