/*
 * Tests the review screen reached from a house's details: posting a review with stars, the
 * writer's standing and one photo; the add slot coming back after one of nine photos is deleted;
 * the two checks that stop an incomplete review; and a visitor sent to login. details() signs user
 * 8 in and opens 花木云庭 with its offer closed, and write() opens the review screen while keeping the
 * intent it was started with, so a test can later hand a result back to the details. Posted
 * reviews are read back from the backend's comments table for house 3.
 */
package com.example.ymt.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.TestBackend;
import com.example.ymt.adapter.PhotoSelectAdapter;
import com.example.ymt.login.LoginActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Writing a review of a house, with stars, the writer's standing and a photo. */
@RunWith(RobolectricTestRunner.class)
public class HouseCommentActivityTest extends HouseAppTest {

    /** The details of 花木云庭 (no reviews yet) for user 8, then its review screen. */
    static HouseDetailsActivity details() {
        // Signing in before the house opens builds the details screen for a signed-in user.
        Taps.signIn(8);
        HouseDetailsActivity details = openHouse("花木云庭");
        // The return-cash offer dialog covers the details, so it is closed before any tap.
        closeOffer();
        return details;
    }

    static HouseCommentActivity write(HouseDetailsActivity details, Intent[] request) {
        details.findViewById(R.id.tv_dp).performClick();
        // The review screen is started for a result; keeping its intent lets a test hand RESULT_OK
        // back later.
        request[0] = shadowOf(details).peekNextStartedActivityForResult().intent;
        HouseCommentActivity write = follow(details, HouseCommentActivity.class);
        assertTrue(shows(write.findViewById(R.id.tv_name), "花木云庭"));
        return write;
    }

    /** A picture file as the picture selector hands it back (its compressed copy). */
    static LocalMedia picture() throws IOException {
        // The file sits in the app's cache dir, where the app can read it for upload.
        File file = File.createTempFile("review", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 PNG is enough to make a real image file.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // Both paths name the one file and it is marked compressed, so whichever path the screen
        // reads, it gets this file.
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        media.setMimeType("image/png");
        return media;
    }

    @Test
    public void aReviewWithStarsStandingAndAPhotoIsPostedAndShowsOnTheHouse() throws IOException {
        HouseDetailsActivity details = details();
        Intent[] request = new Intent[1];
        HouseCommentActivity write = write(details, request);

        // tv_sf_2 picks the writer's standing; the identity_type of 2 checked below comes from it.
        click(write.findViewById(R.id.tv_sf_2));
        ((RatingBar) write.findViewById(R.id.mRatingBar)).setRating(4);
        ((EditText) write.findViewById(R.id.et)).setText("洋房采光不错，期待开盘。");
        RecyclerView photos = write.findViewById(R.id.recyclerView);
        // With no photos chosen, the photo list holds only the add slot.
        waitFor(() -> photos.getChildCount() == 1);
        photos.getChildAt(0).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(write).getNextStartedActivityForResult();
        assertEquals(PictureConfig.CHOOSE_REQUEST, picker.requestCode);
        // The picker intent must resolve to an activity the package manager knows, or it could not
        // be opened.
        assertNotNull(picker.intent.resolveActivityInfo(write.getPackageManager(), 0));
        // Hands back the selector's result as if one picture was chosen; the list then holds the
        // picture and the add slot, two children.
        shadowOf(write).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picture()))));
        waitFor(() -> photos.getChildCount() == 2);

        click(write.findViewById(R.id.tv_commit));
        // Finishing marks the post as done; the result code is read only after it.
        waitFor(write::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
        // House id 3 is the row of 花木云庭 that this test's review goes to.
        List<JsonObject> posted = TestBackend.get().db.rows("comments", "house_id", 3);
        assertEquals(1, posted.size());
        JsonObject review = posted.get(0);
        assertEquals(4, review.get("star").getAsInt());
        assertEquals(2, review.get("identity_type").getAsInt());
        assertEquals(8, review.get("user_id").getAsInt());
        assertEquals(1, review.getAsJsonArray("images").size());
        // The stored image path is the uploaded one under /uploads/u/, not the local cache path.
        assertTrue(review.getAsJsonArray("images").get(0).getAsString().startsWith("/uploads/u/"));

        // Returning the review screen's result to the details makes them reload and count the one
        // review.
        shadowOf(details).receiveResult(request[0], Activity.RESULT_OK, null);
        waitFor(() -> shows(details.findViewById(R.id.tv_comment), "用户点评（1）"));
        assertTrue(shows(details.findViewById(R.id.rv_yonghudianpin), "洋房采光不错，期待开盘。"));
    }

    @Test
    public void deletingOneOfNinePhotosBringsBackTheAddSlot() throws IOException {
        HouseCommentActivity write = write(details(), new Intent[1]);
        RecyclerView photos = write.findViewById(R.id.recyclerView);
        waitFor(() -> photos.getChildCount() == 1);
        photos.getChildAt(0).performClick();
        // Nine pictures fill every slot, so the add slot goes away and nine children remain.
        ArrayList<LocalMedia> nine = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            nine.add(picture());
        }
        shadowOf(write).receiveResult(shadowOf(write).getNextStartedActivityForResult().intent, Activity.RESULT_OK, PictureSelector.putIntentResult(nine));
        waitFor(() -> photos.getChildCount() == 9);
        // The list's notices must add up to its new count, the add slot included.
        int[] told = {photos.getAdapter().getItemCount()};
        photos.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                told[0] -= itemCount;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told[0] += itemCount;
            }
        });

        // Deleting the first photo leaves eight photos plus the add slot.
        photos.getChildAt(0).findViewById(R.id.iv_del).performClick();
        assertEquals(photos.getAdapter().getItemCount(), told[0]);
        // The last child, at position 8, must be the add slot's view type.
        waitFor(() -> photos.getChildCount() == 9
                && photos.getChildViewHolder(photos.getChildAt(8)).getItemViewType() == PhotoSelectAdapter.TYPE_CAMERA);
    }

    @Test
    public void anEmptyReviewIsStoppedHereAndOneWithoutStarsIsRefused() {
        HouseDetailsActivity details = details();
        HouseCommentActivity write = write(details, new Intent[1]);
        // With nothing typed, the content check fires before the star check.
        click(write.findViewById(R.id.tv_commit));
        Taps.waitForToast("请输入评价内容");

        ((EditText) write.findViewById(R.id.et)).setText("还没去看过。");
        click(write.findViewById(R.id.tv_commit));
        // With text but no rating, the star check refuses: the screen stays open and no review
        // with that text is posted.
        Taps.waitForToast("请选择评分");
        assertFalse(write.isFinishing());
        assertTrue(TestBackend.get().db.rows("comments", "house_id", 3).stream()
                .noneMatch(c -> c.get("content").getAsString().equals("还没去看过。")));
    }

    @Test
    public void aVisitorIsSentToLoginInsteadOfTheReviewScreen() {
        // Nobody is signed in here, so the review tap starts login instead of the review screen.
        HouseDetailsActivity details = openHouse("花木云庭");
        closeOffer();
        details.findViewById(R.id.tv_dp).performClick();
        assertEquals(LoginActivity.class.getName(), started(details).getComponent().getClassName());
    }
}
