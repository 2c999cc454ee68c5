/*
 * Drives the lead screens reached from the home tab under Robolectric: the clue summary with its
 * access-record and help-me-forward pages, the team filter, record and visitor detail, keyword
 * search and the clue ranking. Each test starts the server and logs in through main, walks the
 * screens, and compares what the views show, gathered by texts in layout order, with JSON fetched
 * through api. The class runs with an h2000dp screen qualifier, so lists lay out more rows before
 * row looks them up.
 */
package com.ralvebex.aifangjin.leads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.goods.property.HomeFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvebex.aifangjin.AppRun;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.AccessRecordsBean;
import com.ralvebex.aifangjin.bean.HelpMeForwardBean;
import com.ralvebex.aifangjin.ui.homepage.activity.*;
import com.ralvebex.aifangjin.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LeadsTest {
    /**
     * Labels indexed by a record's Type, 0 to 3; a record row shows the label for its Type as its
     * first text.
     */
    static final String[] TYPES = {"房源", "活动", "资讯", "服务"};
    /**
     * Set by main, and api sends it, so every test calls main, directly or through guestClues,
     * before using api.
     */
    String token;

    /**
     * Each call starts the server and logs in again before launching MainActivity.
     */
    MainActivity main() {
        AppRun.server();
        token = AppRun.loggedIn();
        return AppRun.launch(MainActivity.class, new Intent());
    }

    /** 获客线索 from the home tab, with both pages loaded. */
    GuestCluesActivity guestClues() {
        MainActivity main = main();
        ((HomeFragment) main.currentFragment).guestCluesLayout.performClick();
        GuestCluesActivity g = (GuestCluesActivity) AppRun.next(main);
        // Waits until both pages have data, then settles briefly so their rows are bound before
        // tests read them.
        AppRun.until("both pages", () -> !g.accessRecordsFragment.records.isEmpty() && !g.helpMeForwardFragment.dataList.isEmpty());
        AppRun.settle(100);
        return g;
    }

    /**
     * Returns Result as it comes, without checking Err.
     */
    JsonElement api(String path) throws Exception {
        return AppRun.api("GET", path, null, token).get("Result");
    }

    /**
     * Walks depth-first in child order, skipping invisible views together with their subtrees, and
     * skipping empty texts. Indexes such as get(4) and subList(0, 3) therefore depend on the row
     * layout's order. Edit fields are TextViews, so their content is included.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /**
     * Settles first so pending layout and binding finish. The holder is null, and this throws,
     * when the position isn't laid out.
     */
    static View row(RecyclerView list, int position) {
        AppRun.settle(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Each record's Content is turned into a Gson tree and its Name is read from that, whatever
     * Java type Content holds.
     */
    static List<String> names(List<AccessRecordsBean> records) {
        return records.stream().map(r -> new com.google.gson.Gson().toJsonTree(r.Content).getAsJsonObject().get("Name").getAsString()).collect(Collectors.toList());
    }

    @Test
    public void guestCluesSumsTheAgentsVisitsAndListsThemByContent() throws Exception {
        GuestCluesActivity g = guestClues();
        JsonObject sum = api("share/visit/summary?VisibleRange=0").getAsJsonObject();
        // Rows 2 and 3 of the summary list are today's and this week's cards: a title, "今日", the
        // day or week count, "累计" and the running total. Row 1's fifth text is the forward total.
        assertEquals(List.of("今日总线索数", "今日", sum.get("TodayVisitCount").getAsString(), "累计", "累计 " + sum.get("TotalVisitCount").getAsString()), texts(row(g.recyclerView, 2)));
        assertEquals(List.of("本周线索数", "今日", sum.get("ThisWeekVisitCount").getAsString(), "累计", "累计 " + sum.get("TotalVisitCount").getAsString()), texts(row(g.recyclerView, 3)));
        assertEquals("累计 " + sum.get("TotalForwardCount").getAsString(), texts(row(g.recyclerView, 1)).get(4));
        assertEquals(View.VISIBLE, g.screenLayout.getVisibility());
        JsonArray records = api("share/visit?Offset=0").getAsJsonArray();
        // The seeded data has four records. Each row's first three texts are the type label, the
        // content name and the visit count.
        assertEquals(4, records.size());
        for (int i = 0; i < records.size(); i++) {
            JsonObject r = records.get(i).getAsJsonObject();
            assertEquals(List.of(TYPES[r.get("Type").getAsInt()], r.getAsJsonObject("Content").get("Name").getAsString(), r.get("VisitCount").getAsString()),
                    texts(row(g.accessRecordsFragment.recyclerView, i)).subList(0, 3));
        }
    }

    @Test
    public void theFilterNarrowsTheCluesToTheChosenTeam() throws Exception {
        GuestCluesActivity g = guestClues();
        g.screenLayout.performClick();
        // The filter screen returns code 101 with the team's id and name. The test hands the
        // result to GuestCluesActivity, passing the intent the filter was started with so the
        // request matches.
        DataScreeningTeamActivity s = (DataScreeningTeamActivity) AppRun.next(g);
        AppRun.until("the agent's teams", () -> s.rangeList.size() > 1);
        assertEquals(List.of("全部可见", "一组", "二组"), texts(s.childList));
        row(s.childList, 1).performClick();
        AppRun.until("the choice", s::isFinishing);
        Intent result = shadowOf(s).getResultIntent();
        assertEquals(101, shadowOf(s).getResultCode());
        int team = result.getIntExtra("VisibleRange", 0);
        assertEquals("一组", result.getStringExtra("VisibleRangeName"));
        shadowOf(g).receiveResult(s.getIntent(), 101, result);
        List<String> expected = new ArrayList<>();
        api("share/visit?Offset=0&VisibleRange=" + team).getAsJsonArray().forEach(r -> expected.add(r.getAsJsonObject().getAsJsonObject("Content").get("Name").getAsString()));
        int total = api("share/visit/summary?VisibleRange=" + team).getAsJsonObject().get("TotalVisitCount").getAsInt();
        // Polls until both the record names and the visit total match what the server returns for
        // that team.
        AppRun.until("the team's clues", () -> names(g.accessRecordsFragment.records).equals(expected) && g.visit.TotalVisitCount == total);
        assertEquals(List.of("滨江壹号 2室1厅"), expected);
        assertEquals("累计 " + total, texts(row(g.recyclerView, 2)).get(4));
    }

    @Test
    public void aRecordShowsItsVisitorsAndAVisitorsForwardChain() throws Exception {
        GuestCluesActivity g = guestClues();
        // Opens the record for "阳光花园 3室2厅" wherever it sits in the list.
        row(g.accessRecordsFragment.recyclerView, names(g.accessRecordsFragment.records).indexOf("阳光花园 3室2厅")).performClick();
        AccessRecordsActivity a = (AccessRecordsActivity) AppRun.next(g);
        // Row 0 is the record's header, and rows 1 and 2 are the two visitors.
        AppRun.until("the visitors", () -> a.customers.size() == 2 && a.adapter.headDetail != null);
        assertEquals(List.of("房源", "阳光花园 3室2厅", "2"), texts(row(a.recyclerView, 0)).subList(0, 3));
        assertTrue(texts(row(a.recyclerView, 0)).contains("张伟"));
        row(a.recyclerView, 0).findViewById(R.id.detail_layout).performClick();
        Intent content = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PropertiesDetailActivity.class.getName(), content.getComponent().getClassName());
        // The header's detail area opens listing 1's detail screen.
        assertEquals(1, content.getIntExtra("id", 0));
        List<String> visitors = List.of(texts(row(a.recyclerView, 1)).get(0), texts(row(a.recyclerView, 2)).get(0));
        assertEquals(List.of("陈女士", "王先生"), visitors);
        row(a.recyclerView, 1).findViewById(R.id.detail_button).performClick();
        AccessRecordsDetailActivity d = (AccessRecordsDetailActivity) AppRun.next(a);
        AppRun.until("the chain", () -> d.customers.size() == 1);
        assertTrue(texts(row(d.recyclerView, 0)).containsAll(List.of("陈女士", "广东省 深圳市", "65")));
        // A forwarded visit's chain row lists "转发链路", then the forwarder, then the visitor. The
        // info dialog keeps that order.
        assertEquals(List.of("转发链路", "王先生", "陈女士"), texts(row(d.recyclerView, 1)).subList(0, 3));
        row(d.recyclerView, 1).findViewById(R.id.iv_info).performClick();
        AppRun.settle(100);
        List<String> chain = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(chain.toString(), chain.indexOf("王先生") >= 0 && chain.indexOf("王先生") < chain.indexOf("陈女士"));
        row(a.recyclerView, 2).findViewById(R.id.detail_button).performClick();
        AccessRecordsDetailActivity direct = (AccessRecordsDetailActivity) AppRun.next(a);
        AppRun.until("the direct visit", () -> direct.customers.size() == 1);
        // A direct visitor's chain holds only the visitor.
        assertEquals(List.of("转发链路", "王先生"), texts(row(direct.recyclerView, 1)).subList(0, 2));
    }

    @Test
    public void helpMeForwardListsOtherAgentsForwardsAndOpensTheListing() throws Exception {
        GuestCluesActivity g = guestClues();
        g.helpToForwardButton.performClick();
        // The help button switches the pager to its second page.
        assertEquals(1, g.viewPager.getCurrentItem());
        JsonArray forwards = api("housing/forward?Offset=0").getAsJsonArray();
        assertEquals(forwards.size(), g.helpMeForwardFragment.dataList.size());
        JsonObject first = forwards.get(0).getAsJsonObject();
        View item = row(g.helpMeForwardFragment.recyclerView, 0);
        assertTrue(texts(item).containsAll(List.of(first.getAsJsonObject("Profile").get("Name").getAsString(), first.getAsJsonObject("HousingResource").get("Name").getAsString())));
        item.findViewById(R.id.ll_item).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PropertiesDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(first.getAsJsonObject("HousingResource").get("Id").getAsInt(), opened.getIntExtra("id", 0));
    }

    @Test
    public void aSuggestionNarrowsBothPagesToTheKeyword() {
        GuestCluesActivity g = guestClues();
        g.navigation.performClick();
        SearchCluesActivity s = (SearchCluesActivity) AppRun.next(g);
        s.searchInput.setText("阳光");
        // Typing fills the suggestions, which are kept in historyKeywords. Choosing one searches
        // both pages with it, shows the pager and hides the suggestion list.
        AppRun.until("the suggestions", () -> s.historyKeywords.equals(List.of("阳光花园 3室2厅")));
        row(s.resultList, 0).performClick();
        AppRun.until("both pages", () -> !s.firstFragment.records.isEmpty() && !s.secondFragment.dataList.isEmpty());
        assertTrue(s.viewPager.isShown() && !s.resultList.isShown());
        assertEquals("阳光花园 3室2厅", s.searchInput.getText().toString());
        assertEquals(List.of("阳光花园 3室2厅"), names(s.firstFragment.records));
        for (HelpMeForwardBean f : s.secondFragment.dataList) assertEquals("阳光花园 3室2厅", f.HousingResource.Name);
    }

    @Test
    public void theForwardPageSuggestsForwardKeysAndAMissEmptiesBothPages() {
        GuestCluesActivity g = guestClues();
        g.helpToForwardButton.performClick();
        g.navigation.performClick();
        SearchCluesActivity s = (SearchCluesActivity) AppRun.next(g);
        // Search opened from the forward page starts on that page, and its suggestions come from
        // forwards: here "李" suggests the forwarder "李娜".
        assertEquals(1, s.viewPager.getCurrentItem());
        s.searchInput.setText("李");
        AppRun.until("the forwarder's name", () -> s.historyKeywords.equals(List.of("李娜")));
        row(s.resultList, 0).performClick();
        // That keyword finds forwards but no records, so only the first page shows its empty view.
        AppRun.until("the forwards", () -> !s.secondFragment.dataList.isEmpty() && s.firstFragment.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, s.secondFragment.emptyView.getVisibility());
        assertTrue(s.firstFragment.records.isEmpty());
        s.searchInput.setText("没有这个");
        // The keyboard's search action searches the typed text without a suggestion. A miss
        // empties the forward page and stores the key.
        s.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.until("both pages empty", () -> s.secondFragment.emptyView.getVisibility() == View.VISIBLE);
        assertTrue(s.secondFragment.dataList.isEmpty());
        assertEquals("没有这个", s.secondFragment.key);
    }

    @Test
    public void cluesKingRanksTodaysVisitsAndSeesAll() throws Exception {
        MainActivity main = main();
        // Grid cell 2 opens the ranking.
        row(((HomeFragment) main.currentFragment).functionRecycler, 2).performClick();
        CluesKingActivity k = (CluesKingActivity) AppRun.next(main);
        JsonObject range = api("profile").getAsJsonObject().getAsJsonObject("VisibleRange");
        // The rank is fetched for the range in the agent's profile, and the title joins that
        // range's name with "线索王".
        JsonObject rank = api("share/visit/rank?Offset=0&VisibleRange=" + range.get("Id")).getAsJsonObject();
        AppRun.until("the rank", () -> k.rankBeans.size() == rank.getAsJsonArray("Rank").size());
        assertEquals(range.get("Name").getAsString() + "线索王", k.mainTitle.titleView.getText().toString());
        assertEquals(rank.get("MyRank").getAsString(), k.rankText.getText().toString());
        assertEquals(rank.get("VisitCount").getAsString(), k.visitCountText.getText().toString());
        assertEquals(rank.get("NeedVisitCount").getAsString(), k.needVisitCountText.getText().toString());
        // The range list's Parent is the top range, and "view all" switches the rank to its id.
        JsonObject root = api("ref/visible_range?VisibleRange=-1").getAsJsonObject().getAsJsonObject("Parent");
        k.viewAllButton.performClick();
        AppRun.until("everyone's rank", () -> k.visibleRangeId == root.get("Id").getAsInt());
        assertEquals(root.get("Name").getAsString() + "线索王", k.mainTitle.titleView.getText().toString());
        k.goodPropertiesButton.performClick();
        assertEquals(GoodPropertiesActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Adds a third agent to team 2 in the server's data by deep-copying the profiles array's
     * second entry with Id 3. The copy leaves that entry unchanged, and finally removes the added
     * agent so later tests see the original profiles.
     */
    @Test
    public void theSecondAndThirdPlacesShowTheirOwnBadges() {
        main();
        com.google.gson.JsonArray profiles = AppRun.db().getAsJsonArray("profiles");
        JsonObject third = profiles.get(1).getAsJsonObject().deepCopy(); // a third agent in the team
        third.addProperty("Id", 3);
        third.addProperty("VisibleRangeId", 2);
        profiles.add(third);
        try {
            CluesKingActivity k = AppRun.launch(CluesKingActivity.class, new Intent());
            AppRun.until("three places", () -> k.rankBeans.size() == 3);
            // A 4000-pixel-high layout, so all three rank rows exist.
            k.rankList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            k.rankList.layout(0, 0, 1080, 4000);
            // Positions 1 and 2 are second and third place, and each shows only its own badge.
            for (int place = 1; place <= 2; place++) {
                View row = row(k.rankList, place);
                assertEquals(place == 1, row.findViewById(R.id.iv_second_place_badge).getVisibility() == View.VISIBLE);
                assertEquals(place == 2, row.findViewById(R.id.iv_third_place_badge).getVisibility() == View.VISIBLE);
            }
        } finally {
            profiles.remove(third);
        }
    }

    @Test
    public void theRankFilterDrillsDownAndTheHeaderPicksTheShownTeam() {
        main();
        CluesKingActivity k = AppRun.launch(CluesKingActivity.class, new Intent());
        k.filterView.performClick();
        DataScreeningTeamActivity s = (DataScreeningTeamActivity) AppRun.next(k);
        AppRun.until("the top level", () -> s.rangeList.size() > 1);
        // The top level lists "全部可见" and "销售一部". Tapping a team with sub-teams loads the next
        // level, led by the team itself, while parentList shows the path with "请选择" for the level
        // still open.
        assertEquals(List.of("全部可见", "销售一部"), texts(s.childList));
        row(s.childList, 1).performClick();
        AppRun.until("the next level", () -> s.rangeList.size() == 3 && s.rangeList.get(0).Name.equals("销售一部"));
        AppRun.settle(50);
        assertEquals(List.of("销售一部", "请选择"), texts(s.parentList));
        // Tapping the team's own entry at index 0 ends the choice with that team.
        row(s.childList, 0).performClick();
        assertTrue(s.isFinishing());
        Intent result = shadowOf(s).getResultIntent();
        assertEquals("销售一部", result.getStringExtra("VisibleRangeName"));
        // The result is passed back to the ranking by hand with the filter's starting intent, so
        // the request matches.
        shadowOf(k).receiveResult(s.getIntent(), shadowOf(s).getResultCode(), result);
        AppRun.until("the team's rank", () -> k.visibleRangeId == result.getIntExtra("VisibleRange", 0) && !k.rankBeans.isEmpty());
        // The title now shows the chosen team's name.
        assertEquals("销售一部线索", k.mainTitle.titleView.getText().toString());
    }
}
