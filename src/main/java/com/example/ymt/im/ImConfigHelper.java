/*
 * Keeps the chat server settings in one lazily created, shared instance and builds the WebSocket
 * address from them. All four setters must run before getSocketUri, which reads every field.
 */
package com.example.ymt.im;

import java.net.URI;

public class ImConfigHelper {
    static ImConfigHelper instance;
    private String fastchat_token, fastchat_tourists_token, websocket_port, wss_switch;

    public static ImConfigHelper getInstance() {
        // Later calls return the same object, so values set anywhere are seen everywhere.
        if (instance == null) {
            instance = new ImConfigHelper();
        }

        return instance;
    }
    public URI getSocketUri() {
        // Only "0" selects ws; any other value selects wss, and a null value throws.
        String scheme = wss_switch.equals("0") ? "ws://" : "wss://";
        return URI.create(scheme + URI.create(System.getProperty("ymt.server", "https://chat.example")).getHost() + ":" + websocket_port + "?modulename=" + "api" + "&token=" + fastchat_token + "&fastchat_user=" + fastchat_tourists_token);
    }

    public String getWss_switch() {
        return wss_switch;
    }

    public void setWss_switch(String wss_switch) {
        this.wss_switch = wss_switch;
    }

    public String getWebsocket_port() {
        return websocket_port;
    }

    public void setWebsocket_port(String websocket_port) {
        this.websocket_port = websocket_port;
    }

    public String getFastchat_token() {
        return fastchat_token;
    }

    public void setFastchat_token(String fastchat_token) {
        this.fastchat_token = fastchat_token;
    }

    public String getFastchat_tourists_token() {
        return fastchat_tourists_token;
    }

    public void setFastchat_tourists_token(String fastchat_tourists_token) {
        this.fastchat_tourists_token = fastchat_tourists_token;
    }


}
