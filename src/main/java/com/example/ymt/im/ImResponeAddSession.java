package com.example.ymt.im;

/**
 * Payload of an "add_session" socket frame: the session that was created and the other party's
 * nickname.
 */
public class ImResponeAddSession {

    private String id;
    private String nickname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
