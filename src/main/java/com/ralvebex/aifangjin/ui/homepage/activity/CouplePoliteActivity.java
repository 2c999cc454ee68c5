/*
 * A seven-day sign-in screen. It registers with EventBus as soon as its views are bound, scales a
 * background image to the real screen size, and requests the sign-in records. setSignInDays turns
 * those records into exactly seven day slots with numeric states, then sets the title, sign button
 * and make-up hint from the slot for today. Sign clicks go to CouplePoliteClickListener. A
 * RentalEven event posts updateGiftSignIn, and every onResume reloads the user info. The EventBus
 * registration is released in onDestroy.
 */
package com.ralvebex.aifangjin.ui.homepage.activity;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import cn.smssdk.gui.R;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.ralvebex.aifangjin.bean.LuckyDrawBean;
import com.ralvebex.aifangjin.bean.LuckyDrawSignInBean;
import com.ralvebex.aifangjin.bean.RentalEven;

import app.download.ApiClient;
import app.media.CropTransformation;
import app.base.BaseActivity;
import app.home.adapter.SignInAdapter;
import app.homepage.callback.CouplePoliteCallback;
import app.homepage.callback.LuckyDrawCallback;
import app.homepage.callback.LuckyDrawListener;
import app.homepage.listener.CouplePoliteClickListener;
import app.homepage.listener.CouplePoliteHolder;
import app.homepage.listener.CouplePoliteProfileCallback;
import app.homepage.listener.CouplePoliteStateCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouplePoliteActivity extends BaseActivity {

    public static final int DEFAULT_ID = 0;

    public SimpleDraweeView backgroundImage;
    public TextView titleText;
    public TextView signButton;
    public RecyclerView signInList;
    public TextView makeupText;

    public SignInAdapter signInAdapter;

    /**
     * Real display size, including system bars, from getRealMetrics; it sizes the background view.
     */
    public int screenWidth;
    public int screenHeight;

    /**
     * Set true only when seven records exist.
     */
    public String dateText;
    public boolean allSignedIn;
    /**
     * Slot index whose day equals today. It is assigned only when some slot matches today,
     * otherwise it keeps its previous value, which starts at 0.
     */
    public int todayIndex;
    /**
     * Always refilled with seven slots by setSignInDays, and shared with signInAdapter.
     */
    public List<LuckyDrawSignInBean> signInDays = new ArrayList<>();

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_couple_polite;
    }

    @Override
    public void initView()
    {
        //订阅
        EventBus.getDefault().register(this);
        signInList = findViewById(R.id.sign_in_list);
        signButton = findViewById(R.id.sign_button);
        backgroundImage = findViewById(R.id.cover_image);
        titleText = findViewById(R.id.tv_title);
        makeupText = findViewById(R.id.item_name_text);
    }

    @Override
    public void initData(Bundle bundle) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // The vertical orientation passed here is replaced by the horizontal one on the next line.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        signInList.setLayoutManager(layoutManager);

        signInAdapter = new SignInAdapter(this, signInDays);
        signInList.setAdapter(signInAdapter);
        signInAdapter.listener = new CouplePoliteHolder(this);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image bounds without decoding pixels, so outHeight is available cheaply.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.mipmap.lucky_draw_bg, options);
        int height = options.outHeight;

        backgroundImage.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight));
        // Screen height divided by the bitmap height. For example, 2340 / 1334 gives about 1.754,
        // which is passed as the last crop argument.
        float ratioHeight = (float) screenHeight / (float) height;
        CropTransformation transformation = new CropTransformation(0, 0 , 1, ratioHeight);

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse("res:///" + R.mipmap.lucky_draw_bg))
                .setPostprocessor(transformation).build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .build();
        backgroundImage.setController(controller);

        // The request runs after the adapter exists, so setSignInDays can refresh it.
        loadSignIn();
    }

    @Override
    public void initListener()
    {
        signButton.setOnClickListener(new CouplePoliteClickListener(this));
    }

    /**
     * 获取签到列表
     */
    public final void loadSignIn()
    {
        // Runs without a loading indicator. The anonymous listener forwards the decoded bean to
        // setSignInDays on this activity.
        CommonUtils.request(activity, false, 0, ApiClient.apiService.getGiftSignIn(), new LuckyDrawCallback(new LuckyDrawListener() {

            @Override
            public void showLuckyDraw(LuckyDrawBean info) {
                setSignInDays(info);
            }
        }));
    }

    /**
     * A null bean is ignored. Slot values are a base value plus the slot index, and they are
     * compared with bingoDate, today's date string converted by toTimestamp.
     */
    private void setSignInDays(LuckyDrawBean info)
    {
        if (info != null) {
            Log.i("爱房金", "setSignIn: " + System.currentTimeMillis());

            long bingoDate = CommonUtils.toTimestamp(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())));
            // Clears the slots before rebuilding, so the list never holds more than seven.
            signInDays.clear();

            //创建空列表
            if (info.Signin.size() <= 0) {
                // With no records, slot 0 is today with state 4 and the other six get state 0.
                for (int i = 0; i < 7; i ++) {
                    if (i == 0) {
                        todayIndex = 0;
                        signInDays.add(new LuckyDrawSignInBean(4, bingoDate + i));
                    } else {
                        signInDays.add(new LuckyDrawSignInBean(0, bingoDate + i));
                    }
                }
            } else {
                Log.i("爱房金", "setSignIn: " + CommonUtils.toTimestamp(info.Signin.get(0).SigninDate));
                // Slots count forward from the first record's date, whatever the dates of later
                // records are.
                long firstDay = CommonUtils.toTimestamp(info.Signin.get(0).SigninDate);
                boolean firstMissed = true;

                for (int i = 0; i < 7; i ++) {
                    // The first records.size() slots get state 1. Later slots get 4 when they
                    // equal today, 2 for the first earlier day, 3 for any further earlier days,
                    // and 0 for days after today. For example, with 3 records and today at
                    // firstDay + 4, the states are 1,1,1,2,4,0,0 and todayIndex is 4.
                    if (i < info.Signin.size()) {
                        signInDays.add(new LuckyDrawSignInBean(1, firstDay + i));
                    } else {
                        long thisDay = firstDay + i;
                        if (thisDay == bingoDate) {
                            todayIndex = i;
                            signInDays.add(new LuckyDrawSignInBean(4, thisDay));
                        } else if (thisDay < bingoDate) {
                            if (firstMissed) {
                                signInDays.add(new LuckyDrawSignInBean(2, thisDay));
                                firstMissed = false;
                            } else {
                                signInDays.add(new LuckyDrawSignInBean(3, thisDay));
                            }
                        } else {
                            signInDays.add(new LuckyDrawSignInBean(0, thisDay));
                        }
                    }
                }
            }
            signInAdapter.notifyDataSetChanged();

            // This count compares with 7 for completion and with todayIndex for the make-up hint.
            int signedCount = info.Signin.size();

            // After seven records the button stays clickable and reads as a draw action.
            if (signedCount == 7) {
                allSignedIn = true;
                titleText.setText("恭喜你~7天签到已完成");
                titleText.setTextColor(getResources().getColor(R.color.color_main));
                signButton.setClickable(true);
                signButton.setText("去抽奖");
                signButton.setBackgroundResource(R.mipmap.sign_button_enabled);
                makeupText.setVisibility(View.GONE);
            } else {
                allSignedIn = false;
                //先判断今天有没有签到
                if (signInDays.get(todayIndex).state == 1) {
                    titleText.setText("今日已签到");
                    titleText.setTextColor(getResources().getColor(R.color.color_sign_title));
                    signButton.setClickable(false);
                    signButton.setBackgroundResource(R.mipmap.sign_button_disabled);
                    makeupText.setVisibility(View.GONE);
                } else if (signInDays.get(todayIndex).state == 4) {
                    titleText.setText("今日未签到");
                    titleText.setTextColor(getResources().getColor(R.color.color_sign_title));
                    signButton.setClickable(true);
                    signButton.setBackgroundResource(R.mipmap.sign_button_enabled);
                    if (signedCount < todayIndex) {
                        makeupText.setVisibility(View.VISIBLE);
                    } else {
                        makeupText.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * 当有发布成功通知时刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(RentalEven rentalEven) {
        Log.i("发布成功", "getMessage: " + rentalEven.rentalSuccess);
        CommonUtils.request(activity, true, 0, ApiClient.apiService.updateGiftSignIn(), new CouplePoliteCallback(new CouplePoliteStateCallback(CouplePoliteActivity.this)));
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView. Without it, EventBus would keep delivering
        // events to the destroyed activity and holding a reference to it.
        super.onDestroy();
        //反订阅
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the user info each time the screen returns to the foreground, including the
        // first show.
        CommonUtils.loadUserInfo(activity, new CouplePoliteProfileCallback(this));
    }
}
