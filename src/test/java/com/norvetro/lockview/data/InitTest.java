package com.norvetro.lockview.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.norvetro.lockview.bean.ContextBean;
import com.norvetro.lockview.bean.moudle.AnimMoudleBean;
import com.norvetro.lockview.bean.tool.TxtBean;
import com.norvetro.lockview.data.readXml.Init;
import com.norvetro.lockview.tool.CoorCount;
import com.norvetro.wenzigexing.NewProcess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Parses the layout XML files through Init before each test, then checks what landed in the static
 * caches.
 */
@RunWith(RobolectricTestRunner.class)
public class InitTest {
	private Activity activity;

	@Before
	public void loadLayout() throws Exception {
		NewProcess.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Cache is set up from the activity before Init parses the files.
		Cache.init(activity);
		new Init(activity).init();
	}

	@Test
	public void eachParserReadsItsFile() {
		ContextBean home = CacheForOwnDesign.getContextList().get(0);
		assertEquals(5, CacheForOwnDesign.getContextList().size());
		// Coordinates are stored after CoorCount conversion, so expected values go through the
		// same call instead of the raw 40 and 740.
		assertEquals(CoorCount.getX(activity, 40), home.getX(), 0.01f);
		assertEquals(CoorCount.getY(activity, 740), home.getY(), 0.01f);
		assertEquals("common_anim.xml", home.getModuleType());
		assertEquals("anim_home", home.getModuleId());
		assertEquals("events_home", home.getAllEventId());
		assertEquals("action_home", home.getActionId());

		assertEquals("way_home", CacheForOwnDesign.getAllEventList().get(0).getContextAndEventList().get(0).getWayId());
		assertEquals(CoorCount.getX(activity, 380), CacheForOwnDesign.getWayList().get(0).getCoorArray().get(0).getEndX(), 0.01f);

		AnimMoudleBean anim = CacheForOwnDesign.getMoudleBean().getAnimMoudleList().get(0);
		assertEquals(3, anim.getAnimList().size());
		assertEquals("ownDesignPackage/anim/home/move", anim.getAnimList().get(2).getSrc());
		assertEquals(0.5f, anim.getAnimList().get(2).getTime(), 0.001f);

		// The time module's first text entry holds its font size, colour and ttf path.
		TxtBean time = CacheForOwnDesign.getMoudleBean().getTimeMoudleList().get(0).getAnimList().get(0);
		assertEquals(80, time.getSize(), 0.001f);
		assertEquals("#ffffff", time.getColor());
		assertEquals("ownDesignPackage/fonts/time.ttf", time.getTtfPath());
		assertEquals("date_1", CacheForOwnDesign.getMoudleBean().getDateMoudleList().get(0).getId());

		assertEquals("function_call", CacheForOwnDesign.getActionList().get(1).getSonList().get(0).getFunctionId());
		assertEquals("go", CacheForOwnDesign.getFunctionList().get(2).getType());
		assertEquals("msg", CacheForOwnDesign.getFunctionList().get(2).getContextId());

		assertEquals(3, CacheForSprite.getAnimMoudleList().size());
		assertEquals(1, CacheForSprite.getTimeList().size());
		assertEquals(1, CacheForSprite.getDateList().size());
	}

	/** 设备一方的画布：记下画文字用的画笔 */
	static class TextCanvas extends Canvas {
		/**
		 * Paint used by the last drawText call, or null if no text was drawn.
		 */
		Paint paint;

		TextCanvas() {
			// Same 320x470 size as DeviceSurface.
			super(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			// Only the latest call is kept, so each draw is checked right after it runs.
			this.paint = paint;
			super.drawText(text, x, y, paint);
		}
	}

	@Test
	public void timeAndDateDrawWithTheirModulesFontSizeAndColour() {
		// Text size scales with screen width over 480. At 320 pixels wide, the 80 time size
		// becomes 80 * 320 / 480 = 53.33.
		float scale = Cache.getWidthPixels() / 480f;
		TextCanvas canvas = new TextCanvas();
		CacheForSprite.getTimeList().get(0).draw(canvas);
		assertEquals(80 * scale, canvas.paint.getTextSize(), 0.01f);
		assertEquals(Color.parseColor("#ffffff"), canvas.paint.getColor());
		assertNotNull(canvas.paint.getTypeface());
		// The font comes from the module's ttf file, not the default typeface.
		assertNotSame(Typeface.DEFAULT, canvas.paint.getTypeface());

		CacheForSprite.getDateList().get(0).draw(canvas);
		assertEquals(30 * scale, canvas.paint.getTextSize(), 0.01f);
		assertEquals(Color.parseColor("#c71585"), canvas.paint.getColor());
		assertNotSame(Typeface.DEFAULT, canvas.paint.getTypeface());
	}
}
