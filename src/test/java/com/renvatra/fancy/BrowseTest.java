/*
 * Drives browsing through real views against the test server. It covers the home screen's
 * recommended-model tabs, style grids that page in as the list scrolls, a pull-down that reloads
 * from the first page, and taps that start the next screen. It also checks that an empty list
 * whose adapter has no text of its own still passes the refresh tap to its listener.
 */
package com.renvatra.fancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.renvatra.base.adapter.BaseMultiAdapter;
import com.renvatra.fancy.activity.AllActivity;
import com.renvatra.fancy.activity.MainActivity;
import com.renvatra.fancy.activity.ModelActivity;
import com.renvatra.fancy.activity.TxtActivity;
import com.renvatra.fancy.adapter.EmptyStateAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Browsing: the recommended models and their styles on the home screen, all models, one model. */
public class BrowseTest extends PaintingTest {
    /**
     * The style-list path, counted among the requests to check how many pages were asked for.
     */
    private static final String STYLES = "api/model/style_list";

    /**
     * Fragment pages and screens here keep their list under R.id.recyclerview, so root may be a
     * fragment view or a window's decor view.
     */
    private static RecyclerView grid(View root) {
        return root.findViewById(R.id.recyclerview);
    }

    /**
     * getData() holds the loaded items, while getItemCount() also counts a footer row: five styles
     * plus the footer give six.
     */
    private static BaseMultiAdapter adapter(RecyclerView list) {
        return (BaseMultiAdapter) list.getAdapter();
    }

    /**
     * A 5000 px scroll passes the end of these short lists, which asks for the next page. idle()
     * lets the scroll callbacks run.
     */
    private static void scrollDown(RecyclerView list) {
        list.scrollBy(0, 5000);
        idle();
    }

    /** The user pulls the list down and lets go. */
    private static void pullDown(View refreshLayout) {
        // The finger goes down at y=20, moves ten times 20 ms apart by 40 px each to y=420, and
        // lifts at 220 ms. The 3 s that follow let the release play out on the looper clock.
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int i = 1; i <= 10; i++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, 20 + i * 40, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 100, 420, 0));
        passTime(3000);
    }

    @Test
    public void anEmptyListWithoutItsOwnTextStillTakesTheRefreshTap() {
        // A themed context, so the adapter's item layouts can resolve the app theme's attributes.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        EmptyStateAdapter adapter = new EmptyStateAdapter();
        boolean[] tapped = {false};
        // Null is passed where the list's own empty text would go.
        adapter.setEmptyClickListener(v -> tapped[0] = true, null);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Measuring and laying out at 480x800 by hand makes the list create its first child, the
        // empty-state row, without a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.tv_refresh).performClick();
        assertTrue(tapped[0]);
    }

    @Test
    public void browseRecommendedAndAllModels() throws Exception {
        MainActivity main = home();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The tabs appear only after the server answers: three recommended models, the first two
        // Anime and Realistic.
        waitFor("the recommended models", () -> tabs.getTabCount() > 0);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Anime", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Realistic", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_title)).getText().toString());

        // The first tab's page, found by its fragment tag.
        View firstTab = main.getSupportFragmentManager().findFragmentByTag("f0").requireView();
        RecyclerView styles = grid(firstTab);
        // The first page brings four styles. Scrolling fetches the fifth, and the end of the list
        // then adds a foot_layout row last.
        waitFor("the first model's styles", () -> adapter(styles).getData().size() == 4);
        scrollDown(styles);
        waitFor("the next page and the end", () -> adapter(styles).getData().size() == 5
                && adapter(styles).getItemViewType(adapter(styles).getItemCount() - 1) == R.layout.foot_layout);

        // Back at the top the list can scroll no further up, so the pull-down that follows
        // refreshes instead of scrolling.
        styles.scrollToPosition(0);
        passTime(100);
        assertFalse(styles.canScrollVertically(-1));
        pullDown(firstTab.findViewById(R.id.refresh_layout));
        // The refresh restarts from page one, so the data drops back to four instead of adding to
        // the five.
        waitFor("the reload from the first page", () -> adapter(styles).getData().size() == 4);

        styles.findViewHolderForAdapterPosition(0).itemView.performClick();
        // nextStarted() only reads the intent without starting the screen: the tapped style's card
        // asks for TxtActivity with id 101.
        Intent card = nextStarted();
        assertEquals(TxtActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(101, card.getIntExtra("id", 0));

        main.findViewById(R.id.iv_all).performClick();
        AllActivity all = launchNext(AllActivity.class);
        RecyclerView models = grid(all.getWindow().getDecorView());
        // Item count equal to the data size means the all-models list ends with no footer row and
        // no load-more row.
        waitFor("all models", () -> adapter(models).getData().size() == 3);
        passTime(100);
        // Every model and nothing after them: the list loads no more.
        assertEquals(3, adapter(models).getItemCount());
        assertEquals("Oil painting", ((TextView) models.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_name)).getText().toString());
        models.findViewHolderForAdapterPosition(2).itemView.performClick();

        ModelActivity model = launchNext(ModelActivity.class);
        // The model screen is titled with the tapped model's name and lists its one style.
        assertEquals("Oil painting", ((TitleBar) model.findViewById(R.id.title_bar)).getTitleView().getText().toString());
        RecyclerView modelStyles = grid(model.getWindow().getDecorView());
        waitFor("the model's styles", () -> adapter(modelStyles).getData().size() == 1);
    }

    @Test
    public void stylesPageInUntilTheServerSaysTheEnd() throws Exception {
        MainActivity main = home();
        // The request count taken as a baseline, so only this test's requests are counted.
        int before = requestCount();
        // As "all models" opens the first model.
        Intent intent = new Intent(main, ModelActivity.class).putExtra("id", 1).putExtra("title", "Anime");
        // Built directly with the same extras a tap would pass.
        ModelActivity model = Robolectric.buildActivity(ModelActivity.class, intent).setup().get();
        RecyclerView styles = grid(model.getWindow().getDecorView());
        BaseMultiAdapter adapter = adapter(styles);
        waitFor("the first page", () -> adapter.getData().size() == 4);
        scrollDown(styles);
        // Page 2 brings the last style; page 3 comes back empty and ends the list with its footer.
        waitFor("the end of the list", () -> adapter.getItemCount() == 6
                && adapter.getItemViewType(5) == R.layout.foot_layout);
        // Five styles plus the footer make the six items.
        assertEquals(5, adapter.getData().size());
        // Further scrolls past the end must ask for nothing: only the three style requests of
        // pages 1, 2 and 3 appear.
        scrollDown(styles);
        scrollDown(styles);
        passTime(1000);
        List<String> asked = requestsSince(before);
        assertEquals(3, count(asked, STYLES));
        // The footer row is still bound after those scrolls.
        assertTrue(styles.findViewHolderForAdapterPosition(5) != null);
    }
}
