/*
 * A confirm-dialog listener that carries a LuckyDrawCallbackListener and a prize position. On
 * confirmation it passes the holder's activity and that position on.
 */
package app.homepage.listener;

import com.ralvebex.aifangjin.ui.homepage.activity.LuckyDrawActivity;

import app.dialog.ConfirmDialog.ChoiceListener;

/**
 * 确认后交由抽奖页面处理选中项
 */
public final class PrizeTapConfirmListener implements ChoiceListener {
	public final LuckyDrawCallbackListener holder;
	/**
	 * The index is fixed when the dialog is built and is handed on unchanged.
	 */
	public final int position;

	//构造器
	public PrizeTapConfirmListener(LuckyDrawCallbackListener holder, int position) {
		this.holder = holder;
		this.position=position;
	}
	@Override
	public final void onChoiceMade(int v) {
	      LuckyDrawCallbackListener holder = this.holder;
		int position=this.position;
		// Only choice 1 hands the position to LuckyDrawActivity.handlePrizeTap, and anything else
		// is ignored.
		if (v!=1)return;
		LuckyDrawActivity.handlePrizeTap (holder.activity, position);
	}
}
