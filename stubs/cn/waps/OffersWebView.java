/*
 * 替身(stand-in)：外部广告/积分墙SDK cn.waps 在此无法获取。
 * 广告界面：只是一个空白的Activity，不联网。
 */
package cn.waps;

import android.app.Activity;
import android.os.Bundle;

public class OffersWebView extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
