/*
 * Builds Tenjin events from an impression JSON and from callback objects. The network name picks
 * the event key. Ad revenue keys are made from the network and an impression field, with the
 * placement used when that field is absent. The event keeps whichever callback kind it was given
 * and refuses any other kind.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.renvatra.fancy.AppTest;
import com.tenjin.android.TenjinCallback;
import com.tenjin.android.TenjinCallbackHandler;

import org.json.JSONObject;
import org.junit.Test;

/**
 * Tenjin event data and ad revenue keys as an ad network's impression callback builds them.
 */
public class TenjinEventTest extends AppTest {

    @Test
    public void impressionsAndCallbacksAreKeyedByKind() throws Exception {
        JSONObject impression = new JSONObject("{\"ad_unit_id\":\"unit-7\",\"revenue\":0.002}");
        // The applovin network gets an event key of its own.
        TenjinEvent event = new TenjinEvent("applovin", impression);
        assertEquals("eventAdImpressionDataAppLovin", event.getEventNameKey());
        assertSame(impression, event.getImpressionData());
        // The applovin key comes from the impression's ad_unit_id: network "applovin" and unit
        // "unit-7" give "ad_revenue.applovin.unit-7".
        assertEquals("ad_revenue.applovin.unit-7", AdRevenueKeys.adRevenueKey("applovin", impression, "placement-1"));
        // ironsource keys on auction_id; without it the placement stands in.
        assertEquals("ad_revenue.ironsource.placement-1", AdRevenueKeys.adRevenueKey("ironsource", impression, "placement-1"));
        // A network with no key of its own, here unity, falls back to the generic event key.
        assertEquals("eventAdImpressionData", new TenjinEvent("unity", impression).getEventNameKey());

        TenjinCallbackHandler handler = new TenjinCallbackHandler() {
        };
        // A handler-typed callback is stored as the handler and leaves the adapter slot null.
        TenjinEvent withHandler = new TenjinEvent("attribution", handler);
        assertSame(handler, withHandler.getCallbackHandler());
        assertNull(withHandler.getCallbackAdapter());
        // A plain TenjinCallback that is neither a handler nor an adapter makes the constructor
        // throw UnsupportedOperationException.
        try {
            new TenjinEvent("attribution", new TenjinCallback() {
            });
            fail("a callback of neither kind is refused");
        } catch (UnsupportedOperationException expected) {
        }
    }
}
