package app.homepage.listener;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.ralvebex.aifangjin.ui.homepage.activity.LuckyDrawActivity;

import java.util.List;

/**
 * After a denial, explains that the contacts permission is needed to import the address book.
 */
public class PermissionExplainListener implements ExplainReasonCallback {
    public PermissionExplainListener(LuckyDrawActivity luckyDrawActivity) {
    }

    @Override
    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, "导入通讯录需要读取联系人权限", "我已明白", "取消");
    }
}
