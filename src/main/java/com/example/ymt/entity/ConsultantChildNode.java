package com.example.ymt.entity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Leaf row under a consultant section. object is the row's data (a comment, question or
 * interpretation bean, or the service introduction text); its class picks the row provider.
 */
public class ConsultantChildNode extends BaseNode {

    private Object object;

    public ConsultantChildNode(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /**
     * Returns null because a child row has no children of its own.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
