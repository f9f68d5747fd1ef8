/*
 * Holds area data as a tree: each AreaEntity group owns a list of ChildAreaEntity entries, and
 * each child may hold a list of LastChildEntity plus an untyped attachment. A child's parentId is
 * only stored; nothing here checks it against a group id.
 */
package com.example.ymt.entity;

import java.util.List;

public class AreaEntity {

    private String id;
    private String groupName;
    /**
     * Null unless given to the constructor or setter; the constructor keeps the passed list
     * reference itself.
     */
    private List<ChildAreaEntity> childAreaEntityList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public AreaEntity(String id, String groupName, List<ChildAreaEntity> childAreaEntityList) {
        this.id = id;
        this.groupName = groupName;
        this.childAreaEntityList = childAreaEntityList;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<ChildAreaEntity> getChildAreaEntityList() {
        return childAreaEntityList;
    }

    public void setChildAreaEntityList(List<ChildAreaEntity> childAreaEntityList) {
        this.childAreaEntityList = childAreaEntityList;
    }

    /**
     * Static nested class, so children can be built without an AreaEntity instance.
     */
    public static class ChildAreaEntity {

        private String id;
        private String childName;
        private String parentId;
        /**
         * None of the three constructors sets this, so it stays null until setChild3List is
         * called.
         */
        private List<LastChildEntity> child3List;

        public List<LastChildEntity> getChild3List() {
            return child3List;
        }

        public void setChild3List(List<LastChildEntity> child3List) {
            this.child3List = child3List;
        }

        public Object getAttachment() {
            return attachment;
        }

        public void setAttachment(Object attachment) {
            this.attachment = attachment;
        }

        /**
         * Untyped payload, set only through the four-argument constructor or setAttachment;
         * callers must cast it to what they stored.
         */
        private Object attachment;

        public ChildAreaEntity(String id, String childName, String parentId, Object attachment) {
            this.id = id;
            this.childName = childName;
            this.parentId = parentId;
            this.attachment = attachment;
        }

        /**
         * Leaves parentId and attachment null.
         */
        public ChildAreaEntity(String id, String childName) {
            this.id = id;
            this.childName = childName;
        }

        /**
         * Leaves attachment null.
         */
        public ChildAreaEntity(String id, String childName, String parentId) {
            this.id = id;
            this.childName = childName;
            this.parentId = parentId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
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
    }

}
