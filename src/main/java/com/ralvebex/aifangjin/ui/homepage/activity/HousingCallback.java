/*
 * Adapts RecommendedHousingAdapter's action listener to a GoodPropertiesActivity, kept in a final
 * field set by the constructor.
 */
package com.ralvebex.aifangjin.ui.homepage.activity;

import app.home.adapter.RecommendedHousingAdapter;

public class HousingCallback implements RecommendedHousingAdapter.HousingActionListener {

    public final GoodPropertiesActivity activity;

    public HousingCallback(GoodPropertiesActivity activity)
    {
        this.activity = activity;
    }
}
