package com.example.ymt.entity;

/**
 * Third level of the area tree (a street or a subway station). subId is the id of the owning
 * second-level entry (region or line), parentId the top group ("1" region, "2" subway). id "0" is
 * the "不限" entry.
 */
public class LastChildEntity {

    private String id;
    private String childName;
    private String subId;
    private String parentId;

    public LastChildEntity(String id, String childName, String subId, String parentId) {
        this.id = id;
        this.childName = childName;
        this.subId = subId;
        this.parentId = parentId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
