package com.norvetro.wenzigexing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * 宿主(设备)一方：给预览/锁屏的SurfaceView一块可画的屏幕，Robolectric自带的holder不给画布。
 */
public class DeviceSurface implements SurfaceHolder {
	/**
	 * A single bitmap that keeps every frame drawn into it, so tests can read its pixels.
	 */
	public final Bitmap screen = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);

	public Canvas lockCanvas() {
		// Each lock returns a new Canvas over the same bitmap, so the latest frame stays readable.
		return new Canvas(screen);
	}

	public Canvas lockCanvas(Rect dirty) {
		return lockCanvas();
	}

	/**
	 * Nothing to post: the bitmap already holds the frame.
	 */
	public void unlockCanvasAndPost(Canvas canvas) {
	}

	public void addCallback(Callback callback) {
	}

	public void removeCallback(Callback callback) {
	}

	public boolean isCreating() {
		return false;
	}

	public void setType(int type) {
	}

	public void setFixedSize(int width, int height) {
	}

	public void setSizeFromLayout() {
	}

	public void setFormat(int format) {
	}

	public void setKeepScreenOn(boolean screenOn) {
	}

	public Rect getSurfaceFrame() {
		return new Rect(0, 0, screen.getWidth(), screen.getHeight());
	}

	public Surface getSurface() {
		// No real Surface. Callers asking for one get null.
		return null;
	}
}
