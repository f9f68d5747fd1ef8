/*
 * Runs the chat connection as an Android service that owns one WebSocket client. Every text frame
 * it receives goes to the app as a local broadcast, and bound components send raw strings through
 * IMBinder. Every 5 seconds a Handler check creates the client if absent, reconnects it if closed,
 * or sends a ping if open. onCreate builds the client and starts the loop, onOpen restarts the
 * loop, and onDestroy stops it before closing the socket.
 */
package com.example.ymt.im;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.GsonUtils;
import com.example.ymt.util.LogcatUtils;

import org.java_websocket.handshake.ServerHandshake;

public class YmtChatService extends Service {
    /**
     * Action and extra key share one string; receivers filter on the first and read the message
     * text under the second.
     */
    public final static String MSG_BROADCAST_ACTION = "com.example.ymt.im.msg";
    public final static String EXTRA_MSG_BROADCAST = "com.example.ymt.im.msg";


    WebSocketClient client;
    IMBinder binder = new IMBinder();
    /**
     * The no-argument Handler posts to the looper of the thread that builds the service, so the
     * runnable runs there.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (client == null) {
                initSocketClient();
            } else {
                if (client.isClosed()) {
                    // Keeps a final reference so the background thread reconnects this exact
                    // client even if the field changes.
                    final WebSocketClient closedClient = client;
                    // The reconnect attempt blocks, so it runs on its own thread instead of this Handler's.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                closedClient.reconnectBlocking();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                } else if (client.isOpen()) {
                    //发送心跳
                    client.send(GsonUtils.toJson(new ImRequestBean("Message", "ping")));
                    Log.d("imScoket", "发送心跳包");
                }

            }
            // Reposts itself after every branch, so the check repeats every 5000 ms until
            // removeCallbacks cancels it; a socket that is still connecting or closing is skipped
            // this round.
            handler.postDelayed(this, 5000);
        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        Log.d("imScoket", "onBind");
        return binder;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("imScoket", "onCreate");
        // Setup exceptions are only printed, so service creation still completes, with no heartbeat.
        try {
            initSocketClient();
            sendHeartBeat();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initSocketClient() {
        client = new WebSocketClient(ImConfigHelper.getInstance().getSocketUri()) {
            @Override
            public void onMessage(String message) {
                super.onMessage(message);
                LogcatUtils.d("onMessage--------------" + message);
                Intent intent = new Intent();
                intent.setAction(MSG_BROADCAST_ACTION);
                intent.putExtra(EXTRA_MSG_BROADCAST, message);
                // LocalBroadcastManager keeps the broadcast inside this app's process; the raw
                // JSON string is passed on unparsed.
                LocalBroadcastManager.getInstance(YmtChatService.this.getApplicationContext()).sendBroadcast(intent);
            }

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                super.onOpen(handshakedata);
                Log.d("imScoket", "socket连接成功");
                //连接成功后开始定时发送心跳
                sendHeartBeat();
            }

            @Override
            public boolean reconnectBlocking() throws InterruptedException {
                return super.reconnectBlocking();
            }
        };
        connectSocket();
    }

    private void sendHeartBeat() {
        // Removing first leaves at most one pending run, so the calls from onCreate and from each
        // onOpen do not stack loops.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 5000);
    }

    private void connectSocket() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // Runs on a new thread because connectBlocking waits for the handshake; an
                    // interrupt is only printed.
                    client.connectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();


    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("imScoket", "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d("imScoket", "onUnbind");

        return super.onUnbind(intent);


    }


    @Override
    public void onDestroy() {
        // Cancelling the loop first keeps it from reconnecting the client that is being closed.
        handler.removeCallbacks(runnable);
        if (client != null) {
            client.close();
        }
        super.onDestroy();
    }

    public class IMBinder extends Binder {
        public void onSendMsg(String message) {
            // Strings sent while the socket is not open are dropped, and the caller gets no error.
            if (client != null && client.isOpen()) {
                client.send(message);
            }
        }


        public void onSendImg() {

        }

        public void onSendUrl() {

        }
    }
}
