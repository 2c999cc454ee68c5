/*
 * Lucky-draw screen: a background sized to the full real display, a two-column grid of entries
 * loaded from the prize directory, and a draw button whose behaviour depends on the "id" extra.
 * The calls must come in a fixed order. initView binds the views and registers with EventBus.
 * initData reads the id, sizes and crops the background, builds the list and requests the
 * directory. initListener reads prizeId to set up the button. Two static helpers turn a slot
 * position into a rotation angle and route a tapped entry by its position. Each BonusEven event
 * raises bonusCount, and every resume reloads user info.
 */
package com.ralvebex.aifangjin.ui.homepage.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.v.t;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.BonusEven;
import com.ralvebex.aifangjin.bean.PrizeDirectoryItemBean;
import com.ralvebex.aifangjin.ui.mine.setting.SettingActivity;

import app.dialog.ThreeOptionDialog;
import app.download.ApiClient;
import app.media.CropTransformation;
import app.media.HeaderSpacingDecoration;
import app.base.BaseActivity;
import app.home.adapter.ShareMenuAdapter;
import app.homepage.callback.PrizeDirectoryCallback;
import app.homepage.listener.ContactPermissionListener;
import app.homepage.listener.LuckyDrawCallbackListener;
import app.homepage.listener.LuckyDrawClickListener;
import app.homepage.listener.LuckyDrawListener;
import app.homepage.listener.LuckyDrawProfileCallback;
import app.homepage.listener.LuckyDrawSettingsCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LuckyDrawActivity extends BaseActivity {

    public SimpleDraweeView backgroundImage;
    public RecyclerView prizeList;
    public ShareMenuAdapter prizeAdapter;
    public ImageView drawButton;
    public ObjectAnimator rotateAnimator;
    /**
     * Raised by one for each BonusEven event received while the activity is registered with the
     * bus.
     */
    public int bonusCount;
    public int screenWidth;
    public int screenHeight;
    /**
     * Holds the "id" extra, or defaultId 0 when the extra is absent; any nonzero value disables
     * the draw button in initListener.
     */
    public int prizeId;
    public static final int defaultId = 0;
    public List<PrizeDirectoryItemBean> prizeItems;
    public SimpleDraweeView rouletteImage;
    public float currentAngle;
    public String rouletteUrl;
    /**
     * An empty or null value sends a tap on entry 3 to SettingActivity; any other value only shows
     * a toast.
     */
    public String wechatOpenId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lucky_draw;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        prizeId = getIntent().getIntExtra("id", defaultId);
        //整个手机屏幕相关的参数
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(WINDOW_SERVICE))
                .getDefaultDisplay()
                .getRealMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;


        //为了计算图片原始大小
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without returning a bitmap, so the
        // image size is read without loading its pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.mipmap.lucky_draw_bg, options);
        //原始大小
        int originalHeight = options.outHeight;

        //设置我们需要的宽和高。
        int expectedWidth = screenWidth;
        int expectedHeight = screenHeight;

        float cropLeft = 0;
        float cropTop = 0;
        float cropRight = 1;
        // The float cast avoids integer division, which would truncate to 0. For example, a
        // 2400-pixel screen and a 3000-pixel image give 0.8. The value goes above 1 when the image
        // is shorter than the screen.
        float cropBottom = ((float) expectedHeight / originalHeight);


        // RelativeLayout.LayoutParams assumes the view's parent is a RelativeLayout, and the view
        // is forced to the full display size.
        backgroundImage.setLayoutParams(new RelativeLayout.LayoutParams(expectedWidth, expectedHeight));
        CropTransformation cropTransformation = new CropTransformation(cropLeft, cropTop, cropRight, cropBottom);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse("res:///" + R.mipmap.lucky_draw_bg)).setPostprocessor(cropTransformation).build();
        backgroundImage.setController(Fresco.newDraweeControllerBuilder().setImageRequest(request).build());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        prizeList.addItemDecoration(new HeaderSpacingDecoration(this));

        prizeList.setLayoutManager(gridLayoutManager);
        prizeAdapter = new ShareMenuAdapter(this);
        prizeList.setAdapter(prizeAdapter);

        //通过监听，区分点击事件
        prizeAdapter.callback = new LuckyDrawCallbackListener(this);

        //获取奖项
        t.request(activity, true, 0, ApiClient.apiService.getPrizeDirectory(), new PrizeDirectoryCallback(new LuckyDrawListener(this)));
    }

    @Override
    public void initListener() {
        // Any nonzero id shows the idle image and makes the button unclickable with no listener;
        // only the default id 0 gets the draw listener.
        if (prizeId != defaultId) {
            drawButton.setClickable(false);
            drawButton.setImageResource(R.mipmap.draw_button_idle);
        } else {
            drawButton.setOnClickListener(new LuckyDrawClickListener(this));
        }
    }



    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; getMessage receives events only between
        // these two calls.
        EventBus.getDefault().register(this);
        backgroundImage = findViewById(R.id.cover_image);
        prizeList = findViewById(R.id.prize_list);
        drawButton = findViewById(R.id.draw_button);
        rouletteImage = findViewById(R.id.pointer_image);
    }

    /**
     * Delivered on the main thread, so bonusCount is only ever changed on that thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(BonusEven BonusEven) {
        Log.i("发布成功","getMessage: "+BonusEven.bonusSuccess);
        bonusCount++;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering lets the bus drop its reference, so a destroyed activity gets no more
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the angle from 360 back to the middle of slice prizePosition. With 8 prizes, each
     * slice is 45; position 0 gives 360-(45-22.5)=337.5 and position 3 gives 360-(180-22.5)=202.5.
     * A prizeAmount of 0 makes the float division give Infinity.
     */
    public static float calculateRotate(LuckyDrawActivity luckyDrawActivity, int prizeAmount, int prizePosition) {
        float rotateRange = 360f;
        float itemRotateRange = rotateRange / prizeAmount;
        float rotate = rotateRange - ((prizePosition + 1) * itemRotateRange - itemRotateRange / 2f);
        Log.i("rotate", "getRotate: " + rotate + "     " + prizePosition);
        return rotate;
    }

    /**
     * Positions 0 to 3 each trigger one action; any other position does nothing.
     */
    public static void handlePrizeTap(LuckyDrawActivity activity, int prizePosition) {
        if (prizePosition == 0) {
            activity.startActivity(new Intent(activity.activity, GoodPropertiesActivity.class));
        } else if (prizePosition == 1) {
            t.loadSettings(activity.activity, new LuckyDrawSettingsCallback(activity));
        } else if (prizePosition == 2) {
            ThreeOptionDialog.ThreeOptionDialogConfig config = new ThreeOptionDialog.ThreeOptionDialogConfig();
            config.listener = new ContactPermissionListener(activity);
            config.cancelable = true;
            new ThreeOptionDialog(activity.activity, config).show();
        } else if (prizePosition == 3) {
            //有微信的情况
            if (!TextUtils.isEmpty(activity.wechatOpenId)) {
                t.toast("微信已绑定");
            } else {
                //没有微信，去连接
                activity.startActivity(new Intent(activity.activity, SettingActivity.class));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first resume and on every later one, so user info is fetched again whenever
        // the screen comes back to the front.
        t.loadUserInfo(activity, new LuckyDrawProfileCallback(this));
    }
}
