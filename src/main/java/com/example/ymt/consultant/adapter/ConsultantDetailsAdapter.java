/*
 * A multi-type node adapter for the consultant details list. The constructor registers one
 * provider per view type. getItemType maps each node to a type by its node class and, for child
 * nodes, by the class of the wrapped object. The library then binds each row with the provider
 * whose getItemViewType returns that type.
 */
package com.example.ymt.consultant.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.example.ymt.entity.ConsultantChildNode;
import com.example.ymt.entity.ConsultantEmptyNode;
import com.example.ymt.entity.ConsultantFooterNode;
import com.example.ymt.entity.ConsultantRootNode;

import java.util.List;

import server.entity.ConsultantDetailsBean;

public class ConsultantDetailsAdapter extends BaseNodeAdapter {

    /**
     * These view-type ids are shared with the providers; each must stay distinct and equal the
     * value its provider returns.
     */
    public static final int TYPE_ROOT = 1;
    public static final int TYPE_CHILD_COMMENT = 2;
    public static final int TYPE_CHILD_QUESTION = 3;
    public static final int TYPE_CHILD_INTERPRET = 4;
    public static final int TYPE_CHILD_SERVICE = 5;
    public static final int TYPE_EMPTY = 6;
    public static final int TYPE_FOOTER = 7;

    public ConsultantDetailsAdapter() {
        super();
        // Title rows are full-span and the footer is added as a footer provider; every other
        // provider is an ordinary node provider.
        addFullSpanNodeProvider(new ConsultantRootProvider());
        addNodeProvider(new ConsultantChildCommentProvider());
        addNodeProvider(new ConsultantChildQuestionProvider());
        addNodeProvider(new ConsultantChildInterpretProvider());
        addNodeProvider(new ConsultantChildServiceProvider());
        addNodeProvider(new ConsultantEmptyProvider());
        addFooterNodeProvider(new ConsultantFooterProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof ConsultantRootNode) {
            return TYPE_ROOT;
        } else if (node instanceof ConsultantFooterNode) {
            return TYPE_FOOTER;
        } else if (node instanceof ConsultantEmptyNode) {
            return TYPE_EMPTY;
        } else if (node instanceof ConsultantChildNode) {
            return getChildItemType((ConsultantChildNode) node);
        }
        // Node classes not matched above fall back to the title type.
        return TYPE_ROOT;
    }

    /**
     * Anything that is not a comment, question or interpretation bean, such as a String, is
     * treated as service text.
     */
    private int getChildItemType(ConsultantChildNode node) {
        Object object = node.getObject();
        if (object instanceof ConsultantDetailsBean.UserCommentDataBean) {
            return TYPE_CHILD_COMMENT;
        } else if (object instanceof ConsultantDetailsBean.QuestionDataBean) {
            return TYPE_CHILD_QUESTION;
        } else if (object instanceof ConsultantDetailsBean.BorkerCommentDataBean) {
            return TYPE_CHILD_INTERPRET;
        } else {
            return TYPE_CHILD_SERVICE;
        }
    }
}
