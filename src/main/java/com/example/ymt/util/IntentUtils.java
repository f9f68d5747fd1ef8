/*
 * Starts the app's screens with explicit Intents, so callers need not know the target classes or
 * the extra keys. Most methods take only the calling Activity and launch with no extras. The
 * detail openers put an int under the key their target reads ("houseId" or "id"), and
 * openCollapseviewActivity passes an image list. openHouseComment is the only gated method: it
 * checks login first, then copies the needed fields of the detail entity into a HouseInfo and
 * hands it to HouseCommentActivity.start.
 */
package com.example.ymt.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.example.ymt.MainActivity;
import com.example.ymt.detail.ApartmentActivity;
import com.example.ymt.detail.CollapseviewActivity;
import com.example.ymt.detail.HouseCommentActivity;
import com.example.ymt.detail.HouseDetailsActivity;
import com.example.ymt.detail.RentingDetailActivity;
import com.example.ymt.mapsearch.MapSearchActivity;
import com.example.ymt.mine.BrowserActivity;
import com.example.ymt.mine.CashDetailActivity;
import com.example.ymt.mine.CashOutActivity;
import com.example.ymt.mine.CollectActivity;
import com.example.ymt.mine.DravelActivity;
import com.example.ymt.mine.FollowActivity;
import com.example.ymt.mine.HelpYouSearchHouseActivity;
import com.example.ymt.mine.MessageActivity;
import com.example.ymt.mine.PushMessageActivity;
import com.example.ymt.mine.RightActivity;
import com.example.ymt.mine.ServiceActivity;
import com.example.ymt.searchcity.SelfSelectCityActivity;

import java.util.ArrayList;
import java.util.List;

import server.entity.HouseDetailsEntity;
import server.entity.HouseInfo;

public class IntentUtils {

    public static void openHomeActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    public static void openSelectCityActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SelfSelectCityActivity.class));
    }

    public static void openCashOutLogActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CashDetailActivity.class));
    }

    public static void openCashOutActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CashOutActivity.class));
    }

    public static void openDravelActivity(Activity activity) {
        activity.startActivity(new Intent(activity, DravelActivity.class));
    }

    public static void openHelpYouSearchHouseActivity(Activity activity) {
        activity.startActivity(new Intent(activity, HelpYouSearchHouseActivity.class));
    }

    public static void openPushMessageAcitivity(Activity activity) {
        activity.startActivity(new Intent(activity, PushMessageActivity.class));
    }

    public static void openFollowActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FollowActivity.class));
    }

    public static void openCollectActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CollectActivity.class));
    }

    public static void openBrowserActivity(Activity activity) {
        activity.startActivity(new Intent(activity, BrowserActivity.class));
    }

    public static void openRightActivity(Activity activity) {
        activity.startActivity(new Intent(activity, RightActivity.class));
    }

    public static void openServiceActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ServiceActivity.class));
    }

    public static void openMessageActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MessageActivity.class));
    }

    public static void openMapSearchHouseActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MapSearchActivity.class));
    }

    /**
     * The id travels as an int extra under "houseId", so any reader must use that exact key and
     * read it as an int.
     */
    public static void openHouseDetailsActivity(FragmentActivity activity, int houseId) {
        final Intent intent = new Intent(activity, HouseDetailsActivity.class);
        intent.putExtra("houseId", houseId);
        activity.startActivity(intent);
    }

    public static void openCollapseviewActivity(FragmentActivity activity, List<HouseDetailsEntity.HouseInfoBean.ImagesArr2Bean> mAar2Bean) {
        final Intent intent = new Intent(activity, CollapseviewActivity.class);
        // The raw cast requires the list to be an ArrayList at runtime, otherwise it throws
        // ClassCastException. Its elements are written as Parcelables under "aar2Bean".
        intent.putParcelableArrayListExtra("aar2Bean", (ArrayList) mAar2Bean);
        activity.startActivity(intent);
    }

    /**
     * Takes a plain Context rather than an Activity. The id goes under the generic key "id", and
     * no Intent flags are added before starting.
     */
    public static void openApartmentActivity(Context context, int id) {
        final Intent intent = new Intent(context, ApartmentActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Has the same shape as openApartmentActivity and reuses the key "id", so the two differ only
     * in the target class.
     */
    public static void openRentingDetailActivity(Context context, int id) {
        final Intent intent = new Intent(context, RentingDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Nothing is started unless LoginFilter.filter returns true. The detail bean is reduced to a
     * HouseInfo holding only id, name, image, space range, price, city and region. The image comes
     * from getImage_text and is stored as imageUrl. commodity is passed through unchanged.
     */
    public static void openHouseComment(FragmentActivity activity, HouseDetailsEntity.HouseInfoBean houseInfo, int commodity) {
        if (LoginFilter.filter(activity)) {
            final HouseInfo house = new HouseInfo();
            house.setId(houseInfo.getId());
            house.setName(houseInfo.getName());
            house.setImageUrl(houseInfo.getImage_text());
            house.setMax_space(houseInfo.getMax_space());
            house.setMin_space(houseInfo.getMin_space());
            house.setPrice(houseInfo.getPrice());
            house.setCity(houseInfo.getCity());
            house.setRegion(houseInfo.getRegion());
            HouseCommentActivity.start(activity, house, commodity);
        }
    }
}
