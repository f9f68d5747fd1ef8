/*
 * Leaf node for a BaseNode tree that carries footer text, a target kind and a targetId. The target
 * is meant to match one of the TARGET_* constants, which run from 1 to 3.
 */
package com.example.ymt.entity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ConsultantFooterNode extends BaseNode {

    /**
     * The constructor and setTarget do not check the value against these constants.
     */
    public static final int TARGET_COMMENT = 1;

    public static final int TARGET_QUESTION = 2;

    public static final int TARGET_INTERPRET = 3;

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    private int targetId;

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public ConsultantFooterNode(String footer, int target,int targetId) {
        this.footer = footer;
        this.target = target;
        this.targetId = targetId;
    }

    private String footer;

    private int target;

    /**
     * Returning null gives this node no children.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
