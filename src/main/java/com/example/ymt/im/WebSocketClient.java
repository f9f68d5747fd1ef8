/*
 * Extends the Java-WebSocket client so that each callback just logs under the tag imScoket. The
 * chat service subclasses it again to forward messages and restart the heartbeat. The two blocking
 * overrides only delegate to the library.
 */
package com.example.ymt.im;

import android.util.Log;

import java.net.URI;

import org.java_websocket.handshake.ServerHandshake;

public class WebSocketClient extends org.java_websocket.client.WebSocketClient {


    /**
     * Only stores the address; nothing connects until connect or connectBlocking runs.
     */
    public WebSocketClient(URI serverUri) {
        super(serverUri);
    }

    /**
     * 连接成功回调函数
     *
     * @param handshakedata 服务端的握手数据
     */
    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Log.d("imScoket", "onOpen");
    }

    /**
     * 接受服务器消息
     *
     * @param message 接收到的消息
     */
    @Override
    public void onMessage(String message) {
        Log.d("imScoket", "onMessage");
    }

    /**
     * 断开连接回调函数
     *
     * @param code
     * @param reason 断开原因
     * @param remote
     */
    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.d("imScoket", "onClose");
    }

    /**
     * 连接异常
     *
     * @param ex 抛出的异常
     */
    @Override
    public void onError(Exception ex) {
        Log.d("imScoket", "onError");
    }

    /**
     * Waits on the calling thread until the handshake ends and returns whether the socket opened,
     * so callers run it off the main thread.
     */
    @Override
    public boolean connectBlocking() throws InterruptedException {
        return super.connectBlocking();
    }


    @Override
    public boolean reconnectBlocking() throws InterruptedException {
        return super.reconnectBlocking();
    }
}
