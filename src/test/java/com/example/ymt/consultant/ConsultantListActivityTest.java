/*
 * Walks the consultant screens: from the home tab's guide menu to the list, then a profile with
 * its review and building-interpretation lists. consultants() and profile() are the way in for
 * every test, and names() reads nicknames from the adapter's data, so it sees rows that are not
 * laid out. Each test checks what the backend's data makes the screens show, including the city
 * filter and a profile the backend refuses.
 */
package com.example.ymt.consultant;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ymt.AppTest;
import com.example.ymt.MainActivity;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.util.CityHelper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.entity.UserInfoBean;

/** Browse the consultants and open a consultant's profile, reviews and building interpretations. */
@RunWith(RobolectricTestRunner.class)
public class ConsultantListActivityTest extends AppTest {

    /** Home tab: taps 找咨询师 in the guide menu. */
    private static ConsultantListActivity consultants() {
        // setup() takes the home screen through create, start and resume, so it begins loading its
        // guide menu.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView guide = main.findViewById(R.id.gv_guide);
        // The guide menu fills in after loading; tapping before its row shows would find nothing.
        waitFor(() -> shows(guide, "找咨询师"));
        Taps.tapRow(guide, "找咨询师");
        ConsultantListActivity list = follow(main, ConsultantListActivity.class);
        // An empty list never satisfies this wait, so callers never read a list still loading.
        waitFor(() -> names(list).size() > 0);
        return list;
    }

    private static List<String> names(ConsultantListActivity list) {
        List<String> names = new ArrayList<>();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        // The adapter's data holds every loaded consultant in its loaded order, whatever is on
        // screen.
        for (UserInfoBean u : ((com.example.ymt.consultant.adapter.ConsultantListAdapter) rows.getAdapter()).getData()) {
            names.add(u.getNickname());
        }
        return names;
    }

    private static ConsultantDetailsActivity profile(ConsultantListActivity list, String name) {
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        // indexOf gives -1 for a name not in the list, which scrolls to position 0 and leaves the
        // wait below unmet; for 李娜 at index 0 it scrolls to position 1.
        rows.scrollToPosition(names(list).indexOf(name) + 1);
        waitFor(() -> shows(rows, name));
        Taps.tapRow(rows, name);
        ConsultantDetailsActivity details = follow(list, ConsultantDetailsActivity.class);
        // The username is filled only after the profile loads, so it marks the details as ready.
        waitFor(() -> shows(details.findViewById(R.id.tvUsername), name));
        return details;
    }

    @Test
    public void theConsultantsProfileLeadsToAllItsReviewsAndInterpretations() {
        ConsultantListActivity list = consultants();
        // assertEquals on lists compares element by element, so the order matters as well as the
        // names.
        assertEquals(List.of("李娜", "王磊", "张敏", "刘洋"), names(list));

        ConsultantDetailsActivity details = profile(list, "李娜");
        RecyclerView sections = details.findViewById(R.id.mRecyclerView);
        // Section headers carry their counts in parentheses: one review gives 用户评价(1).
        waitFor(() -> shows(sections, "用户评价(1)"));
        assertEquals(true, shows(sections, "李娜顾问很专业，讲解细致。"));
        assertEquals(true, shows(sections, "买房问答(3)"));
        assertEquals(true, shows(sections, "外地户口在上海买房需要什么条件？"));
        assertEquals(true, shows(sections, "楼盘解读(1)"));
        assertEquals(true, shows(sections, "#滨江壹号#"));
        assertEquals(true, shows(sections, "提供一对一选房、带看、贷款咨询服务。"));
        assertEquals(true, shows(details.findViewById(R.id.tvPercent), "98 %"));

        // Both expanders live in the profile's sections, so follow is given the details screen
        // each time.
        Taps.tapRow(sections, "展开更多评价(1)");
        UserCommentListActivity reviews = follow(details, UserCommentListActivity.class);
        waitFor(() -> shows(reviews.findViewById(R.id.mRecyclerView), "李娜顾问很专业，讲解细致。"));

        Taps.tapRow(sections, "展开更多楼盘解读(1)");
        BuildingInterpretListActivity readings = follow(details, BuildingInterpretListActivity.class);
        waitFor(() -> shows(readings.findViewById(R.id.mRecyclerView), "全江景新盘"));
        assertEquals(true, shows(readings.findViewById(R.id.mRecyclerView), "累计服务客户236人"));
    }

    @Test
    public void aConsultantWithoutReviewsOrInterpretationsSaysSo() {
        // 张敏 has no reviews or interpretations, so both sections show their empty text while the
        // Q&A count still reads 1.
        ConsultantDetailsActivity details = profile(consultants(), "张敏");
        View sections = details.findViewById(R.id.mRecyclerView);
        waitFor(() -> shows(sections, "没有用户评价数据"));
        assertEquals(true, shows(sections, "没有楼盘解读数据"));
        assertEquals(true, shows(sections, "买房问答(1)"));
    }

    @Test
    public void theListHoldsTheCitysConsultantsOnly() {
        // The city is saved before the home screen opens, so the list is loaded for it and holds
        // only 周婷.
        CityHelper.saveCity("杭州市");
        assertEquals(List.of("周婷"), names(consultants()));
    }

    @Test
    public void aProfileTheBackendRefusesShowsItsMessage() {
        // Opens the profile directly with id 1, skipping the list; the backend refuses it and the
        // screen shows the backend's message as a toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultantDetailsActivity.class).putExtra("id", 1);
        Robolectric.buildActivity(ConsultantDetailsActivity.class, intent).setup();
        Taps.waitForToast("咨询师不存在");
    }
}
