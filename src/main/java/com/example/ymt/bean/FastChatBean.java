/*
 * A read-only holder for chat connection settings: a chat name, port and switch strings, a nested
 * token pair and nested user details. This class declares no setters, so only reflection or the
 * class itself can assign these values, and every getter returns the stored value unchanged.
 */
package com.example.ymt.bean;

public class FastChatBean {
    public String getChat_name() {
        return chat_name;
    }

    private String chat_name ;
    /**
     * This is an inner, non-static class, so each instance is tied to an enclosing FastChatBean.
     * It carries two token strings, each read through its own getter.
     */
    public class TokenList{
        String fastchat_token;
        String fastchat_tourists_token;

        public String getFastchat_tourists_token() {
            return fastchat_tourists_token;
        }

        public String getFastchat_token() {
            return fastchat_token;
        }
    }

    /**
     * The switch value is returned as a raw String, so callers decide how to interpret it.
     */
    public String getWss_switch() {
        return wss_switch;
    }

    /**
     * The port is a String and needs parsing before it can be used as a number.
     */
    public String getWebsocket_port() {
        return websocket_port;
    }

    private String send_message_key ;
    private String  session_type ;
    private String  websocket_port ;
    private String user_to_admin ;
    private String new_user_tip ;
    private String anonymous_to_user ;
    private String anonymous_to_admin ;
    private String wss_switch ;
    private String ecs_exit ;
    private TokenList token_list;

    public ImUserInfo getUser_info() {
        return user_info;
    }

    private ImUserInfo user_info;

    public TokenList getToken_list() {
        return token_list;
    }

    /**
     * This class is package-private and non-static, so code outside this package cannot name the
     * type that getUser_info returns.
     */
    class ImUserInfo{
      String  id ;               //用户id
    String  username ;         //用户username
    String  nickname ;         //用户nickname
    String  mobile ;         //用户mobile
    String  avatar ;         //用户avatar
    String  openid ;         //用户openid
    String  unionid ;        //用户unionid
    String  group_id ;      //用户group_id


        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }
    }

}
