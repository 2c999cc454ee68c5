package app.homepage.listener;

import com.ralvebex.aifangjin.ui.homepage.activity.LuckyDrawActivity;

import java.util.List;

/**
 * The activity is not kept. The shown message points the user to the app settings.
 */
public class PermissionRationaleListener implements e.l.a.a.b_2 {
    public PermissionRationaleListener(LuckyDrawActivity luckyDrawActivity) {
    }

    @Override
    public void a(e.l.a.b.c_2 scope, List<String> permissions) {
        scope.a.d(scope.b, false, permissions, "您需要去应用程序设置当中手动开启权限", "我已明白", null);
    }
}
