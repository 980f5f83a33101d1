/*
 * Initializes the app and the billing singleton, then makes a purchase, a detail query and a
 * restore, all with one listener that records every completion. idle runs the work posted to the
 * main thread before the assertions, which expect no started activity, no completion and a toast
 * from the restore.
 */
package com.renvatra.fancy.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.renvatra.base.callback.CompleteListener;
import com.renvatra.fancy.AppApplication;
import com.renvatra.fancy.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Play billing through SkuBillingManager where the store is unavailable: nothing is bought and
 * nothing is restored.
 */
public class SkuBillingManagerTest extends AppTest {

    @Test
    public void unavailableStoreSellsAndRestoresNothing() {
        AppApplication.init();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Gathers whatever any of the three calls hands to the listener; an empty list means none
        // of them called back.
        List<Object> completed = new ArrayList<>();
        CompleteListener listener = new CompleteListener() {
            @Override
            public void complete(Object val) {
                completed.add(val);
            }
        };
        SkuBillingManager billing = SkuBillingManager.getInstance();
        billing.init();

        billing.launchInAppPurchase(activity, "points_100", "order-1", listener);
        billing.querySkuDetails(List.of("points_100"), listener);
        billing.restorePurchases(listener);
        // Runs work posted to the main looper, so a late callback or toast would already show up
        // in the assertions.
        idle();

        // Null means the purchase started no activity, so no store screen was opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(List.of(), completed);
        // The restore asks a store that is not connected; the user is told so.
        assertEquals("Service connection is disconnected.", ShadowToast.getTextOfLatestToast());
    }
}
