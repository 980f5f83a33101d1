/*
 * Opens each screen of the app under Robolectric on a small-phone configuration and checks its key
 * views, using table-driven tests. Each row pairs an intent or a fragment or dialog type with the
 * view ids that must be shown. Every test starts from the launcher screen so the init call has
 * run. Each opened activity's controller is kept in a list and torn down after the test, and also
 * after each dialog row. Helpers build intents from key-value extras, find fragments and dialog
 * fragments by type, and poll the looper while the local server answers. Screens are drawn into
 * bitmaps and written out as PNG files, with dialogs placed over a dimmed copy of their screen.
 */
package com.renvatra.fancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.renvatra.fancy.activity.*;
import com.renvatra.fancy.bean.HtmlBean;
import com.renvatra.fancy.bean.ImgResultBean;
import com.renvatra.fancy.bean.ModelTaskBaseBean;
import com.renvatra.fancy.bean.PayRuleBean;
import com.renvatra.fancy.bean.UpdateBean;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.dialog.*;
import com.renvatra.fancy.fragment.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Every activity, fragment and dialog opens, each with the extras or arguments its caller
 * passes, and shows its main views. Each is drawn once into target/screens/NAME.png (native
 * graphics) for a look.
 */
@Config(qualifiers = "w360dp-h780dp-mdpi")
public class ScreensTest extends AppTest {
    /**
     * Shared parser for the JSON the fixture beans are built from.
     */
    private static final Gson GSON = new Gson();
    /**
     * Controllers of every activity opened, in order; closeAll takes each down and then empties
     * the list.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** As a user starts: the launcher screen, until the init answer sends it on to the home screen. */
    @Before
    public void startApp() throws Exception {
        open(intent(InitActivity.class));
        // Two seconds of clock let the launcher screen's timed step run, and the test then waits
        // until it has started the next screen.
        passTime(2000);
        waitFor("the init answer", () -> nextStarted() != null);
    }

    @After
    public void closeAll() {
        // Taking each controller through pause, stop and destroy keeps a dialog row's screen from
        // lingering into the next row.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        opened.clear();
        // Runs the work that the teardown posted.
        idle();
    }

    @Test
    public void everyActivityOpensWithItsViews() throws Exception {
        // Each row is an intent with the extras its caller passes, plus the view ids that must be
        // shown. A negative id marks a list that must fill with rows, and an empty array checks
        // only that the window is shown.
        Object[][] rows = {
                {intent(InitActivity.class), new int[0]},
                {intent(MainActivity.class), ids(R.id.tv_home_title, R.id.iv_vip, R.id.container, R.id.iv_pen, R.id.iv_start_paint, R.id.iv_mine)},
                {intent(AllActivity.class), ids(R.id.title_bar, -R.id.recyclerview)},
                {intent(ModelActivity.class, "id", 1, "title", "Anime"), ids(R.id.title_bar, -R.id.recyclerview)},
                {intent(TxtActivity.class, "id", 101, "eventFrom", "Text2Image_card"), ids(R.id.iv_show, R.id.iv_back, R.id.iv_share, R.id.tv)},
                {intent(CoverActivity.class), ids(R.id.et, R.id.tv_num_editing, R.id.tv_complete)},
                {intent(DrawingBoardActivity.class), ids(R.id.title_bar, -R.id.recyclerview, R.id.ed, R.id.in_square, R.id.tv_generate)},
                {intent(ImgActivity.class, "id", 1, "dot", 0), ids(R.id.iv, R.id.iv_upload, R.id.in_vertical, R.id.in_square, R.id.in_horizontal, R.id.btn_generate)},
                {intent(WaitActivity.class, "ModelTaskBaseBean", task(null), "type", ResultActivity.TXT2IMG, "eventFrom", "Text2Image_card"), ids(R.id.video_view, R.id.tv1)},
                {intent(ResultActivity.class, "imgResultBean", result(), "eventFrom", "Text2Image_card"), ids(R.id.iv_show, R.id.tv_prompt, R.id.iv_copy, R.id.tv_share, R.id.tv_download)},
                {intent(PhotoDetailActivity.class, "url", image()), ids(R.id.iv_preview)},
                {intent(MineActivity.class), ids(R.id.iv_back, R.id.iv_head, R.id.tv_login, R.id.view_recharge, R.id.magic_indicator, R.id.viewpager)},
                {intent(EditActivity.class), ids(R.id.title_bar, R.id.iv_photo, R.id.et, R.id.tv_confirm)},
                {intent(SettingActivity.class), ids(R.id.title_bar, -R.id.recyclerview, R.id.tv_policy)},
                {intent(LoginActivity.class, "mustLogged", true), ids(R.id.iv_back, R.id.rl_google, R.id.cb, R.id.tv_des_login)},
                {intent(WebActivity.class, "url", ApiConstant.BASE_URL + "page/terms"), ids(R.id.title_bar, R.id.rl)},
                {intent(RechargeActivity.class, "showTag", 0, "eventFrom", "Introduction_viewed"), ids(R.id.fragment_container, R.id.tv_confirm)},
                {intent(DotActivity.class, "eventFrom", "account_points_button"), ids(R.id.player_view, R.id.iv_close, R.id.iv_bg_1, R.id.tv_name_1, R.id.iv_bg_2, R.id.tv_confirm)},
        };
        for (Object[] row : rows) {
            Activity activity = open((Intent) row[0]);
            shows(activity.getWindow().getDecorView(), (int[]) row[1]);
            // Each screen is saved under its class name, for example MainActivity.png.
            snap(activity, activity.getClass().getSimpleName());
        }

        // The deep link only hands its purchase on to the launcher screen and closes.
        Activity scheme = open(new Intent(Intent.ACTION_VIEW, Uri.parse("fancy://pay?pay_id=lifetime_offer&cost_pay_id=lifetime&rule_id=21&is_sub=0&userid=1&email=user@mail.example"))
                .setClass(RuntimeEnvironment.getApplication(), SchemeFirstActivity.class));
        // The deep-link screen finishes at once, and the next started screen must be the launcher
        // screen.
        assertTrue(scheme.isFinishing());
        assertEquals(InitActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void everyFragmentShowsInTheScreenThatHostsIt() throws Exception {
        // The home screen hosts RecommendFragment with a ViewPager2 of model pages, and
        // TxtToImgFragment is expected on the first page.
        FragmentActivity main = (FragmentActivity) open(intent(MainActivity.class));
        shows(fragment(main, RecommendFragment.class), R.id.iv, R.id.tab_layout, R.id.iv_all, R.id.viewpager);
        shows(fragment(main, TxtToImgFragment.class), -R.id.recyclerview);
        snap(main, "TxtToImgFragment");
        ViewPager2 models = main.findViewById(R.id.viewpager);
        // Jumps to the last page without animation, where ImgToImgFragment is expected; with three
        // pages, for example, the index is 2.
        models.setCurrentItem(models.getAdapter().getItemCount() - 1, false);
        settle();
        shows(fragment(main, ImgToImgFragment.class), -R.id.recyclerview);
        snap(main, "ImgToImgFragment");

        // The profile icon swaps in MineFragment, whose pager is expected to start on
        // WorksFragment.
        main.findViewById(R.id.iv_mine).performClick();
        settle();
        shows(fragment(main, MineFragment.class), R.id.iv_head, R.id.tv_login, R.id.view_recharge, R.id.magic_indicator, R.id.viewpager);
        shows(fragment(main, WorksFragment.class), R.id.recyclerview);
        snap(main, "MineFragment");
        ((ViewPager) fragment(main, MineFragment.class).requireView().findViewById(R.id.viewpager)).setCurrentItem(1, false);
        // After MineFragment's pager moves to index 1, PromptFragment must be the visible page.
        settle();
        shows(fragment(main, PromptFragment.class), R.id.recyclerview);
        snap(main, "PromptFragment");

        // The paywall the home screen opens for an unpaid user: three intro pages, then the plans.
        FragmentActivity recharge = (FragmentActivity) open(intent(RechargeActivity.class, "showTag", 0, "eventFrom", "Introduction_viewed"));
        // Pages are listed in the order tv_confirm moves through them, and the last,
        // SubscribeFragment, has no confirm step.
        Object[][] pages = {
                {IntroductionFragment.class, new int[0]},
                {VideoFragment.class, ids(R.id.video_view, R.id.tv)},
                {EmptyFragment.class, ids(R.id.tv)},
                {SubscribeFragment.class, ids(R.id.banner, R.id.cl_left, R.id.cl_center, R.id.cl_right, R.id.iv_continue, R.id.tv_terms_of_use)},
        };
        for (Object[] page : pages) {
            // The row stores the class as an Object, so it is cast back; only fragment classes are
            // listed.
            @SuppressWarnings("unchecked") Class<? extends Fragment> type = (Class<? extends Fragment>) page[0];
            shows(fragment(recharge, type), (int[]) page[1]);
            snap(recharge, type.getSimpleName());
            // Only the intro pages move on through tv_confirm, so after each click the next row's
            // fragment becomes the visible one.
            if (type != SubscribeFragment.class) {
                shows(recharge.getWindow().getDecorView(), R.id.tv_confirm);
                recharge.findViewById(R.id.tv_confirm).performClick();
                settle();
            }
        }
        // On the plans page the close button must be there.
        shows(recharge.getWindow().getDecorView(), R.id.iv_close);
    }

    @Test
    public void everyDialogShowsOnTheScreenThatOpensIt() throws Exception {
        // Intents and URLs shared by several dialog rows below.
        Intent main = intent(MainActivity.class);
        Intent txt = intent(TxtActivity.class, "id", 101, "eventFrom", "Text2Image_card");
        Intent img = intent(ImgActivity.class, "id", 1, "dot", 0);
        Intent board = intent(DrawingBoardActivity.class);
        Intent result = intent(ResultActivity.class, "imgResultBean", result(), "eventFrom", "Text2Image_card");
        Intent setting = intent(SettingActivity.class);
        String h5 = ApiConstant.BASE_URL + "page/h5";
        String discord = ApiConstant.BASE_URL + "page/discord";
        // {screen, dialog, how the screen's code shows it (null: the screen shows it itself), views}
        Object[][] rows = {
                {intent(InitActivity.class), AgreementDialog.class, show(a -> new AgreementDialog().setClickListener(() -> { }).show(fm(a))), ids(R.id.tv_content, R.id.tv_confirm, R.id.tv_cancel)},
                {main, RateDialog.class, show(a -> new RateDialog().show(fm(a))), ids(R.id.btn_commit)},
                {main, TryProDialog.class, show(a -> new TryProDialog(h5, "H5_Home_button", false).show(fm(a))), ids(R.id.tv_title, -R.id.rv, R.id.btn_submit)},
                {main, DiscordDialog.class, show(a -> new DiscordDialog(discord, "DC_Home_button").show(fm(a))), ids(R.id.iv, -R.id.rv, R.id.btn_submit)},
                {main, PayRuleDialog.class, show(a -> new PayRuleDialog(Collections.singletonList(rule()), (MainActivity) a, (MainActivity) a).show(fm(a))), ids(R.id.tv, R.id.tv_price, R.id.tv_time, R.id.btn_submit, R.id.iv_close)},
                {main, InviteDialog.class, show(a -> new InviteDialog("user@mail.example", h5, rule()).show(fm(a))), ids(R.id.tv_message, R.id.tv_email, R.id.tv_confirm)},
                {intent(MainActivity.class, "htmlBean", html()), HtmlDialog.class, null, ids(R.id.tv, R.id.tv_price, R.id.btn_submit)},
                {intent(DotActivity.class, "eventFrom", "account_points_button", "htmlBean", html()), ContactDialog.class,
                        show(a -> new ContactDialog(html(), a.getString(R.string.points_purchased, 100)).show(fm(a))), ids(R.id.tv_message, R.id.tv_email, R.id.tv_confirm)},
                {txt, VideoDialog.class, show(a -> new VideoDialog().show(fm(a))), ids(R.id.iv_close, R.id.player_view)},
                {txt, LifetimeOnlyDialog.class, show(a -> new LifetimeOnlyDialog((TxtActivity) a, rule()).show(fm(a))), ids(R.id.cl_unlock, R.id.iv_close)},
                {txt, VipUnlockDialog.class, show(a -> new VipUnlockDialog(false, 3, (TxtActivity) a).show(fm(a))), ids(R.id.tv_tip, R.id.btn_unlock, R.id.iv_close)},
                {txt, RechargePointTipsDialog.class, show(a -> new RechargePointTipsDialog(3, (TxtActivity) a).show(fm(a))), ids(R.id.tv, R.id.cb, R.id.tv_cancel, R.id.tv_confirm)},
                {txt, ContentUnlockDialog.class, show(a -> new ContentUnlockDialog().show(fm(a))), ids(R.id.iv_bg, R.id.iv_close)},
                {txt, LoadingDialog.class, show(a -> new LoadingDialog().show(fm(a), a.getClass().getSimpleName())), new int[0]},
                {img, DiscordInviteDialog.class, show(a -> new DiscordInviteDialog(discord, "Image2image_button").show(fm(a))), ids(R.id.tv_title, -R.id.rv, R.id.btn_submit)},
                {img, PointHighDialog.class, show(a -> new PointHighDialog(2, (ImgActivity) a).show(fm(a))), ids(R.id.tv, R.id.cb, R.id.tv_cancel, R.id.tv_confirm)},
                {board, CompareDialog.class, show(a -> new CompareDialog((DrawingBoardActivity) a, 1).show(fm(a))), ids(R.id.iv_bg, R.id.btn, R.id.iv_close)},
                {board, NoHighAlertDialog.class, show(a -> {
                    NoHighAlertDialog alert = new NoHighAlertDialog((DrawingBoardActivity) a);
                    // The model id is set on the instance before it is shown.
                    alert.setModelId(1);
                    alert.show(fm(a));
                }), ids(R.id.iv, R.id.tv)},
                {board, KnownDialog.class, show(a -> new KnownDialog().show(fm(a))), ids(R.id.iv_tip, R.id.btn_i_know)},
                {result, TrialWindowDialog.class, null, ids(R.id.iv_free, R.id.tv_tip, R.id.btn_unlock, R.id.iv_close)},
                {result, MessageDialog.class, show(a -> new MessageDialog().setMessage(a.getString(R.string.is_sure_to_delete_image)).setRightListener(v -> { }).show(fm(a))),
                        ids(R.id.tv_title, R.id.tv_content, R.id.tv_cancel, R.id.tv_confirm)},
                {intent(WaitActivity.class, "ModelTaskBaseBean", task("{\"model_num\":3,\"free_num_alert\":true}"), "type", ResultActivity.TXT2IMG, "eventFrom", "Text2Image_card"),
                        VipUnlockDialog.class, null, ids(R.id.iv_free, R.id.tv_tip, R.id.btn_unlock)},
                {setting, RatingDialog.class, show(a -> new RatingDialog().show(fm(a))), ids(R.id.tv1, R.id.iv_star_1, R.id.iv_star_5, R.id.tv_confirm)},
                {setting, UpdateDialog.class, show(a -> UpdateDialog.newInstance(GSON.fromJson("{\"version\":\"1.2.3\",\"type\":1,\"jump_type\":1,\"explain\":\"A newer version is out.\"}", UpdateBean.class)).show(fm(a))),
                        ids(R.id.tv_version, R.id.tv_explain, R.id.tv_update)},
                {setting, AccountActionDialog.class, show(a -> new AccountActionDialog().show(fm(a))), ids(R.id.tv_logoff, R.id.tv_cancel)},
                // Delete account in the account dialog asks again, with a countdown.
                {setting, CountDownDialog.class, show(a -> {
                    // The first dialog is shown and idled so its logoff view exists; clicking it
                    // opens CountDownDialog, which the row then looks up.
                    new AccountActionDialog().show(fm(a));
                    idle();
                    dialog(a, AccountActionDialog.class).getDialog().findViewById(R.id.tv_logoff).performClick();
                }), ids(R.id.tv_title, R.id.tv_content, R.id.tv_cancel, R.id.tv_confirm)},
        };
        // Snapshot names already used. A dialog type seen before gets its host's name appended, so
        // VipUnlockDialog from WaitActivity is saved as VipUnlockDialog_WaitActivity and does not
        // overwrite the earlier file.
        List<String> names = new ArrayList<>();
        for (Object[] row : rows) {
            Activity host = open((Intent) row[0]);
            @SuppressWarnings("unchecked") Class<? extends DialogFragment> type = (Class<? extends DialogFragment>) row[1];
            // A null action means the screen shows this dialog from its own extras or state, so
            // opening the host is all that is needed.
            if (row[2] != null) {
                ((Show) row[2]).on(host);
                settle();
            }
            DialogFragment dialog = dialog(host, type);
            // The type name is the failure message when the dialog is not showing.
            assertTrue(type.getSimpleName(), dialog.getDialog().isShowing());
            shows(dialog.getDialog().getWindow().getDecorView(), (int[]) row[3]);
            String name = type.getSimpleName() + (names.contains(type.getSimpleName()) ? "_" + host.getClass().getSimpleName() : "");
            names.add(name);
            snap(host, dialog, name);
            // Closing the host after each row means the next row starts with only its own screen
            // open.
            closeAll();
        }
    }

    @Test
    public void theTwoClipsResolveByTheNumbersTheCodePlays() throws Exception {
        // VideoFragment and WaitActivity play android.resource://com.renvatra.fancy/<number>
        for (Object[] clip : new Object[][]{{2131689472, "intro_video"}, {2131689476, "wait_video"}}) {
            Uri uri = Uri.parse("android.resource://com.renvatra.fancy/" + clip[0]);
            assertEquals(clip[1], RuntimeEnvironment.getApplication().getResources().getResourceEntryName((int) clip[0]));
            try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
                // read() returns -1 at the end of the stream, so at least one byte must be
                // readable.
                assertTrue(in.read() >= 0);
            }
        }
    }

    // ---- the host's part ----

    private Activity open(Intent intent) throws Exception {
        // Builds the activity class named in the intent's component and runs it through
        // Robolectric's full start-up, then records the controller so closeAll can take it down.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        opened.add(controller);
        settle();
        return controller.get();
    }

    /** Lets the local server's answers and the pictures they name arrive. */
    private static void settle() throws InterruptedException {
        // Fifteen rounds of idling with a 20 ms real sleep between them, about 300 ms in all, give
        // background loads time to post to the main looper. One last idle runs what they posted.
        for (int i = 0; i < 15; i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /** Each view is there and shown; a negative id is a list that must have filled with rows. */
    private static void shows(View root, int... ids) {
        // The root itself must be shown before its children are checked.
        assertTrue(root.isShown());
        for (int id : ids) {
            // Math.abs turns a list marker such as -R.id.recyclerview back into the real id.
            View view = root.findViewById(Math.abs(id));
            // The resource entry name labels any failure.
            String name = root.getResources().getResourceEntryName(Math.abs(id));
            assertNotNull(name, view);
            assertTrue(name + " shown", view.isShown());
            if (id < 0) {
                // A negative id must name a RecyclerView, and the check polls until at least one
                // row is attached.
                waitFor(name + " rows", () -> ((RecyclerView) view).getChildCount() > 0);
            }
        }
    }

    private static void shows(Fragment fragment, int... ids) {
        // isVisible needs the fragment added, not hidden and with its view shown, and the class
        // name labels a failure.
        assertTrue(fragment.getClass().getSimpleName(), fragment.isVisible());
        shows(fragment.requireView(), ids);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return (T) find(activity.getSupportFragmentManager(), type);
    }

    /**
     * Depth-first search that returns the first visible fragment of the type at this level, or
     * else the first match found inside a fragment's children; it returns null when there is none.
     */
    private static Fragment find(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return f;
            }
            // getChildFragmentManager needs the fragment to be attached, so only added fragments
            // are searched further.
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static DialogFragment dialog(Activity host, Class<? extends DialogFragment> type) {
        // Keeps the last match, so when several of the type are in the manager's list, the last
        // one wins.
        DialogFragment found = null;
        for (Fragment f : fm(host).getFragments()) {
            if (type.isInstance(f)) {
                found = (DialogFragment) f;
            }
        }
        // Fails with the dialog type and host name when no such dialog was added.
        assertNotNull(type.getSimpleName() + " on " + host.getClass().getSimpleName(), found);
        return found;
    }

    private static FragmentManager fm(Activity activity) {
        // Every host here is a FragmentActivity; any other activity makes the cast throw.
        return ((FragmentActivity) activity).getSupportFragmentManager();
    }

    // ---- what the callers pass ----

    private static Intent intent(Class<? extends Activity> type, Object... extras) {
        // Extras come as key and value pairs, with i stepping by two. An odd-length array throws
        // at the last key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            Object value = extras[i + 1];
            // Integer and Boolean are unboxed so they are stored as int and boolean extras rather
            // than as Serializable. Any other value that is not a String, such as the beans, must
            // be Serializable or the cast throws.
            if (value instanceof Integer) {
                intent.putExtra((String) extras[i], (int) value);
            } else if (value instanceof Boolean) {
                intent.putExtra((String) extras[i], (boolean) value);
            } else if (value instanceof String) {
                intent.putExtra((String) extras[i], (String) value);
            } else {
                intent.putExtra((String) extras[i], (Serializable) value);
            }
        }
        return intent;
    }

    /**
     * Varargs shorthand for writing view-id rows inline.
     */
    private static int[] ids(int... ids) {
        return ids;
    }

    /**
     * Action that makes a host show a dialog; dialog rows store it as an Object.
     */
    private interface Show {
        void on(Activity host);
    }

    /**
     * Gives a lambda its Show target type inside an Object[] row, where it would otherwise have
     * none.
     */
    private static Show show(Show show) {
        return show;
    }

    private static String image() {
        // An image under the app's base URL, used as both the shown and the download URL of the
        // result fixture.
        return ApiConstant.BASE_URL + "img/300x400/3366cc.png";
    }

    /** What WaitActivity hands on once the painting is done. */
    private static ImgResultBean result() {
        ImgResultBean result = new ImgResultBean();
        result.setImgUrl(image());
        result.setDownUrl(image());
        result.setType(ResultActivity.TXT2IMG);
        result.setPrompt("cherry blossoms in spring, anime style");
        return result;
    }

    /** The started task TxtActivity hands to WaitActivity, with the server's alert if any. */
    private static ModelTaskBaseBean task(String alert) {
        // With null, the info holds only task_id and refresh_time. Otherwise the given JSON is
        // appended as the alert field, as in the WaitActivity dialog row with model_num 3.
        return GSON.fromJson("{\"info\":{\"task_id\":\"t1\",\"refresh_time\":60}" + (alert == null ? "" : ",\"alert\":" + alert) + "}", ModelTaskBaseBean.class);
    }

    /** The server's discount rule (a lifetime offer). */
    private static PayRuleBean rule() {
        // Fields are parsed by name through Gson, so the bean takes only keys whose names it
        // declares.
        return GSON.fromJson("{\"id\":\"21\",\"name\":\"Lifetime offer\",\"member_desc\":\"Lifetime offer\",\"google_order_id\":\"lifetime_offer\","
                + "\"google_original_order_id\":\"lifetime\",\"google_is_subscribe\":\"0\"}", PayRuleBean.class);
    }

    /** The purchase a web user's deep link carries, as SchemeFirstActivity builds it. */
    private static HtmlBean html() {
        HtmlBean html = new HtmlBean();
        html.setGoogle_pay_id("lifetime_offer");
        html.setCost_pay_id("lifetime");
        html.setRule_id("21");
        html.setIs_sub("0");
        html.setUserid("1");
        html.setEmail("user@mail.example");
        return html;
    }

    // ---- screenshots ----

    private static void snap(Activity activity, String name) throws Exception {
        // Draws the whole window at its laid-out size; at the configured 360 by 780 dp and mdpi
        // density, one dp is one pixel.
        View screen = activity.getWindow().getDecorView();
        save(draw(screen, Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888), 0, 0), name);
    }

    /** The screen dimmed, with the dialog's window placed on it as its gravity places it. */
    private static void snap(Activity host, DialogFragment dialog, String name) throws Exception {
        View screen = host.getWindow().getDecorView();
        Bitmap bitmap = draw(screen, Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888), 0, 0);
        // An alpha of 0x99, 153 out of 255, lays black at about 60 percent over the screen.
        new Canvas(bitmap).drawColor(0x99000000);
        Window window = dialog.getDialog().getWindow();
        View root = window.getDecorView();
        Rect at = new Rect();
        // Gravity.apply places a box of the dialog root's size inside the full bitmap by the
        // window's gravity and writes its position into at. For example, centre gravity with a
        // 300-wide root on a 360-wide bitmap gives a left of 30.
        Gravity.apply(window.getAttributes().gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), at);
        // The dialog is drawn onto the same dimmed bitmap at that offset.
        save(draw(root, bitmap, at.left, at.top), name);
    }

    private static Bitmap draw(View view, Bitmap bitmap, int x, int y) {
        Canvas canvas = new Canvas(bitmap);
        // Translating first moves the view's origin to x and y, so the view draws there rather
        // than at the corner.
        canvas.translate(x, y);
        view.draw(canvas);
        return bitmap;
    }

    private static void save(Bitmap bitmap, String name) throws Exception {
        // A path relative to the working directory; mkdirs does nothing when the folder already
        // exists.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
