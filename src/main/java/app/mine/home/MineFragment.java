/*
 * Builds the mine home tab: a title bar with an avatar button, an ID card view, a poster container
 * and a three-column grid of shortcuts. initView creates the views and the adapter, initData loads
 * the profile and fills the grid, and initListener wires the card and avatar. initView must run
 * first, because the other two use the adapter, card and avatar it sets up. The avatar opens a
 * share dialog whose poster is built inside posterContainer.
 */
package app.mine.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.v.t;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.bean.ResourceBean;
import com.ralvebex.aifangjin.ui.mine.active.MyActiveActivity;
import com.ralvebex.aifangjin.ui.mine.business.BusinessActivity;
import com.ralvebex.aifangjin.ui.mine.card.EditCardActivity;
import com.ralvebex.aifangjin.ui.mine.service.ServiceAppointmentActivity;
import com.ralvebex.aifangjin.ui.mine.setting.SettingActivity;
import com.ralvebex.aifangjin.ui.mine.web.WebActivity;
import com.ralvebex.aifangjin.widget.IMainTitle;
import com.ralvebex.aifangjin.widget.IdCard;

import app.adapter.LocalResourceAdapter;
import app.base.BaseFragment;

public class MineFragment extends BaseFragment {
    /**
     * Read once in initData; ShareDialogClickListener and CardPosterCallback both check it for
     * null before acting.
     */
    public ProfileBean profile;
    public LocalResourceAdapter adapter;
    public IMainTitle titleBar;
    public IdCard idCard;
    public RecyclerView gridView;
    public ImageView avatarView;
    /**
     * Host for the temporary card poster that CardPosterCallback inflates and later hands to the
     * screenshot task.
     */
    public LinearLayout posterContainer;

    @Override
    public int getLayoutId() {
        return R.layout.layout_mine;
    }

    @Override
    public void initView(View parentView) {
        // Inflated without a parent and cast directly, so the layout's root must be an ImageView
        // before it can be added to the title bar.
        avatarView = (ImageView) LayoutInflater.from(context).inflate(R.layout.layout_mine_avatar, null);
        titleBar = parentView.findViewById(R.id.mtb_title);
        titleBar.addRightView(avatarView);
        posterContainer = parentView.findViewById(R.id.ll_biz_container);
        idCard = parentView.findViewById(R.id.ic_card);
        gridView = parentView.findViewById(R.id.rv_mine);
        // Three columns, so the five shortcuts fill one full row and two cells of the next.
        gridView.setLayoutManager(new GridLayoutManager(context, 3));
        // Focus and nested scrolling are turned off so the grid neither takes focus nor handles
        // nested scrolling itself.
        gridView.setFocusable(false);
        gridView.setNestedScrollingEnabled(false);
        adapter = new LocalResourceAdapter();
        gridView.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The profile is fetched only here; if it is null, the avatar click does nothing.
        profile = t.getProfile();
        // Each shortcut carries a label, an icon and the Intent to start when it is chosen.
        adapter.items.add(new ResourceBean().name("我的活动").icon(R.mipmap.ic_home_mine_active).intent(new Intent(context, MyActiveActivity.class)));
        adapter.items.add(new ResourceBean().name("服务预约").icon(R.mipmap.ic_home_mine_appointment).intent(new Intent(context, ServiceAppointmentActivity.class)));
        // The support entry opens WebActivity with WebRoute.ServiceSupport under the "route"
        // extra.
        adapter.items.add(new ResourceBean().name("服务支持").icon(R.mipmap.ic_home_mine_support).intent(new Intent(context, WebActivity.class).putExtra("route", WebActivity.WebRoute.ServiceSupport)));
        adapter.items.add(new ResourceBean().name("设置").icon(R.mipmap.ic_home_mine_setting).intent(new Intent(context, SettingActivity.class)));
        adapter.items.add(new ResourceBean().name("展业工具").icon(R.mipmap.ic_home_mine_business).intent(new Intent(context, BusinessActivity.class)));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        idCard.setIntent(new Intent(context, EditCardActivity.class));
        // The avatar opens the card share dialog, which leads to CardPosterCallback.
        avatarView.setOnClickListener(new ShareDialogClickListener(this));
    }
}
