package app.download;

import com.ralvebex.aifangjin.bean.AccessRecordsBean;
import com.ralvebex.aifangjin.bean.AccessRecordsHeadDetailBean;
import com.ralvebex.aifangjin.bean.AcquisitionPostersBean;
import com.ralvebex.aifangjin.bean.AcquisitionPostersNavigationBean;
import com.ralvebex.aifangjin.bean.ActiveDetailBean;
import com.ralvebex.aifangjin.bean.ActivitiesDetailBean;
import com.ralvebex.aifangjin.bean.BannerBean;
import com.ralvebex.aifangjin.bean.BulletinBean;
import com.ralvebex.aifangjin.bean.CustomerBean;
import com.ralvebex.aifangjin.bean.CustomerCommunication;
import com.ralvebex.aifangjin.bean.HelpMeForwardBean;
import com.ralvebex.aifangjin.bean.HousingResourceBean;
import com.ralvebex.aifangjin.bean.HousingResourceDetail;
import com.ralvebex.aifangjin.bean.HousingResourceRegion;
import com.ralvebex.aifangjin.bean.InformationBean;
import com.ralvebex.aifangjin.bean.InformationCategory;
import com.ralvebex.aifangjin.bean.LoginBean;
import com.ralvebex.aifangjin.bean.LuckyDrawBean;
import com.ralvebex.aifangjin.bean.LuckyDrawStartBean;
import com.ralvebex.aifangjin.bean.MarketingRemindBean;
import com.ralvebex.aifangjin.bean.MorningInformationBean;
import com.ralvebex.aifangjin.bean.MyActiveBean;
import com.ralvebex.aifangjin.bean.MyServiceBean;
import com.ralvebex.aifangjin.bean.PrizeDirectoryBean;
import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.bean.PropertiesAdBean;
import com.ralvebex.aifangjin.bean.RecommendedHousingBean;
import com.ralvebex.aifangjin.bean.RefSettingsBean;
import com.ralvebex.aifangjin.bean.RegionsBean;
import com.ralvebex.aifangjin.bean.ResPotentialCustomer;
import com.ralvebex.aifangjin.bean.ResVisibleRangeBean;
import com.ralvebex.aifangjin.bean.ResVisitDetail;
import com.ralvebex.aifangjin.bean.ResultBean;
import com.ralvebex.aifangjin.bean.ServiceBean;
import com.ralvebex.aifangjin.bean.VisitRankBean;
import com.ralvebex.aifangjin.bean.VisitSummaryBean;
import com.ralvebex.aifangjin.bean.WxAccessToken;
import com.ralvebex.aifangjin.bean.WxUserInfo;

import f.a.d_2;

import j.m0.a_2;
import j.m0.b_2;
import j.m0.f_2;
import j.m0.n;
import j.m0.o;
import j.m0.p;
import j.m0.t;
import j.m0.u;
import j.m0.y;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Endpoints of the app's backend, grouped by area. Every path starts at the server root except the
 * two WeChat fetches, which take their whole address from the caller. Several paths are declared
 * twice with different result types, so a change to one of those endpoints must be carried into
 * both declarations.
 */
public interface ApiService {

    //<editor-fold desc="系统接口">
    @f_2("/api/v1/ref/version")
    d_2<ResultBean> getRefVersion();

    /**
     * Same path as getRegions below. The one payload is read into RegionsBean here and into
     * HousingResourceRegion there, so both beans must keep matching it.
     */
    @f_2("/api/v1/ref/regions")
    d_2<ResultBean<List<RegionsBean>>> getRegionList();

    @f_2("/api/v1/ref/regions")
    d_2<ResultBean<List<HousingResourceRegion>>> getRegions();

    @f_2("/api/v1/ref/infor_category")
    d_2<ResultBean<List<InformationCategory>>> getInformationCategories();

    @f_2("/api/v1/ref/gift")
    d_2<ResultBean<PrizeDirectoryBean>> getPrizeDirectory();

    @f_2("/api/v1/ad/popup")
    d_2<ResultBean<PropertiesAdBean>> getPopupAd();

    @f_2("/api/v1/ad/pulldown")
    d_2<ResultBean<PropertiesAdBean>> getPulldownAd();

    @f_2("/api/v1/ad/housing")
    d_2<ResultBean<PropertiesAdBean>> getHousingAd();

    /**
     * The annotation has no path. The url argument carries the full address. The result is
     * WxAccessToken directly, not wrapped in ResultBean like the other calls.
     */
    @f_2
    d_2<WxAccessToken> fetchWxAccessToken(@y String url);

    @f_2
    d_2<WxUserInfo> fetchWxUserInfo(@y String url);
    //</editor-fold>

    //<editor-fold desc="轮播, 公告, 资讯">
    @f_2("/api/v1/banner")
    d_2<ResultBean<List<BannerBean>>> listBanners();

    @f_2("/api/v1/bulletin")
    d_2<ResultBean<BulletinBean>> getBulletin();

    @f_2("/api/v1/information")
    d_2<ResultBean<List<InformationBean>>> listInformation(@t("Category") int category, @t("Offset") int offset);

    @f_2("/api/v1/information/morning")
    d_2<ResultBean<MorningInformationBean>> getMorningInformation();

    @f_2("/api/v1/information/detail")
    d_2<ResultBean<InformationBean>> getInformationDetail(@t("Id") int informationId);
    //</editor-fold>

    //<editor-fold desc="账号相关">
    @o("/api/v1/account/signin")
    d_2<ResultBean<LoginBean>> signIn(@a_2 RequestBody body);

    @o("/api/v1/account/password/modify")
    d_2<ResultBean> modifyPassword(@a_2 RequestBody body);

    @o("/api/v1/account/password/reset")
    d_2<ResultBean> resetPassword(@a_2 RequestBody body);

    @o("/api/v1/account/bind")
    d_2<ResultBean> bindAccount(@a_2 RequestBody body);

    /**
     * Type is sent as a string here, while the other endpoints send their query values as ints.
     */
    @f_2("/api/v1/account/unbind")
    d_2<ResultBean> unbindAccount(@t("Type") String type);
    //</editor-fold>

    //<editor-fold desc="名片">
    @f_2("/api/v1/profile")
    d_2<ResultBean<ProfileBean>> getProfile();

    /**
     * Same path and same result type as getProfile, so the two calls return the same thing.
     */
    @f_2("/api/v1/profile")
    d_2<ResultBean<ProfileBean>> getProfileDetail();

    @n("/api/v1/profile")
    d_2<ResultBean> updateProfile(@a_2 RequestBody profileBean);

    @f_2("/api/v1/ref/settings")
    d_2<ResultBean<RefSettingsBean>> getRefSettings();

    /**
     * The order is offset, then limit. listCustomerVisitsByCustomerPotential takes limit before
     * offset. Both are ints, so a swapped call still compiles and sends the wrong values.
     */
    @f_2("/api/v1/profile/visit")
    d_2<ResultBean<List<MarketingRemindBean>>> listProfileVisits(@t("Offset") int offset, @t("Limit") int limit);

    @f_2("/api/v1/profile/service")
    d_2<ResultBean<List<MyServiceBean>>> listMyServices(@t("Offset") int offset);

    @f_2("/api/v1/profile/activity")
    d_2<ResultBean<List<MyActiveBean>>> listMyActivities(@t("Offset") int offset);
    //</editor-fold>

    //<editor-fold desc="潜在客户">
    @f_2("/api/v1/customer/potential/communication")
    d_2<ResultBean<List<CustomerCommunication>>> listCustomerCommunications(@t("Id") int customerId, @t("Offset") int offset);

    @f_2("/api/v1/customer/potential")
    d_2<ResultBean<List<ResPotentialCustomer>>> searchPotentialCustomers(@t("Key") String key, @t("Offset") int offset);

    @o("/api/v1/customer/potential/detail")
    d_2<ResultBean> postPotentialCustomerDetail(@a_2 RequestBody body);

    @f_2("/api/v1/customer/potential/key")
    d_2<ResultBean<List<String>>> getPotentialCustomerKeys(@t("Key") String key);

    @f_2("/api/v1/customer/potential/visit")
    d_2<ResultBean<List<ResVisitDetail>>> listCustomerVisitsByCustomerPotential(@t("Id") int customerId, @t("Limit") int limit, @t("Offset") int offset);

    @o("/api/v1/customer/potential")
    d_2<ResultBean> postPotentialCustomer(@a_2 RequestBody bean);

    @o("/api/v1/customer/potential/communication")
    d_2<ResultBean> postCustomerCommunication(@a_2 RequestBody bean);
    //</editor-fold>

    //<editor-fold desc="房源通">
    @o("/api/v1/housing/home")
    d_2<ResultBean<RecommendedHousingBean>> postHousingHome(@a_2 RequestBody body);

    /**
     * The housing id goes as a query value and there is no body, although the same path also
     * serves the list fetch declared below.
     */
    @o("/api/v1/housing/forward")
    d_2<ResultBean> forwardHousing(@t("Id") int id);

    @o("/api/v1/housing/mine")
    d_2<ResultBean> postMyHousing(@a_2 RequestBody body);

    @p("/api/v1/housing/mine")
    d_2<ResultBean> updateMyHousing(@a_2 RequestBody body);

    @b_2("/api/v1/housing/mine")
    d_2<ResultBean> deleteMyHousing(@t("Id") int id);

    /**
     * Keys in this map, and in every other HashMap parameter here, are chosen by the caller. The
     * compiler checks neither their names nor their value types.
     */
    @b_2("/api/v1/housing/home")
    d_2<ResultBean> deleteHousingHome(@u HashMap<String, Object> map);

    /**
     * Same path and parameter shape as listRecommendedHousing, with the same result type.
     */
    @f_2("/api/v1/housing/list")
    d_2<ResultBean<List<RecommendedHousingBean>>> listHousing(@u HashMap<String, Object> map);

    @f_2("/api/v1/housing/forward")
    d_2<ResultBean<List<HelpMeForwardBean>>> listForwardedHousing(@u HashMap<String, Object> map);

    @f_2("/api/v1/housing/forward/key")
    d_2<ResultBean<List<String>>> getForwardKeys(@t("Key") String key);

    @f_2("/api/v1/housing/home")
    d_2<ResultBean<List<HousingResourceBean<RecommendedHousingBean>>>> listHomeHousing(@t("Offset") int offset);

    @f_2("/api/v1/housing/mine")
    d_2<ResultBean<List<RecommendedHousingBean>>> listMyHousing(@u HashMap<String, Object> map);

    @f_2("/api/v1/housing/list")
    d_2<ResultBean<List<RecommendedHousingBean>>> listRecommendedHousing(@u HashMap<String, Object> map);

    /**
     * Same path as getRecommendedHousingDetail, but read into HousingResourceDetail. Both beans
     * must fit the one payload.
     */
    @f_2("/api/v1/housing/detail")
    d_2<ResultBean<HousingResourceDetail>> getHousingResourceDetail(@t("Id") int housingId);

    @f_2("/api/v1/housing/detail")
    d_2<ResultBean<RecommendedHousingBean>> getRecommendedHousingDetail(@t("Id") int housingId);
    //</editor-fold>

    //<editor-fold desc="海报">
    @f_2("/api/v1/ref/poster_category")
    d_2<ResultBean<List<AcquisitionPostersNavigationBean>>> getPosterCategories();

    @f_2("/api/v1/poster")
    d_2<ResultBean<List<AcquisitionPostersBean>>> listPosters(@t("Category") int category, @t("Offset") int offset);
    //</editor-fold>

    //<editor-fold desc="礼品">
    @f_2("/api/v1/gift/signin")
    d_2<ResultBean<LuckyDrawBean>> getGiftSignIn();

    @o("/api/v1/gift/signin")
    d_2<ResultBean> signInGift();

    @p("/api/v1/gift/signin")
    d_2<ResultBean> updateGiftSignIn();

    @o("/api/v1/gift/lottery")
    d_2<ResultBean<LuckyDrawStartBean>> startLottery(@a_2 RequestBody body);
    //</editor-fold>

    //<editor-fold desc="分享">
    @o("/api/v1/share")
    d_2<ResultBean> postShare(@a_2 RequestBody body);

    @f_2("/api/v1/share/visit/summary")
    d_2<ResultBean<VisitSummaryBean>> getVisitSummary(@t("VisibleRange") int visibleRange);

    @f_2("/api/v1/share/visit")
    d_2<ResultBean<List<AccessRecordsBean>>> listVisitRecords(@u HashMap<String, Object> map);

    @f_2("/api/v1/share/visit/search")
    d_2<ResultBean<List<AccessRecordsBean>>> searchVisitRecords(@u HashMap<String, Object> map);

    @f_2("/api/v1/share/visit/search/key")
    d_2<ResultBean<List<String>>> searchVisitKeys(@u HashMap<String, Object> map);

    /**
     * Same path as the next method. Both take five ints and differ only in the fourth: NoInternal
     * here, CustomerId there. Argument position alone decides which filter is sent.
     */
    @f_2("/api/v1/share/visit/customer")
    d_2<ResultBean<List<CustomerBean>>> listCustomerVisits(@t("Type") int type, @t("ContentId") int contentId, @t("Offset") int offset, @t("NoInternal") int noInternal, @t("ProfileId") int profileId);

    @f_2("/api/v1/share/visit/customer")
    d_2<ResultBean<List<CustomerBean>>> listCustomerVisitsByCustomer(@t("Type") int type, @t("ContentId") int contentId, @t("Offset") int offset, @t("CustomerId") int customerId, @t("ProfileId") int profileId);

    @f_2("/api/v1/share/visit/customer/summary")
    d_2<ResultBean<AccessRecordsHeadDetailBean>> getCustomerVisitSummary(@t("Type") int type, @t("ContentId") int contentId, @t("ProfileId") int profileId);

    @f_2("/api/v1/share/visit/rank")
    d_2<ResultBean<VisitRankBean>> getVisitRank(@t("VisibleRange") int visibleRange, @t("Offset") int offset);

    /**
     * CustomerId comes before Offset here, the reverse of listCustomerVisitsByCustomer. Both are
     * ints, so a mix-up is not caught at compile time.
     */
    @f_2("/api/v1/share/visit/customer/link")
    d_2<ResultBean<List<CustomerBean>>> listLinkedCustomerVisits(@t("Type") int type, @t("ContentId") int contentId, @t("CustomerId") int customerId, @t("Offset") int offset, @t("ProfileId") int profileId);

    @f_2("/api/v1/ref/visible_range")
    d_2<ResultBean<ResVisibleRangeBean>> getVisibleRange(@t("VisibleRange") int visibleRange);
    //</editor-fold>

    //<editor-fold desc="活动">
    @f_2("/api/v1/activity")
    d_2<ResultBean<ActivitiesDetailBean>> getActivity(@t("Id") int activityId);

    /**
     * Same path as getActivity, read into ActiveDetailBean instead of ActivitiesDetailBean.
     */
    @f_2("/api/v1/activity")
    d_2<ResultBean<ActiveDetailBean>> getActiveDetail(@t("Id") int activeId);

    @o("/api/v1/activity/app")
    d_2<ResultBean> postActivity(@a_2 RequestBody body);
    //</editor-fold>

    //<editor-fold desc="服务">
    @f_2("/api/v1/service")
    d_2<ResultBean<List<ServiceBean>>> listServices(@t("Category") int category, @t("Offset") int offset);

    @f_2("/api/v1/service/recommend")
    d_2<ResultBean<List<ServiceBean>>> listRecommendedServices(@t("Offset") int offset);

    @f_2("/api/v1/service/detail")
    d_2<ResultBean<ServiceBean>> getServiceDetail(@t("Id") int serviceId);

    /**
     * Unlike the other write calls, this reservation returns a typed ServiceBean payload.
     */
    @o("/api/v1/service/reservation")
    d_2<ResultBean<ServiceBean>> reserveService(@a_2 RequestBody bean);

    /**
     * The Id sent here is a housing id, even though the path sits under service.
     */
    @f_2("/api/v1/service/recommend/housing")
    d_2<ResultBean<List<ServiceBean>>> listRecommendedServiceHousing(@t("Id") int housingId);
    //</editor-fold>
}
