package com.example.ymt.entity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Placeholder row shown under a consultant section that has no data; text says what is missing.
 */
public class ConsultantEmptyNode extends BaseNode {

    private String text;

    public ConsultantEmptyNode(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns null because the placeholder has no children.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
