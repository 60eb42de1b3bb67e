package com.norvetro.lockview.data.readXml;

import android.content.Context;
import android.util.Log;

import com.norvetro.lockview.data.CacheForOwnDesign;
import com.norvetro.lockview.data.CacheForSprite;

public class Init {

	private Context mContext;

	public Init(Context mcontext) {
		this.mContext = mcontext;
	}
	
	public void init(){
		// Loading is skipped once the layout list is non-empty. If the layout file is missing or
		// fails to parse, every call reparses all files.
		if(CacheForOwnDesign.getContextList()!=null && CacheForOwnDesign.getContextList().size()>0){
			Log.i("lock", "不重复加载数据");
		}else{
			// The layout is loaded first. The other loaders do not depend on the order they run
			// in.
			InitContext initContext = new InitContext(mContext);// 初始化布局文件数据
			initContext.init();
			InitAllEvents initAllEvent = new InitAllEvents(mContext);// 初始化事件数据
			initAllEvent.init();
			InitWay initWay = new InitWay(mContext);// 初始化触摸点坐标数据
			initWay.init();
			InitAnimMoudle initAnimMoudle = new InitAnimMoudle(mContext);// 初始化动画模块数据
			initAnimMoudle.init();
			InitTimeMoudle initTimeMoudle = new InitTimeMoudle(mContext);// 初始化时钟模块数据
			initTimeMoudle.init();
			InitDateMoudle initDateMoudle = new InitDateMoudle(mContext);// 初始化日期模块数据
			initDateMoudle.init();
			InitActions initActions = new InitActions(mContext);// 初始化动作数据
			initActions.init();
			InitFunctions initFunctions = new InitFunctions(mContext);// 初始化事件数据
			initFunctions.init();
			
			/*
			 * 输出调试数据
			 */
			System.out.println("-----得到的布局文件模块数---"+CacheForOwnDesign.getContextList().size());
			// If allEvents.xml failed to load, getAllEventList() returns null and this print
			// throws NullPointerException.
			System.out.println("-----得到的事件文件模块数---"+CacheForOwnDesign.getAllEventList().size());
			System.out.println("-----得到的坐标文件模块数---"+CacheForOwnDesign.getWayList().size());
			System.out.println("-----得到的模块文件模块数---"+CacheForOwnDesign.getMoudleBean().getAnimMoudleList().size());
			// Sprites are built only when both the action list and the function list have loaded.
			if(CacheForOwnDesign.getActionList()!=null){
				System.out.println("-----得到的动作数---"+CacheForOwnDesign.getActionList().size());
				if(CacheForOwnDesign.getFunctionList()!=null){
					System.out.println("-----得到的事件数---"+CacheForOwnDesign.getFunctionList().size());
					
					/*
					 * 创建类
					 */
					CacheForSprite.init(mContext);
					
				}
			}

		}
		
	}
}
