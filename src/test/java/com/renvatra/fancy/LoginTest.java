/*
 * Checks signing in and the ways the app sends a user to LoginActivity, using steps such as
 * startHome, signInResult, signIn and call. The tests cover signing in from the profile tab only
 * after the agreement box is ticked, a failed sign-in, a session the server has ended, a paid
 * guest who is forced to log in, and a guest trying to delete a work. The assertions read the
 * saved token and user id, the server's record of them, the profile tab, and the login screen's
 * intent and launch mode.
 */
package com.renvatra.fancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import com.renvatra.base.base.ActivityStackManager;
import com.renvatra.base.util.IdsUtil;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.base.util.SharedPreferenceUtil;
import com.renvatra.fancy.activity.InitActivity;
import com.renvatra.fancy.activity.LoginActivity;
import com.renvatra.fancy.activity.MainActivity;
import com.renvatra.fancy.activity.ResultActivity;
import com.renvatra.fancy.constant.ApiConstant;
import com.renvatra.fancy.fragment.MineFragment;
import com.renvatra.fancy.fragment.WorksFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import androidx.recyclerview.widget.RecyclerView;

public class LoginTest extends AccountSteps {

    @Test
    public void signInFromTheProfileTab() throws Exception {
        MainActivity main = startHome();
        MineFragment mine = openMineTab(main);
        mine.requireView().findViewById(R.id.tv_login).performClick();
        LoginActivity login = launchNext(LoginActivity.class);

        // Without the agreement box ticked, the Google row only shows a toast and starts no
        // sign-in.
        login.findViewById(R.id.rl_google).performClick();
        assertEquals(main.getString(R.string.please_read_before_login), ShadowToast.getTextOfLatestToast());
        assertNull("no sign-in without the agreement", nextStarted());

        login.findViewById(R.id.cb).performClick();
        login.findViewById(R.id.rl_google).performClick();
        // signInResult hands the login screen an account with the given id and address. A
        // successful sign-in shows as the screen finishing.
        signInResult(login, account("g-1001", "ada@mail.example"));
        waitFor("login closed", login::isFinishing);

        // The saved token must map to a user on the server, and that same id must also be saved
        // under sp_user_id.
        String userId = server.userIdForToken(token());
        assertNotNull("the server knows the saved token", userId);
        assertEquals(userId, SharedPreferenceUtil.getString(login, "sp_user_id", ""));
        assertTrue(loggedIn());
        assertEquals("ada", SaveDataManager.getInstance().getUserBean().getNickname());
        // resumeHome runs before the profile views are read. At that point they must hide the
        // login link and show the signed-in name.
        resumeHome();
        assertEquals(View.GONE, mine.requireView().findViewById(R.id.tv_login).getVisibility());
        assertEquals("ada", ((TextView) mine.requireView().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void failedSignInShowsItsMessage() throws Exception {
        MainActivity main = startHome();
        openMineTab(main).requireView().findViewById(R.id.tv_login).performClick();
        LoginActivity login = launchNext(LoginActivity.class);
        login.findViewById(R.id.cb).performClick();
        login.findViewById(R.id.rl_google).performClick();
        // The server URL is broken after the button is tapped, so the server exchange of the
        // sign-in is what fails. The screen stays open and no token or login state is saved.
        ApiConstant.BASE_URL = "http://127.0.0.1:9/";
        signInResult(login, account("g-1002", "bob@mail.example"));
        waitFor("the failure", () -> main.getString(R.string.login_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", token());
        assertFalse(loggedIn());
    }

    /** A session the server has ended (code 1012) sends the user to login at the next request. */
    @Test
    public void endedSessionOpensLogin() throws Exception {
        MainActivity main = startHome();
        String token = signIn(main, "cy@mail.example");
        // Logging off on the server ends the token while the app still holds it. The pull to
        // refresh makes the next request, which the server answers with 1012.
        call("POST", "api/user/logoff", token);
        pullToRefresh(openMineTab(main).requireView());
        waitForStart("login");
        LoginActivity login = launchNext(LoginActivity.class);
        // singleTop means several 1012 answers reuse the login screen already on top instead of
        // stacking one screen for each.
        assertEquals("each request answered 1012 opens login: one screen takes them all", ActivityInfo.LAUNCH_SINGLE_TOP,
                main.getPackageManager().getActivityInfo(login.getComponentName(), 0).launchMode);
        login.findViewById(R.id.iv_back).performClick();
        assertTrue("not forced: back closes it", login.isFinishing());
    }

    /** A paid user who is not logged in must log in: back and close leave the app, the back arrow does nothing. */
    @Test
    public void paidGuestIsRoutedToForcedLogin() throws Exception {
        // A request to the index endpoint with this guid creates the guest on the server, so the
        // guest can be marked paid before the app starts.
        call("GET", "api/system/index", "", "guid", IdsUtil.getGuid());
        server.markPaid(server.userIdForGuid(IdsUtil.getGuid()));
        Robolectric.buildActivity(InitActivity.class).setup();
        passTime(2000);
        waitForStart("home");
        launchNext(MainActivity.class);
        waitForStart("login");
        LoginActivity login = launchNext(LoginActivity.class);
        // mustLogged is true on this route, and with it the back arrow does nothing and back
        // leaves the app.
        assertTrue(login.getIntent().getBooleanExtra("mustLogged", false));
        login.findViewById(R.id.iv_back).performClick();
        assertFalse(login.isFinishing());
        // Back on the forced screen tries to exit the process. assertExits turns that exit into an
        // exception so the test can go on, and afterwards no activity is left on the stack.
        assertExits(login::onBackPressed);
        assertTrue(login.isFinishing());
        assertNull(ActivityStackManager.getInstance().getTopActivity());
    }

    /** A guest who tries to delete a work is asked to log in first. */
    @Test
    public void gatedActionOpensLogin() throws Exception {
        String guid = IdsUtil.getGuid();
        // A text task created directly on the server for this guid gives the guest a work to open.
        call("POST", "api/task/txt", "", "guid", guid, "id", "101", "prompt", "a red fox", "resolution", "1");
        MainActivity main = startHome();
        RecyclerView works = page(openMineTab(main), WorksFragment.class);
        // The first row must be a work row, of the item_my_works type, before it is tapped.
        waitFor("the work", () -> works.getChildCount() > 0 && works.getAdapter().getItemViewType(0) == R.layout.item_my_works);
        works.getChildAt(0).performClick();
        ResultActivity result = launchNext(ResultActivity.class);
        result.findViewById(R.id.tv_delete).performClick();
        LoginActivity login = launchNext(LoginActivity.class);
        // Login opened from a gated action is not forced: mustLogged is false.
        assertFalse(login.getIntent().getBooleanExtra("mustLogged", true));
    }

    private static void assertExits(Runnable action) {
        // The previous manager is saved and restored in finally, so the replacement only affects
        // this action.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allowing every permission check means only exit calls are affected.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Throwing here stops System.exit before it ends the JVM, and the exception
                // unwinds out of action.run() to the catch.
                throw new SecurityException("exit");
            }
        });
        try {
            action.run();
            // Reached only when the action returns normally, which means no exit was attempted.
            fail("the app did not exit");
        } catch (SecurityException expected) {
            // the process would end here
        } finally {
            System.setSecurityManager(before);
        }
    }
}
