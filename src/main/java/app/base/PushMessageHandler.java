/*
 * Push handler that, before each notification is built, writes the raw message text into the
 * private "pushMessage" preferences under key "UMessage", then lets the base class build the
 * notification; custom messages are ignored.
 */
package app.base;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ralvebex.aifangjin.ui.base.MyApp;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

public class PushMessageHandler extends UmengMessageHandler {
  public final MyApp app;
  public PushMessageHandler(MyApp app){
    super();
    this.app=app;
  }
  /**
   * 处理推送消息的回调方法，将原始消息保存到SharedPreferences
   * @param context 上下文
   * @param uMessage 推送消息的参数
   * @return 返回通知实例
   */
  @Override
  public Notification getNotification(Context context, UMessage uMessage) {
    Log.i("deviceToken", "getNotification: "+uMessage.getRaw().toString());
    SharedPreferences sharedPreferences =app.getSharedPreferences("pushMessage", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor=sharedPreferences.edit();//获取编辑器
    editor.putString("UMessage",uMessage.getRaw().toString());
    // commit writes synchronously, so the message is stored before the notification is returned;
    // each new message overwrites the previous one.
    editor.commit();//提交修改
    return super.getNotification(context, uMessage);
  }

  /**
   * 自定义消息不做处理
   * @param context 上下文
   * @param uMessage 推送消息的参数
   */
  @Override
  public void dealWithCustomMessage(Context context, UMessage uMessage) {
  }
}
