/*
 * Shows a vertical list whose rows all come from a PlaceholderAdapter, with no data loading and no
 * listeners.
 */
package com.ralvebex.aifangjin.ui.homepage.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvebex.aifangjin.R;

import app.base.BaseActivity;
import app.home.adapter.PlaceholderAdapter;

public class BookingActivitiesActivity extends BaseActivity {
    public RecyclerView recyclerView;

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is built with only the activity; no data list is passed in.
        recyclerView.setAdapter(new PlaceholderAdapter(activity));
    }

    /**
     * Nothing is registered, so the screen has no interaction beyond the list itself.
     */
    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
       recyclerView = findViewById(R.id.recycler_view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_booking_activities;
    }

}
