package com.example.ymt.entity;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.entity.node.NodeFooterImp;

import java.util.List;

/**
 * Section title of the consultant details list. Its children are shown below it (expanded by
 * default), followed by the optional footer node.
 */
public class ConsultantRootNode extends BaseExpandNode implements NodeFooterImp {

    private String title;
    /**
     * Null until setChild is called; callers set a list before adding to it.
     */
    private List<BaseNode> child;
    /**
     * Null when the section has no footer.
     */
    private BaseNode footer;

    public ConsultantRootNode(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<BaseNode> getChild() {
        return child;
    }

    public void setChild(List<BaseNode> child) {
        this.child = child;
    }

    public void setFooter(BaseNode footer) {
        this.footer = footer;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return child;
    }

    @Override
    public BaseNode getFooterNode() {
        return footer;
    }
}
