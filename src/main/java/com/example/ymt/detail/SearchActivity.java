/*
 * Runs a search screen: the user types a keyword, sees live matches, or taps a hot or history
 * label, and the chosen keyword is sent back to the calling screen as the result before the screen
 * closes. The presenter supplies hot-search labels and match lists. The matches arrive through
 * setMatchList, the View callback. Search history is a JSON list of strings stored under
 * "historyKeywords" through SPTools. It is read to fill the history labels and rewritten on every
 * chosen keyword, with the newest keyword first.
 */
package com.example.ymt.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.donkingliang.labels.LabelsView;
import com.example.ymt.R;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.bean.HotSearch;
import com.example.ymt.util.SPTools;
import com.example.ymt.view.SearchMatchView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import server.contract.SearchContract;
import server.entity.BuildingItemBean;
import server.presenter.SearchPresenter;

public class SearchActivity extends BaseActivity implements SearchContract.View, TextWatcher {
    @BindView(R.id.lvHistory)
    LabelsView lvHistory;
    @BindView(R.id.lvHot)
    LabelsView lvHot;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.mSearchMatch)
    SearchMatchView mSearchMatch;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    private SearchContract.Presenter presenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBaseToolBar();
        // The presenter must exist before initHotSearch, which calls presenter.loadHotSearch;
        // moving these lines below it would throw a NullPointerException.
        presenter = new SearchPresenter(this, this);
        presenter.subscribe();

        initHotSearch();
        initHistory();
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // A search action on blank or whitespace-only text returns false, so the event is not
            // consumed and nothing is saved or returned.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword;
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    return false;
                }
                keyword = etSearch.getText().toString().trim();
                // 添加搜索记录
                setKeyword(keyword);
                return true;
            }
            return false;
        });
    }

    @OnClick({R.id.tvCancel, R.id.ivClose, R.id.clearHistory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Removing the stored key and passing null labels clears both the saved history and
            // what is on screen, so a reopened screen also shows no history.
            case R.id.clearHistory:
                SPTools.clearItem("historyKeywords");
                lvHistory.setLabels(null);
                break;
            case R.id.tvCancel:
                finish();
                break;
            case R.id.ivClose:
                // Clearing the text also fires afterTextChanged with an empty string, which hides
                // ivClose and empties the match view as well.
                etSearch.setText("");
                ivClose.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(etSearch);
                break;
            default:
                break;
        }
    }

    /**
     * Callers read the chosen keyword from the "keyword" extra of the RESULT_OK intent. History is
     * saved first, so the next time this screen opens it shows the keyword at the front.
     */
    private void setKeyword(String keyword) {
        saveHistory(keyword);
        setResult(Activity.RESULT_OK, new Intent().putExtra("keyword", keyword));
        finish();
    }

    // label的点击事件
    private LabelsView.OnLabelClickListener listener = new LabelsView.OnLabelClickListener() {
        @Override
        public void onLabelClick(TextView label, Object data, int position) {
            setKeyword((String) data);
        }
    };

    /**
     * 设置搜索历史
     */
    private void initHistory() {
        lvHistory.setSelectType(LabelsView.SelectType.NONE);
        lvHistory.setOnLabelClickListener(listener);
        lvHistory.setLabelBackgroundDrawable(getDrawable(R.drawable.shape_f6f7fa_corner_2dot5));
        lvHistory.setLabelTextColor(getColor(R.color.color_898989));
        String json = SPTools.getString("historyKeywords", "");
        // An empty stored string means no history yet, so the label view is left without labels.
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<List<String>>(){}.getType();
            lvHistory.setLabels(GsonUtils.fromJson(json, type));
        }
    }

    /**
     * 保存搜索历史
     */
    private void saveHistory(String keyword) {
        String json = SPTools.getString("historyKeywords", "");
        // A keyword already in the list is moved to the front rather than stored twice: with
        // ["a","b","c"] and keyword "b", the list becomes ["b","a","c"]. The break right after
        // remove stops the for-each loop before it touches the changed list.
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<List<String>>(){}.getType();
            List<String> list = GsonUtils.fromJson(json, type);
            for (String s : list) {
                if (s.equals(keyword)) {
                    list.remove(s);
                    break;
                }
            }
            list.add(0, keyword);
            SPTools.saveString("historyKeywords", GsonUtils.toJson(list));
        } else {
            // First keyword ever: a new one-item list is stored.
            List<String> lishishuju= new ArrayList<String>();
            lishishuju.add(keyword);
            SPTools.saveString("historyKeywords", GsonUtils.toJson(lishishuju));
        }
    }

    /**
     * 设置热门搜索关键词的时候
     */
    private void initHotSearch() {
        lvHot.setSelectType(LabelsView.SelectType.NONE);
        lvHot.setOnLabelClickListener(listener);
        lvHot.setLabelBackgroundDrawable(getDrawable(R.drawable.shape_f6f7fa_corner_2dot5));
        lvHot.setLabelTextColor(getColor(R.color.color_898989));
        // The observer is tied to this activity's lifecycle. A null or empty result leaves the hot
        // labels as they were; otherwise each HotSearch's name becomes one label, in list order.
        presenter.loadHotSearch().observe(this, hotSearches -> {
            if (ObjectUtils.isEmpty(hotSearches))
                return;
            List<String> labels = new ArrayList<>();
            for (HotSearch hotSearch : hotSearches) {
                labels.add(hotSearch.getName());
            }
            lvHot.setLabels(labels);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because onDestroy can run even if onCreate did not reach the presenter
        // assignment.
        if (presenter != null)
            presenter.unSubscribe();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The trimmed text decides both the clear button and the lookup. With whitespace only, the
        // match view gets a null list and no request is made. Any other text shows ivClose and
        // asks the presenter for matches, which come back through setMatchList.
        String s = etSearch.getText().toString().trim();
        if (s.isEmpty()) {
            ivClose.setVisibility(View.GONE);
            mSearchMatch.setData(s, null);
            return;
        }
        ivClose.setVisibility(View.VISIBLE);
        presenter.getMatchList(s);
    }

    @Override
    public void setMatchList(String query, List<BuildingItemBean> list) {
        // The query is passed along with the list so the match view can pair the results with the
        // text they were fetched for.
        mSearchMatch.setData(query, list);
    }
}
