/*
 * Collects a house-search request from four inputs: a budget from a seek bar, one or more room
 * layouts from a three-column grid, a region picked from a bottom dialog, and typed city text.
 * onCreate subscribes the presenter and asks it for regions and room numbers, which arrive through
 * regionsGot and roomNumGot. The confirm button sends all values through submit, and success shows
 * a dialog with the user's mobile number. The picked region is kept as the tag of tvArea between
 * the dialog and submit.
 */
package com.example.ymt.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.ymt.R;
import com.example.ymt.adapter.HelpSearchHouseLayoutAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.bean.RoomNum;
import com.example.ymt.util.UserUtils;
import com.example.ymt.view.dialog.ListBottomDialogX;
import com.example.ymt.weight.SubscribeSuccessDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import server.contract.HelpYouSearchHouseContract;
import server.entity.CityEntity;
import server.presenter.HelpYouSearchHousePresenter;

public class HelpYouSearchHouseActivity extends BaseActivity implements HelpYouSearchHouseContract.View{
    @BindView(R.id.rlwelcome)
    LinearLayout rlwelcome;
    @BindView(R.id.tvBudget)
    TextView tvBudget;
    @BindView(R.id.seekBar)
    AppCompatSeekBar seekBar;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_nan)
    TextView tvNan;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.rl_login)
    LinearLayout rlLogin;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etCity)
    EditText etCity;
    /**
     * Kept in step with the seek bar by the listener below and starts at 10 to match progress 0.
     * submit does not read it and recomputes the same value from getProgress().
     */
    private int budget = 10;
    private HelpSearchHouseLayoutAdapter mRoomAdapter;
    private HelpYouSearchHouseContract.Presenter mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("帮你找房");

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRoomAdapter = new HelpSearchHouseLayoutAdapter();
        recyclerView.setAdapter(mRoomAdapter);

        mPresenter = new HelpYouSearchHousePresenter(this, this);
        mPresenter.subscribe();
        mPresenter.getRegion();
        mPresenter.getRoomNumbers();


        mRoomAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<RoomNum> data = mRoomAdapter.getData();
            RoomNum item = mRoomAdapter.getItem(position);

            // An item whose weigh is Integer.MIN_VALUE is exclusive. Selecting it keeps only items
            // with its id selected and deselects every other one.
            if (item.getWeigh() == Integer.MIN_VALUE) {
                //只选中该项，取消其他选项
                for (RoomNum roomNum : data) {
                    roomNum.isSelected = roomNum.getId() == item.getId();
                }
            } else {
                //选择单个
                data.get(0).isSelected = false;
                item.isSelected = !item.isSelected;
            }
            // A full refresh is used because several items' selection may have changed.
            mRoomAdapter.notifyDataSetChanged();
        });


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The offset maps progress 0 to 10. Progress 990 gives 1000, which shows the fixed
                // label instead of a number; any other value is formatted with the current locale.
                budget = progress + 10;
                if (budget == 1000) {
                    tvBudget.setText("无限");
                } else {
                    tvBudget.setText(String.format(Locale.getDefault(), "%d万", budget));
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_help_you;
    }

    @Override
    public void success() {
        // The mobile number is read through getUserInfo().getUserinfo() with no null checks, so
        // user info must be present when success is called.
        new SubscribeSuccessDialog(HelpYouSearchHouseActivity.this,0,0, UserUtils.getUserInfo().getUserinfo().getMobile()).show();
    }

    /**
     * Region list shown by the area dialog. It stays empty until regionsGot runs, so opening the
     * dialog earlier shows no choices.
     */
    private List<CityEntity> entities = new ArrayList<>();

    @Override
    public void regionsGot(List<CityEntity> cityEntityList) {
        // Clearing before adding means a repeated callback replaces the regions rather than
        // duplicating them.
        entities.clear();
        entities.addAll(cityEntityList);
    }

    @Override
    public void roomNumGot(List<RoomNum> roomNumList) {
        mRoomAdapter.setList(roomNumList);
    }

    @OnClick({R.id.tvArea, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvArea:
                new ListBottomDialogX<CityEntity>(this)
                        .setNewData(entities)
                        .setOnItemSelectedListener((di, index, data) -> {
                            // The chosen entity is stored on the view itself, and getSelectedArea
                            // later reads it back from this tag.
                            tvArea.setTag(data);
                            tvArea.setText(data.getTitle());
                        })
                        .show();
                break;
            case R.id.bt_confirm:
                // The budget is recomputed with the same +10 offset as the listener. The area is
                // null when no region has been picked.
                mPresenter.submit(
                        seekBar.getProgress() + 10,
                        mRoomAdapter.getSelectedRooms(),
                        UserUtils.getUserInfo().getUserinfo().getMobile(),
                        getSelectedArea(),
                        etCity.getText().toString().trim()
                );
                break;
        }
    }

    private String getSelectedArea() {
        // With no region chosen this returns null. Otherwise it sends the entity's name, while the
        // dialog displayed its title.
        if (tvArea.getTag() == null) {
            return null;
        }
        CityEntity entity = (CityEntity) tvArea.getTag();
        return entity.getName();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }
}
