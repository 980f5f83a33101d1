/*
 * Tests purchases through the UI while Play Billing cannot connect. A purchase first leaves the
 * server an order marked client_reported_failed, and the app toasts NO_BILLING. A completed
 * purchase is then simulated by deliverPurchase, which calls BillingManager's private
 * completeListener through reflection with a built Purchase, after which the order is expected to
 * turn client_reported_paid. Orders come from server.orders() as string arrays: id at 0, rule id
 * at 1, user id at 2, status at 3. Only orders past earlierOrders, counted before each test,
 * belong to it. Activities the app starts are read from the application's queue of started
 * intents.
 */
package com.renvatra.fancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;
import com.google.android.exoplayer2.ui.PlayerView;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvatra.base.bean.BaseMessageBean;
import com.renvatra.base.callback.CompleteListener;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.base.util.SharedPreferenceUtil;
import com.renvatra.fancy.activity.DotActivity;
import com.renvatra.fancy.activity.ImgActivity;
import com.renvatra.fancy.activity.InitActivity;
import com.renvatra.fancy.activity.LoginActivity;
import com.renvatra.fancy.activity.MainActivity;
import com.renvatra.fancy.activity.RechargeActivity;
import com.renvatra.fancy.activity.SchemeFirstActivity;
import com.renvatra.fancy.activity.TxtActivity;
import com.renvatra.fancy.activity.WebActivity;
import com.renvatra.fancy.bean.PayRuleBean;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.dialog.ContactDialog;
import com.renvatra.fancy.dialog.ContentUnlockDialog;
import com.renvatra.fancy.dialog.DiscordDialog;
import com.renvatra.fancy.dialog.HtmlDialog;
import com.renvatra.fancy.dialog.InviteDialog;
import com.renvatra.fancy.dialog.LifetimeOnlyDialog;
import com.renvatra.fancy.dialog.PayRuleDialog;
import com.renvatra.fancy.dialog.PointHighDialog;
import com.renvatra.fancy.dialog.RechargePointTipsDialog;
import com.renvatra.fancy.dialog.TryProDialog;
import com.renvatra.fancy.dialog.VipUnlockDialog;
import com.renvatra.fancy.manager.BillingManager;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Purchases as a user makes them: the paywall, the points store, the pay and unlock dialogs and
 * the web deep link, against the stand-in server and Play Billing, which is unavailable here.
 */
public class PurchaseTest extends AppTest {
    /** What Play Billing 5.1.0 says when the device has no Play store. */
    private static final String NO_BILLING = "Billing service unavailable on device.";

    /** Orders the server had before this test. */
    private int earlierOrders;

    /**
     * Counted before each test so awaitOrder ignores orders left by earlier tests.
     */
    @Before
    public void countOrders() {
        earlierOrders = server.orders().size();
    }

    /**
     * The three flags turn on, in order, the limited offer dialog, the web button and the Discord
     * button on home. Tests that set them rely on this reset.
     */
    @After
    public void homeOffersOff() {
        server.setHomeOffers(false, false, false);
    }

    /**
     * Starts the app from its launcher and lands on the home screen, which asks for the paywall
     * (every user here is unpaid): that request is left as the next started activity.
     */
    private static MainActivity home() throws Exception {
        // Starting from the launcher activity, 2000 ms let the splash move on and queue the home
        // screen.
        Robolectric.buildActivity(InitActivity.class).setup();
        passTime(2000);
        waitFor("the home screen", () -> peekStarted() != null);
        MainActivity main = launchNext(MainActivity.class);
        // Home then queues the paywall, which stays on the queue. Callers either take it with
        // launchNext or drop it with nextStarted.
        waitFor("the paywall", () -> peekStarted() != null);
        return main;
    }

    private static Intent peekStarted() {
        // Looks at the application's next started intent without taking it off the queue.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    private static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        idle();
        // type.cast throws if a fragment of another class holds the tag, and it lets a null
        // through.
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until this test's newest order is of that rule and in that state; returns it. */
    private String[] awaitOrder(String ruleId, String status) {
        // A one-element array holds the order, since the lambda cannot assign a local variable.
        String[][] last = new String[1][];
        waitFor("order of rule " + ruleId + " " + status, () -> {
            List<String[]> orders = server.orders();
            // The newest order is the last in the list; it is null while no order has come since
            // the test began.
            last[0] = orders.size() <= earlierOrders ? null : orders.get(orders.size() - 1);
            return last[0] != null && last[0][1].equals(ruleId) && last[0][3].equals(status);
        });
        return last[0];
    }

    /**
     * Hands the app the purchase of the last billing flow, as billing does once the store has
     * charged and consumed (or acknowledged) it.
     */
    private static void deliverPurchase(String productId, boolean subscription) throws Exception {
        // completeListener is private, so it is reached by reflection. It holds whatever listener
        // the last billing flow set.
        Field listener = BillingManager.class.getDeclaredField("completeListener");
        listener.setAccessible(true);
        // The purchase JSON carries the product and a token built from it. autoRenewing is true
        // only for a subscription.
        String json = new JSONObject().put("orderId", "GPA.0000-0000").put("packageName", "com.renvatra.fancy")
                .put("productId", productId).put("purchaseState", 0).put("purchaseToken", "token-" + productId)
                .put("autoRenewing", subscription).toString();
        ((CompleteListener) listener.get(BillingManager.getInstance())).complete(new Purchase(json, "signature"));
    }

    @Test
    public void paywallFromHomeShowsPlansAndReportsTheFailedPurchase() throws Exception {
        home();
        RechargeActivity paywall = launchNext(RechargeActivity.class);
        // The paywall gets three confirm taps, each settled by idle, before its plans are checked.
        for (int page = 0; page < 3; page++) {
            paywall.findViewById(R.id.tv_confirm).performClick();
            idle();
        }
        waitFor("the plans", () -> text(paywall, R.id.tv_right_every_price).endsWith(paywall.getString(R.string.fancy_every_week)));
        assertEquals(paywall.getString(R.string.fancy_vip_week), text(paywall, R.id.tv_left_name));
        // The banner must hold 3 real items.
        waitFor("the banner", () -> ((Banner<?, ?>) paywall.findViewById(R.id.banner)).getRealCount() == 3);

        paywall.findViewById(R.id.tv_terms_of_use).performClick();
        Intent terms = nextStarted();
        assertEquals(WebActivity.class.getName(), terms.getComponent().getClassName());
        assertTrue(terms.getStringExtra("url").contains("page/terms"));

        passTime(1000); // a second tap within a second is ignored
        paywall.findViewById(R.id.cl_center).performClick();
        // cl_center is the plan under rule 3. With billing unavailable, its order ends as failed
        // and the toast gives the billing error.
        awaitOrder("3", "client_reported_failed");
        assertEquals(NO_BILLING, ShadowToast.getTextOfLatestToast());

        paywall.findViewById(R.id.iv_close).performClick();
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void boughtSubscriptionIsReportedAndAsksTheGuestToLogIn() throws Exception {
        MainActivity main = home();
        // The paywall queued by home is dropped so that the one opened from iv_vip is the next
        // started.
        nextStarted();
        main.findViewById(R.id.iv_vip).performClick();
        RechargeActivity paywall = launchNext(RechargeActivity.class);
        waitFor("the plans", () -> text(paywall, R.id.tv_right_every_price).endsWith(paywall.getString(R.string.fancy_every_week)));

        paywall.findViewById(R.id.cl_left).performClick();
        // cl_left is rule 1. Its order is first recorded as failed, and its id is kept to check
        // that the delivered purchase marks that same order paid.
        String order = awaitOrder("1", "client_reported_failed")[0];
        deliverPurchase("weekly", true);
        assertEquals(order, awaitOrder("1", "client_reported_paid")[0]);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // A guest who buys is sent to log in with mustLogged set, and the paywall closes.
        assertTrue(login.getBooleanExtra("mustLogged", false));
        assertTrue(paywall.isFinishing());
        // home hears of the subscription and shows its lifetime offer banner
        waitFor("the offer banner", () -> main.findViewById(R.id.cl_limited).getVisibility() == View.VISIBLE);
    }

    @Test
    public void limitedOfferOnHomeCountsDownAndItsPurchaseInvitesToTheWeb() throws Exception {
        // Only the first flag is on, so home shows the limited offer dialog.
        server.setHomeOffers(true, false, false);
        MainActivity main = home();
        nextStarted();
        waitFor("the offer", () -> dialog(main, PayRuleDialog.class) != null);
        PayRuleDialog offer = dialog(main, PayRuleDialog.class);
        assertEquals("Lifetime offer", ((TextView) offer.getView().findViewById(R.id.tv)).getText().toString());
        passTime(1000);
        String time = ((TextView) offer.getView().findViewById(R.id.tv_time)).getText().toString();
        passTime(1000);
        // The time is read after one second and compared with the text a second later. It must
        // look like "00:mm:ss" under 30 minutes and must have changed.
        assertTrue(time, time.matches("00:[0-2][0-9]:[0-5][0-9]"));
        assertTrue(!time.equals(((TextView) offer.getView().findViewById(R.id.tv_time)).getText().toString()));

        offer.getView().findViewById(R.id.iv_close).performClick();
        // Closing the dialog keeps the cl_limited banner on home, and tapping the banner opens the
        // offer again.
        assertNull(dialog(main, PayRuleDialog.class));
        assertEquals(View.VISIBLE, main.findViewById(R.id.cl_limited).getVisibility());
        main.findViewById(R.id.cl_limited).performClick();
        offer = dialog(main, PayRuleDialog.class);
        offer.getView().findViewById(R.id.btn_submit).performClick();
        // The offer's submit is rule 21, and its order fails like the others.
        String order = awaitOrder("21", "client_reported_failed")[0];
        assertEquals(NO_BILLING, ShadowToast.getTextOfLatestToast());

        server.chargeOrder(order);
        // The server charges the order, then the purchase arrives. Once it is paid, the offer
        // dialog and banner go away and the invitation shows.
        deliverPurchase("lifetime_offer", false);
        awaitOrder("21", "client_reported_paid");
        waitFor("the invitation", () -> dialog(main, InviteDialog.class) != null);
        assertNull(dialog(main, PayRuleDialog.class));
        assertEquals(View.GONE, main.findViewById(R.id.cl_limited).getVisibility());
        dialog(main, InviteDialog.class).getView().findViewById(R.id.tv_confirm).performClick();
        // Confirming the invitation opens a URL ending in page/h5.
        assertTrue(nextStarted().getDataString().endsWith("page/h5"));
    }

    @Test
    public void theOfferCountsOneSecondASecondAndEndsWithItsDialogClosed() throws Exception {
        server.setHomeOffers(true, false, false);
        MainActivity main = home();
        nextStarted();
        waitFor("the offer", () -> dialog(main, PayRuleDialog.class) != null);
        // Posting the subscription event brings back the cl_limited banner with its tv_time on
        // home.
        postSubscribed();
        waitFor("the rules again", () -> main.findViewById(R.id.cl_limited).getVisibility() == View.VISIBLE);
        TextView time = main.findViewById(R.id.tv_time);
        passTime(1000);
        int left = seconds(time);
        passTime(1000);
        // After one more second the remaining time is exactly one second less.
        assertEquals(left - 1, seconds(time));

        dialog(main, PayRuleDialog.class).getView().findViewById(R.id.iv_close).performClick();
        // countdownSeconds is a private static field, so it is set by reflection to 1, letting the
        // next second end the offer. The finally block puts back 30 * 60 = 1800 seconds, which
        // matches the under-30-minutes pattern above.
        Field countdown = MainActivity.class.getDeclaredField("countdownSeconds");
        countdown.setAccessible(true);
        countdown.setInt(null, 1);
        try {
            passTime(1000);
            assertEquals(View.GONE, main.findViewById(R.id.cl_limited).getVisibility());
        } finally {
            countdown.setInt(null, 30 * 60);
        }
    }

    private static int seconds(TextView time) {
        String[] parts = time.getText().toString().split(":");
        // Reads "00:mm:ss" as minutes and seconds; "00:29:58" gives 29 * 60 + 58 = 1798.
        return Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
    }

    /** What the app posts once a subscription is bought. */
    private static void postSubscribed() {
        // The event has code 11 and carries a pay rule with google_is_subscribe "1".
        EventBus.getDefault().post(new BaseMessageBean<>().setCode(11).setObj(new PayRuleBean().setGoogle_is_subscribe("1")));
    }

    @Test
    public void lifetimeStyleOffersThePlanAndVipStyleLeadsToThePaywall() throws Exception {
        MainActivity main = home();
        nextStarted();
        // Style 301 is expected to offer only the lifetime plan. Its cl_unlock closes the dialog
        // and starts a purchase under rule 3.
        TxtActivity.launch(main, 301, "Text2Image_card");
        TxtActivity lifetimeStyle = launchNext(TxtActivity.class);
        lifetimeStyle.findViewById(R.id.cardview).performClick();
        waitFor("the lifetime plan", () -> dialog(lifetimeStyle, LifetimeOnlyDialog.class) != null);
        dialog(lifetimeStyle, LifetimeOnlyDialog.class).getView().findViewById(R.id.cl_unlock).performClick();
        assertNull(dialog(lifetimeStyle, LifetimeOnlyDialog.class));
        awaitOrder("3", "client_reported_failed");

        // Style 201 is a VIP style. Its unlock opens the paywall with showTag 3 and the button's
        // eventFrom, and closes the dialog.
        TxtActivity.launch(main, 201, "Text2Image_card");
        TxtActivity vipStyle = launchNext(TxtActivity.class);
        vipStyle.findViewById(R.id.cardview).performClick();
        waitFor("the VIP unlock", () -> dialog(vipStyle, VipUnlockDialog.class) != null);
        dialog(vipStyle, VipUnlockDialog.class).getView().findViewById(R.id.btn_unlock).performClick();
        Intent paywall = nextStarted();
        assertEquals(RechargeActivity.class.getName(), paywall.getComponent().getClassName());
        assertEquals(3, paywall.getIntExtra("showTag", 0));
        assertEquals("Text2image_button", paywall.getStringExtra("eventFrom"));
        assertNull(dialog(vipStyle, VipUnlockDialog.class));
    }

    @Test
    public void pointsStyleConfirmationLeadsThroughCode1002ToThePointsStore() throws Exception {
        MainActivity main = home();
        nextStarted();
        TxtActivity.launch(main, 103, "Text2Image_card");
        TxtActivity style = launchNext(TxtActivity.class);
        // The card is tapped only once the prompt has loaded.
        waitFor("the prompt", () -> ((TextView) style.findViewById(R.id.ed)).length() > 0);
        style.findViewById(R.id.cardview).performClick();
        waitFor("the points confirmation", () -> dialog(style, RechargePointTipsDialog.class) != null);
        RechargePointTipsDialog tips = dialog(style, RechargePointTipsDialog.class);
        // The confirmation names the style's cost of 3 points.
        assertEquals(style.getString(R.string.fancy_recharge_point_tips, 3),
                ((TextView) tips.getView().findViewById(R.id.tv_show_point)).getText().toString());
        ((CheckBox) tips.getView().findViewById(R.id.cb)).setChecked(true);
        tips.getView().findViewById(R.id.tv_confirm).performClick();
        // The new user has fewer points than the cost, so the unlock prompt follows.
        waitFor("the unlock prompt", () -> dialog(style, ContentUnlockDialog.class) != null);
        dialog(style, ContentUnlockDialog.class).getView().findViewById(R.id.iv_close).performClick();
        assertNull(dialog(style, ContentUnlockDialog.class));

        // not asked again: the style is bought at once, and again the points are short
        style.findViewById(R.id.cardview).performClick();
        waitFor("the unlock prompt", () -> dialog(style, ContentUnlockDialog.class) != null);
        assertNull(dialog(style, RechargePointTipsDialog.class));
        dialog(style, ContentUnlockDialog.class).getView().findViewById(R.id.iv_bg).performClick();
        // The unlock prompt's iv_bg opens the points store, tagged content_unlock_button.
        Intent store = nextStarted();
        assertEquals(DotActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("content_unlock_button", store.getStringExtra("eventFrom"));
        assertNull(dialog(style, ContentUnlockDialog.class));
    }

    @Test
    public void pointsStoreShowsTheVideoAndPacksAndReportsTheFailedPurchase() throws Exception {
        MainActivity main = home();
        nextStarted();
        // as the unlock prompt opens it
        main.startActivity(new Intent(main, DotActivity.class).putExtra("eventFrom", "content_unlock_button"));
        DotActivity store = launchNext(DotActivity.class);
        // The packs are 100 and 500 points, and the store's video player gets a player once
        // loaded.
        waitFor("the packs", () -> text(store, R.id.tv_name_2).equals("500 points"));
        assertEquals("100 points", text(store, R.id.tv_name_1));
        waitFor("the video", () -> ((PlayerView) store.findViewById(R.id.player_view)).getPlayer() != null);

        store.findViewById(R.id.iv_bg_2).performClick();
        store.findViewById(R.id.tv_confirm).performClick();
        // iv_bg_2 picks the second pack and confirm buys it; that pack's orders are recorded under
        // rule 12.
        awaitOrder("12", "client_reported_failed");
        assertEquals(NO_BILLING, ShadowToast.getTextOfLatestToast());
        store.findViewById(R.id.iv_close).performClick();
        assertTrue(store.isFinishing());
    }

    /** Logs a user in on the server as the web site does; returns {token, user id}. */
    private static String[] webLogin(String email) throws Exception {
        // A plain form POST to the base URL, outside the app. The token and id are read from the
        // reply's data object.
        HttpURLConnection http = (HttpURLConnection) new URL(ApiConstant.BASE_URL + "api/user/google_login").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        http.getOutputStream().write(("key=web-" + email + "&email=" + email).getBytes(StandardCharsets.UTF_8));
        JSONObject user = new JSONObject(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
        return new String[]{user.getString("token"), user.getString("id")};
    }

    /** Opens the app through its deep link, as the browser does, and follows it to the home screen. */
    private static MainActivity openLink(String link) throws Exception {
        SchemeFirstActivity scheme = Robolectric.buildActivity(SchemeFirstActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        // The scheme activity finishes at once and starts InitActivity, which then leads to home
        // after 2000 ms.
        assertTrue(scheme.isFinishing());
        launchNext(InitActivity.class);
        passTime(2000);
        waitFor("the home screen", () -> peekStarted() != null);
        return launchNext(MainActivity.class);
    }

    @Test
    public void deepLinkWithoutCostOpensThePointsStoreAndItsPurchaseLeadsBackToTheWeb() throws Exception {
        String[] web = webLogin("web@example.com");
        // Storing the web user's token under sp_token before the link opens has the app start
        // signed in as that user, which the isLogin check confirms.
        SharedPreferenceUtil.put(RuntimeEnvironment.getApplication(), "sp_token", web[0]);
        // A pay_id without cost_pay_id opens the points store, tagged account_points_button.
        openLink("fancy://pay?pay_id=points_100&userid=" + web[1] + "&email=web@example.com&cb=https%3A%2F%2Fweb.example%2Fback");
        DotActivity store = launchNext(DotActivity.class);
        assertEquals("account_points_button", store.getIntent().getStringExtra("eventFrom"));
        waitFor("the packs", () -> text(store, R.id.tv_name_1).equals("100 points"));
        assertTrue(SaveDataManager.getInstance().isLogin());

        store.findViewById(R.id.tv_confirm).performClick();
        String[] order = awaitOrder("11", "client_reported_failed");
        // The order is made for the user id the link carries.
        assertEquals(web[1], order[2]);
        server.chargeOrder(order[0]);
        deliverPurchase("points_100", false);
        awaitOrder("11", "client_reported_paid");
        waitFor("the contact dialog", () -> dialog(store, ContactDialog.class) != null);
        assertEquals(store.getString(R.string.pay_success), ShadowToast.getTextOfLatestToast());
        ContactDialog contact = dialog(store, ContactDialog.class);
        // After payment, the contact dialog shows the link's email and the 100 points bought. Its
        // confirm opens the decoded cb URL.
        assertEquals("web@example.com", ((TextView) contact.getView().findViewById(R.id.tv_email)).getText().toString());
        assertEquals(store.getString(R.string.points_purchased, 100),
                ((TextView) contact.getView().findViewById(R.id.tv_message)).getText().toString());
        contact.getView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("https://web.example/back", nextStarted().getDataString());
    }

    @Test
    public void deepLinkWithCostShowsTheWebOfferAndWithoutPayIdStays() throws Exception {
        String[] web = webLogin("offer@example.com");
        MainActivity main = openLink("fancy://pay?pay_id=lifetime&cost_pay_id=lifetime_offer&rule_id=3&is_sub=0&userid=" + web[1]);
        // With cost_pay_id present, no activity is started; home shows the web offer as an
        // HtmlDialog instead.
        assertNull(peekStarted());
        HtmlDialog offer = dialog(main, HtmlDialog.class);
        offer.getView().findViewById(R.id.btn_submit).performClick();
        // The offer's submit starts rule 3 for the link's user.
        assertEquals(web[1], awaitOrder("3", "client_reported_failed")[2]);

        SchemeFirstActivity stays = Robolectric.buildActivity(SchemeFirstActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("fancy://pay?page=points"))).setup().get();
        // A link with no pay_id does not finish the scheme activity and starts nothing; neither
        // does an intent with no data.
        assertTrue(!stays.isFinishing());
        assertNull(peekStarted());
        SchemeFirstActivity noLink = Robolectric.buildActivity(SchemeFirstActivity.class, new Intent()).setup().get();
        assertTrue(!noLink.isFinishing());

        // A subscription bought meanwhile shows the home button; with no system index asked for
        // on this start, its tap does nothing.
        postSubscribed();
        waitFor("the offer banner", () -> main.findViewById(R.id.cl_limited).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_discord).getVisibility());
        main.findViewById(R.id.iv_discord).performClick();
        assertNull(dialog(main, DiscordDialog.class));
        assertNull(dialog(main, TryProDialog.class));
    }

    @Test
    public void homeButtonOpensTheWebOrTheDiscordInvitation() throws Exception {
        // Only the second flag is on, so iv_discord opens TryProDialog, whose submit opens a URL
        // ending in page/h5 and closes the dialog.
        server.setHomeOffers(false, true, false);
        MainActivity main = home();
        nextStarted();
        waitFor("the web button", () -> main.findViewById(R.id.iv_discord).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.iv_discord).performClick();
        TryProDialog web = dialog(main, TryProDialog.class);
        web.getView().findViewById(R.id.btn_submit).performClick();
        assertTrue(nextStarted().getDataString().endsWith("page/h5"));
        assertNull(dialog(main, TryProDialog.class));

        // Only the third flag is on for a fresh home, so iv_discord opens DiscordDialog. Its
        // submit opens page/discord, and tapping cl closes it.
        server.setHomeOffers(false, false, true);
        MainActivity home2 = home();
        nextStarted();
        waitFor("the Discord button", () -> home2.findViewById(R.id.iv_discord).getVisibility() == View.VISIBLE);
        home2.findViewById(R.id.iv_discord).performClick();
        DiscordDialog discord = dialog(home2, DiscordDialog.class);
        discord.getView().findViewById(R.id.btn_submit).performClick();
        assertTrue(nextStarted().getDataString().endsWith("page/discord"));
        discord.getView().findViewById(R.id.cl).performClick();
        assertNull(dialog(home2, DiscordDialog.class));
    }

    @Test
    public void pointsCostingPictureStyleAsksFirstUnlessToldNotTo() throws Exception {
        MainActivity main = home();
        nextStarted();
        ImgActivity.start(main, 2, 2); // as the image-to-image list opens its style costing 2 points
        ImgActivity picture = launchNext(ImgActivity.class);
        picture.findViewById(R.id.iv_upload).performClick();
        // An 8×8 blank PNG in the cache dir stands as the chosen picture.
        File png = new File(picture.getCacheDir(), "cat.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the picker hands back the chosen picture, which the screen uploads
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(
                new ArrayList<>(Collections.singletonList(LocalMedia.generateLocalMedia(png.getPath(), "image/png"))));
        idle();
        // The upload's progress dialog is tagged "ImgActivity"; its removal marks the upload done.
        waitFor("the upload", () -> picture.getSupportFragmentManager().findFragmentByTag("ImgActivity") == null);

        picture.findViewById(R.id.btn_generate).performClick();
        PointHighDialog confirm = dialog(picture, PointHighDialog.class);
        // The confirmation names the style's cost of 2 points. Ticking cb before confirming stops
        // it from being shown again.
        assertEquals(picture.getString(R.string.fancy_point_high_4, 2),
                ((TextView) confirm.getView().findViewById(R.id.tv_show_point)).getText().toString());
        ((CheckBox) confirm.getView().findViewById(R.id.cb)).setChecked(true);
        confirm.getView().findViewById(R.id.tv_confirm).performClick();
        assertNull(dialog(picture, PointHighDialog.class));
        // The points are short, so the unlock prompt follows the confirmation.
        waitFor("the unlock prompt", () -> dialog(picture, ContentUnlockDialog.class) != null);
        dialog(picture, ContentUnlockDialog.class).getView().findViewById(R.id.iv_close).performClick();

        // not asked again: the painting is asked for at once, and again the points are short
        picture.findViewById(R.id.btn_generate).performClick();
        // The second generate tap skips the confirmation and goes straight to the unlock prompt.
        assertNull(dialog(picture, PointHighDialog.class));
        waitFor("the unlock prompt", () -> dialog(picture, ContentUnlockDialog.class) != null);
    }
}
