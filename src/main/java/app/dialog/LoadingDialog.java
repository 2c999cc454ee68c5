/*
 * Shows a loading animation in a dialog using the context's default dialog theme, and ignores taps
 * outside it. The caller decides when to show and dismiss it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.R;

/**
 * 自定义dialog
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context, 0);
		setCanceledOnTouchOutside(false);
		setContentView(R.layout.dialog_loading);
		SimpleDraweeView animationView = findViewById(R.id.loading_animation);
		b.v.t.loadResource(animationView, R.drawable.loading_animation_gif);
	}
}
