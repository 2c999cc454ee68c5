/*
 * Builds shareable page URLs for information, services, activities and housing. Each method takes
 * ApiClient.url's result for a shared base address and appends a page name and query string of
 * profile id, content id and an is_show flag.
 */
package app.download;

public class ShareLinks {
    /**
     * All values are ints, so no URL encoding is needed. For example, profileId 7, informationId
     * 42 and true give "…information.html?profileId=7&informationId=42&is_show=1", where false
     * would give is_show=0.
     */
    public static String buildInformationUrl(int profileId, int informationId, boolean showWeChatWatermark) {
        return ApiClient.url("https://share.links.example/") + "information.html?profileId=" + profileId + "&informationId=" + informationId + "&is_show=" + (showWeChatWatermark ? 1 : 0);
    }

    public static String buildServiceUrl(int profileId, int serviceId, boolean showWeChatWatermark) {
        return ApiClient.url("https://share.links.example/") + "service.html?profileId=" + profileId + "&serviceId=" + serviceId + "&is_show=" + (showWeChatWatermark ? 1 : 0);
    }

    public static String buildActivityUrl(int profileId, int activityId, boolean showWeChatWatermark) {
        // The activity page names its id parameter activeId, unlike the other builders, which use
        // their content type's name.
        return ApiClient.url("https://share.links.example/") + "activity.html?profileId=" + profileId + "&activeId=" + activityId + "&is_show=" + (showWeChatWatermark ? 1 : 0);
    }

    public static String buildHousingUrl(int profileId, int housingId, boolean showWeChatWatermark) {
        return ApiClient.url("https://share.links.example/") + "housing.html?profileId=" + profileId + "&housingId=" + housingId + "&is_show=" + (showWeChatWatermark ? 1 : 0);
    }
}
