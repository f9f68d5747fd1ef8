/*
 * A common-phrase entry for a multi-type list, where getItemType picks a plain-text row (0) or a
 * row carrying expressions (1). The descriptive fields have getters only, and the expression list
 * is set through setList.
 */
package com.example.ymt.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CommonWords implements MultiItemEntity {
    public static final int TYPE_WORDS = 0;//文本
    public static final int TYPE_EXPRESSION = 1;//含表情
    /**
     * The default is always overwritten, because the only constructor takes the type explicitly.
     */
    private int itemType=TYPE_WORDS;
    private String id;
    private String name;
    private String createtime;
    private String updatetime;
    private String deletetime;
    private String weigh;
    private String status;
    private String status_text;

    /**
     * This list holds the expressions for TYPE_EXPRESSION items. It stays null until setList is
     * called.
     */
    List<ChatExpression> list;

    public CommonWords(int itemType) {
        this.itemType=itemType;
    }

    public List<ChatExpression> getList() {
        return list;
    }

    public void setList(List<ChatExpression> list) {
        this.list = list;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getDeletetime() {
        return deletetime;
    }

    public String getWeigh() {
        return weigh;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
