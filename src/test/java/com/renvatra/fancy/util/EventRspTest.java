package com.renvatra.fancy.util;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.renvatra.base.util.IdsUtil;
import com.renvatra.fancy.AppApplication;
import com.renvatra.fancy.AppTest;
import com.renvatra.fancy.activity.RechargeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.StandInServer;

/**
 * Event reporting: the events the paywall sends reach the server with their name, type and
 * parameters, under the device's guest user.
 */
public class EventRspTest extends AppTest {

    /** The events of these names reported since the given count, as name|type|params|user. */
    private static List<String> reported(int from, String... names) {
        List<String> seen = new ArrayList<>();
        List<StandInServer.Event> events = server.events();
        for (StandInServer.Event e : events.subList(from, events.size())) {
            if (Arrays.asList(names).contains(e.name)) {
                seen.add(e.name + "|" + e.type + "|" + e.params + "|" + e.userId);
            }
        }
        return seen;
    }

    @Test
    public void paywallReportsItsPages() {
        AppApplication.init();
        int before = server.events().size();
        // Opened as MainActivity opens it for an unpaid user: the intro page first.
        ActivityController<RechargeActivity> paywall = Robolectric.buildActivity(RechargeActivity.class,
                new Intent(AppApplication.mInstance, RechargeActivity.class)
                        .putExtra("showTag", 0).putExtra("eventFrom", "Introduction_viewed")).setup();
        String[] names = {"Introduction_viewed", "Subscribe_viewed", "Subscribe_close_clicked"};
        waitFor("the intro page's event", () -> reported(before, names).size() == 1);
        String user = server.userIdForGuid(IdsUtil.getGuid());
        assertEquals(List.of("Introduction_viewed|Viewed|{\"enter_from\":\"Launch\"}|" + user), reported(before, names));

        // Back skips to the subscribe page; back there closes the paywall.
        paywall.get().onBackPressed();
        waitFor("the subscribe page's event", () -> reported(before, names).size() == 2);
        paywall.get().onBackPressed();
        waitFor("the close event", () -> reported(before, names).size() == 3);
        assertEquals(List.of("Introduction_viewed|Viewed|{\"enter_from\":\"Launch\"}|" + user,
                "Subscribe_viewed|Viewed|{\"enter_from\":\"Introduction_viewed\"}|" + user,
                "Subscribe_close_clicked|Clicked|{\"enter_from\":\"Introduction_viewed\"}|" + user), reported(before, names));
    }

    /** Ids of 0 are left out, a style kind becomes a descriptor type; names go out as written. */
    @Test
    public void idsAreSentOnlyWhenSetAndKindsMapToDescriptorTypes() {
        int before = server.events().size();
        EventRsp.ContentViewed("Home_card", 0, 7);
        EventRsp.BoardLowButtonClicked(0, 1);
        EventRsp.PaymentResult("TryIt_button", 12);
        String[] names = {"Content_viewed", "Board_LowButton_clicked", " Payment_result"};
        waitFor("three events", () -> reported(before, names).size() == 3);
        List<String> seen = reported(before, names);
        Collections.sort(seen);
        String user = server.userIdForGuid(IdsUtil.getGuid());
        assertEquals(List.of(" Payment_result|Received|{\"Model_ID\":\"12\",\"enter_from\":\"TryIt_button\"}|" + user,
                "Board_LowButton_clicked|Clicked|{\"Descriptors_type\":\"2\",\"enter_from\":\"Board_Tab\"}|" + user,
                "Content_viewed|Viewed|{\"Model_ID\":\"7\",\"enter_from\":\"Home_card\"}|" + user), seen);
    }
}
