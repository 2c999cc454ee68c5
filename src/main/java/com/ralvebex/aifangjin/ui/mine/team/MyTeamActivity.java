/*
 * Shows a team screen: the title bar gets an inflated header view added on its right, above a
 * vertical list backed by a fresh BusinessAdapter; nothing is loaded and no listeners are set.
 */
package com.ralvebex.aifangjin.ui.mine.team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BusinessAdapter;
import app.base.BaseActivity;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.widget.IMainTitle;

public class MyTeamActivity extends BaseActivity {

    public IMainTitle titleBar;
    public RecyclerView recyclerView;
    public View headerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Inflated with a null parent, so the root layout attributes in view_my_team_header are
        // ignored at inflation and the title bar's addRightView decides how it is placed.
        headerView = LayoutInflater.from(activity).inflate(R.layout.view_my_team_header, null);
        titleBar = findViewById(R.id.titleBar);
        titleBar.addRightView(headerView);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with no data and nothing here fills it.
        BusinessAdapter adapter = new BusinessAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }
}
