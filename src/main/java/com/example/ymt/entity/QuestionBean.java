/*
 * Gson fills the seven fields from the JSON keys named in the annotations. The bean then drives a
 * multi-type list directly, because getItemType hands back the state unchanged.
 */
package com.example.ymt.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A question put to the broker (我的问题 / 问题管理). state 1 waits for a reply, 2 is replied; the
 * state is also the item type. Serializable because it is passed to QuestionRepliedDetailsActivity
 * as an Intent extra.
 */
public class QuestionBean implements MultiItemEntity, Serializable {

    /**
     * Gson matches on these annotated keys, not on the Java names, so a field keeps being filled
     * after a rename only if its annotation keeps the key. A key missing from the JSON leaves an
     * int at 0 and a reference at null.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("question")
    private String question;
    @SerializedName("state")
    private int state;
    @SerializedName("answer")
    private String answer;
    /**
     * Null when images_arr is absent, so check it before iterating. When the bean goes into an
     * Intent, the list object must itself be serializable.
     */
    @SerializedName("images_arr")
    private List<String> imagesArr;
    @SerializedName("createtime_text")
    private String createtimeText;
    @SerializedName("answertime_text")
    private String answertimeText;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public List<String> getImagesArr() {
        return imagesArr;
    }

    public void setImagesArr(List<String> imagesArr) {
        this.imagesArr = imagesArr;
    }

    public String getCreatetimeText() {
        return createtimeText;
    }

    public void setCreatetimeText(String createtimeText) {
        this.createtimeText = createtimeText;
    }

    public String getAnswertimeText() {
        return answertimeText;
    }

    public void setAnswertimeText(String answertimeText) {
        this.answertimeText = answertimeText;
    }

    @Override
    public int getItemType() {
        // A pending question is type 1 and a replied one type 2, so layouts must be registered
        // under exactly those numbers. A missing state arrives as 0.
        return state;
    }
}
