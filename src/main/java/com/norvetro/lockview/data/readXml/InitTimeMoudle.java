/*
 * Loads the time module definitions from the asset at CacheForOwnDesign.moudleTimePath into the
 * module bean held by CacheForOwnDesign. init opens the asset, parses it with getContext, closes
 * the stream, and sets the time module list only when a list was produced. getContext streams
 * through the XML. It creates a TimeMoudleBean at each module start, collects a TxtBean for every
 * anim element that follows, and attaches them when the module closes.
 */
package com.norvetro.lockview.data.readXml;

import android.content.Context;
import android.util.Xml;

import com.norvetro.lockview.bean.moudle.TimeMoudleBean;
import com.norvetro.lockview.bean.tool.TxtBean;
import com.norvetro.lockview.data.CacheForOwnDesign;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * 
 * Description:
 * 加载时间模组的xml
 */
public class InitTimeMoudle {
	
	/*获得配置文件的InputStream*/
	private Context mContext;
	
	public InitTimeMoudle(Context context) {
		this.mContext = context;
	}
	
	/**
	 * 解析插件
	 */
	public void init(){
		InputStream inputStream = null;
		//array
		ArrayList<TimeMoudleBean> list = null;
		
		try {
			inputStream = mContext.getAssets().open(CacheForOwnDesign.moudleTimePath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A failed open leaves inputStream null, so nothing is parsed and the cached time modules
		// stay as they were.
		if (inputStream!=null) {
			try {
				// Any parse exception is printed here; the stream is still closed and the cache
				// keeps its old list because list stays null.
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
				CacheForOwnDesign.getMoudleBean().setTimeMoudleList(list);
			}
		}
	}
	
	/**
	 * 返回解析完成的array
	 * @param inputStream
	 * @return ArrayList<TimeMoudleBean>
	 * @throws Exception
	 */
	private ArrayList<TimeMoudleBean> getContext(InputStream inputStream)throws Exception{
		//array
		ArrayList<TimeMoudleBean> list = null;
		TimeMoudleBean bean = null;
		
		ArrayList<TxtBean> anims = null;
		
		XmlPullParser xmlPullParser = Xml.newPullParser();
		xmlPullParser.setInput(inputStream, "UTF-8");
		//事件类型
		int evenType = xmlPullParser.getEventType();
		//解析不结束
		while (evenType != XmlPullParser.END_DOCUMENT) {
			switch (evenType) {
			case XmlPullParser.START_DOCUMENT:
				//开始文档
				list = new ArrayList<TimeMoudleBean>();
				break;
			case XmlPullParser.START_TAG:
				//开始元素
				if ("module".equals(xmlPullParser.getName())) {
					// The module id is taken from the first attribute position, whatever its name.
					String id=xmlPullParser.getAttributeValue(0);
					bean = new TimeMoudleBean();
					bean.setId(id);
					// anims is only created here, so anim elements must follow a module start tag
					// or the add below meets a null list.
					anims=new ArrayList<TxtBean>();
				}
				if("anim".equals(xmlPullParser.getName()))
				{
					String event=xmlPullParser.getAttributeValue(0);
					// The size text must parse as a float; NumberFormatException ends the parse
					// and no list is stored.
					float size=Float.valueOf(xmlPullParser.getAttributeValue(1));
					String color=xmlPullParser.getAttributeValue(2);
					String path=xmlPullParser.getAttributeValue(3);
					
					// The font path is made by prefixing CacheForOwnDesign.mainPath directly to
					// the attribute value, with no separator inserted.
					path=CacheForOwnDesign.mainPath+path;
					
					TxtBean txtBean=new TxtBean();
					txtBean.setEvent(event);
					txtBean.setSize(size);
					txtBean.setColor(color);
					txtBean.setTtfPath(path);
					anims.add(txtBean);
				}
				break;
			case XmlPullParser.TEXT:
				//文本节点
				break;
			case XmlPullParser.END_TAG:
				//结束元素
				if ("module".equals(xmlPullParser.getName())) {
					// The module receives its anim list and the working references are cleared
					// before the next module begins.
					bean.setAnimList(anims);
					anims=null;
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
