/*
 * Draws the current time as HH:MM text on a canvas at a point the user can drag. An instance
 * starts at a given point with either a bundled font or the styling of the first text entry in a
 * matching time module from the cached design. The down handler records the grab offset, and move
 * and up then reposition the anchor. draw reads the anchor on each call and formats the time
 * freshly from the clock.
 */
package com.norvetro.lockview.spriteDraw.ownDesignMoudle;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.format.Time;

import com.norvetro.lockview.bean.ContextBean;
import com.norvetro.lockview.bean.tool.TxtBean;
import com.norvetro.lockview.data.Cache;
import com.norvetro.lockview.data.CacheForOwnDesign;

import java.util.ArrayList;
import java.util.Calendar;

public class MoveTimeDraw {

	/**
	 * Drawing anchor: the time text is centered horizontally on xTime, and yTime marks its top
	 * edge.
	 */
	private float xTime = 0, yTime = 0;
	private float xValue = 0, yValue = 0, xInit = 0, yInit = 0;
	private float fontSize = 80;
	private String fontColor = "#c71585";
	private Typeface tf;																														// 字体类型
	ArrayList<TxtBean> animList;																												// 动画数组

	/*
	 * @param context: Context对象 @param x: 初始X坐标 @param y: 初始Y坐标 @description:
	 * 构造方法
	 */
	public MoveTimeDraw(Context context, float x, float y) {
		tf = Typeface.createFromAsset(context.getAssets(), "fonts/fontNumberKatong.ttf");
		xInit = x;
		yInit = y;
		xTime = x;
		yTime = y;
	}

	/**
	 * Searches the time module list, not the date list, for the module id; the last match wins,
	 * and its first text entry gives the font, size and color.
	 */
	public MoveTimeDraw(Context context, ContextBean contextBean){
		// 在模板中查找动画模块
		animList = null;
		for(int i = 0;i<CacheForOwnDesign.getMoudleBean().getTimeMoudleList().size();i++){
			if(contextBean.getModuleId().equals(CacheForOwnDesign.getMoudleBean().getTimeMoudleList().get(i).getId())){
				animList = CacheForOwnDesign.getMoudleBean().getTimeMoudleList().get(i).getAnimList();
			}
		}
		AssetManager mgr = context.getAssets();
		tf = Typeface.createFromAsset(mgr, animList.get(0).getTtfPath());
		xInit = contextBean.getX();
		yInit = contextBean.getY();
		xTime = contextBean.getX();
		yTime = contextBean.getY();
		fontSize = animList.get(0).getSize();
		fontColor = animList.get(0).getColor();
	}
	
	/**
	 * Stores the pointer's offset from the start point per axis; -1 skips an axis, and a press
	 * before the start point keeps the old offset.
	 */
	public void down(float eventx, float eventy) {
		if (eventx != -1) {
			if (eventx - xInit >= 0)
				xValue = eventx - xInit;
		}
		if (eventy != -1) {
			if (eventy - yInit >= 0) {
				yValue = eventy - yInit;
			}
		}
	}

	/**
	 * Moves the anchor to pointer minus offset, but only when the result lies strictly beyond the
	 * start point; e.g. with xInit 50 and offset 10, a pointer at 55 gives 45 and is ignored.
	 */
	public void move(float eventx, float eventy) {

		if (eventx != -1) {
			if (eventx - xValue > xInit)
				xTime = eventx - xValue;
		}
		if (eventy != -1) {
			if (eventy - yValue > yInit)
				yTime = eventy - yValue;
		}
	}

	/**
	 * Final placement applies no lower bound, so on release the anchor can land before the start
	 * point.
	 */
	public void up(float eventx, float eventy) {
		if (eventx != -1)
			xTime = eventx - xValue;
		if (eventy != -1)
			yTime = eventy - yValue;
	}

	/*
	 * @param c: 画布对象 @description: 绘制
	 */
	public void draw(Canvas c) {
		Time time = new Time(); 																										// 拿到当前的时间
		time.setToNow();
		int year = time.year;
		int month = time.month + 1;
		int day = time.monthDay;
		int minute = time.minute;
		Calendar cc = Calendar.getInstance();
		// The hour is read in 24-hour form and padded with a leading zero below 10, so 7 becomes
		// "07".
		int cc_time = cc.get(Calendar.HOUR_OF_DAY);
		String strHour = String.valueOf(cc_time);																							// 时
		if (cc_time < 10) {
			strHour = "0" + strHour;
		}
		String strMinute = String.valueOf(minute);																							// 分
		if (minute < 10) {
			strMinute = "0" + strMinute;
		}
		String timeText = strHour + ":" + strMinute;
		String dateText = String.valueOf(year) + " . " + String.valueOf(month) + " . " + String.valueOf(day);
		Paint pTime = new Paint(); 																											// 画笔对象
		pTime.setColor(Color.parseColor(fontColor));																						// 设置颜色
		// The size is multiplied by screen width / 480; a size of 60 on a 720 px wide screen
		// becomes 90.
		pTime.setTextSize(fontSize/(480f/Cache.getWidthPixels())); 																						// 设置字体大小
		pTime.setAntiAlias(true); 																											// 抗锯齿
		pTime.setTypeface(tf);																												// 设置字体风格
		Rect timeBounds = new Rect();																										// 外接矩形，并获取当前字符串的所占外接矩形的宽和高
		pTime.getTextBounds(timeText, 0, timeText.length(), timeBounds);

		Paint pDate = new Paint();																											// ==============上面设置完成时间画笔对象

		pDate.setColor(Color.parseColor(fontColor));																						// 设置颜色
		pDate.setTextSize(fontSize/(480f/Cache.getWidthPixels()));																						// 设置字体大小
		pDate.setAntiAlias(true);																											// 抗锯齿
		pDate.setTypeface(tf);
		Rect dateBounds = new Rect();																										// 外接矩形，并获取当前字符串的所占外接矩形的宽和高
		pDate.getTextBounds(dateText, 0, dateText.length(), dateBounds);
		// Half the measured text width is subtracted so the text is centered on xTime.
		int xTimeFinal = (int) (xTime - (timeBounds.width() / 2));																			// 计算时间的位置
		int yTimeFinal = (int) yTime;
		// Adding the text height to yTime moves the baseline down by the glyph height, so yTime
		// acts as the top of the time text rather than its baseline.
		c.drawText(timeText, xTimeFinal, timeBounds.height()+yTimeFinal, pTime); 															// 时间:
	}
}
