/*
 * Cycles a sequence of background images on a canvas. A daemon Timer fires each interval, raises a
 * flag and loads the bitmap for the current index. draw paints the loaded bitmap and, once per
 * flag, moves the index forward, wrapping to the first image after the last. onDestroy stops the
 * timer and clears the image list, which stops both drawing and loading.
 */
package com.norvetro.lockview.spriteDraw.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.norvetro.lockview.data.Cache;
import com.norvetro.lockview.tool.InitDataForBitMap;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class BackGroundDraw
{
	private int timerAdd = 0;
	private int timerSpace = 1000;

	private boolean chageBool = true;

	private ArrayList<String> backgroundArray;
	private volatile int index = 0;
	private int zhengzhuan = 1;
	private volatile Bitmap bitmap = null;
	private Context mContext;

	private Timer timer;

	public BackGroundDraw(Context context)
	{
		mContext = context;
		// 2 获得图片组
		backgroundArray = InitDataForBitMap.getBackground(context);
		timer = new Timer(true);
		// The interval scales with Cache.getImgTimer(), e.g. a factor of 1.5 gives 1500 ms between
		// ticks, and the same value is used as the delay before the first tick.
		timerSpace = (int) (timerSpace * Cache.getImgTimer());
		this.timerResStart();

		// 1 图片初始
		bitmap = InitDataForBitMap.getBackgroundBitmap(mContext,
				backgroundArray.get(index));
	}

	public void draw(Canvas c)
	{
		if (backgroundArray != null)
		{
			// 2 动作渲染
			c.drawBitmap(bitmap, 0, 0, null);

			// 3 偏移
			if (chageBool)
			{
				// 多少次换一张图片
				chageBool = false;
				// 改变index坐标
				if (zhengzhuan == 1)
				{
					// 正转
					if (index < backgroundArray.size() - 1)
					{
						// With three images the index goes 0, 1, 2, 0; the bitmap for the new
						// index is only loaded at the next timer tick.
						index = index + 1;
					}
					else
					{
						zhengzhuan = 1;
						index = 0;
					}
				}
			}
		}
	}

	private void timerResStart()
	{
		// 图片运行定时器
		TimerTask task = new TimerTask()
		{
			@Override
			public void run()
			{
				timerAdd++;
				chageBool = true;
				// timerAdd counts from 1 to 10 and drops back to 0 when it reaches 11.
				if (timerAdd > 10)
				{
					timerAdd = 0;
				}

				// Copying the field to a local keeps the null check and the get on the same list
				// even if onDestroy clears the field in between.
				ArrayList<String> array = backgroundArray;// onDestroy后为null
				if (array != null)
				{
					bitmap = InitDataForBitMap.getBackgroundBitmap(mContext,
							array.get(index));
				}
			}
		};
		timer.schedule(task, timerSpace, timerSpace);
	}

	public void onDestroy()
	{
		System.out.println("注销画背景的timer");
		timer.cancel();
		backgroundArray = null;
	}
}
