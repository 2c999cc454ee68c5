/*
 * Drives the Customers tab end to end under Robolectric against the backend replacement. Each test
 * logs the seeded agent in, opens the main screen and follows each screen that a tap starts
 * through AppRun.next. It then checks both what the screens show and what the server holds
 * afterwards, read back through its API with the same token. The helpers share the main and token
 * fields, so tab() or tabWithNewCustomer() must run before call(), customers() or openFirstRow().
 * Input is given as a user gives it: clicks, typed text, wheel drags built from MotionEvents,
 * keyboard actions and a fake contacts provider.
 */
package com.ralvebex.aifangjin.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvebex.aifangjin.AppRun;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.MediaBean;
import com.ralvebex.aifangjin.ui.customer.activity.AddCommunicationRecordActivity;
import com.ralvebex.aifangjin.ui.customer.activity.AddCustomerActivity;
import com.ralvebex.aifangjin.ui.customer.activity.AddressBookImportActivity;
import com.ralvebex.aifangjin.ui.customer.activity.CustomAccessRecordsActivity;
import com.ralvebex.aifangjin.ui.customer.activity.CustomCommunicationRecordActivity;
import com.ralvebex.aifangjin.ui.customer.activity.PotentialCustomersDetailActivity;
import com.ralvebex.aifangjin.ui.customer.activity.PotentialCustomersEditActivity;
import com.ralvebex.aifangjin.ui.customer.activity.SearchCustomerActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.ActivitiesDetailActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.GoodPropertiesActivity;
import com.ralvebex.aifangjin.ui.main.MainActivity;
import com.ralvebex.aifangjin.ui.media.ImagePreviewActivity;
import com.ralvebex.aifangjin.wheel.WheelPicker;

import app.customer.list.GoodsListFragment;
import app.customer.ui.CustomerListFragment;
import app.dialog.DateWheelDialog;
import app.dialog.LocationPickerDialog;
import app.dialog.ResourceListDialog;
import app.dialog.SingleWheelDialog;
import app.media.PickerCallbackHolder;
import app.media.PickerLauncher;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomerTest {
    /**
     * Set by tab(); AppRun.next(main) then waits for whatever activity a tap on the tab starts.
     */
    private MainActivity main;
    private String token;
    /**
     * Static, so the mobiles that mobile() makes stay distinct across all tests in one run.
     */
    private static int serial;

    /** Opens the Customers tab as the agent does after the login, and waits for the list. */
    private CustomerListFragment tab() {
        AppRun.server();
        token = AppRun.loggedIn();
        main = AppRun.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        // The second child of the tab bar is the Customers tab.
        main.mainBar.tabLayout.getChildAt(1).performClick();
        AppRun.settle(100);
        CustomerListFragment tab = (CustomerListFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        // The tab holds an inner list fragment; the tab counts as ready once that list has rows
        // from the server.
        AppRun.until("the customer list", () -> list(tab).adapter.getItemCount() > 0);
        return tab;
    }

    private static app.customer.list.CustomerListFragment list(CustomerListFragment tab) {
        // Index 0 of the tab's fragments is the customer list; index 1 is the housing page that
        // theHousingPageOpensTheListings uses.
        return (app.customer.list.CustomerListFragment) tab.fragments.get(0);
    }

    private static String mobile() {
        // "137" plus the current second mod 10000 plus the serial, both zero-padded to four
        // digits; second ...1234 with serial 7 gives 13712340007. This keeps numbers from
        // colliding with those added by earlier runs.
        return String.format("137%04d%04d", (System.currentTimeMillis() / 1000) % 10000, ++serial);
    }

    private JsonObject call(String path, String body) throws Exception {
        // POST when there is a body and GET otherwise, always with the agent's token from the last
        // login.
        return AppRun.api(body == null ? "GET" : "POST", path, body, token);
    }

    /** The agent's customers whose name or mobile holds the key, as the server keeps them. */
    private JsonArray customers(String key) throws Exception {
        // Offset=0 asks for the first page; the key is matched against name and mobile.
        return call("customer/potential?Offset=0&Key=" + key, null).getAsJsonArray("Result");
    }

    /** A new customer added at the server; it is the newest, so the list shows it first. */
    private CustomerListFragment tabWithNewCustomer(String name, String mobile) throws Exception {
        AppRun.server();
        token = AppRun.loggedIn();
        // Err 0 means the server accepted the customer; adding it before tab() means the list's
        // first load already contains it.
        assertEquals(0, call("customer/potential", "{\"Nickname\":\"" + name + "\",\"Mobile\":\"" + mobile + "\",\"From\":0}").get("Err").getAsInt());
        return tab();
    }

    private PotentialCustomersDetailActivity openFirstRow(CustomerListFragment tab) {
        RecyclerView rows = list(tab).recyclerView;
        // Rows get view holders only after the RecyclerView lays out, so the test waits for the
        // first one.
        AppRun.until("the rows", () -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        return (PotentialCustomersDetailActivity) AppRun.next(main);
    }

    /**
     * 50 ms lets the click's follow-up work run before the dialog is used again.
     */
    private static Dialog click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        AppRun.settle(50);
        return dialog;
    }

    private static void confirm() {
        // The latest dialog is the confirmation that the add and save buttons bring up.
        click(ShadowDialog.getLatestDialog(), R.id.confirm);
    }

    /** Drags the wheel by the given number of rows (negative: towards the first row), as a finger does. */
    private static void spin(WheelPicker wheel, int rows) {
        long t = SystemClock.uptimeMillis();
        // Moving the finger up by rows * itemHeight makes offset negative, so the wheel advances.
        // With rows 2 and itemHeight 80, y goes from 200 to 40 and offset is -160, which gives two
        // steps forward and leaves 0.
        float y = 200, to = y - rows * wheel.itemHeight;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // One move carries the whole distance, so every step happens at once; the UP then reports
        // the new item to the listener.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, to, 0));
    }

    @Test
    public void addByHandAppearsInTheList() throws Exception {
        CustomerListFragment tab = tab();
        tab.addButton.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.firstButton);
        AddCustomerActivity add = (AddCustomerActivity) AppRun.next(main);
        String mobile = mobile();
        add.nameInput.setText("赵六");
        add.phoneInput.setText(mobile);
        add.typeSelector.performClick();
        SingleWheelDialog wheel = (SingleWheelDialog) ShadowDialog.getLatestDialog();
        // Two rows past the wheel's starting item; the type shown is then 微信授权, which the server
        // stores as From 2.
        spin(wheel.wheelPicker, 2);
        click(wheel, R.id.confirmButton);
        assertEquals("微信授权", add.typeView.getText().toString());
        add.confirmButton.performClick();
        confirm();
        AppRun.until("the add", add::isFinishing);
        assertEquals("已添加", ShadowToast.getTextOfLatestToast());
        // The list picks up the new customer by itself after the add screen closes.
        AppRun.until("the new row", () -> AppRun.texts(main).contains("赵六"));
        assertEquals(2, customers(mobile).get(0).getAsJsonObject().get("From").getAsInt());
    }

    @Test
    public void theCustomerListComesBackWhenTheScreenIsRecreated() {
        AppRun.server();
        AppRun.loggedIn();
        org.robolectric.android.controller.ActivityController<MainActivity> screen =
                Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        screen.get().mainBar.tabLayout.getChildAt(1).performClick();
        AppRun.settle(100);
        // recreate destroys and rebuilds the activity; the test passes only if the Customers tab
        // comes back and reloads a seeded customer.
        screen.recreate();
        AppRun.until("the customer list", () -> AppRun.texts(screen.get()).contains("王先生"));
    }

    @Test
    public void addNeedsNameAndPhoneAndRefusesAnAddedMobile() {
        tab().addButton.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.firstButton);
        AddCustomerActivity add = (AddCustomerActivity) AppRun.next(main);
        add.nameInput.setText("钱七");
        // The confirm button stays unclickable until both name and phone are filled, and becomes
        // so again when the phone is cleared.
        assertFalse(add.confirmButton.isClickable());
        add.phoneInput.setText("13900000001");
        assertTrue(add.confirmButton.isClickable());
        add.confirmButton.performClick();
        confirm();
        // The server refuses a mobile the seeded data already holds; the add screen stays open
        // after that answer.
        AppRun.until("the answer", () -> "此手机号已添加".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        add.phoneInput.setText("");
        assertFalse(add.confirmButton.isClickable());
    }

    /** The phone's contacts, as the contacts provider serves their phone rows. */
    public static class Contacts extends ContentProvider {
        /**
         * Rows live in the provider instance: insert appends one row, and query returns every row
         * whatever the selection.
         */
        final List<Object[]> rows = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        /**
         * Projection, selection and sort are ignored; the cursor always has the display name and
         * number columns.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {Phone.DISPLAY_NAME, Phone.NUMBER});
            rows.forEach(c::addRow);
            return c;
        }
        @Override public Uri insert(Uri uri, ContentValues v) {
            rows.add(new Object[] {v.getAsString(Phone.DISPLAY_NAME), v.getAsString(Phone.NUMBER)});
            return uri;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void importFromContacts() throws Exception {
        // Registered under the contacts authority, so the app's phone query and the insert below
        // both land here.
        Robolectric.setupContentProvider(Contacts.class, Phone.CONTENT_URI.getAuthority());
        String mobile = mobile();
        ContentValues v = new ContentValues();
        v.put(Phone.DISPLAY_NAME, "孙 七");
        // Stored as "+86 137-12340007" for mobile 13712340007; the final lookup uses the bare
        // mobile, and the list expects the name without its space, so the import has to strip
        // both.
        v.put(Phone.NUMBER, "+86 " + mobile.substring(0, 3) + "-" + mobile.substring(3));
        RuntimeEnvironment.getApplication().getContentResolver().insert(Phone.CONTENT_URI, v);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        CustomerListFragment tab = tab();
        tab.addButton.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.secondButton);
        AddressBookImportActivity book = (AddressBookImportActivity) AppRun.next(main);
        AppRun.until("the contact row", () -> book.contactsList.findViewHolderForAdapterPosition(0) != null);
        assertTrue(AppRun.texts(book).contains("孙 七"));
        book.importButton.performClick();
        // Importing with nothing ticked must not bring up the confirmation dialog.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        book.contactsList.findViewHolderForAdapterPosition(0).itemView.performClick();
        book.importButton.performClick();
        confirm();
        AppRun.until("the import", book::isFinishing);
        AppRun.until("the new row", () -> AppRun.texts(main).contains("孙七"));
        // Imported customers are stored with From 0, against 2 for the one added by hand.
        assertEquals(0, customers(mobile).get(0).getAsJsonObject().get("From").getAsInt());
    }

    @Test
    public void aRefusedContactsPermissionIsExplainedAndImportsNothing() {
        android.content.pm.PermissionGroupInfo contacts = new android.content.pm.PermissionGroupInfo();
        // The explaining dialog looks up this group's label, so the shadow package manager needs
        // an entry; any string resource serves as the label.
        contacts.name = "android.permission-group.CONTACTS"; // the phone's group, which the explaining dialog names
        contacts.labelRes = android.R.string.untitled;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionGroupInfo(contacts);
        CustomerListFragment tab = tab();
        tab.addButton.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.secondButton);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        // Robolectric does not answer permission requests, so the denial is delivered to the
        // activity by hand.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        AppRun.settle(200);
        android.app.Dialog reason = ShadowDialog.getLatestDialog();
        assertTrue(reason.isShowing());
        assertTrue(texts(reason.getWindow().getDecorView(), new ArrayList<>()).contains("您需要去应用程序设置当中手动开启权限"));
        // Every started intent must have no component, so no screen of the app (the import screen
        // included) was opened after the denial.
        for (android.content.Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; )
            assertNull(started.getComponent());
    }

    /**
     * Unlike AppRun.texts, this keeps empty and untrimmed texts in view order, so a row can be
     * compared to an exact list.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    /** Pulls the list by the given distance (negative: up, for the next page) as a finger does. */
    private static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Ten moves of dy / 10 each, so the refresh layout sees a gradual drag; dy -800 moves the
        // finger 80 px per step.
        for (int i = 1; i <= 10; i++) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10, y + dy * i / 10f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 10, y + dy, 0));
        AppRun.settle(50);
    }

    @Test
    public void theListLoadsTheNextPageWhenPulledUpAtItsEndAndReloadsWhenPulledDown() throws Exception {
        AppRun.server();
        token = AppRun.loggedIn();
        // Adds customers until offset 10 returns rows, so a second page of the ten-row pages
        // exists.
        while (call("customer/potential?Offset=10", null).getAsJsonArray("Result").size() == 0)
            call("customer/potential", "{\"Nickname\":\"客户\",\"Mobile\":\"" + mobile() + "\",\"From\":0}");
        // What the second page should contain, read before the list loads it.
        JsonArray next = call("customer/potential?Offset=10", null).getAsJsonArray("Result");
        app.customer.list.CustomerListFragment list = list(tab());
        assertEquals(10, list.adapter.getItemCount());
        list.recyclerView.scrollToPosition(9);
        AppRun.settle(50);
        drag(list.refreshLayout, -800);
        // Pulling up at the last row appends the next page behind the first ten.
        AppRun.until("the next page", () -> list.adapter.getItemCount() == 10 + next.size());
        assertEquals(next.get(0).getAsJsonObject().get("Id").getAsInt(), list.adapter.customers.get(10).Id);
        list.recyclerView.scrollToPosition(0);
        AppRun.settle(50);
        drag(list.refreshLayout, 800);
        // Pulling down at the top reloads the first page only, dropping the appended rows.
        AppRun.until("the first page again", () -> list.adapter.getItemCount() == 10);
    }

    @Test
    public void searchFindsACustomerByAKeySuggestion() throws Exception {
        tab().searchButton.performClick();
        SearchCustomerActivity search = (SearchCustomerActivity) AppRun.next(main);
        search.searchInput.setText("陈");
        // Suggestions come from the typed key; the test waits until the wanted one is in the
        // adapter.
        AppRun.until("the suggestions", () -> search.resultAdapter.items.contains("陈女士"));
        AppRun.until("the suggestion row", () -> search.resultList.findViewHolderForAdapterPosition(0) != null);
        // The suggestion's own row is clicked by its index in the adapter's items.
        search.resultList.findViewHolderForAdapterPosition(search.resultAdapter.items.indexOf("陈女士")).itemView.performClick();
        app.customer.list.CustomerListFragment found = (app.customer.list.CustomerListFragment) search.fragments.get(0);
        AppRun.until("the result", () -> found.adapter.getItemCount() > 0);
        // Every result must hold the key in its name or mobile.
        assertTrue(found.adapter.customers.stream().allMatch(c -> c.Nickname.contains("陈") || c.Mobile.contains("陈")));
        assertTrue(AppRun.texts(search).containsAll(List.of("客户", "房源", "陈女士")));
        assertFalse(AppRun.texts(search).contains("王先生"));
        JsonObject c = customers("陈女士").get(0).getAsJsonObject();
        int seconds = c.get("AccessTime").getAsInt();
        AppRun.until("the row", () -> found.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // The row shows the stay time as minutes and seconds of AccessTime; 125 seconds become
        // "2", "分", "5", "秒". Visit and forward counts come from the server's record.
        assertEquals(List.of("陈女士", "真实姓名: 陈静", "信任度", "65", "访问", c.get("VisitCount").getAsString(), "转发", c.get("ForwardCount").getAsString(),
                "停留", String.valueOf(seconds / 60), "分", String.valueOf(seconds % 60), "秒"), texts(found.recyclerView.findViewHolderForAdapterPosition(0).itemView, new ArrayList<>()));
    }

    @Test
    public void detailShowsTheCustomerAndEditSavesEveryField() throws Exception {
        String mobile = mobile();
        CustomerListFragment tab = tabWithNewCustomer("吴九", mobile);
        PotentialCustomersDetailActivity detail = openFirstRow(tab);
        assertTrue(AppRun.texts(detail).containsAll(List.of("吴九", mobile, "系统添加")));
        detail.editButton.performClick();
        PotentialCustomersEditActivity edit = (PotentialCustomersEditActivity) AppRun.next(detail);
        edit.nameInput.setText("吴久");
        edit.idCardInput.setText("440300199602290011");
        edit.weixinInput.setText("wu9");
        edit.emailInput.setText("wu9@example.com");
        edit.addressInput.setText("科技园一路");
        edit.jobInput.setText("教师");
        // The source_layout row opens the date wheel, gender_layout the region wheels and
        // option_layout the single wheel, as the casts below show.
        edit.findViewById(R.id.source_layout).performClick();
        DateWheelDialog date = (DateWheelDialog) ShadowDialog.getLatestDialog();
        // Takes the year wheel from its last row back to 1996, given a list that starts at 1920
        // and a wheel that starts at its last year; a negative count drags towards the first row.
        spin(date.yearPicker, 1996 - 1920 - (date.years.size() - 1));
        spin(date.monthPicker, 1);
        // One month and 28 days on from the first of each gives 29 February, which 1996 has as a
        // leap year.
        spin(date.dayPicker, 28);
        click(date, R.id.confirm);
        edit.findViewById(R.id.gender_layout).performClick();
        LocationPickerDialog region = (LocationPickerDialog) ShadowDialog.getLatestDialog();
        // The province and city rows chosen give 广东省 and 深圳市.
        spin(region.provinceWheel, 2);
        spin(region.cityWheel, 1);
        click(region, R.id.confirmButton);
        edit.findViewById(R.id.option_layout).performClick();
        SingleWheelDialog source = (SingleWheelDialog) ShadowDialog.getLatestDialog();
        // Three rows on from the start of the source wheel gives 注册, saved as From 3.
        spin(source.wheelPicker, 3);
        click(source, R.id.confirmButton);
        edit.saveButton.performClick();
        confirm();
        AppRun.until("the save", edit::isFinishing);
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        AppRun.settle(50);
        assertTrue(AppRun.texts(detail).containsAll(List.of("吴久", "1996年2月29日", "440300199602290011", "wu9", "wu9@example.com",
                "广东省  深圳市", "科技园一路", "教师", "注册")));
        assertTrue(AppRun.texts(main).contains("真实姓名: 吴久"));
        JsonObject saved = customers(mobile).get(0).getAsJsonObject();
        assertEquals(3, saved.get("From").getAsInt());
        assertEquals("吴久", saved.getAsJsonObject("Detail").get("Name").getAsString());
        assertEquals("1996年2月29日", saved.getAsJsonObject("Detail").get("BirthDay").getAsString());
        assertEquals("深圳市", saved.getAsJsonObject("Detail").get("City").getAsString());
    }

    @Test
    public void editUploadsTheIdCardPhotos() throws Exception {
        String mobile = mobile();
        PotentialCustomersDetailActivity detail = openFirstRow(tabWithNewCustomer("冯十一", mobile));
        assertEquals(View.VISIBLE, detail.noIdImageText.getVisibility());
        detail.editButton.performClick();
        PotentialCustomersEditActivity edit = (PotentialCustomersEditActivity) AppRun.next(detail);
        // The birthday_layout and region_layout rows each open the photo picker dialog, for the
        // front and the back of the ID card.
        for (int row : new int[] {R.id.birthday_layout, R.id.region_layout}) {
            edit.findViewById(row).performClick();
            ResourceListDialog picker = (ResourceListDialog) ShadowDialog.getLatestDialog();
            // What the album and crop screens leave behind.
            File png = new File(edit.getCacheDir(), row + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            MediaBean picked = new MediaBean();
            picked.path = png.getPath();
            // Gets from the dialog's listener to its picker launcher, adds the picked file and
            // reports the pick, as the album screen does when it finishes.
            PickerLauncher launcher = ((PickerCallbackHolder) picker.data.listener).owner;
            launcher.config.selected.add(picked);
            launcher.config.listener.onAction();
        }
        edit.saveButton.performClick();
        confirm();
        AppRun.until("the save", edit::isFinishing);
        JsonObject saved = customers(mobile).get(0).getAsJsonObject().getAsJsonObject("Detail");
        // The server keeps uploaded files under upload/.
        assertTrue(saved.get("IdCardFrontUrl").getAsString().startsWith("upload/"));
        assertTrue(saved.get("IdCardBackUrl").getAsString().startsWith("upload/"));
        AppRun.settle(50);
        assertEquals(View.GONE, detail.noIdImageText.getVisibility());
        // Both photos appear in the detail screen; a tap on the second one opens the preview
        // screen.
        assertEquals(2, detail.idImageContainer.getChildCount());
        detail.idImageContainer.getChildAt(1).performClick();
        assertEquals(ImagePreviewActivity.class, AppRun.next(detail).getClass());
    }

    /** The detail of the customer that a search for the key (the keyboard's search action) finds first. */
    private PotentialCustomersDetailActivity detailOf(String key) {
        tab().searchButton.performClick();
        SearchCustomerActivity search = (SearchCustomerActivity) AppRun.next(main);
        search.searchInput.setText(key);
        // The keyboard's search action runs the search directly, without picking a suggestion.
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = ((app.customer.list.CustomerListFragment) search.fragments.get(0)).recyclerView;
        AppRun.until("the customer", () -> found.findViewHolderForAdapterPosition(0) != null);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        return (PotentialCustomersDetailActivity) AppRun.next(search);
    }

    @Test
    public void aCustomerWithARealNameKeepsNameAndIdNumber() {
        PotentialCustomersDetailActivity detail = detailOf("王先生");
        detail.editButton.performClick();
        PotentialCustomersEditActivity edit = (PotentialCustomersEditActivity) AppRun.next(detail);
        assertEquals("王强", edit.nameInput.getText().toString());
        // This customer has a real name, so name and ID number are locked while the other fields
        // stay editable.
        assertFalse(edit.nameInput.isEnabled());
        assertFalse(edit.idCardInput.isEnabled());
        assertTrue(edit.weixinInput.isEnabled());
        assertEquals("广东省 深圳市", edit.regionText.getText().toString());
    }

    @Test
    public void visitRecordsFollowTheDayRangeAndOpenTheirContent() {
        PotentialCustomersDetailActivity detail = detailOf("王先生");
        detail.accessRecordsLayout.performClick();
        CustomAccessRecordsActivity visits = (CustomAccessRecordsActivity) AppRun.next(detail);
        AppRun.until("the week's visits", () -> visits.recordAdapter.getItemCount() > 0);
        int week = visits.recordAdapter.getItemCount();
        visits.filterLayout.performClick();
        PopupWindow popup = visits.accessTypePopup;
        // option5 selects every day; dayRange then reads 0 and the list grows past the week's
        // count.
        popup.getContentView().findViewById(R.id.option5).performClick();
        AppRun.until("all visits", () -> visits.recordAdapter.getItemCount() > week);
        assertEquals(0, visits.dayRange);
        assertFalse(popup.isShowing());
        RecyclerView rows = visits.recordList;
        AppRun.until("the rows", () -> rows.findViewHolderForAdapterPosition(0) != null);
        assertTrue(texts(rows.findViewHolderForAdapterPosition(0).itemView, new ArrayList<>()).containsAll(List.of("活动", "0分40秒")));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity opened = AppRun.next(visits);
        assertEquals(ActivitiesDetailActivity.class, opened.getClass());
        // The visit's content is passed to the activity detail as the "id" extra.
        assertEquals(1, opened.getIntent().getIntExtra("id", 0));
    }

    @Test
    public void communicationRecordsListAndAdd() throws Exception {
        CustomerListFragment tab = tabWithNewCustomer("郑十", mobile());
        PotentialCustomersDetailActivity detail = openFirstRow(tab);
        detail.communicationLayout.performClick();
        CustomCommunicationRecordActivity records = (CustomCommunicationRecordActivity) AppRun.next(detail);
        AppRun.settle(200);
        // A customer added moments ago has no communication records.
        assertEquals(0, records.recordAdapter.getItemCount());
        records.addButton.performClick();
        AddCommunicationRecordActivity add = (AddCommunicationRecordActivity) AppRun.next(records);
        // Long enough that the row must cut it to 57 characters.
        String body = "约了周六看房，" + "带看三套两居室，客户偏好南向、低楼层，预算三百万以内，希望靠近地铁和学校，周末全家一起来看。".repeat(2);
        add.contentInput.setText(body);
        // A body alone is not enough; the confirm button needs a label too.
        assertFalse(add.confirmButton.isClickable());
        // The label at index 2 is 见面带看, which the saved row shows.
        add.labelViews.get(2).performClick();
        assertTrue(add.confirmButton.isClickable());
        add.confirmButton.performClick();
        confirm();
        AppRun.until("the save", add::isFinishing);
        AppRun.until("the new record", () -> records.recordAdapter.getItemCount() == 1);
        AppRun.settle(50);
        View row = records.recordList.findViewHolderForAdapterPosition(0).itemView;
        // A folded row shows the first 57 characters with "..." and a 全部 toggle.
        assertTrue(texts(row, new ArrayList<>()).containsAll(List.of("见面带看", body.substring(0, 57) + "...", "全部")));
        row.findViewById(R.id.packUpToggle).performClick();
        AppRun.settle(50);
        // The toggle unfolds the whole body and changes to 收起.
        assertTrue(AppRun.texts(records).containsAll(List.of(body, "收起")));
        // The main screen's list shows the latest record's type as well.
        assertTrue(AppRun.texts(main).contains("见面带看"));
    }

    @Test
    public void communicationBodyStopsAt500Characters() {
        // Opened directly with a customer Id, since the length limit needs no server call.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCommunicationRecordActivity.class).putExtra("Id", 1);
        AddCommunicationRecordActivity add = AppRun.launch(AddCommunicationRecordActivity.class, intent);
        add.contentInput.setText("字".repeat(600));
        // Input beyond 500 characters is cut, and the counter shows the full limit.
        assertEquals(500, add.contentInput.getText().length());
        assertEquals("500/500", add.countView.getText().toString());
    }

    @Test
    public void theHousingPageOpensTheListings() {
        CustomerListFragment tab = tab();
        tab.secondTabText.performClick();
        AppRun.settle(50);
        // The underline of the second tab shows that the housing page is now the one on screen.
        assertEquals(View.VISIBLE, tab.secondTabLine.getVisibility());
        ((GoodsListFragment) tab.fragments.get(1)).propertiesButton.performClick();
        assertEquals(GoodPropertiesActivity.class, AppRun.next(main).getClass());
    }
}
