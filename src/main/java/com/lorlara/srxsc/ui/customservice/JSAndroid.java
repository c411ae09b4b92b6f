/*
 * Exposes methods to page JavaScript that close the hosting Activity, or save and return one
 * string stored under the preference key "js" through ConfigManager.
 */
package com.lorlara.srxsc.ui.customservice;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

/**
 * js方法
 */
public class JSAndroid {

	private Context context;
	private ConfigManager configManager;

	public JSAndroid(Context context) {
		this.context = context;
	}

	/**
	 * 关闭窗口
	 */
	@JavascriptInterface
	public void openAndroid(String text) {
		// 返回页面
		if (this.context instanceof Activity) {
			((Activity) this.context).finish();
		}
	}

	/**
	 * 保存页面传来的值
	 */
	@JavascriptInterface
	public void writeData(String text) {
		configManager = ConfigManager.getInstance(context);
		// Each call overwrites the previously stored value.
		configManager.setString("js", text);
	}

	@JavascriptInterface
	public String giveInformation(String text) {
		configManager = ConfigManager.getInstance(context);
		// Returns an empty string until writeData has stored something.
		return configManager.getString("js");
	}
}
