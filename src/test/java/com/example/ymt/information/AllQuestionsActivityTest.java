/*
 * Walks from a house's question list to one question's detail and on to its house. The screen is
 * started directly with AllQuestionsActivity.start, and the 2000dp-high screen qualifier lets more
 * rows be laid out at once. The test waits for six labels and the first page's question, opens
 * that question with InfoTab.tapRow, and checks the answer, the house and the related questions.
 * It then taps the house and checks the started intent.
 */
package com.example.ymt.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.donkingliang.labels.LabelsView;
import com.example.ymt.MainActivity;
import com.example.ymt.AppTest;
import com.example.ymt.R;
import com.example.ymt.Taps;
import com.example.ymt.detail.HouseDetailsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From a house page: the house's questions, then one with its house and related questions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class AllQuestionsActivityTest extends AppTest {

    @Test
    public void aHousesQuestionsLeadToTheQuestionItsHouseAndRelatedQuestions() {
        MainActivity main = InfoTab.open(1);
        // As the house page's 有问必答 row does for 滨江壹号 (house 1).
        AllQuestionsActivity.start(main, 1, 0);
        AllQuestionsActivity all = follow(main, AllQuestionsActivity.class);
        LabelsView labels = all.findViewById(R.id.mLabels);
        // Six labels mean the question categories have loaded.
        waitFor(() -> labels.getChildCount() == 6);
        View first = InfoTab.current(all.findViewById(R.id.mViewPager)).getView();
        waitFor(() -> shows(first, "滨江壹号的江景房是几楼以上？"));
        RecyclerView rows = first.findViewById(R.id.mRecyclerView);
        // House 1 has exactly one question on the first page.
        assertEquals(1, rows.getAdapter().getItemCount());

        InfoTab.tapRow(rows, 0, 0);
        BuyAskDetailsActivity details = follow(all, BuyAskDetailsActivity.class);
        View root = details.getWindow().getDecorView();
        waitFor(() -> shows(root, "一般15楼以上可以看到江景，具体以实际为准。"));
        // The house it is about, and the other answered question tagged 选房.
        assertTrue(shows(root, "滨江壹号"));
        assertTrue(shows(root, "张江悦府对口哪所学校？"));
        // A question without the 选房 tag is not listed as related.
        assertFalse(shows(root, "新房契税怎么算？"));

        Taps.tapText(root, "滨江壹号");
        // The tap on the house name starts the detail screen for house 1.
        Intent house = started(details);
        assertEquals(HouseDetailsActivity.class.getName(), house.getComponent().getClassName());
        assertEquals(1, house.getIntExtra("houseId", 0));
    }
}
