/*
 * Builds the content view for an exit dialog by inflating the exit layout and wiring its two
 * buttons to the AppConnect offer list and feedback screen. Both buttons are hidden when the
 * shared CacheMain.adFlag is false, so that flag must be set before this view is built.
 */
package com.norvetro.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import cn.waps.AppConnect;

import com.norvetro.wenzigexing.R;
import com.norvetro.wenzigexing.data.CacheMain;

/**
 * @Description: 退出带积分管理的view
 */
public class ViewExit {
	private Activity	mContext;

	public ViewExit(Activity context) {
		mContext = context;
	}

	public View addViewByLinearLayout() {
		View viewExit = LayoutInflater.from(mContext).inflate(R.layout.view_exit, null);
		Button btnMore = (Button) viewExit.findViewById(R.id.exit_more_btn);
		Button btnAsk = (Button) viewExit.findViewById(R.id.exit_ask_btn);
		// 是否捆绑积分广告
		if (!CacheMain.adFlag) {
			// GONE rather than INVISIBLE, so the hidden buttons take no layout space; their
			// listeners are still attached below but cannot be clicked.
			btnMore.setVisibility(View.GONE);
			btnAsk.setVisibility(View.GONE);
		}
		// 下载更多应用
		btnMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppConnect.getInstance(mContext).showMore(mContext);
			}
		});

		// 意见反馈
		btnAsk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppConnect.getInstance(mContext).showFeedback();
			}
		});

		return viewExit;
	}

}
