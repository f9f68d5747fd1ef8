/*
 * A frame nests three levels. The top object holds session_info, a list of time groups and the
 * paging marker. Each RecordDetails group holds its datetime and its messages. A message may carry
 * a ChatHouseInfo card. Every value, ids and prices included, is kept as a string, and the nested
 * classes are static, so each can be built without an outer instance.
 */
package com.example.ymt.im;

import java.util.List;

/**
 * Payload of a "chat_record" socket frame: the session, one page of records grouped by time, and
 * next_page ("done" when there is nothing more to load).
 */
public class ImResponeList {

    private SessionInfo session_info;
    /**
     * Null when the frame has no chat_record key. A caller walking groups and then messages must
     * check both the group list and each group's data list.
     */
    private List<RecordDetails> chat_record;
    /**
     * Kept as a string because it holds either a page value or the literal "done". Compare it with
     * equals, not ==.
     */
    private String next_page;

    public SessionInfo getSession_info() {
        return session_info;
    }

    public void setSession_info(SessionInfo session_info) {
        this.session_info = session_info;
    }

    public List<RecordDetails> getChat_record() {
        return chat_record;
    }

    public void setChat_record(List<RecordDetails> chat_record) {
        this.chat_record = chat_record;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }

    /**
     * The session the records belong to; avatar is the other party's.
     */
    public static class SessionInfo {
        /**
         * The session id as a string. It is the same value that ImSendMessage.id carries for a
         * message of this session.
         */
        private String id;
        private String avatar;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * One time group: the shown datetime and the messages sent around it.
     */
    public static class RecordDetails {
        /**
         * Header text for the group, kept as sent and never parsed into a time, so ordering groups
         * by it needs a separate parse.
         */
        private String datetime;
        /**
         * The messages of this group in the order the frame lists them; null when the group has no
         * data key.
         */
        private List<RecordDetailsData> data;

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public List<RecordDetailsData> getData() {
            return data;
        }

        public void setData(List<RecordDetailsData> data) {
            this.data = data;
        }
    }

    /**
     * One message of a time group. sender is "me" for the current user's own messages.
     */
    public static class RecordDetailsData {
        private String id;
        /**
         * Only the exact value "me" marks the current user's message; any other value belongs to
         * the other party.
         */
        private String sender;
        private String message;
        /**
         * A string code, so compare with "3", not with a number. Only "3" fills house.
         */
        private String msg_type;
        /**
         * Null unless msg_type is "3", so read the card only after checking the type or this
         * value.
         */
        private ChatHouseInfo house;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSender() {
            return sender;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getMsg_type() {
            return msg_type;
        }

        public void setMsg_type(String msg_type) {
            this.msg_type = msg_type;
        }

        public ChatHouseInfo getHouse() {
            return house;
        }

        public void setHouse(ChatHouseInfo house) {
            this.house = house;
        }
    }

    /**
     * House card carried by a msg_type "3" message.
     */
    public static class ChatHouseInfo {
        private String id;
        private String name;
        private String region;
        private String street;
        /**
         * The space bounds and prices arrive as strings. Parse them before any comparison or
         * arithmetic, since comparing them as text orders "90" after "120".
         */
        private String min_space;
        private String max_space;
        private String min_total_price;
        private String first_price_msg;
        private String image_text;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getMin_space() {
            return min_space;
        }

        public void setMin_space(String min_space) {
            this.min_space = min_space;
        }

        public String getMax_space() {
            return max_space;
        }

        public void setMax_space(String max_space) {
            this.max_space = max_space;
        }

        public String getMin_total_price() {
            return min_total_price;
        }

        public void setMin_total_price(String min_total_price) {
            this.min_total_price = min_total_price;
        }

        public String getFirst_price_msg() {
            return first_price_msg;
        }

        public void setFirst_price_msg(String first_price_msg) {
            this.first_price_msg = first_price_msg;
        }

        public String getImage_text() {
            return image_text;
        }

        public void setImage_text(String image_text) {
            this.image_text = image_text;
        }
    }
}
