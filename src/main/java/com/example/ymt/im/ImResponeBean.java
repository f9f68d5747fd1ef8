/*
 * Describes incoming chat replies: a wrapper with a code, a message type, a typed data payload and
 * a user id. MessageList is the conversation entry that a list adapter shows. Entries sort newest
 * first by createtime, and all of them report the same view type.
 */
package com.example.ymt.im;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ImResponeBean<T> {

    private String code;
    private String msgtype;
    private T data;
    private String user_id;

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Conversation row; MultiItemEntity lets it feed a multi-type adapter, and Comparable lets a
     * list of rows be sorted.
     */
    public static class MessageList implements MultiItemEntity, Comparable<MessageList> {
        String id;
        String user_id;
        String session_type;
        String session_user_id;
        String avatar;
        String nickname;
        String last_message;
        String msg_type;
        String online;
        /**
         * Compared numerically in compareTo, so its unit only has to be the same across entries.
         */
        long createtime;
        String is_empty_avatar;
        String deletetime;
        String session_user;
        String deleteuser;

        String last_time;

        public String getLast_time() {
            return last_time;
        }

        public void setLast_time(String last_time) {
            this.last_time = last_time;
        }

        /**
         * Has a setter, unlike most fields here, so the count can be changed after parsing.
         */
        int unread_msg_count;

        public int getUnread_msg_count() {
            return unread_msg_count;
        }

        public void setUnread_msg_count(int unread_msg_count) {
            this.unread_msg_count = unread_msg_count;
        }

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getSession_type() {
            return session_type;
        }

        public String getSession_user_id() {
            return session_user_id;
        }

        public String getSession_user() {
            return session_user;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLast_message() {
            return last_message;
        }

        public String getMsg_type() {
            return msg_type;
        }

        public String getOnline() {
            return online;
        }


        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        @Override
        public int compareTo(MessageList o) {
            // Subtracts this entry's time from the other's, giving descending order: this at 100
            // and o at 200 yield 100, so this entry sorts after the newer one.
            return (int) (o.getCreatetime() - this.getCreatetime());
        }

        @Override
        public int getItemType() {
            // Always 0, so every entry maps to the same view type.
            return 0;
        }
    }
}
