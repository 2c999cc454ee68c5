/*
 * Implements SignInListener for a CouplePoliteActivity by holding it in a final field; no listener
 * methods are overridden here.
 */
package app.homepage.listener;

import com.ralvebex.aifangjin.ui.homepage.activity.CouplePoliteActivity;

import app.home.adapter.SignInAdapter.SignInListener;

public class CouplePoliteHolder implements SignInListener {
    public final CouplePoliteActivity activity;

    public CouplePoliteHolder(CouplePoliteActivity activity) {
        this.activity = activity;
    }
}
