/*
 * Shows an inventory list backed by an EmptyAdapter, with a button that opens
 * GoodPropertiesActivity. initView finds the list and the button, and initListener routes the
 * button's clicks to this fragment's onClick. initData gives the list a linear layout manager and
 * the adapter, and no data is requested here.
 */
package app.customer.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.ui.homepage.activity.GoodPropertiesActivity;

import app.base.BaseFragment;
import app.customer.adapter.EmptyAdapter;

public class GoodsListFragment extends BaseFragment implements View.OnClickListener {

    public EmptyAdapter adapter;
    public TextView propertiesButton;
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inventory_list;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.goodsList);
        propertiesButton = view.findViewById(R.id.propertiesButton);
    }

    @Override
    public void initListener() {
        // onClick does not check which view was clicked, so any view registered with this listener
        // opens the same screen.
        propertiesButton.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle extra) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new EmptyAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(
                context,
                GoodPropertiesActivity.class
        ));
    }
}
