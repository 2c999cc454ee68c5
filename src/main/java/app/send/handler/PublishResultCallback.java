/*
 * Reports the publish or edit result of SendActivity with a toast. On code 0 the screen finishes,
 * and only a new publish also posts the refresh events.
 */
package app.send.handler;

import com.ralvebex.aifangjin.bean.BonusEven;
import com.ralvebex.aifangjin.bean.RentalEven;
import com.ralvebex.aifangjin.ui.send.SendActivity;

import org.greenrobot.eventbus.EventBus;

import app.callback.FlagListener;

/*
  出租信息发布回调
 */
public final class PublishResultCallback implements FlagListener {

    public final SendActivity activity;

    public PublishResultCallback(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPublished(int errCode, boolean edit) {
        if (0 == errCode) {
            this.activity.showToast(edit ? "修改成功" : "发布成功");
            this.activity.finish();
            // 新发布时发送刷新事件
            if (!edit) {
                // Both events carry true and are posted after finish is called.
                EventBus.getDefault().post(new RentalEven(true));
                EventBus.getDefault().post(new BonusEven(true));
            }
        } else {
            this.activity.showToast(edit ? "修改失败" : "发布失败");
        }
    }
}
