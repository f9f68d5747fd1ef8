/*
 * Shows a bottom sheet holding a one-column list of ListItem titles, reports the tapped entry to
 * an OnItemSelectedListener and then closes. The constructor runs init, which sets the layout,
 * finds the RecyclerView and builds the adapter over mData, so the data methods rely on the
 * adapter already existing. mData and the adapter share one list. setNewData swaps in the caller's
 * list for both, while addData, addSingleData and clearData change that list in place and then
 * notify the adapter. currentChoose affects only how rows are drawn.
 */
package com.example.ymt.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet dialog showing a selectable list
 */
public class ListBottomDialogX<T extends ListBottomDialogX.ListItem> extends BottomSheetDialog {
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    /**
     * Starts empty and is the list the adapter renders; after setNewData it is the caller's own
     * list, so later adds and clears change that list.
     */
    protected List<T> mData = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * setCurrentChoose does not refresh the adapter, so set it before rows are bound or refresh
     * them afterwards for the marker to show.
     */
    protected T currentChoose;


    public ListBottomDialogX(Context context) {
        super(context);
        init();
    }

    public void init() {
        setContentView(R.layout.dialog_list_bottom);
        setCanceledOnTouchOutside(true);

        findViews();
        initViews();
    }

    private void findViews() {
        recyclerView = findViewById(R.id.recyclerView);
    }

    protected void initViews() {

        adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_list_bottom, mData) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                // With a current choice, a row whose title equals the chosen title gets the "(已选)"
                // suffix: chosen "B" over rows A, B, C yields "A", "B(已选)", "C". Without a choice,
                // titles are shown plain.
                if (currentChoose != null) {
                    helper.setText(R.id.tv, item.getTitle() + (currentChoose.getTitle().equals(item.getTitle()) ? "(已选)" : ""));
                } else {
                    helper.setText(R.id.tv, item.getTitle());
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (ListBottomDialogX.this.onItemSelectedListener != null) {
                    // The position indexes mData, the same list the adapter shows; the dialog
                    // closes after every tap, whether or not a listener is set.
                    ListBottomDialogX.this.onItemSelectedListener.onItemSelected(ListBottomDialogX.this, position, mData.get(position));
                }
                dismiss();
            }
        });
    }

    public void setCurrentChoose(T currentChoose) {
        this.currentChoose = currentChoose;
    }

    public List<T> getData() {
        return mData;
    }

    public ListBottomDialogX setNewData(List<T> items) {
        mData = items;
        adapter.setNewData(items);
        adapter.notifyDataSetChanged();
        return this;
    }

    public void addData(List<T> items) {
        mData.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void addSingleData(T item) {
        mData.add(item);
        adapter.notifyItemInserted(mData.size() - 1);
    }

    public void clearData() {
        mData.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);

    }

    public interface OnItemSelectedListener {
        void onItemSelected(DialogInterface dialog, int position, ListItem item);
    }

    public ListBottomDialogX setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
        return this;
    }

    public interface ListItem {
        String getTitle();
    }
}
