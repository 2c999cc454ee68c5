/*
 * Implements LuckyDrawActivityView for a CouplePoliteActivity by holding it in a final field; no
 * view methods are overridden here.
 */
package app.homepage.listener;

import com.ralvebex.aifangjin.ui.homepage.activity.CouplePoliteActivity;

import app.homepage.callback.LuckyDrawActivityView;

public class CouplePoliteStateCallback implements LuckyDrawActivityView {
	public final CouplePoliteActivity activity;

	public CouplePoliteStateCallback(CouplePoliteActivity activity) {
		this.activity = activity;
	}
}
