/*
 * Implements DialogView for a CouplePoliteActivity by keeping it in a final field; no DialogView
 * methods are overridden here.
 */
package app.homepage.listener;

import com.ralvebex.aifangjin.ui.homepage.activity.CouplePoliteActivity;

import app.homepage.callback.DialogView;

public class CouplePoliteCallbackListener implements DialogView {
	public final CouplePoliteActivity activity;

	public CouplePoliteCallbackListener(CouplePoliteActivity activity) {	//构造器
		this.activity = activity;
	}
}
