/*
 * Two-tab customer screen: a ViewPager holds a customer list page and a goods list page, switched
 * by tapping the tab labels or by swiping, while CustomerPageChangeListener restyles the tabs on
 * each page change. The add button opens a three-option dialog whose first option starts the
 * add-customer screen and whose second requests contacts permission through PermissionX before
 * importing from the address book. BaseFragment calls initView before initData and initListener,
 * which this class needs because both read the view fields initView fills.
 */
package app.customer.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.base.BaseFragment;
import app.dialog.ThreeOptionDialog;
import app.home.adapter.ViewPagerAdapter;
import app.customer.list.GoodsListFragment;

import com.permissionx.guolindev.PermissionX;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.ui.customer.activity.AddCustomerActivity;
import com.ralvebex.aifangjin.ui.customer.activity.SearchCustomerActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomerListFragment extends BaseFragment implements View.OnClickListener {

  public LinearLayout addButton;
  public ImageView searchButton;
  public ViewPager viewPager;
  public TextView firstTabText;
  public TextView secondTabText;
  public View firstTabLine;
  public View secondTabLine;
  /**
   * Pages in tab order, index 0 customers and index 1 goods; the tab clicks in onClick use these
   * indices.
   */
  public List<BaseFragment> fragments = new ArrayList<>();
  public ViewPagerAdapter pagerAdapter; //viewpager适配器
  @Override public void initData(Bundle savedInstanceState) {
    // Cleared first because initData runs again each time the view is recreated, which would
    // otherwise append duplicate pages.
    fragments.clear();
    fragments.add(new app.customer.list.CustomerListFragment(false)); //客户页面分组
    fragments.add(new GoodsListFragment());
    pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), 1,fragments);
    viewPager.setAdapter(pagerAdapter);
    // Tab colors and underlines change only through this listener, including after tab clicks,
    // since setCurrentItem to another page triggers onPageSelected.
    viewPager.addOnPageChangeListener(new CustomerPageChangeListener(this));
  }

  @Override public void initListener() {
    firstTabText.setOnClickListener(this);
    secondTabText.setOnClickListener(this);
    addButton.setOnClickListener(this);
    searchButton.setOnClickListener(this);
  }

  @Override public void initView(View rootView) {
    addButton = rootView.findViewById(R.id.add_button);
    searchButton = rootView.findViewById(R.id.search_button);
    viewPager = rootView.findViewById(R.id.viewPager);
    firstTabText = rootView.findViewById(R.id.text_first_tab);
    secondTabText = rootView.findViewById(R.id.text_second_tab);
    firstTabLine = rootView.findViewById(R.id.first_tab_line);
    secondTabLine = rootView.findViewById(R.id.second_tab_line);
  }

  @SuppressLint("NonConstantResourceId")
  @Override public void onClick(View v) { //客户页面分组按钮响应程序
    switch (v.getId()) {
      case R.id.search_button:
        Intent searchIntent = new Intent(context, SearchCustomerActivity.class);
        startActivity(searchIntent);
        break;
      case R.id.add_button:
        ThreeOptionDialog.ThreeOptionDialogConfig dialogConfig = new ThreeOptionDialog.ThreeOptionDialogConfig();
        dialogConfig.listener = new ThreeOptionDialog.OptionListener() {
          @Override public void onOptionSelected(int index) {
            // Index 0 opens the add-customer screen and index 1 starts the contacts import; any
            // other index does nothing.
            if (index == 0) {
              Intent intent = new Intent(context, AddCustomerActivity.class);
              startActivity(intent);
            } else if (index == 1) {
              // PermissionX shows the reason dialog before asking, offers the settings dialog
              // after a permanent denial, and hands the final result to ImportPermissionCallback,
              // which opens the import screen only when everything is granted.
              PermissionX.init(getActivity()).permissions(Manifest.permission.READ_CONTACTS)
                  .onExplainRequestReason(new PermissionPreRequestCallback(CustomerListFragment.this))
                  .onForwardToSettings(new PermissionRationaleCallback(CustomerListFragment.this))
                  // 发起权限申请
                  .request(new ImportPermissionCallback(CustomerListFragment.this));
            }
          }
        };
        dialogConfig.cancelable = true;
        ThreeOptionDialog dlg = new ThreeOptionDialog(context, dialogConfig);
        dlg.show();
        break;
      case R.id.text_second_tab:
        viewPager.setCurrentItem(1);
        break;
      case R.id.text_first_tab:
        viewPager.setCurrentItem(0);
        break;
      default:
        break;
    }
  }


  @Override public int getLayoutId() {
    return R.layout.fragment_customer_list;
  }
}
