package com.example.ymt.information;


import android.app.Dialog;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.example.ymt.AppTest;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.Taps;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the information-tab tests share: tapping to a page of tab 2, its pages, dialogs, taps on rows. */
final class InfoTab {

    private InfoTab() {
    }

    /** MainActivity with the 资讯 tab tapped, then the tab strip's page (0 资讯, 1 问答, 2 楼盘动态). */
    static MainActivity open(int page) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Taps.tapTab(main.findViewById(R.id.tl), 2);
        Taps.tapTab(main.findViewById(R.id.tlInformation), page);
        return main;
    }

    /** The page of the information tab now shown. */
    static Fragment page(MainActivity main) {
        return current(main.findViewById(R.id.vpInformation));
    }

    /** The fragment a pager shows now. */
    static Fragment current(ViewPager pager) {
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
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
