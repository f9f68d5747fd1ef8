/*
 * Builds outgoing chat requests as a two-string header, c and a, plus an optional typed payload;
 * the service serializes its ping request with GsonUtils. The nested classes are the payload
 * shapes, and each extends SendContentBean so it fits the type bound.
 */
package com.example.ymt.im;

public class ImRequestBean<T extends SendContentBean> {

    // c and a are serialized as the JSON keys of the request, e.g. c: Message, a: ping
    private String c;
    private String a;
    private T data;


    /**
     * Leaves data null, as for the heartbeat ping built from only "Message" and "ping".
     */
    public ImRequestBean(String type, String action) {
        this.c = type;
        this.a = action;
    }

    public ImRequestBean(String type, String action, T data) {
        this.c = type;
        this.a = action;
        this.data = data;
    }

    public static class normalMsg extends SendContentBean {
        String message, msg_type, session_id;

        public normalMsg(String message, String msg_type, String session_id) {
            this.message = message;
            this.msg_type = msg_type;
            this.session_id = session_id;
        }
    }

    public static class addSession extends SendContentBean {
        String user_id;

        public addSession(String user_id) {
            this.user_id = user_id;
        }
    }

    public static class fechChat extends SendContentBean {

        String session_id, page;

        public fechChat(String session_id, String page) {
            this.session_id = session_id;
            this.page = page;
        }
    }

    /**
     * Unlike its siblings this class is not static, so creating one needs an enclosing
     * ImRequestBean instance.
     */
    public class addChat extends SendContentBean {
        String user_id;

        public addChat(String user_id) {
            // "0" becomes "1||service_user"; any other id, e.g. "42", becomes "42||user".
            this.user_id = "0".equals(user_id) ? "1||service_user" : user_id + "||user";
        }
    }

    public static class HouseChat extends SendContentBean {
        String session_id, message, msg_type;

        public HouseChat(String session_id, String message, String msg_type) {
            this.session_id = session_id;
            this.message = message;
            this.msg_type = msg_type;
        }
    }


}
