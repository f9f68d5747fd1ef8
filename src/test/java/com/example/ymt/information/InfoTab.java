package com.example.ymt.information;


import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.example.ymt.AppTest;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.TestBackend;
import com.example.ymt.util.UserUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stub.backend.Db;

/** What the information-tab tests share: logging in, tapping to a page of tab 2, finding rows. */
final class InfoTab {

    private InfoTab() {
    }

    /** Stores a login for the backend's user as the app stores the mobilelogin answer. */
    static void login(int userId) {
        JsonObject u = TestBackend.get().db.byId("users", userId);
        JsonObject info = new JsonObject();
        info.addProperty("user_id", userId);
        info.addProperty("nickname", Db.s(u, "nickname"));
        info.addProperty("mobile", Db.s(u, "mobile"));
        info.addProperty("is_broker", Db.i(u, "is_broker"));
        info.addProperty("token", TestBackend.get().login(userId));
        UserUtils.saveUserInfo("{\"userinfo\":" + info + "}");
    }

    /** MainActivity with the 资讯 tab tapped, then the tab strip's page (0 资讯, 1 问答, 2 楼盘动态). */
    static MainActivity open(int page) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.tl);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        tap((SlidingTabLayout) main.findViewById(R.id.tlInformation), page);
        return main;
    }

    static void tap(SlidingTabLayout tabs, int tab) {
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(tab).performClick();
    }

    /** The page of the information tab now shown. */
    static Fragment page(MainActivity main) {
        return current(main.findViewById(R.id.vpInformation));
    }

    /** The fragment a pager shows now. */
    static Fragment current(ViewPager pager) {
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** Taps the nearest clickable view around the text shown under root (a dialog's item, a label). */
    static void tapText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The text of the latest toast; blankj's ToastUtils shows it in the toast's own view. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        if (t.getView() != null) {
            TextView message = t.getView().findViewById(android.R.id.message);
            if (message != null) {
                return message.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** True when the latest dialog is showing and shows the text. */
    static boolean dialogShowing(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && AppTest.shows(d.getWindow().getDecorView(), text);
    }

    /** Taps the view with the id in the list row at the position (the row itself for id 0). */
    static void tapRow(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }
}
