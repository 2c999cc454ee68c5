package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.base.BaseActivity;
import app.main.handler.UpdateDialogListener;
import com.ralvebex.aifangjin.ui.main.MainActivity;

public class RateAppClickListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public RateAppClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MessageDialog.MessageDialogListener listener = dialog.config.listener;
        if (listener != null) {
            BaseActivity activity = ((UpdateDialogListener) listener).activity;
            MainActivity mainActivity = MainActivity.instance;
            Context context = activity.activity;
            String packageName = context.getPackageName();
            // Opens this app's page in the market app
            try {
                if (!TextUtils.isEmpty(packageName)) {
                    Uri uri = Uri.parse("market://details?id=" + packageName);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (!TextUtils.isEmpty("")) {
                        intent.setPackage("");
                    }
                    // NEW_TASK lets the intent start even when the context is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
