/*
 * Drives the profile tab's works and prompts lists through the UI. Each test seeds an account with
 * server calls or paint requests, then opens the Mine tab and reads what the lists and header
 * show. List sizes are read from the BaseMultiAdapter's data, so they count loaded items rather
 * than laid-out rows. A row's views are read by adapter position only after a scroll and some
 * passed time have let it be laid out.
 */
package com.renvatra.fancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvatra.base.adapter.BaseMultiAdapter;
import com.renvatra.base.util.IdsUtil;
import com.renvatra.fancy.activity.MainActivity;
import com.renvatra.fancy.activity.PhotoDetailActivity;
import com.renvatra.fancy.activity.ResultActivity;
import com.renvatra.fancy.activity.TxtActivity;
import com.renvatra.fancy.dialog.DiscordDialog;
import com.renvatra.fancy.dialog.MessageDialog;
import com.renvatra.fancy.fragment.MineFragment;
import com.renvatra.fancy.fragment.PromptFragment;
import com.renvatra.fancy.fragment.WorksFragment;

import org.junit.Test;

public class MyWorksTest extends AccountSteps {

    /**
     * Twelve works are painted and only the first is marked sensitive. The list shows the newest
     * first, as the next test's row 0 holding the later work shows, so that oldest work lands
     * last, at position 11.
     */
    @Test
    public void worksPageByTenWithTheSensitiveOneBlurred() throws Exception {
        MainActivity main = startHome();
        String token = signIn(main, "dee@mail.example");
        String userId = server.userIdForToken(token);
        server.markPaid(userId);
        server.givePoints(userId, 7);
        String oldest = paint(token, "picture 0");
        for (int i = 1; i < 12; i++) {
            paint(token, "picture " + i);
        }
        server.markNsfw(oldest);

        MineFragment mine = openMineTab(main);
        pullToRefresh(mine.requireView());
        RecyclerView works = page(mine, WorksFragment.class);
        // The first page holds ten of the twelve works. The header must show the 7 points given
        // above, and both are awaited in one condition.
        waitFor("the first page and the header", () -> items(works) == 10 && "7".equals(text(mine, R.id.tv_vip_points)));
        // The test expects 30 days of VIP for an account the server has marked paid.
        assertEquals("30", text(mine, R.id.tv_vip_days));
        assertEquals(View.VISIBLE, mine.requireView().findViewById(R.id.iv_head_vip).getVisibility());

        // Scrolling to the last loaded row is what asks for the next page; passing time lets the
        // scroll and the load run.
        works.scrollToPosition(works.getAdapter().getItemCount() - 1);
        passTime(100);
        // 12 is the 10 already shown plus the 2 left on the second page.
        waitFor("the second page", () -> items(works) == 12);
        works.scrollToPosition(11);
        passTime(100);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, hence the
        // scroll to 11 and the pause before this call.
        View sensitive = works.findViewHolderForAdapterPosition(11).itemView;
        assertEquals(View.VISIBLE, sensitive.findViewById(R.id.rb).getVisibility());
        assertEquals(View.VISIBLE, sensitive.findViewById(R.id.ll).getVisibility());
        // Row 10 is an unmarked work, so its rb stays hidden; only the sensitive row shows rb and
        // ll.
        assertEquals(View.GONE, works.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.rb).getVisibility());

        // Tapping the sensitive row shows DiscordDialog in the works page's own child fragment
        // manager and starts no activity, which the null from nextStarted checks.
        sensitive.performClick();
        idle();
        assertNotNull("a sensitive work offers the community instead of opening",
                fragment(page(mine, WorksFragment.class), DiscordDialog.class));
        assertEquals(null, nextStarted());
    }

    @Test
    public void aWorkOpensAndADeletedOneLeavesTheList() throws Exception {
        MainActivity main = startHome();
        String token = signIn(main, "eve@mail.example");
        paint(token, "a lighthouse");
        paint(token, "a harbour");
        MineFragment mine = openMineTab(main);
        pullToRefresh(mine.requireView());
        RecyclerView works = page(mine, WorksFragment.class);
        waitFor("the works", () -> items(works) == 2);

        // Row 0 is "a harbour", the later of the two works.
        works.findViewHolderForAdapterPosition(0).itemView.performClick();
        ResultActivity result = launchNext(ResultActivity.class);
        waitFor("the work", () -> "a harbour".equals(((TextView) result.findViewById(R.id.tv_prompt)).getText().toString()));
        result.findViewById(R.id.iv_show).performClick();
        PhotoDetailActivity photo = launchNext(PhotoDetailActivity.class);
        // The photo's URL must sit under the "img/" path of the base URL the tests put in the
        // fancy.base.url property.
        assertTrue(photo.getIntent().getStringExtra("url").startsWith(System.getProperty("fancy.base.url") + "img/"));
        photo.findViewById(R.id.iv_preview).performClick();
        assertTrue(photo.isFinishing());

        result.findViewById(R.id.tv_delete).performClick();
        idle();
        // Dialogs are tagged with their simple class name, so the confirmation is found by that
        // tag.
        MessageDialog confirm = (MessageDialog) result.getSupportFragmentManager().findFragmentByTag(MessageDialog.class.getSimpleName());
        confirm.requireView().findViewById(R.id.tv_confirm).performClick();
        // The result screen finishes once the delete is done; the list then holds one work, and
        // the server's own list no longer has it.
        waitFor("the delete", result::isFinishing);
        idle();
        assertEquals(1, items(works));
        assertFalse(call("GET", "api/works/mine", token, "index", "0", "len", "10").contains("a harbour"));
    }

    @Test
    public void aWorkStillPaintingGetsItsTypeBadgeOnceDone() throws Exception {
        // The account is created through the API before the app starts, and its token is cut out
        // of the JSON reply with a regex.
        String account = call("POST", "api/user/google_login", "", "key", "g-ned@mail.example", "email", "ned@mail.example");
        // The slow refresh applies only to this one paint and is set back to 0 in the finally
        // block, even if the paint fails.
        server.setRefreshSeconds(6);
        try {
            paint(account.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1"), "a slow one");
        } finally {
            server.setRefreshSeconds(0);
        }
        MainActivity main = startHome();
        RecyclerView works = page(openMineTab(main), WorksFragment.class);
        // Sign-in happens after the works page exists, so the work reaches the list through the
        // reload that sign-in brings.
        signIn(main, "ned@mail.example");
        // Each poll lets 20 ms pass until the one work's row is both loaded and laid out.
        waitFor("the work being painted", () -> {
            passTime(20);
            return items(works) == 1 && works.findViewHolderForAdapterPosition(0) != null;
        });
        // While the work is still painting, its iv_mask is hidden.
        assertEquals(View.GONE, works.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_mask).getVisibility());
        // Each poll lets 3000 ms pass until the row's iv_loading is gone; only then does iv_mask
        // show.
        waitFor("the painting done", () -> {
            passTime(3000);
            RecyclerView.ViewHolder row = works.findViewHolderForAdapterPosition(0);
            return row != null && row.itemView.findViewById(R.id.iv_loading).getVisibility() == View.GONE;
        });
        assertEquals(View.VISIBLE, works.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_mask).getVisibility());
    }

    /** Signing in shows the account's works at once, paging from the start again. */
    @Test
    public void signingInReloadsTheWorks() throws Exception {
        // A guest work is posted under this device's guid before any sign-in, so the list first
        // shows only that work.
        call("POST", "api/task/txt", "", "guid", IdsUtil.getGuid(), "id", "101", "prompt", "a guest's cat", "resolution", "1");
        String account = call("POST", "api/user/google_login", "", "key", "g-lee@mail.example", "email", "lee@mail.example");
        String token = account.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        server.markPaid(server.userIdForToken(token));
        for (int i = 0; i < 12; i++) {
            paint(token, "picture " + i);
        }
        MainActivity main = startHome();
        RecyclerView works = page(openMineTab(main), WorksFragment.class);
        // The item count must equal the data size of 1, so the adapter shows nothing beyond the
        // guest's work.
        waitFor("the guest's work, all of it", () -> items(works) == 1 && works.getAdapter().getItemCount() == 1);

        signIn(main, "lee@mail.example");
        // Ten rather than eleven items shows the account's first page replaced the guest's work
        // instead of adding to it.
        waitFor("the account's first page", () -> items(works) == 10);
        works.scrollToPosition(works.getAdapter().getItemCount() - 1);
        passTime(100);
        waitFor("the second page", () -> items(works) == 12);
    }

    @Test
    public void boughtPromptsAreListedAndUsed() throws Exception {
        MainActivity main = startHome();
        String token = signIn(main, "fay@mail.example");
        server.givePoints(server.userIdForToken(token), 3);
        // The style is bought through the API with the 3 points given, so the prompts page has it
        // without any tap in the app.
        call("POST", "api/model/buy_style", token, "id", "103");
        MineFragment mine = openMineTab(main);
        ((ViewPager) mine.requireView().findViewById(R.id.viewpager)).setCurrentItem(1);
        // The pull to refresh comes after switching the pager to page 1, the prompts page.
        pullToRefresh(mine.requireView());
        RecyclerView prompts = page(mine, PromptFragment.class);
        waitFor("the prompt", () -> items(prompts) == 1);
        passTime(100);
        View row = prompts.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Starry night", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.tv_use).performClick();
        // Tapping Use opens the text-to-image screen for the bought style's id, 103.
        assertEquals(103, launchNext(TxtActivity.class).getIntent().getIntExtra("id", 0));
    }

    private static int items(RecyclerView list) {
        // Counts the adapter's data list, which grows as pages load, not the laid-out rows.
        return ((BaseMultiAdapter) list.getAdapter()).getData().size();
    }

    private static String text(MineFragment mine, int id) {
        return ((TextView) mine.requireView().findViewById(id)).getText().toString();
    }

    /** The dialog a page's list shows, found in that page's fragment. */
    private static Fragment fragment(RecyclerView list, Class<?> type) {
        // FragmentManager.findFragment finds the fragment hosting the list. That page's dialogs
        // are then found in its child manager, tagged with their simple class name.
        Fragment page = androidx.fragment.app.FragmentManager.findFragment(list);
        return page.getChildFragmentManager().findFragmentByTag(type.getSimpleName());
    }
}
