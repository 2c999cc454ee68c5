/*
 * Declares the app's HTTP API as a Retrofit interface: each method maps one server endpoint to an
 * RxJava Observable. Retrofit builds the implementation, and a call is sent when the Observable is
 * subscribed. Most responses come wrapped in ResultBean, with the payload type as its parameter.
 * Calls declared with a raw ResultBean leave the payload untyped. Request bodies are prebuilt
 * OkHttp RequestBody objects, so their encoding and content type are set by the caller. Paths
 * begin with "/", so Retrofit resolves them against the host root of the base URL, not against any
 * path the base URL carries.
 */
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
import com.ralvebex.aifangjin.bean.VersionBean;
import com.ralvebex.aifangjin.bean.VisitSummaryBean;
import com.ralvebex.aifangjin.bean.WxAccessToken;
import com.ralvebex.aifangjin.bean.WxUserInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Editor-fold regions group the endpoints by feature. Several paths are declared twice with
 * different response types, so the same JSON is deserialized into whichever bean the chosen method
 * names. A caller must pick the method whose bean matches the fields it reads.
 */
public interface ApiService {

    //<editor-fold desc="系统接口">
    @GET("/api/v1/ref/version")
    Observable<ResultBean<VersionBean>> getRefVersion();

    /**
     * Both this method and getRegions hit the same regions path; the only difference is the
     * element type of the list, RegionsBean here and HousingResourceRegion below.
     */
    @GET("/api/v1/ref/regions")
    Observable<ResultBean<List<RegionsBean>>> getRegionList();

    @GET("/api/v1/ref/regions")
    Observable<ResultBean<List<HousingResourceRegion>>> getRegions();

    @GET("/api/v1/ref/infor_category")
    Observable<ResultBean<List<InformationCategory>>> getInformationCategories();

    @GET("/api/v1/ref/gift")
    Observable<ResultBean<PrizeDirectoryBean>> getPrizeDirectory();

    @GET("/api/v1/ad/popup")
    Observable<ResultBean<PropertiesAdBean>> getPopupAd();

    @GET("/api/v1/ad/pulldown")
    Observable<ResultBean<PropertiesAdBean>> getPulldownAd();

    @GET("/api/v1/ad/housing")
    Observable<ResultBean<PropertiesAdBean>> getHousingAd();

    @GET
    Observable<WxAccessToken> fetchWxAccessToken(@Url String url);

    /**
     * Same pattern as fetchWxAccessToken: the caller supplies the whole URL, and the body maps
     * straight onto WxUserInfo.
     */
    @GET
    Observable<WxUserInfo> fetchWxUserInfo(@Url String url);
    //</editor-fold>

    //<editor-fold desc="轮播, 公告, 资讯">
    @GET("/api/v1/banner")
    Observable<ResultBean<List<BannerBean>>> listBanners();

    @GET("/api/v1/bulletin")
    Observable<ResultBean<BulletinBean>> getBulletin();

    /**
     * Both parameters are primitive ints, so they are always sent, even when zero. For example,
     * category 3 and offset 0 become "?Category=3&Offset=0". Offset-based paging means the caller
     * must advance the offset itself between pages.
     */
    @GET("/api/v1/information")
    Observable<ResultBean<List<InformationBean>>> listInformation(@Query("Category") int category, @Query("Offset") int offset);

    @GET("/api/v1/information/morning")
    Observable<ResultBean<MorningInformationBean>> getMorningInformation();

    @GET("/api/v1/information/detail")
    Observable<ResultBean<InformationBean>> getInformationDetail(@Query("Id") int informationId);
    //</editor-fold>

    //<editor-fold desc="账号相关">
    @POST("/api/v1/account/signin")
    Observable<ResultBean<LoginBean>> signIn(@Body RequestBody body);

    /**
     * A raw ResultBean means only the wrapper is parsed, so callers can check the result status
     * but get no typed payload. The same holds for the other raw-ResultBean calls below.
     */
    @POST("/api/v1/account/password/modify")
    Observable<ResultBean> modifyPassword(@Body RequestBody body);

    @POST("/api/v1/account/password/reset")
    Observable<ResultBean> resetPassword(@Body RequestBody body);

    @POST("/api/v1/account/bind")
    Observable<ResultBean> bindAccount(@Body RequestBody body);

    @GET("/api/v1/account/unbind")
    Observable<ResultBean> unbindAccount(@Query("Type") String type);
    //</editor-fold>

    //<editor-fold desc="名片">
    @GET("/api/v1/profile")
    Observable<ResultBean<ProfileBean>> getProfile();

    /**
     * Identical request to getProfile; both parse into ProfileBean, so either call returns the
     * same data.
     */
    @GET("/api/v1/profile")
    Observable<ResultBean<ProfileBean>> getProfileDetail();

    /**
     * PATCH sends the caller-built body as it is. Which fields it carries, and so which profile
     * fields change, is decided entirely by the RequestBody.
     */
    @PATCH("/api/v1/profile")
    Observable<ResultBean> updateProfile(@Body RequestBody profileBean);

    @GET("/api/v1/ref/settings")
    Observable<ResultBean<RefSettingsBean>> getRefSettings();

    /**
     * Unlike the other profile lists, this one also sends a Limit, so the page size comes from the
     * caller.
     */
    @GET("/api/v1/profile/visit")
    Observable<ResultBean<List<MarketingRemindBean>>> listProfileVisits(@Query("Offset") int offset, @Query("Limit") int limit);

    @GET("/api/v1/profile/service")
    Observable<ResultBean<List<MyServiceBean>>> listMyServices(@Query("Offset") int offset);

    @GET("/api/v1/profile/activity")
    Observable<ResultBean<List<MyActiveBean>>> listMyActivities(@Query("Offset") int offset);
    //</editor-fold>

    //<editor-fold desc="潜在客户">
    @GET("/api/v1/customer/potential/communication")
    Observable<ResultBean<List<CustomerCommunication>>> listCustomerCommunications(@Query("Id") int customerId, @Query("Offset") int offset);

    @GET("/api/v1/customer/potential")
    Observable<ResultBean<List<ResPotentialCustomer>>> searchPotentialCustomers(@Query("Key") String key, @Query("Offset") int offset);

    @POST("/api/v1/customer/potential/detail")
    Observable<ResultBean> postPotentialCustomerDetail(@Body RequestBody body);

    @GET("/api/v1/customer/potential/key")
    Observable<ResultBean<List<String>>> getPotentialCustomerKeys(@Query("Key") String key);

    /**
     * The int parameters are in the order Id, Limit, Offset. This differs from listProfileVisits,
     * and swapped ints still compile, so call sites need care.
     */
    @GET("/api/v1/customer/potential/visit")
    Observable<ResultBean<List<ResVisitDetail>>> listCustomerVisitsByCustomerPotential(@Query("Id") int customerId, @Query("Limit") int limit, @Query("Offset") int offset);

    @POST("/api/v1/customer/potential")
    Observable<ResultBean> postPotentialCustomer(@Body RequestBody bean);

    @POST("/api/v1/customer/potential/communication")
    Observable<ResultBean> postCustomerCommunication(@Body RequestBody bean);
    //</editor-fold>

    //<editor-fold desc="房源通">
    @POST("/api/v1/housing/home")
    Observable<ResultBean<RecommendedHousingBean>> postHousingHome(@Body RequestBody body);

    /**
     * POST with only a query parameter, so the housing id goes in the URL and no request body is
     * supplied.
     */
    @POST("/api/v1/housing/forward")
    Observable<ResultBean> forwardHousing(@Query("Id") int id);

    @POST("/api/v1/housing/mine")
    Observable<ResultBean> postMyHousing(@Body RequestBody body);

    @PUT("/api/v1/housing/mine")
    Observable<ResultBean> updateMyHousing(@Body RequestBody body);

    @DELETE("/api/v1/housing/mine")
    Observable<ResultBean> deleteMyHousing(@Query("Id") int id);

    /**
     * Each map entry becomes one query parameter, keyed by its string key. Values are converted
     * with toString, so any Object type can be put in. Retrofit rejects null keys or values with
     * an exception when the request is built.
     */
    @DELETE("/api/v1/housing/home")
    Observable<ResultBean> deleteHousingHome(@QueryMap HashMap<String, Object> map);

    /**
     * This method and listRecommendedHousing share path, map parameters and response type, so they
     * send the same request.
     */
    @GET("/api/v1/housing/list")
    Observable<ResultBean<List<RecommendedHousingBean>>> listHousing(@QueryMap HashMap<String, Object> map);

    @GET("/api/v1/housing/forward")
    Observable<ResultBean<List<HelpMeForwardBean>>> listForwardedHousing(@QueryMap HashMap<String, Object> map);

    @GET("/api/v1/housing/forward/key")
    Observable<ResultBean<List<String>>> getForwardKeys(@Query("Key") String key);

    /**
     * The response list is of HousingResourceBean parameterised by RecommendedHousingBean. This
     * nested generic is kept at runtime by Retrofit's reflection, so Gson-style converters can
     * build the inner beans.
     */
    @GET("/api/v1/housing/home")
    Observable<ResultBean<List<HousingResourceBean<RecommendedHousingBean>>>> listHomeHousing(@Query("Offset") int offset);

    @GET("/api/v1/housing/mine")
    Observable<ResultBean<List<RecommendedHousingBean>>> listMyHousing(@QueryMap HashMap<String, Object> map);

    @GET("/api/v1/housing/list")
    Observable<ResultBean<List<RecommendedHousingBean>>> listRecommendedHousing(@QueryMap HashMap<String, Object> map);

    /**
     * Same detail path as getRecommendedHousingDetail; this variant parses the payload as
     * HousingResourceDetail.
     */
    @GET("/api/v1/housing/detail")
    Observable<ResultBean<HousingResourceDetail>> getHousingResourceDetail(@Query("Id") int housingId);

    @GET("/api/v1/housing/detail")
    Observable<ResultBean<RecommendedHousingBean>> getRecommendedHousingDetail(@Query("Id") int housingId);
    //</editor-fold>

    //<editor-fold desc="海报">
    @GET("/api/v1/ref/poster_category")
    Observable<ResultBean<List<AcquisitionPostersNavigationBean>>> getPosterCategories();

    @GET("/api/v1/poster")
    Observable<ResultBean<List<AcquisitionPostersBean>>> listPosters(@Query("Category") int category, @Query("Offset") int offset);
    //</editor-fold>

    //<editor-fold desc="礼品">
    @GET("/api/v1/gift/signin")
    Observable<ResultBean<LuckyDrawBean>> getGiftSignIn();

    /**
     * GET, POST and PUT all target the same sign-in path, and the HTTP method alone selects the
     * action. This POST and the PUT below send neither a body nor parameters.
     */
    @POST("/api/v1/gift/signin")
    Observable<ResultBean> signInGift();

    @PUT("/api/v1/gift/signin")
    Observable<ResultBean> updateGiftSignIn();

    @POST("/api/v1/gift/lottery")
    Observable<ResultBean<LuckyDrawStartBean>> startLottery(@Body RequestBody body);
    //</editor-fold>

    //<editor-fold desc="分享">
    @POST("/api/v1/share")
    Observable<ResultBean> postShare(@Body RequestBody body);

    @GET("/api/v1/share/visit/summary")
    Observable<ResultBean<VisitSummaryBean>> getVisitSummary(@Query("VisibleRange") int visibleRange);

    @GET("/api/v1/share/visit")
    Observable<ResultBean<List<AccessRecordsBean>>> listVisitRecords(@QueryMap HashMap<String, Object> map);

    @GET("/api/v1/share/visit/search")
    Observable<ResultBean<List<AccessRecordsBean>>> searchVisitRecords(@QueryMap HashMap<String, Object> map);

    @GET("/api/v1/share/visit/search/key")
    Observable<ResultBean<List<String>>> searchVisitKeys(@QueryMap HashMap<String, Object> map);

    /**
     * listCustomerVisits and listCustomerVisitsByCustomer share a path. They differ only in the
     * fourth query key, NoInternal or CustomerId, so the chosen method decides which filter the
     * server receives.
     */
    @GET("/api/v1/share/visit/customer")
    Observable<ResultBean<List<CustomerBean>>> listCustomerVisits(@Query("Type") int type, @Query("ContentId") int contentId, @Query("Offset") int offset, @Query("NoInternal") int noInternal, @Query("ProfileId") int profileId);

    @GET("/api/v1/share/visit/customer")
    Observable<ResultBean<List<CustomerBean>>> listCustomerVisitsByCustomer(@Query("Type") int type, @Query("ContentId") int contentId, @Query("Offset") int offset, @Query("CustomerId") int customerId, @Query("ProfileId") int profileId);

    @GET("/api/v1/share/visit/customer/summary")
    Observable<ResultBean<AccessRecordsHeadDetailBean>> getCustomerVisitSummary(@Query("Type") int type, @Query("ContentId") int contentId, @Query("ProfileId") int profileId);

    @GET("/api/v1/share/visit/rank")
    Observable<ResultBean<VisitRankBean>> getVisitRank(@Query("VisibleRange") int visibleRange, @Query("Offset") int offset);

    /**
     * This call sends CustomerId before Offset, unlike listCustomerVisitsByCustomer. Arguments
     * must follow this declaration's order.
     */
    @GET("/api/v1/share/visit/customer/link")
    Observable<ResultBean<List<CustomerBean>>> listLinkedCustomerVisits(@Query("Type") int type, @Query("ContentId") int contentId, @Query("CustomerId") int customerId, @Query("Offset") int offset, @Query("ProfileId") int profileId);

    @GET("/api/v1/ref/visible_range")
    Observable<ResultBean<ResVisibleRangeBean>> getVisibleRange(@Query("VisibleRange") int visibleRange);
    //</editor-fold>

    //<editor-fold desc="活动">
    @GET("/api/v1/activity")
    Observable<ResultBean<ActivitiesDetailBean>> getActivity(@Query("Id") int activityId);

    /**
     * Same activity path as getActivity, parsed instead into ActiveDetailBean.
     */
    @GET("/api/v1/activity")
    Observable<ResultBean<ActiveDetailBean>> getActiveDetail(@Query("Id") int activeId);

    @POST("/api/v1/activity/app")
    Observable<ResultBean> postActivity(@Body RequestBody body);
    //</editor-fold>

    //<editor-fold desc="服务">
    @GET("/api/v1/service")
    Observable<ResultBean<List<ServiceBean>>> listServices(@Query("Category") int category, @Query("Offset") int offset);

    @GET("/api/v1/service/recommend")
    Observable<ResultBean<List<ServiceBean>>> listRecommendedServices(@Query("Offset") int offset);

    @GET("/api/v1/service/detail")
    Observable<ResultBean<ServiceBean>> getServiceDetail(@Query("Id") int serviceId);

    /**
     * Unlike the other POSTs, the reservation reply carries a typed ServiceBean payload.
     */
    @POST("/api/v1/service/reservation")
    Observable<ResultBean<ServiceBean>> reserveService(@Body RequestBody bean);

    @GET("/api/v1/service/recommend/housing")
    Observable<ResultBean<List<ServiceBean>>> listRecommendedServiceHousing(@Query("Id") int housingId);
    //</editor-fold>
}
