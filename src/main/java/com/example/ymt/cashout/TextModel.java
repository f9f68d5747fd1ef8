package com.example.ymt.cashout;

/**
 * A row of the demo list: just its title text.
 */
public class TextModel {

    private String textTitle;

    public TextModel(String textTitle) {
        this.textTitle = textTitle;
    }

    public String getTextTitle() {
        return textTitle;
    }

    public void setTextTitle(String textTitle) {
        this.textTitle = textTitle;
    }
}
