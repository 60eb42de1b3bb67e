/*
 * Pop-up ad view that only calls OffersWebView's onCreate, adding no behaviour.
 */
package com.norvetro.wenzigexing;

import android.os.Bundle;

import cn.waps.OffersWebView;

/**
 * @Description: 插屏广告View
 */
public class MyView extends OffersWebView{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	
}
