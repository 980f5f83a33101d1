/*
 * Signs in through LoginPresenter with a Google account that is new on each run, then calls two
 * UserApi methods. checkDrawingPermission answers through EventBus with a BaseMessageBean, and
 * loadUpImages answers through a CompleteListener. Both answers go into received, so it holds the
 * permission code first and the upload address second.
 */
package com.renvatra.fancy.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvatra.base.bean.BaseMessageBean;
import com.renvatra.base.callback.CompleteListener;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.fancy.AppApplication;
import com.renvatra.fancy.AppTest;
import com.renvatra.fancy.bean.UpImageBean;
import com.renvatra.fancy.presenter.LoginPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import contract.LoginView;

/**
 * UserApi as its callers use it: the signed-in user's drawing permission, and an upload address.
 */
public class UserApiTest extends AppTest {
    /**
     * Filled by callbacks and read by the waits; the order of its entries is what tells the two
     * answers apart.
     */
    private final List<Object> received = new ArrayList<>();

    @Subscribe
    public void onMessage(BaseMessageBean<?> message) {
        // Only the message's code is kept.
        received.add(message.getCode());
    }

    @Test
    public void checksDrawingPermissionAndGetsAnUploadAddress() {
        AppApplication.init();
        LoginPresenter login = new LoginPresenter();
        // The view's callbacks do nothing; the test waits for the saved user id instead.
        login.attachView(new LoginView() {
            @Override
            public void onLoginSuccess() {
            }

            @Override
            public void onLoginFailed() {
            }
        });
        // nanoTime makes the account id new on each run, so the user has bought no style.
        login.doGoogleLogin("g-" + System.nanoTime(), "id-token", "painter@example.com");
        waitFor("the login", () -> SaveDataManager.getInstance().getUserBean().getId() != null);

        // A user who bought no style may use the drawing: code 8.
        EventBus.getDefault().register(this);
        // Registered before the call so the EventBus answer cannot arrive unheard.
        UserApi.checkDrawingPermission("3");
        waitFor("the permission", () -> !received.isEmpty());
        assertEquals(List.of(8), received);

        UserApi.loadUpImages(new CompleteListener() {
            @Override
            public void complete(Object val) {
                // Only the first address in the returned list is kept.
                received.add(((List<?>) val).get(0));
            }
        });
        waitFor("the upload address", () -> received.size() == 2);
        UpImageBean address = (UpImageBean) received.get(1);
        // Both URLs are rooted at the fancy.base.url system property, under "upload/" for the
        // upload address and "uploads/" for the image address.
        assertTrue(address.getUpload_url().startsWith(System.getProperty("fancy.base.url") + "upload/"));
        assertTrue(address.getImage_url().startsWith(System.getProperty("fancy.base.url") + "uploads/"));
    }
}
