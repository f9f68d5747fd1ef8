/*
 * A single row type for a multi-type points list. It carries the item type chosen at construction
 * together with points data: the user's score, rule text, today's sign-in flag, a prize image
 * string, lists of sign-in days and tasks, and one separate taskBean. The two nested classes are
 * non-static inner classes, so each instance needs an enclosing ScoreIndexBean. Their fields are
 * package-private, so they can be filled only by same-package code or by reflection-based mapping.
 */
package com.example.ymt.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ScoreIndexBean implements MultiItemEntity {
    public static final int ITEM_TYPE_SIGN_IN = 0;
    public static final int ITEM_TYPE_ACTIVITY = 1;
    public static final int ITEM_TYPE_TASK_TITLE = 2;
    public static final int ITEM_TYPE_TASK = 3;
    public static final int ITEM_TYPE_RULE = 4;

    /**
     * This default is always replaced, because the only constructor takes itemType.
     */
    private int itemType = ITEM_TYPE_SIGN_IN;

    @Override
    public int getItemType() {
        return itemType;
    }

    private ScoreTaskBean taskBean;

    private String taskTitle = "玩任务赚积分";

    /**
     * Any int is accepted; values outside 0 to 4 are not rejected.
     */
    public ScoreIndexBean(int itemType) {
        this.itemType = itemType;
    }

    public ScoreTaskBean getTaskBean() {
        return taskBean;
    }

    /**
     * Holds one task on its own, separate from the task_data list; the class does not tie the two
     * together.
     */
    public void setTaskBean(ScoreTaskBean taskBean) {
        this.taskBean = taskBean;
    }

    public int getMy_score() {
        return my_score;
    }

    public void setMy_score(int my_score) {
        this.my_score = my_score;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public boolean isToday_is_sign() {
        return today_is_sign;
    }

    public void setToday_is_sign(boolean today_is_sign) {
        this.today_is_sign = today_is_sign;
    }

    public String getDraw_prize_image() {
        return draw_prize_image;
    }

    public void setDraw_prize_image(String draw_prize_image) {
        this.draw_prize_image = draw_prize_image;
    }

    public List<ScoreSignBean> getSign_data() {
        return sign_data;
    }

    public void setSign_data(List<ScoreSignBean> sign_data) {
        this.sign_data = sign_data;
    }

    public List<ScoreTaskBean> getTask_data() {
        return task_data;
    }

    public void setTask_data(List<ScoreTaskBean> task_data) {
        this.task_data = task_data;
    }

    /**
     * my_score defaults to 0 and today_is_sign to false when never set.
     */
    private int my_score;

    private String rule;

    private boolean today_is_sign;

    private String draw_prize_image;

    /**
     * Both lists are null until set.
     */
    private List<ScoreSignBean> sign_data;

    private List<ScoreTaskBean> task_data;



    /**
     * Task record with getters only and no setters. Times are held as long, while deletetime,
     * weigh and task_log_count stay Strings. Building one outside a ScoreIndexBean needs the
     * outer.new ScoreTaskBean() syntax.
     */
    public class ScoreTaskBean {

        String id;
        String name;
        String image;
        String discription;
        String type;
        /**
         * score is an int here, while ScoreSignBean keeps its score as a String.
         */
        int score;
        int limit_num;
        int limit_seconds;
        long createtime;
        long updatetime;
        String deletetime;
        String weigh;
        String status;
        String task_log_count;
        boolean is_complete;
        String image_text;
        String type_text;
        String status_text;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getDiscription() {
            return discription;
        }

        public String getType() {
            return type;
        }

        public int getScore() {
            return score;
        }

        public int getLimit_num() {
            return limit_num;
        }

        public int getLimit_seconds() {
            return limit_seconds;
        }

        public long getCreatetime() {
            return createtime;
        }

        public long getUpdatetime() {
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

        public String getTask_log_count() {
            return task_log_count;
        }

        /**
         * The getter keeps the field's is_complete name, so it is getIs_complete rather than
         * isIs_complete.
         */
        public boolean getIs_complete() {
            return is_complete;
        }

        public String getImage_text() {
            return image_text;
        }

        public String getType_text() {
            return type_text;
        }

        public String getStatus_text() {
            return status_text;
        }
    }

    /**
     * One sign-in day entry with read and write accessors. Like ScoreTaskBean, it needs an
     * enclosing ScoreIndexBean to be built.
     */
    public class ScoreSignBean {

        String day;
        String day_text;
        String score;
        boolean is_sign;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getDay_text() {
            return day_text;
        }

        public void setDay_text(String day_text) {
            this.day_text = day_text;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public boolean getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(boolean is_sign) {
            this.is_sign = is_sign;
        }
    }
}
