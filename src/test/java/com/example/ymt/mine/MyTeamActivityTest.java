/*
 * Covers three flows from the 我的 tab for user 1. The first is the invite page with its QR code,
 * rules and share dialog. The second is the team count and list of invited users, whose invite
 * button leads to the same share page. The third is the rights articles, one of which opens as an
 * article. Each test starts from mineTab, so the tab's profile has come in before its views are
 * read.
 */
package com.example.ymt.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.detail.ArticleDetailsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Invite friends, see my team and my rights. */
@RunWith(RobolectricTestRunner.class)
public class MyTeamActivityTest extends MineTest {

    @Test
    public void inviteFriendsShowsMyQrCodeAndTheRulesAndOffersTheShare() {
        Taps.signIn(1);
        MainActivity main = mineTab();
        tapTool(main, "邀请好友");
        ManagerShareActivity share = follow(main, ManagerShareActivity.class);
        // The QR image arrives asynchronously, so a non-null drawable is the sign it is there. The
        // rules text is waited on in the same condition.
        await(() -> ((ImageView) share.findViewById(R.id.ivQrCode)).getDrawable() != null
                && shows(share.findViewById(R.id.tvRules), "认购可享返现"));

        share.findViewById(R.id.btnShare).performClick();
        // The latest dialog is the share sheet the button just opened, and its window is searched
        // for the 朋友圈 choice.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), "朋友圈"));
    }

    @Test
    public void myTeamListsTheUsersIInvitedAndInvitingLeadsToTheShare() {
        Taps.signIn(1);
        MainActivity main = mineTab();
        TextView team = main.findViewById(R.id.tv_my_team);
        // The count in the tab's label matches the number on the team page: both are 1, the one
        // invited user listed below.
        assertEquals("我的团队(1)", team.getText().toString());
        team.performClick();
        MyTeamActivity myTeam = follow(main, MyTeamActivity.class);
        assertEquals("1", ((TextView) myTeam.findViewById(R.id.tvTeamNumber)).getText().toString());
        RecyclerView list = myTeam.findViewById(R.id.mRecyclerView);
        await(() -> row(list, "周婷") != null);
        // The invited user's row shows when they joined and that no report has been filed for
        // them.
        assertTrue(shows(row(list, "周婷"), "2025-05-28加入"));
        assertTrue(shows(row(list, "周婷"), "未报备"));

        myTeam.findViewById(R.id.btInvite).performClick();
        follow(myTeam, ManagerShareActivity.class);
    }

    @Test
    public void myRightsListTheRightsArticlesAndOpenOne() {
        Taps.signIn(1);
        MainActivity main = mineTab();
        main.findViewById(R.id.tv_my_right).performClick();
        RightActivity rights = follow(main, RightActivity.class);
        RecyclerView list = rights.findViewById(R.id.rv_my_collection);
        await(() -> row(list, "会员专享看房专车") != null && row(list, "认购返现权益") != null);

        row(list, "认购返现权益").performClick();
        ArticleDetailsActivity article = follow(rights, ArticleDetailsActivity.class);
        // The article's title may be set as the activity title or drawn in its layout; either one
        // satisfies the wait.
        await(() -> "认购返现权益".contentEquals(article.getTitle()) || shows(article.getWindow().getDecorView(), "认购返现权益"));
        assertNotNull(((TextView) article.findViewById(R.id.tvContent)).getText());
        assertTrue(((TextView) article.findViewById(R.id.tvContent)).getText().length() > 0);
    }
}
