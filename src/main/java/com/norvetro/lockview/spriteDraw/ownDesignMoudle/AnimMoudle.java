/*
 * Runs one animated sprite that can be dragged along a straight track to trigger a function. The
 * constructor resolves the ids in its ContextBean against CacheForOwnDesign: the module's
 * animation list, whose entries 0, 1 and 2 hold the idle, pressed and dragging frames; the
 * action's function beans; and the event's first way, whose end point closes the track. play()
 * advances frames on timer ticks, draw() paints the current frame, and the touch methods move the
 * sprite through a BeelineMove, running the chosen IFunction when a release lands beyond 75% of
 * the track.
 */
package com.norvetro.lockview.spriteDraw.ownDesignMoudle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;

import com.norvetro.lockview.bean.ContextBean;
import com.norvetro.lockview.bean.event.AllEventBean;
import com.norvetro.lockview.bean.event.CoorBean;
import com.norvetro.lockview.bean.event.EventBean;
import com.norvetro.lockview.bean.event.WayBean;
import com.norvetro.lockview.bean.function.ActionBean;
import com.norvetro.lockview.bean.function.ActionSonBean;
import com.norvetro.lockview.bean.function.FunctionBean;
import com.norvetro.lockview.bean.moudle.AnimMoudleBean;
import com.norvetro.lockview.bean.tool.AnimBean;
import com.norvetro.lockview.data.Cache;
import com.norvetro.lockview.data.CacheForOwnDesign;
import com.norvetro.lockview.spriteDraw.function.FunctionCall;
import com.norvetro.lockview.spriteDraw.function.FunctionHome;
import com.norvetro.lockview.spriteDraw.function.FunctionMsg;
import com.norvetro.lockview.spriteDraw.function.IFunction;
import com.norvetro.lockview.spriteDraw.linear.Beeline;
import com.norvetro.lockview.spriteDraw.linear.BeelineMove;
import com.norvetro.lockview.tool.BitmapTool;
import com.norvetro.lockview.tool.GetImg;
import com.norvetro.lockview.tool.InitDataForBitMap;

import java.util.ArrayList;

/**
 * 动画模块
 */
public class AnimMoudle  {

	private Context mContext = null;
	private Bitmap oldBitmap;

	/**
	 * Position in framePathList of the last frame play() loaded.
	 */
	private int index;
	private int timeCount;
	private float animTime = 0;

	/**
	 * Scaled size of the last decoded frame, used as the touch hit box; it stays 0 until a frame
	 * is decoded, so no press can hit before then.
	 */
	private float bitmapWidth = 0;
	private float bitmapHeight = 0;
	private float x = 0;
	private float y = 0;
	
	private ContextBean mContextBean;
	private ArrayList<AnimBean> animList = null;
	private ArrayList<FunctionBean> functionList;
	
	private BeelineMove beelineMove;
	/**
	 * True from a press on the sprite until the next release.
	 */
	private boolean moveBool = false;
	
	private float startX = 0;
	private float startY = 0;
	private float endX = 0;
	private float endY = 0;
	/**
	 * Track length, the denominator of the release ratio.
	 */
	private float pointToPoint;
	
	private IFunction function = null;
	
	private ArrayList<String> framePathList;
	private ArrayList<String> framePathListShortTime;
	
	/**
	 * False when no event matches the ContextBean, which makes every touch method do nothing.
	 */
	private boolean eventBoolean;
	
	/**
	 * 构造函数
	 * @param context 上下文
	 * @param contextBean 模块配置
	 */
	public AnimMoudle(Context context, ContextBean contextBean) {		
		this.mContext = context;
		this.eventBoolean = true;
		this.mContextBean = contextBean;
		
		framePathList = InitDataForBitMap.getAnimation(mContext, "animation/animation_1");
		
		this.x = contextBean.getX();
		this.y = contextBean.getY();		
		
		// There is no break here, so if several module beans share the id, the last one wins.
		for(int i=0; i<CacheForOwnDesign.getMoudleBean().getAnimMoudleList().size(); i++){
			if(contextBean.getModuleId().equals(CacheForOwnDesign.getMoudleBean().getAnimMoudleList().get(i).getId())){
				animList = CacheForOwnDesign.getMoudleBean().getAnimMoudleList().get(i).getAnimList();
				
				
				for(int j=0; j<animList.size(); j++){
					// A null frame list leaves that entry's images as they were.
					this.framePathListShortTime = InitDataForBitMap.getAnimation(mContext, animList.get(j).getSrc());
					if(framePathListShortTime != null){
						animList.get(j).setImgs(framePathListShortTime);
					}
				}
			}	
		}

		ActionBean actionBean = null;
		for(int i=0; i<CacheForOwnDesign.getActionList().size(); i++){
			if(contextBean.getActionId().equals(CacheForOwnDesign.getActionList().get(i).getId())){
				actionBean = CacheForOwnDesign.getActionList().get(i);
				break;
			}
		}
		
		if(actionBean != null){
			functionList = new ArrayList<FunctionBean>();
			// One function bean per son, in son order; a son with no matching function id adds
			// nothing.
			for(int i=0; i<actionBean.getSonList().size(); i++){
				for(int j=0; j<CacheForOwnDesign.getFunctionList().size(); j++){
					if(actionBean.getSonList().get(i).getFunctionId().equals(CacheForOwnDesign.getFunctionList().get(j).getId())){
						functionList.add(CacheForOwnDesign.getFunctionList().get(j));
						break;
					}
				}
			}
			
		}

		this.framePathList = this.animList.get(0).getImgs();
		this.animTime = this.animList.get(0).getTime();
		
		AllEventBean allEventBean = null;
		for(int i=0; i<CacheForOwnDesign.getAllEventList().size(); i++){
			if(CacheForOwnDesign.getAllEventList().get(i).getId().equals(contextBean.getAllEventId())){
				allEventBean = CacheForOwnDesign.getAllEventList().get(i);
				break;
			}
		}
		
		/**事件不为空**/
		if(allEventBean != null){

			// Only the first context-and-event entry, and the first coordinate of its way, are
			// used.
			String waysId = allEventBean.getContextAndEventList().get(0).getWayId();
			
			WayBean wayBean = null;
			for(int i=0; i<CacheForOwnDesign.getWayList().size(); i++){
				if(CacheForOwnDesign.getWayList().get(i).getId().equals(waysId)){
					wayBean = CacheForOwnDesign.getWayList().get(i);
					break;
				}
			}


			// The track starts at the sprite's configured top-left position, so x and y move along
			// the line through these two points.
			float x1 = this.x;
			float y1 = this.y;
			float x2 = wayBean.getCoorArray().get(0).getEndX();
			float y2 = wayBean.getCoorArray().get(0).getEndY();
			
			this.beelineMove = new BeelineMove(x1, y1, x2, y2);
			this.startX = x1;
			this.startY = y1;
			this.endX = x2;
			this.endY = y2;
			
			
			Beeline beeline = new Beeline();
			this.pointToPoint = beeline.pointToPoint(x1, y1, x2, y2);

			if(this.functionList != null && this.functionList.size()>0){
				for(int i=0; i<this.functionList.size(); i++){
					// The first bean of type go with a home, call or msg context id is chosen, and
					// the return ends the constructor there.
					if("go".equals(this.functionList.get(i).getType())){
						if("home".equals(this.functionList.get(i).getContextId())){
							this.function = new FunctionHome(mContext);
							return;
						}else if("call".equals(this.functionList.get(i).getContextId())){
							this.function = new FunctionCall(mContext);
							return;
						}else if("msg".equals(this.functionList.get(i).getContextId())){
							this.function = new FunctionMsg(mContext);
							return;
						}
					}
				}
	
			}

		}else{
			eventBoolean = false;
		}

	}

	/**
	 * 鼠标点击事件(x, y)
	 * @param mouseX 鼠标x坐标
	 * @param mouseY 鼠标y坐标
	 */
	public void mouseDown(float mouseX, float mouseY) {

		if(this.eventBoolean){
			// Bounds are exclusive, so a touch exactly on the sprite's edge does not start a drag.
			if (mouseX > x && mouseX < x + bitmapWidth) {
				if (mouseY > y && mouseY < y + bitmapHeight) {

					this.beelineMove.mouseDown(mouseX, mouseY);
					// index and timeCount carry over; play() wraps index to the new list's size
					// when it next changes frame.
					this.framePathList = this.animList.get(1).getImgs();
					moveBool = true;
				}

			}
		}
		
	}

	/**
	 * 鼠标拖动事件
	 * @param mouseX 鼠标x坐标
	 * @param mouseY 鼠标y坐标
	 */
	public void mouseMove(float mouseX, float mouseY) {
		if(this.eventBoolean){
			if (moveBool) {				

				this.framePathList = this.animList.get(2).getImgs();
				
				// On an axis-aligned track BeelineMove ignores an out-of-range move, so x and y
				// keep their last in-range values.
				this.beelineMove.mouseMove(mouseX, mouseY);
				this.x = this.beelineMove.returnX;
				this.y = this.beelineMove.returnY;
			
			}
		}
	}

	/**
	 * 鼠标放起事件
	 * @param mouseX 鼠标x坐标
	 * @param mouseY 鼠标y坐标
	 */
	public void mouseUp(float mouseX, float mouseY) {
		
		if(this.eventBoolean){
			if (moveBool) {
				
				// One last constrained move at the release point, so the distance test uses where
				// the finger lifted.
				this.beelineMove.mouseMove(mouseX, mouseY);
				this.x = this.beelineMove.returnX;
				this.y = this.beelineMove.returnY;
				
				moveBool = false;
				this.framePathList = this.animList.get(0).getImgs();
				
				Beeline beeline = new Beeline();
				float upPointToPoint = beeline.pointToPoint(this.beelineMove.startX, this.beelineMove.startY, this.x, this.y);
				// E.g. a track of 200 released 160 from the start gives 0.8, so the sprite snaps
				// to the end and the function runs; at 150 the ratio is exactly 0.75 and it snaps
				// back.
				if(upPointToPoint/this.pointToPoint > 0.75){
					this.x = this.endX;
					this.y = this.endY;
					
					if(this.function != null){
						this.function.go();
					}
					
				}else{
					this.x = this.startX;
					this.y = this.startY;
				}
	
			}
			
			if (mouseX > x && mouseX < x + bitmapWidth) {
				if (mouseY > y && mouseY < y + bitmapHeight) {
					moveBool = false;
					this.framePathList = this.animList.get(0).getImgs();
				}
	
			}
		}
		
	}

	/**
	 * 换下一张图片(类似于播放mp4动画)
	 */
	public void play() {
		Log.i("lock", "play");

		if (oldBitmap == null || this.framePathList.size() > 1) {
			// Frame time divided by the 500 ms tick: 1.0 gives 2, so the frame changes on every
			// second call, while anything under 0.5 gives 0 and changes it on every call.
			int timeAllCount = (int) (this.animTime / 0.5);
			timeCount++;
			if (timeCount >= timeAllCount) {
				timeCount = 0;

				int frameSize = this.framePathList.size();
				// index moves before loading, so with frames a, b, c the first frame play() loads
				// is b; a is shown earlier through initBit().
				index++;
				if (index >= frameSize) {
					index = 0;
				}

				if (this.framePathList.size() == 0) {
					return;
				}

				String bitampPath = this.framePathList.get(index);
				Bitmap bitmap = GetImg.getImgFromAssets(mContext, bitampPath);

				// Scaled by screen width / 480, the same factor draw() uses: a 100-pixel frame on
				// a 720-pixel-wide screen gives 150.
				this.bitmapWidth = bitmap.getWidth() * Cache.getWidthPixels()/480f;
				this.bitmapHeight = bitmap.getHeight() * Cache.getWidthPixels()/480f;

				oldBitmap = bitmap;

			}
		}
	}

	/**
	 * 画
	 * @param c 画布
	 */
	public void draw(Canvas c) {
		Bitmap bitmap = null;
		// Until play() loads a frame, initBit() decodes frame 0 on every draw call.
		if (oldBitmap == null) {
			bitmap = initBit();
		} else {
			bitmap = oldBitmap;
		}
		bitmap = BitmapTool.big(bitmap, Cache.getWidthPixels()/480f);
		if (bitmap != null) {
			c.drawBitmap(bitmap, x, y, null);
		}
		if (bitmap != null) {
			bitmap.isRecycled();
		}
	}
	
	/**
	 * 销毁页面
	 */
	public void onDestroy(){
		// Returns the sprite to its configured position, the start of the track.
		this.x = this.mContextBean.getX();
		this.y = this.mContextBean.getY();
	}

	/**
	 * 初始显示
	 * @return
	 */
	private Bitmap initBit() {
		String bitampPath = this.framePathList.get(0);
		Bitmap bitmapOne = GetImg.getImgFromAssets(mContext, bitampPath);
		this.bitmapWidth = bitmapOne.getWidth() * Cache.getWidthPixels()/480f;
		this.bitmapHeight = bitmapOne.getHeight() * Cache.getWidthPixels()/480f;

		return bitmapOne;
	}

}
