// Stand-in for the CitySelectView class of the com.cretin.tools.cityselect library, written for
// this app. A search box with a cancel button, the current (located) city, the recently chosen
// cities, and all cities grouped under the first letter of their pinyin with a letter index on
// the right. Tapping a city reports it to the OnCitySelectListener.
package com.cretin.tools.cityselect.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cretin.tools.cityselect.callback.OnCitySelectListener;
import com.cretin.tools.cityselect.callback.OnLocationListener;
import com.cretin.tools.cityselect.model.CityModel;

import java.nio.charset.Charset;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CitySelectView extends LinearLayout {

    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int HINT_COLOR = Color.parseColor("#999999");
    private static final int SECTION_BG = Color.parseColor("#F5F5F5");
    private static final String OTHER = "#";

    private final EditText mSearch;
    private final ListView mListView;
    private final LinearLayout mIndexBar;
    private final LinearLayout mHeaderContent;
    private final TextView mCurrentCityText;
    private final TextView mRecentTitle;
    private final LinearLayout mRecentRows;
    private final CityAdapter mAdapter = new CityAdapter();

    /** Every city, sorted by letter group then by Chinese collation. */
    private final List<CityModel> mAllCities = new ArrayList<>();
    private final List<String> mAllLetters = new ArrayList<>();

    private OnCitySelectListener mSelectListener;
    private OnLocationListener mLocationListener;

    public CitySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        // search row
        LinearLayout searchRow = new LinearLayout(context);
        searchRow.setOrientation(HORIZONTAL);
        searchRow.setGravity(Gravity.CENTER_VERTICAL);
        searchRow.setPadding(dp(12), dp(8), dp(12), dp(8));
        mSearch = new EditText(context);
        mSearch.setSingleLine(true);
        mSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mSearch.setHintTextColor(HINT_COLOR);
        mSearch.setPadding(dp(12), dp(6), dp(12), dp(6));
        mSearch.setBackground(rounded(SECTION_BG, dp(16)));
        searchRow.addView(mSearch, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TextView cancel = text("取消", 15, TEXT_COLOR);
        cancel.setPadding(dp(12), dp(6), 0, dp(6));
        cancel.setOnClickListener(v -> {
            if (mSelectListener != null) {
                mSelectListener.onSelectCancel();
            }
        });
        searchRow.addView(cancel);
        addView(searchRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // list with the letter index over its right edge
        FrameLayout body = new FrameLayout(context);
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mListView = new ListView(context);
        mListView.setDivider(null);
        body.addView(mListView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexBar = new LinearLayout(context);
        mIndexBar.setOrientation(VERTICAL);
        mIndexBar.setGravity(Gravity.CENTER);
        body.addView(mIndexBar, new FrameLayout.LayoutParams(dp(24), LayoutParams.MATCH_PARENT,
                Gravity.END));

        // list header: current city and recent cities
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(VERTICAL);
        mHeaderContent = new LinearLayout(context);
        mHeaderContent.setOrientation(VERTICAL);
        header.addView(mHeaderContent);
        mHeaderContent.addView(sectionTitle("当前定位城市"));
        mCurrentCityText = cityButton("定位中…");
        mCurrentCityText.setOnClickListener(v -> {
            if (mLocationListener != null) {
                mLocationListener.onLocationClick();
            }
        });
        LinearLayout currentRow = new LinearLayout(context);
        currentRow.setPadding(dp(12), dp(8), dp(36), dp(8));
        currentRow.addView(mCurrentCityText);
        mHeaderContent.addView(currentRow);
        mRecentTitle = sectionTitle("最近访问城市");
        mHeaderContent.addView(mRecentTitle);
        mRecentRows = new LinearLayout(context);
        mRecentRows.setOrientation(VERTICAL);
        mRecentRows.setPadding(dp(12), dp(4), dp(36), dp(4));
        mHeaderContent.addView(mRecentRows);
        header.setLayoutParams(new AbsListView.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mListView.addHeaderView(header, null, false);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof CityModel && mSelectListener != null) {
                mSelectListener.onCitySelect((CityModel) item);
            }
        });
        setRecent(null);

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                applyFilter(s.toString().trim());
            }
        });
    }

    // ---------------------------------------------------------------- public calls

    public void setSearchTips(String tips) {
        mSearch.setHint(tips);
    }

    public void setOnCitySelectListener(OnCitySelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnLocationListener(OnLocationListener listener) {
        mLocationListener = listener;
    }

    /**
     * Shows allCities grouped by pinyin initial, recentCities (null or empty hides that section)
     * and the current city (a model without a name shows "定位中…").
     */
    public void bindData(List<CityModel> allCities, List<CityModel> recentCities,
                         CityModel currentCity) {
        mAllCities.clear();
        if (allCities != null) {
            for (CityModel city : allCities) {
                if (city != null && !TextUtils.isEmpty(city.getCityName())) {
                    mAllCities.add(city);
                }
            }
        }
        final Collator collator = Collator.getInstance(Locale.CHINA);
        Collections.sort(mAllCities, new Comparator<CityModel>() {
            @Override
            public int compare(CityModel a, CityModel b) {
                String la = letterOf(a.getCityName());
                String lb = letterOf(b.getCityName());
                if (!la.equals(lb)) {
                    if (OTHER.equals(la)) {
                        return 1;
                    }
                    if (OTHER.equals(lb)) {
                        return -1;
                    }
                    return la.compareTo(lb);
                }
                return collator.compare(a.getCityName(), b.getCityName());
            }
        });
        mAllLetters.clear();
        for (CityModel city : mAllCities) {
            String letter = letterOf(city.getCityName());
            if (!mAllLetters.contains(letter)) {
                mAllLetters.add(letter);
            }
        }
        buildIndexBar();
        setRecent(recentCities);
        reBindCurrentCity(currentCity);
        applyFilter(mSearch.getText().toString().trim());
    }

    /**
     * Updates the current-city entry, e.g. once location has found the city.
     */
    public void reBindCurrentCity(CityModel currentCity) {
        if (currentCity == null || TextUtils.isEmpty(currentCity.getCityName())) {
            mCurrentCityText.setText("定位中…");
        } else {
            mCurrentCityText.setText(currentCity.getCityName());
        }
    }

    // ---------------------------------------------------------------- content

    private void setRecent(List<CityModel> recentCities) {
        mRecentRows.removeAllViews();
        boolean show = recentCities != null && !recentCities.isEmpty();
        mRecentTitle.setVisibility(show ? VISIBLE : GONE);
        mRecentRows.setVisibility(show ? VISIBLE : GONE);
        if (!show) {
            return;
        }
        LinearLayout row = null;
        for (int i = 0; i < recentCities.size(); i++) {
            final CityModel city = recentCities.get(i);
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                mRecentRows.addView(row);
            }
            TextView button = cityButton(city.getCityName());
            button.setOnClickListener(v -> {
                if (mSelectListener != null) {
                    mSelectListener.onCitySelect(city);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                    LayoutParams.WRAP_CONTENT, 1f);
            lp.setMargins(0, dp(4), dp(10), dp(4));
            row.addView(button, lp);
        }
        // keeps the buttons of a short last row as wide as the others
        while (row != null && row.getChildCount() < 3) {
            View spacer = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 0, 1f);
            lp.setMargins(0, 0, dp(10), 0);
            row.addView(spacer, lp);
        }
    }

    private void buildIndexBar() {
        mIndexBar.removeAllViews();
        for (final String letter : mAllLetters) {
            TextView item = text(letter, 11, Color.parseColor("#0091FF"));
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, dp(1), 0, dp(1));
            item.setOnClickListener(v -> {
                int index = mAdapter.indexOfSection(letter);
                if (index >= 0) {
                    mListView.setSelection(index + mListView.getHeaderViewsCount());
                }
            });
            mIndexBar.addView(item, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * An empty query shows every group with its header section; otherwise only the cities whose
     * name contains the query, or whose initial is the typed letter.
     */
    private void applyFilter(String query) {
        List<Object> rows = new ArrayList<>();
        if (TextUtils.isEmpty(query)) {
            String current = null;
            for (CityModel city : mAllCities) {
                String letter = letterOf(city.getCityName());
                if (!letter.equals(current)) {
                    rows.add(letter);
                    current = letter;
                }
                rows.add(city);
            }
            mHeaderContent.setVisibility(VISIBLE);
            mIndexBar.setVisibility(VISIBLE);
        } else {
            String upper = query.toUpperCase(Locale.ROOT);
            for (CityModel city : mAllCities) {
                String name = city.getCityName();
                if (name.contains(query)
                        || (upper.length() == 1 && letterOf(name).equals(upper))) {
                    rows.add(city);
                }
            }
            mHeaderContent.setVisibility(GONE);
            mIndexBar.setVisibility(GONE);
        }
        mAdapter.setRows(rows);
    }

    // ---------------------------------------------------------------- pinyin initial

    private static Charset sGb2312;

    /**
     * Upper-case pinyin initial of the name's first character, or "#" when it has none. Latin
     * letters give themselves; Chinese characters are placed by their GB2312 code, whose common
     * characters are ordered by pinyin, apart from a few listed in SPECIAL_INITIALS.
     */
    static String letterOf(String name) {
        if (TextUtils.isEmpty(name)) {
            return OTHER;
        }
        char c = name.charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        int special = SPECIAL_INITIALS.indexOf(c);
        if (special >= 0 && special % 2 == 0) {
            return String.valueOf(SPECIAL_INITIALS.charAt(special + 1));
        }
        try {
            if (sGb2312 == null) {
                sGb2312 = Charset.forName("GB2312");
            }
            byte[] bytes = String.valueOf(c).getBytes(sGb2312);
            if (bytes.length < 2) {
                return OTHER;
            }
            int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
            for (int i = LETTER_STARTS.length - 1; i >= 0; i--) {
                if (code >= LETTER_STARTS[i]) {
                    return code < GB2312_LEVEL1_END ? LETTERS[i] : OTHER;
                }
            }
        } catch (RuntimeException e) {
            return OTHER;
        }
        return OTHER;
    }

    /**
     * Character then initial, for city-name characters the code table gets wrong: 重 (重庆 reads
     * chóng, the table files it under zhòng) and less common characters outside the table's
     * pinyin-ordered part.
     */
    private static final String SPECIAL_INITIALS = "重C亳B衢Q泸L漯L儋D濮P婺W潼T黟Y歙S沅Y澧L";
    private static final String[] LETTERS = {
            "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "W", "X", "Y", "Z"};
    private static final int[] LETTER_STARTS = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC,
            0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9,
            0xD4D1};
    private static final int GB2312_LEVEL1_END = 0xD7FA;

    // ---------------------------------------------------------------- view helpers

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    private static GradientDrawable rounded(int color, float radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(radius);
        return shape;
    }

    private TextView text(String value, int sp, int color) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    private TextView sectionTitle(String title) {
        TextView view = text(title, 13, HINT_COLOR);
        view.setBackgroundColor(SECTION_BG);
        view.setPadding(dp(12), dp(6), dp(12), dp(6));
        return view;
    }

    private TextView cityButton(String name) {
        TextView view = text(name, 14, TEXT_COLOR);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setMinWidth(dp(90));
        view.setPadding(dp(8), dp(7), dp(8), dp(7));
        GradientDrawable border = rounded(Color.WHITE, dp(3));
        border.setStroke(Math.max(1, dp(0.5f)), Color.parseColor("#DDDDDD"));
        view.setBackground(border);
        return view;
    }

    /**
     * Rows are either a section letter (String) or a city (CityModel).
     */
    private class CityAdapter extends BaseAdapter {

        private List<Object> mRows = new ArrayList<>();

        void setRows(List<Object> rows) {
            mRows = rows;
            notifyDataSetChanged();
        }

        int indexOfSection(String letter) {
            return mRows.indexOf(letter);
        }

        @Override
        public int getCount() {
            return mRows.size();
        }

        @Override
        public Object getItem(int position) {
            return mRows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position) instanceof String ? 0 : 1;
        }

        @Override
        public boolean isEnabled(int position) {
            return getItemViewType(position) == 1;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object row = mRows.get(position);
            TextView view;
            if (convertView instanceof TextView) {
                view = (TextView) convertView;
            } else if (row instanceof String) {
                view = sectionTitle("");
            } else {
                view = text("", 15, TEXT_COLOR);
                view.setPadding(dp(16), dp(12), dp(36), dp(12));
            }
            view.setText(row instanceof String ? (String) row : ((CityModel) row).getCityName());
            return view;
        }
    }
}
