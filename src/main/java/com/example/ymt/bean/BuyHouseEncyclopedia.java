package com.example.ymt.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One category of the 买房百科 and its articles.
 */
public class BuyHouseEncyclopedia {

    @SerializedName("articlecategory_name")
    private String articlecategoryName;
    /**
     * Null when the key is absent.
     */
    @SerializedName("data")
    private List<Data> data;

    public String getArticlecategoryName() {
        return articlecategoryName;
    }

    public void setArticlecategoryName(String articlecategoryName) {
        this.articlecategoryName = articlecategoryName;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One article of the category: its title and rich-text body.
     */
    public static class Data {
        @SerializedName("name")
        private String name;
        @SerializedName("content")
        private String content;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
