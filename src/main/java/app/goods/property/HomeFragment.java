/*
 * Drives a home screen fragment: initView binds the views, then initData wires the pull-to-refresh
 * SpringView, the recycler lists and a drag handler on a full-screen ad image, and fires the home
 * requests, each tagged with an integer code and handled by one PropertiesHomeCallback. The bind
 * and show methods turn each result into list, adapter and view updates, and hide a section on
 * null or empty data. The touch handler and restoreScroll share scrollOffset, maxScroll,
 * springOffset and springMaxOffset to move the ad and SpringView together. Refresh reloads from
 * offset zero, while load-more appends recommended items from the current list size.
 */
package app.goods.property;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.BannerBean;
import com.ralvebex.aifangjin.bean.BulletinBean;
import com.ralvebex.aifangjin.bean.HousingResourceBean;
import com.ralvebex.aifangjin.bean.MarketingRemindBean;
import com.ralvebex.aifangjin.bean.MorningInformationBean;
import com.ralvebex.aifangjin.bean.PropertiesAdBean;
import com.ralvebex.aifangjin.bean.RecommendedHousingBean;
import com.ralvebex.aifangjin.springview.widget.SpringView;
import com.ralvebex.aifangjin.ui.homepage.activity.GuestCluesActivity;
import com.ralvebex.aifangjin.ui.main.H5Activity;
import com.ralvebex.aifangjin.ui.mine.business.IndustryActivity;
import com.ralvebex.aifangjin.ui.mine.business.IndustryDetailActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import app.dialog.ImageDialog;
import app.download.ApiClient;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.home.adapter.CheckStateAdapter;
import app.home.adapter.HomeMenuAdapter;
import app.home.adapter.MarketingRemindAdapter;
import app.home.adapter.HomeHousingAdapter;
import app.util.callback.IntCallback;
import app.homepage.callback.PropertiesHomeCallback;
import app.media.SerializableModel;
import app.media.SpacingDecoration;
import app.media.TopSpacingDecoration;
import app.media.TwoColumnAltDecoration;
import app.springview.indicator.SpringFooterLoading;
import app.springview.indicator.SpringFooterLoadingAlt;
import app.springview.indicator.SpringHeaderLoading;
import app.util.CommonUtils;
import app.util.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Passed as the holder to the PropertiesHomeCallback built in initData.
 */
public class HomeFragment
extends BaseFragment
implements PropertiesHomeCallback.PropertiesHomeHolder {

    public Banner banner;
    public RecyclerView indicatorRecycler;
    public RecyclerView functionRecycler;
    public RecyclerView marketingRecycler;
    /**
     * Backing list for the banner; bindBanner replaces its contents, and the click and page
     * handlers index into it, so it must match the images the banner shows.
     */
    public List<BannerBean> bannerList = new ArrayList<>();
    public List<MarketingRemindBean> marketingList = new ArrayList<>();
    /**
     * One flag per banner item, true only at the selected page; shared by reference with
     * indicatorAdapter and rebuilt in place by updateIndicator.
     */
    public List<Boolean> indicatorStates = new ArrayList<>();
    /**
     * Shared by reference with recommendedAdapter; bindRecommended clears it when pageNum is 0 and
     * appends otherwise.
     */
    public List<HousingResourceBean<RecommendedHousingBean>> recommendedList = new ArrayList<>();
    public CheckStateAdapter indicatorAdapter;
    public MarketingRemindAdapter marketingAdapter;
    /**
     * Created in initData; its api field is the first argument to most requests, so no request can
     * be sent before it exists.
     */
    public PropertiesHomeCallback presenter;
    public RecyclerView recommendedRecycler;
    public HomeHousingAdapter recommendedAdapter;
    public LinearLayout recommendedLayout;
    public LinearLayout bannerEntryLayout;
    public RelativeLayout popupLayout;
    public ImageView popupCloseButton;
    public SpringView springView;
    public SimpleDraweeView adImage;
    public SimpleDraweeView topicImage;
    /**
     * Set only by bindAd; the tap branch of the ad touch handler reads its LinkUrl.
     */
    public PropertiesAdBean adBean;
    public LinearLayout morningInfoLayout;
    public SimpleDraweeView morningInfoCover;
    public TextView dateText;
    public TextView nameText;
    public LinearLayout industryLayout;
    public LinearLayout marketingLayout;
    /**
     * Full physical display size in pixels from getRealMetrics, used to size the ad image and to
     * derive the drag limits.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Y of the ACTION_DOWN within the ad image; each move measures dragDistance from it.
     */
    public float touchStartY;
    /**
     * Distance from the touch-down point to the latest move, reset to 0 on ACTION_UP; a value
     * strictly inside ±10 px at release counts as a tap.
     */
    public float dragDistance;
    /**
     * Item offset rather than a page index: 0 on first load and on refresh, otherwise the
     * recommended list size when loading more.
     */
    public int pageNum;  // 分页
    public LinearLayout guestCluesLayout; // 访客线索
    public RelativeLayout headerLayout;
    /**
     * Set on ACTION_DOWN only when the ad sits within 20 px of maxScroll; cleared on ACTION_UP.
     */
    public boolean canDrag;

    /**
     * Current translationY of the ad image; clamped to at most maxScroll during a drag.
     */
    public int scrollOffset;
    /**
     * 0 until restoreScroll computes the absolute value of width_213px minus screenHeight, and set
     * back to 0 when the ad collapses.
     */
    public int maxScroll;  // 最大下滑
    /**
     * SpringView's resting translation while the ad is expanded, screenHeight minus width_235px; 0
     * after a collapse.
     */
    public int springMaxOffset;
    /**
     * SpringView translation during a drag, restarted from springMaxOffset on each touch-down and
     * capped at it.
     */
    public int springOffset;
    /**
     * The hosting activity, told 1 when the ad expands and 0 when it collapses.
     */
    public IntCallback callback;
    public TextView bulletinBodyText;
    public TextView titleText;
    /**
     * Holds only the most recently started animation; starting another replaces the reference
     * without stopping the earlier one.
     */
    public ObjectAnimator animator;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The result of getActivity() must implement IntCallback, or this cast throws ClassCastException.
        this.callback = (IntCallback)this.getActivity();
    }

    @Override
    @SuppressLint(value={"ClickableViewAccessibility"})
    public void initData(Bundle bundle) {
        // Header and footer go in before the refresh listener; bindAd and a collapse later swap
        // the header for SpringFooterLoadingAlt.
        this.springView.setHeader(new SpringHeaderLoading(this.context));
        this.springView.setFooter(new SpringFooterLoading(this.context));
        this.springView.setListener(new RefreshListener());

        // Pull fraction is ignored.
        this.springView.setOnFollowListener(new SpringView.OnFollowListener() {

            @Override
            public void onFollow(float fraction) {
            }
        });

        this.adImage.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch ((int)event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // A drag may start only when the ad rests at maxScroll, give or take 20
                        // px; at first both values are 0, so this passes.
                        if (Math.abs(HomeFragment.this.scrollOffset - HomeFragment.this.maxScroll) <= 20 ) {
                            HomeFragment.this.canDrag = true;
                        }

                        // Each gesture starts SpringView from its resting offset, wherever the
                        // last gesture left it.
                        HomeFragment.this.springOffset = HomeFragment.this.springMaxOffset;
                        HomeFragment.this.touchStartY = event.getY();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        if (HomeFragment.this.canDrag) {
                            // dragDistance is measured from the touch-down point, not from the
                            // previous move, and that whole distance is added to scrollOffset on
                            // each move.
                            HomeFragment.this.dragDistance = event.getY() - HomeFragment.this.touchStartY;
                            HomeFragment.this.scrollOffset = (int)((float) HomeFragment.this.scrollOffset + HomeFragment.this.dragDistance);
                            // The ad can move up freely but never past maxScroll; with maxScroll
                            // still 0 before any expand, a downward drag leaves it at 0.
                            if (HomeFragment.this.scrollOffset >= HomeFragment.this.maxScroll) {
                                HomeFragment.this.scrollOffset = HomeFragment.this.maxScroll;
                            }
                            HomeFragment.this.adImage.setTranslationY((float) HomeFragment.this.scrollOffset);

                            HomeFragment.this.springOffset = (int)((float) HomeFragment.this.springOffset + HomeFragment.this.dragDistance);
                            if (HomeFragment.this.springOffset >= HomeFragment.this.springMaxOffset) {
                                HomeFragment.this.springOffset = HomeFragment.this.springMaxOffset;
                            }
                            HomeFragment.this.springView.setTranslationY((float) HomeFragment.this.springOffset);

                            Log.i("dy", "onTouch: " + dragDistance);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        HomeFragment.this.canDrag = false;
                        Log.i("onTouch", "onTouch: " + HomeFragment.this.maxScroll + "   " + HomeFragment.this.scrollOffset);
                        // How far the ad was pulled up from its resting place. Example: maxScroll
                        // 1787 and scrollOffset 1100 give 687, above 580, so the ad collapses;
                        // 1787 and 1782 give 5, handled as a tap or no movement.
                        int offset = HomeFragment.this.maxScroll - HomeFragment.this.scrollOffset;
                        if (offset > 580) {
                            // Collapse: the ad slides back to translation 0 and SpringView from
                            // just below it to 0, and all three limits drop to 0 so the next drag
                            // starts from the collapsed state.
                            HomeFragment.this.animateTranslation(adImage, null, scrollOffset, 0);
                            HomeFragment.this.animateTranslation(null, springView, scrollOffset + getResources().getDimensionPixelOffset(R.dimen.width_73px), 0);
                            HomeFragment.this.scrollOffset = HomeFragment.this.maxScroll = HomeFragment.this.springMaxOffset = 0;
                            if (HomeFragment.this.callback != null) {
                                HomeFragment.this.callback.onCodeReceived(0);
                            }
                            // The header returns on collapse, undoing the INVISIBLE set by
                            // restoreScroll.
                            HomeFragment.this.headerLayout.setVisibility(View.VISIBLE);
                            HomeFragment.this.springView.setHeader(new SpringFooterLoadingAlt(HomeFragment.this.context));
                        } else if (Math.abs(offset) <= 10) {
                            // A release within 10 px of the start is a tap: open the ad link if
                            // there is one, then expand; with an empty link nothing moves.
                            if (-10.0F < HomeFragment.this.dragDistance && HomeFragment.this.dragDistance < 10F) {
                                if (!TextUtils.isEmpty(HomeFragment.this.adBean.LinkUrl)) {
                                    HomeFragment.this.startActivity(new Intent(HomeFragment.this.context, H5Activity.class).putExtra("linkUrl", HomeFragment.this.adBean.LinkUrl));
                                    restoreScroll(HomeFragment.this, 0);
                                }
                            } else {
                                // A longer drag that still ended near maxScroll, such as pulling
                                // down from the collapsed state where the clamp keeps the offset
                                // at 0, expands the ad.
                                restoreScroll(HomeFragment.this, 0);
                            }
                        } else {
                            // Pulled up by more than 10 but at most 580 px: snap back to the
                            // expanded position.
                            restoreScroll(HomeFragment.this, 0);
                        }
                        // Cleared so the next gesture's tap test starts from zero.
                        HomeFragment.this.dragDistance = 0.0F;
                        break;
                    }
                }
                return false;
            }
        });


        // getRealMetrics includes the system bar areas, giving the full display size; "window" is
        // the WINDOW_SERVICE key.
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = ((WindowManager)this.getContext().getSystemService("window")).getDefaultDisplay();
        display.getRealMetrics(metrics);      //屏幕实际高度
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
        this.functionRecycler.setLayoutManager(new GridLayoutManager(this.context, 2));
        this.functionRecycler.addItemDecoration(new TwoColumnAltDecoration(this.context));
        this.functionRecycler.setAdapter(new HomeMenuAdapter(this.context));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager((Context)this.getActivity());
        // 0 is LinearLayoutManager.HORIZONTAL, so the indicator dots lie in a row.
        linearLayoutManager.setOrientation(0);
        this.indicatorRecycler.setLayoutManager(linearLayoutManager);
        // The adapter holds indicatorStates by reference, so rebuilding that list in place and
        // notifying is enough to redraw.
        this.indicatorAdapter = new CheckStateAdapter((Context)this.getActivity(), this.indicatorStates);
        this.indicatorRecycler.setAdapter(this.indicatorAdapter);
        this.indicatorRecycler.setNestedScrollingEnabled(false);
        this.marketingRecycler.setLayoutManager(new LinearLayoutManager(this.context));
        int dimensionPixelSize = this.context.getResources().getDimensionPixelOffset(R.dimen.width_20px);
        this.marketingRecycler.addItemDecoration(new TopSpacingDecoration(dimensionPixelSize));
        this.marketingAdapter = new MarketingRemindAdapter(this.context, marketingList);
        this.marketingRecycler.setAdapter(this.marketingAdapter);

        this.recommendedRecycler.setLayoutManager(new LinearLayoutManager(this.context));
        int dimensionPixelOffset1 = this.context.getResources().getDimensionPixelOffset(R.dimen.width_35px);
        int dimensionPixelOffset2 = this.context.getResources().getDimensionPixelOffset(R.dimen.width_20px);
        this.recommendedRecycler.addItemDecoration(new SpacingDecoration(dimensionPixelOffset2, dimensionPixelOffset1));
        this.recommendedAdapter = new HomeHousingAdapter(this.context, recommendedList);
        this.recommendedRecycler.setAdapter(this.recommendedAdapter);
        // Must exist before the requests below, which pass its api and itself as the handler.
        this.presenter = new PropertiesHomeCallback((BaseActivity)this.getActivity(), this);
        BaseActivity baseActivity = (BaseActivity)this.getActivity();
        // Codes 0, 1, 2, 3, 5 and 6 tag banners, bulletin, morning info, profile visits with
        // arguments 0 and 2, pull-down ad and popup ad; requestHomeData asks for recommended items
        // at pageNum, 0 here. Only this first call passes the activity instead of presenter.api.
        CommonUtils.request(baseActivity, true, 0, ApiClient.apiService.listBanners(), this.presenter);
        CommonUtils.request(this.presenter.api, true, 1, ApiClient.apiService.getBulletin(), this.presenter);
        CommonUtils.request(this.presenter.api, true, 2, ApiClient.apiService.getMorningInformation(), this.presenter);
        CommonUtils.request(this.presenter.api, true, 3, ApiClient.apiService.listProfileVisits(0, 2), this.presenter);
        this.presenter.requestHomeData(this.pageNum);
        CommonUtils.request(this.presenter.api, true, 5, ApiClient.apiService.getPulldownAd(), this.presenter);
        CommonUtils.request(this.presenter.api, true, 6, ApiClient.apiService.getPopupAd(), this.presenter);
    }

    @Override
    public void initView(View rootView) {
        // Every field looked up here is used by initData and initListener, so this must run before
        // them.
        this.headerLayout = rootView.findViewById(R.id.headerLayout);
        this.banner = rootView.findViewById(R.id.banner);
        this.indicatorRecycler = rootView.findViewById(R.id.indicatorRecycler);
        this.functionRecycler = rootView.findViewById(R.id.functionRecycler);
        this.marketingRecycler = rootView.findViewById(R.id.marketingRecycler);
        this.recommendedRecycler = rootView.findViewById(R.id.recommendedRecycler);
        this.recommendedLayout = rootView.findViewById(R.id.recommendedLayout);
        this.bannerEntryLayout = rootView.findViewById(R.id.bannerEntryLayout);
        this.bulletinBodyText = rootView.findViewById(R.id.bulletinBodyText);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.popupLayout = rootView.findViewById(R.id.popupLayout);
        this.popupCloseButton = rootView.findViewById(R.id.closeButton);
        this.springView = rootView.findViewById(R.id.springView);
        this.adImage = rootView.findViewById(R.id.adImage);
        this.topicImage = rootView.findViewById(R.id.topicImage);
        this.morningInfoLayout = rootView.findViewById(R.id.morningInfoLayout);
        this.morningInfoCover = rootView.findViewById(R.id.morningInfoCover);
        this.dateText = rootView.findViewById(R.id.dateText);
        this.nameText = rootView.findViewById(R.id.nameText);
        this.marketingLayout = rootView.findViewById(R.id.marketingLayout);
        this.industryLayout = rootView.findViewById(R.id.industryLayout);
        this.guestCluesLayout = rootView.findViewById(R.id.guestCluesLayout);
        this.titleText.setSelected(true);             // 通知标题跑马灯
        this.bulletinBodyText.setSelected(true);      // 通知内容跑马灯
    }

    @Override
    public void initListener() {
        // Closing only hides the bulletin panel; the next bindBulletin with a non-zero State shows
        // it again.
        this.popupCloseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HomeFragment.this.popupLayout.setVisibility(View.GONE);
            }
        });
        this.banner.setOnBannerClickListener(new OnBannerClickListener() {

            @Override
            public void OnBannerClick(int position) {
                // Banner positions are one ahead of bannerList indexes, so position 1 opens
                // bannerList item 0; an empty LinkUrl opens nothing.
                int i = position - 1;
                String url = ((BannerBean)HomeFragment.this.bannerList.get(i)).LinkUrl;
                if (!TextUtils.isEmpty(url)) {
                    HomeFragment.this.startActivity(new Intent(HomeFragment.this.context, H5Activity.class).putExtra("linkUrl", url));
                }

            }
        });
        this.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int index) {
                // Same shift of one as the click handler; an index outside the list leaves every
                // indicator off.
                HomeFragment.this.updateIndicator(index - 1);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        this.bannerEntryLayout.setOnClickListener(new PropertiesClickListener(this));
        this.topicImage.setOnClickListener(new GoodsLoadClickListener(this));
        this.industryLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HomeFragment.this.startActivity(new Intent(HomeFragment.this.context, IndustryActivity.class));
            }
        });
        this.guestCluesLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HomeFragment.this.startActivity(new Intent(HomeFragment.this.context, GuestCluesActivity.class));
            }
        });
    }

    /**
     * A null list leaves the current banner untouched; otherwise the list is replaced, the banner
     * restarted with a 3000 ms auto-scroll and the first indicator lit. The image loader and delay
     * are set again on every call.
     */
    public void bindBanner(List<BannerBean> dataList) {
        if (dataList != null) {
            this.bannerList.clear();
            this.bannerList.addAll(dataList);
            Banner banner = this.banner;
            banner.setImageLoader(new SerializableModel());
            banner.setDelayTime(3000);
            banner.setImages(bannerList);
            banner.start();
            this.updateIndicator(0);
        }
    }

    /**
     * The scrolling bulletin panel shows only when data is present and State is non-zero; null or
     * State 0 hide it.
     */
    public void bindBulletin(BulletinBean data) {
        if (data == null) {
            this.popupLayout.setVisibility(View.GONE);
        } else if (data.State == 0) {
            this.popupLayout.setVisibility(View.GONE);
        } else {
            this.popupLayout.setVisibility(View.VISIBLE);
            this.bulletinBodyText.setText(data.Body);
            this.titleText.setText(data.Title);
        }
    }

    /**
     * Null hides the card. Otherwise the cover loads at width_84px with the corner radius
     * resource, and a click opens the detail screen with this result's Id, which the listener
     * captures.
     */
    public void bindMorning(MorningInformationBean data) {
        if (data == null) {
            this.morningInfoLayout.setVisibility(View.GONE);
        } else {
            this.morningInfoLayout.setVisibility(View.VISIBLE);
            SimpleDraweeView image = this.morningInfoCover;
            Context context = this.context;
            String coverUrl = data.CoverUrl;
            int width = this.context.getResources().getDimensionPixelOffset(R.dimen.width_84px);
            ImageLoader.loadImage(context, R.dimen.image_corner_radius, image, coverUrl, width);
            this.dateText.setText(CommonUtils.formatDate(data.CreatedAt));
            this.nameText.setText(data.Name);
            this.morningInfoLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent start = new Intent(HomeFragment.this.context, IndustryDetailActivity.class);
                    start.putExtra("Id", data.Id);
                    HomeFragment.this.context.startActivity(start);
                }
            });
        }
    }

    /**
     * Shows the image dialog at most once per day: today as yyyy/M/d is compared with the string
     * saved under CreatedAt and saved before showing, so a second call the same day shows nothing.
     * Null data or an empty cover skips everything, including the save.
     */
    public void showPopupAd(PropertiesAdBean data) {
        if (data != null) {
            if (!TextUtils.isEmpty(data.CoverUrl)) {
                long date = System.currentTimeMillis();
                Date newDate = new Date(date);
                SimpleDateFormat format = new SimpleDateFormat("yyyy/M/d");
                String newDate2 = format.format(newDate);
                Log.i("newDate", "getPopupAd: " + newDate2);
                String currentDate = CommonUtils.readPreference("CreatedAt");
                if (!currentDate.equals(newDate2)) {
                    CommonUtils.putString("CreatedAt", newDate2);
                    // The dialog gets the cover URL to display; the ad's LinkUrl is opened only
                    // from gotoLink, and only when non-empty.
                    ImageDialog.ImageDialogOptions options = new ImageDialog.ImageDialogOptions();
                    options.callback = new ImageDialog.ImageDialogCallback() {
                        @Override
                        public void closeWindow() {
                        }
                        @Override
                        public void gotoLink() {
                            if (!TextUtils.isEmpty(data.LinkUrl)) {
                                HomeFragment.this.startActivity(new Intent(HomeFragment.this.context, H5Activity.class).putExtra("linkUrl", data.LinkUrl));
                            }
                        }
                    };
                    options.linkUrl = data.CoverUrl;
                    options.cancelable = true;
                    new ImageDialog(this.context, options).show();
                }
            }
        }
    }

    /**
     * Null leaves any earlier ad in place; otherwise the bean is kept for the tap handler and
     * SpringView switches to ad mode.
     */
    public void bindAd(PropertiesAdBean data) {
        if (data != null) {
            this.adBean = data;
            this.springView.setHeader(new SpringFooterLoadingAlt(this.context));
            this.springView.setModel(1);   // 1-有广告
            this.adImage.setVisibility(View.VISIBLE);
            // The cast needs the image's parent to be a RelativeLayout. The ad is screen-sized and
            // shifted up so only its bottom width_213px strip is on screen; height 2000 and 213
            // give topMargin -1787, which a maxScroll of 1787 cancels to show the whole image.
            ViewGroup.LayoutParams layoutParams = this.adImage.getLayoutParams();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
            params.width = this.screenWidth;
            params.height = this.screenHeight;
            params.topMargin = this.context.getResources().getDimensionPixelOffset(R.dimen.width_213px) - screenHeight;
            CommonUtils.loadImage(this.adImage, data.CoverUrl, 0, 0);
        }
    }

    /**
     * Replaces the list and shows the section only for a non-empty result; null or empty hides it
     * but keeps the old items in the adapter.
     */
    public void bindMarketing(List<MarketingRemindBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            this.marketingList.clear();
            this.marketingList.addAll(dataList);
            this.marketingAdapter.notifyDataSetChanged();
            this.marketingLayout.setVisibility(View.VISIBLE);
        } else {
            this.marketingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * At offset 0 new items replace the list, later pages append. A null or empty later page
     * changes nothing, so the section stays as it was; an empty first page hides it but keeps the
     * old items.
     */
    public void bindRecommended(List<HousingResourceBean<RecommendedHousingBean>> dataList) {
        if (dataList != null && dataList.size() > 0) {
            if (this.pageNum == 0) {
                this.recommendedList.clear();
            }
            this.recommendedList.addAll(dataList);
            this.recommendedAdapter.notifyDataSetChanged();
            if (this.recommendedList.size() > 0) {
                this.recommendedLayout.setVisibility(View.VISIBLE);
            } else {
                this.recommendedLayout.setVisibility(View.GONE);
            }
        } else if (this.pageNum == 0) {
            this.recommendedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the flags in place, one per banner, true only at pos; with 3 banners, pos 1 gives
     * false, true, false, and pos -1 or 3 gives all false.
     */
    public final void updateIndicator(int pos) {
        this.indicatorStates.clear();
        for (int i = 0;i < this.bannerList.size(); ++i) {
            if (i == pos) {
                this.indicatorStates.add(true);
                continue;
            }
            this.indicatorStates.add(false);
        }
        this.indicatorAdapter.notifyDataSetChanged();
    }

    /**
     * Same as animateTranslationWithEnd with end 0: 800 ms and no end listener.
     */
    public void animateTranslation(SimpleDraweeView sdv, SpringView sv, int offset1, int offset2) {
        animateTranslationWithEnd(sdv, sv, offset1, offset2, 0);
    }

    /**
     * Animates sdv when it is non-null, else sv, on translationY from offset1 to offset2. With end
     * 1 the SpringView run lasts 1100 ms instead of 800, and an end listener stops springView,
     * marks it for reset, resets its position and hides its tip.
     */
    public final void animateTranslationWithEnd(SimpleDraweeView sdv, SpringView sv, int offset1, int offset2, int end) {
        if (sdv != null) {
            this.animator = ObjectAnimator.ofFloat(sdv, "translationY", offset1, offset2);
            animator.setDuration(800L);
        } else {
            this.animator = ObjectAnimator.ofFloat(sv, "translationY", offset1, offset2);
            if (end == 1) {
                this.animator.setDuration(1100L);
            } else {
                this.animator.setDuration(800L);
            }
        }
        this.animator.start();
        if (end == 1) {
            // Added right after start on the same thread, before any animation frame runs, so the
            // end callback still arrives.
            this.animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    springView.stopAnimation();
                    springView.needReset = true;
                    springView.resetPosition();
                    springView.hideTip();
                }
            });
        }
    }

    /**
     * Expands the ad: recomputes maxScroll, animates the ad from its current offset to maxScroll
     * and SpringView to springMaxOffset, then records the new resting offset, reports 1 to the
     * activity and hides the header.
     */
    public static void restoreScroll(HomeFragment fragment, int end) {
        fragment.maxScroll = Math.abs(fragment.context.getResources().getDimensionPixelOffset(R.dimen.width_213px) - fragment.screenHeight);
        fragment.animateTranslation(fragment.adImage, null, fragment.scrollOffset, fragment.maxScroll);

        // SpringView rests width_235px above the bottom of the screen.
        fragment.springMaxOffset = fragment.screenHeight - fragment.getResources().getDimensionPixelOffset(R.dimen.width_235px);
        Log.i("setScrollFull", "setScrollFull: " + fragment.scrollOffset);
        // With end 1 SpringView animates from 0 and gets the reset listener; otherwise it starts
        // width_73px below the ad's current offset.
        if (end == 1) {
            fragment.animateTranslationWithEnd(null, fragment.springView, 0, fragment.springMaxOffset, end);
        } else {
            fragment.animateTranslation(null, fragment.springView, fragment.scrollOffset + fragment.getResources().getDimensionPixelOffset(R.dimen.width_73px), fragment.springMaxOffset);
        }
        // Set before the animations finish, so the next ACTION_DOWN's 20 px check already sees the
        // ad at rest.
        fragment.scrollOffset = fragment.maxScroll;
        if (fragment.callback != null) {
            fragment.callback.onCodeReceived(1);
        }
        fragment.headerLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Pull-down reloads every section; pull-up adds more recommended items.
     */
    public class RefreshListener implements SpringView.OnFreshListener {

        public RefreshListener() {
        }

        @Override
        public void onRefresh() {
            // Reset first so bindRecommended replaces the list instead of appending.
            HomeFragment.this.pageNum = 0;
            CommonUtils.request(HomeFragment.this.presenter.api, true, 5, ApiClient.apiService.getPulldownAd(), HomeFragment.this.presenter);
            CommonUtils.request(HomeFragment.this.presenter.api, true, 6, ApiClient.apiService.getPopupAd(), HomeFragment.this.presenter);
            CommonUtils.request(HomeFragment.this.presenter.api, true, 0, ApiClient.apiService.listBanners(), HomeFragment.this.presenter);
            CommonUtils.request(HomeFragment.this.presenter.api, true, 1, ApiClient.apiService.getBulletin(), HomeFragment.this.presenter);
            CommonUtils.request(HomeFragment.this.presenter.api, true, 2, ApiClient.apiService.getMorningInformation(), HomeFragment.this.presenter);
            CommonUtils.request(HomeFragment.this.presenter.api, true, 3, ApiClient.apiService.listProfileVisits(0, 2), HomeFragment.this.presenter);
            HomeFragment.this.presenter.requestHomeData(HomeFragment.this.pageNum);
            // The spinner closes after 300 ms without waiting for any response.
            HomeFragment.this.springView.finishRefresh(300);
        }

        @Override
        public void onLoadMore() {
            // pageNum becomes the number of items already held, so 20 loaded items request from
            // offset 20; an empty list sends nothing but still closes the footer.
            if (HomeFragment.this.recommendedList.size() > 0) {
                HomeFragment.this.pageNum = HomeFragment.this.recommendedList.size();
                HomeFragment.this.presenter.requestHomeData(HomeFragment.this.pageNum);        // 加载更多
            }
            HomeFragment.this.springView.finishRefresh(300);
        }
    }
}
