/*
 * Wraps one BuildingItemBean as a leaf node for the library's node-tree adapter, exposing the item
 * through getData.
 */
package com.example.ymt.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import server.entity.BuildingItemBean;

public class HomeChildNode extends BaseNode {
    private BuildingItemBean data;

    public HomeChildNode(BuildingItemBean data) {
        this.data = data;
    }

    public BuildingItemBean getData() {
        return data;
    }

    public void setData(BuildingItemBean data) {
        this.data = data;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returning null marks this node as having no children.
        return null;
    }
}
