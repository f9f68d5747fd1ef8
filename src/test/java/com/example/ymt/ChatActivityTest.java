/*
 * Drives the app's chat screens under Robolectric against a running chat server, with the other
 * side of each conversation played by Party, a plain WebSocket client that reads every frame it
 * gets into a queue. Each test signs a user in and starts MainActivity so the app's chat socket
 * comes online. It then opens ChatActivity from the session list, a consultant's profile or
 * startAction. It checks the history list against what the broker receives or says. Real service
 * binding is switched on before each test, and after it the broker is closed and every server
 * connection dropped.
 */
package com.example.ymt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.example.ymt.adapter.MessageListAdapter;
import com.example.ymt.consultant.ConsultantDetailsActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stub.backend.Backend;

/** Chat with a consultant or customer service through the chat server. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest extends AppTest {

    /**
     * The other participant of the current test, or null in tests that open none; hangUp closes
     * it.
     */
    private Party broker;

    /**
     * Runs before any activity is built, because MainActivity binds the chat service while it is
     * being set up.
     */
    @Before
    public void bindRealServices() {
        // Android creates the bound YmtChatService; Robolectric does so only when asked.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @After
    public void hangUp() {
        // The house-card and refused-chat tests never connect a broker, so the field can still be
        // null here.
        if (broker != null) {
            broker.close();
        }
        // The app's socket outlives the test's activities: close it on the server's side.
        TestBackend.get().chat.disconnectAll();
        // The property is JVM-wide, so it is cleared to keep it from carrying over into later
        // tests.
        System.clearProperty("robolectric.bindRealServices");
    }

    @Test
    public void userAndBrokerExchangeMessagesThroughTheChatServer() throws Exception {
        Taps.signIn(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 3 of the tab layout's first child is the tab whose page holds R.id.message_list.
        Taps.tapTab(main.findViewById(R.id.tl), 3);
        RecyclerView sessions = main.findViewById(R.id.message_list);
        // The sessions load asynchronously, so the row for 李娜 must be there before its adapter
        // position is looked up.
        waitFor(() -> shows(sessions, "李娜"));
        // User 2 plays the broker of that session and receives whatever user 1 sends in it.
        broker = Party.connect(2);

        // findViewHolderForAdapterPosition returns a holder here only because shows already found
        // the row laid out.
        sessions.findViewHolderForAdapterPosition(rowOf(sessions, "李娜")).itemView.performClick();
        ChatActivity chat = follow(main, ChatActivity.class);
        View history = chat.findViewById(R.id.recycler_chat);
        // The session's earlier history has to be loaded before typing, so the new message is
        // checked against a settled list.
        waitFor(() -> shows(history, "江景三房") && shows(history, "1152万起"));

        ((EditText) chat.findViewById(R.id.chat_input)).setText("周六上午可以看房吗？");
        chat.findViewById(R.id.btn_send).performClick();
        waitFor(() -> shows(history, "周六上午可以看房吗？"));
        // Frames of other types queued before it are dropped, and its data carries the text, the
        // sender's nickname and an id.
        JsonObject heard = broker.next("new_message").getAsJsonObject("data");
        assertEquals("周六上午可以看房吗？", heard.get("message").getAsString());
        assertEquals("陈晓明", heard.get("nickname").getAsString());

        // The id from the received data is passed as the session id, so the reply goes into the
        // session the user is viewing.
        broker.say(heard.get("id").getAsInt(), "可以，周六10点售楼处见");
        // This text can only come from the broker's frame, pushed to the app over its own socket.
        waitFor(() -> shows(history, "周六10点售楼处见"));
    }

    @Test
    public void fromAConsultantsProfileTheChatOpensASessionAndSendsPhrasesEmojiAndPictures() throws Exception {
        // MainActivity is started only so the app's chat socket connects, which the server then
        // reports as "user:8" online.
        Taps.signIn(8);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> TestBackend.get().chat.isOnline("user:8"));
        // The broker is user 3, the consultant whose profile (extra id 3) is opened next.
        broker = Party.connect(3);
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), ConsultantDetailsActivity.class).putExtra("id", 3);
        ConsultantDetailsActivity details = Robolectric.buildActivity(ConsultantDetailsActivity.class, profile).setup().get();
        waitFor(() -> shows(details.getWindow().getDecorView(), "王磊"));

        details.findViewById(R.id.btChatBroker).performClick();
        ChatActivity chat = follow(details, ChatActivity.class);
        // The chat title shows the consultant's name once the session opened from the profile is
        // set up.
        waitFor(() -> shows(chat.getWindow().getDecorView(), "王磊"));
        View history = chat.findViewById(R.id.recycler_chat);
        RecyclerView words = chat.findViewById(R.id.recycler_common_word);

        // The phrase button does nothing until the common words have come; the user taps it again.
        waitFor(() -> {
            // Each round that misses taps the phrase button again, so the list opens in the first
            // round after the words have loaded.
            if (shows(words, "可以帮我预约周末看房吗？")) {
                return true;
            }
            chat.findViewById(R.id.chat_phrase).performClick();
            return false;
        });
        // tapText climbs from the exact-text view to its nearest clickable parent, so the phrase's
        // row takes the tap.
        Taps.tapText(words, "可以帮我预约周末看房吗？");
        waitFor(() -> shows(history, "可以帮我预约周末看房吗？"));
        // The same phrase arriving at the broker shows that the tap sent it rather than only
        // filling the input.
        assertEquals("可以帮我预约周末看房吗？", broker.next("new_message").getAsJsonObject("data").get("message").getAsString());

        chat.findViewById(R.id.chat_face).performClick();
        // The face grid is inflated inside the same recycler_common_word area, so the wait needs
        // both the grid and a first laid-out cell.
        waitFor(() -> words.findViewById(R.id.common_face_gridview) != null
                && ((RecyclerView) words.findViewById(R.id.common_face_gridview)).getChildCount() > 0);
        ((RecyclerView) words.findViewById(R.id.common_face_gridview)).getChildAt(0).performClick();
        EditText input = chat.findViewById(R.id.chat_input);
        // A face is inserted into the input as its text code and not sent.
        assertEquals("[微笑]", input.getText().toString());

        input.setText("");
        chat.findViewById(R.id.chat_image).performClick();
        // The image button starts a picker; the test never runs it and answers its intent with
        // receiveResult instead.
        Intent gallery = shadowOf(chat).getNextStartedActivity();
        assertNotNull(gallery);
        // The file is given a non-empty body so the upload accepts it; the refused-chat test sends
        // an empty file to get the failure.
        File picture = File.createTempFile("room", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(Backend.class.getName().getBytes(StandardCharsets.UTF_8));
        }
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picture.getPath());
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        JsonObject sent = broker.next("new_message").getAsJsonObject("data");
        // A picture goes out as msg_type "2", with the uploaded file's address under the backend's
        // /uploads/ path as its message.
        assertEquals("2", sent.get("msg_type").getAsString());
        assertTrue(sent.get("message").getAsString().startsWith(TestBackend.get().url() + "/uploads/"));
        // The list may have moved since the picture went in (a short list loads older pages): the
        // user scrolls to the newest message.
        waitFor(() -> {
            ((RecyclerView) history).scrollToPosition(0);
            // Scrolling to position 0 before each look brings the newest message into view, where
            // the image bubble must be visible.
            return Taps.shown(history, R.id.adapter_chat_rimage) != null;
        });
    }

    @Test
    public void openedFromAHouseTheNewSessionStartsWithTheHouseCard() {
        Taps.signIn(7);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> TestBackend.get().chat.isOnline("user:7"));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Called with "4" and "6" and the other arguments null; the new session's history must
        // show 静安华庭.
        ChatActivity.startAction(from, null, "4", null, "6");
        ChatActivity chat = follow(from, ChatActivity.class);
        waitFor(() -> shows(chat.findViewById(R.id.recycler_chat), "静安华庭"));
        // The house must show as a visible R.id.right_house card, not just as its name somewhere
        // in the list.
        assertNotNull(Taps.shown(chat.findViewById(R.id.recycler_chat), R.id.right_house));
    }

    @Test
    public void aChatTheServerRefusesSendsNothingAndAChatWithNobodyDoesNotOpen() throws Exception {
        Taps.signIn(1);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> TestBackend.get().chat.isOnline("user:1"));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        // With every argument null the app only shows a toast, so nothing is pending on from
        // afterwards.
        ChatActivity.startAction(from, null, null, null);
        assertEquals("会话创建失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(from).getNextStartedActivity());

        // The stored message count before the attempts; the same count at the end proves nothing
        // was saved.
        int before = TestBackend.get().chat.data.getAsJsonArray("messages").size();
        // With "99" the activity does open, but its session has no id, which the toast after the
        // phrase tap shows.
        ChatActivity.startAction(from, null, "99", null);
        ChatActivity chat = follow(from, ChatActivity.class);
        chat.findViewById(R.id.chat_phrase).performClick();
        RecyclerView words = chat.findViewById(R.id.recycler_common_word);
        waitFor(() -> shows(words, "您好，请问这个楼盘还有房源吗？"));
        Taps.tapText(words, "您好，请问这个楼盘还有房源吗？");
        assertEquals("sessionId为空", ShadowToast.getTextOfLatestToast());
        // Unchanged count: the refused phrase never reached the server's messages.
        assertEquals(before, TestBackend.get().chat.data.getAsJsonArray("messages").size());

        // The upload refuses an empty picture, and the chat says so.
        chat.findViewById(R.id.chat_image).performClick();
        LocalMedia empty = new LocalMedia();
        // createTempFile leaves the file with zero bytes, which the upload refuses.
        empty.setCompressPath(File.createTempFile("empty", ".png").getPath());
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(empty))));
        // waitForToast polls because the failure comes back from the upload asynchronously.
        Taps.waitForToast("图片发送失败");
    }

    @Test
    public void aMessageSentWhileTheUserIsAwayWaitsInTheSessionListAsUnread() throws Exception {
        // The broker writes into session 1 before user 1 signs in or starts anything, so the
        // message can only reach the list as stored data.
        broker = Party.connect(2);
        broker.say(1, "新开盘有特价房源");
        Taps.signIn(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView sessions = main.findViewById(R.id.message_list);
        waitFor(() -> shows(sessions, "新开盘有特价房源"));
        MessageListAdapter rows = (MessageListAdapter) sessions.getAdapter();
        // ">= 1" allows for unread messages the session already had in the data.
        assertTrue(rows.getItem(rowOf(sessions, "李娜")).getUnread_msg_count() >= 1);
    }

    // ---- helpers ----

    private static int rowOf(RecyclerView sessions, String nickname) {
        // Searches adapter positions, not laid-out children, for a matching nickname; an
        // AssertionError makes a missing session fail the test.
        MessageListAdapter rows = (MessageListAdapter) sessions.getAdapter();
        for (int i = 0; i < rows.getItemCount(); i++) {
            if (nickname.equals(rows.getItem(i).getNickname())) {
                return i;
            }
        }
        throw new AssertionError("no session with " + nickname);
    }

    /** The other party: a plain WebSocket client with a chat token from initialize, as any client gets one. */
    static final class Party extends WebSocketClient {

        /**
         * onMessage adds from the WebSocket client's thread while next polls from the test thread;
         * LinkedBlockingQueue lets both do so concurrently.
         */
        private final BlockingQueue<JsonObject> frames = new LinkedBlockingQueue<>();

        private Party(URI uri) {
            super(uri);
        }

        /**
         * Signs user userId in over HTTP with a login token, takes websocket_port and
         * fastchat_token from the initialize answer, opens the socket and waits for the server's
         * config frame.
         */
        static Party connect(int userId) throws Exception {
            Backend b = TestBackend.get();
            HttpRequest initialize = HttpRequest.newBuilder(URI.create(b.url() + "/addons/fastchat/index/initialize?modulename=api"))
                    .header("token", b.login(userId)).build();
            JsonObject init = JsonParser.parseString(HttpClient.newHttpClient().send(initialize, HttpResponse.BodyHandlers.ofString()).body())
                    .getAsJsonObject().getAsJsonObject("data");
            // The host is the loopback address; only the port and the token come from the
            // initialize answer.
            Party p = new Party(URI.create("ws://127.0.0.1:" + init.get("websocket_port").getAsString() + "?modulename=api&token="
                    + init.getAsJsonObject("token_list").get("fastchat_token").getAsString()));
            // connectBlocking returns false when the handshake does not finish within 10 seconds,
            // which fails the test here.
            assertTrue(p.connectBlocking(10, TimeUnit.SECONDS));
            // The config frame is consumed so that later next calls start after it.
            p.next("config");
            return p;
        }

        /** The next frame of that type (others are dropped), with the app's main looper running. */
        JsonObject next(String msgtype) {
            // A one-element array lets the lambda hand back the frame, since it can only read
            // effectively final locals.
            JsonObject[] found = new JsonObject[1];
            waitFor(() -> {
                // Each waitFor round polls queued frames until one of the wanted type turns up,
                // discarding frames of other types.
                for (JsonObject f = frames.poll(); f != null && found[0] == null; f = frames.poll()) {
                    if (msgtype.equals(f.get("msgtype").getAsString())) {
                        found[0] = f;
                    }
                }
                return found[0] != null;
            });
            return found[0];
        }

        /**
         * Sends a text message (msg_type "1") into the session and returns only after the server
         * has answered with a send_message frame.
         */
        void say(int sessionId, String text) {
            JsonObject data = new JsonObject();
            data.addProperty("session_id", sessionId);
            data.addProperty("message", text);
            data.addProperty("msg_type", "1");
            JsonObject frame = new JsonObject();
            frame.addProperty("c", "Message");
            frame.addProperty("a", "send_message");
            frame.add("data", data);
            send(frame.toString());
            next("send_message");
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            // Every text frame is parsed as a JSON object and queued; next does the filtering by
            // msgtype.
            frames.add(JsonParser.parseString(message).getAsJsonObject());
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }
}
