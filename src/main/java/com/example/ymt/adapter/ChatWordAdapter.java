/*
 * Feeds the chat input panel from a list of CommonWords items of two kinds: a plain phrase row and
 * an expression row that holds a nested 12-column grid of faces. A click in either kind is
 * forwarded to the single OnFaceItemCliclListener, which the hosting screen uses to receive the
 * chosen phrase or face. The listener is checked when the click happens, so it can be set before
 * or after the rows are bound.
 */
package com.example.ymt.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.ymt.R;
import com.example.ymt.bean.ChatExpression;
import com.example.ymt.bean.CommonWords;

import java.util.List;

public class ChatWordAdapter extends BaseMultiItemQuickAdapter<CommonWords, BaseViewHolder> {

    /**
     * Null until setOnFaceItemCliclListener is called; while it is null, clicks do nothing.
     */
    OnFaceItemCliclListener onFaceItemCliclListener;
    public ChatWordAdapter(List<CommonWords> list) {
        super(list);
        addItemType(CommonWords.TYPE_WORDS,R.layout.adapter_common_word);
        addItemType(CommonWords.TYPE_EXPRESSION,R.layout.adapter_common_face);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonWords item) {
        switch (helper.getItemViewType()){
            case CommonWords.TYPE_WORDS:
                helper.setText(R.id.common_words_text,item.getName());
                // The listener is reassigned on each bind so a recycled row reports the phrase it
                // currently shows.
                helper.getView(R.id.common_words_text).setOnClickListener( v ->{
                    if(null != onFaceItemCliclListener)onFaceItemCliclListener.onCommonWardClick(item);
                });
                break;
            case CommonWords.TYPE_EXPRESSION:
                // A new nested adapter and grid layout manager are built on every bind of an
                // expression row, showing the faces in item.getList().
                final FaceRecyclerAdapter faceRecyclerAdapter=new FaceRecyclerAdapter(
                        R.layout.chat_face_channel, item.getList());
                RecyclerView expressionRecyclerView=(RecyclerView)helper.getView(R.id.common_face_gridview);
                GridLayoutManager layoutManager=new GridLayoutManager(getContext(), 12);
                expressionRecyclerView.setLayoutManager(layoutManager);
                expressionRecyclerView.setAdapter(faceRecyclerAdapter);

                faceRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // The position indexes the nested adapter's own data, and the cast means
                        // that list must hold ChatExpression objects.
                        if(null != onFaceItemCliclListener) onFaceItemCliclListener.onFaceClick((ChatExpression) faceRecyclerAdapter.getData().get(position));
                    }
                });
                break;
        }
    }

    public void setOnFaceItemCliclListener(ChatWordAdapter.OnFaceItemCliclListener onFaceItemCliclListener) {
        this.onFaceItemCliclListener = onFaceItemCliclListener;
    }

    /**
     * Receives either a tapped phrase item or a tapped face.
     */
    public interface OnFaceItemCliclListener {
        public void onCommonWardClick(CommonWords item);

        public void onFaceClick(ChatExpression item);
    }

}
