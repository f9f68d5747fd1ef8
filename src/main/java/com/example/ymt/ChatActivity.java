/*
 * Runs a one-to-one chat screen over a socket service bound with bindService, using a presenter
 * that receives this activity as its view. Outgoing requests are JSON built from ImRequestBean and
 * sent through the service binder. Incoming socket text arrives as a local broadcast and is handed
 * to the presenter, and replies come back through the resultXxx view callbacks. When no session id
 * was passed in, the screen first requests a session on connect and only loads history once
 * resultAddSession stores the new id. The session id, page counter and the shared adapter list tie
 * these callbacks together.
 */
package com.example.ymt;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.ymt.adapter.ChatAdapter;
import com.example.ymt.adapter.ChatWordAdapter;
import com.example.ymt.base.BaseActivity;
import com.example.ymt.bean.ChatExpression;
import com.example.ymt.bean.ChatMsg;
import com.example.ymt.bean.CommonWords;
import com.example.ymt.detail.HouseDetailsActivity;
import com.example.ymt.im.ImRequestBean;
import com.example.ymt.im.ImResponeAddSession;
import com.example.ymt.im.ImResponeBean;
import com.example.ymt.im.ImResponeList;
import com.example.ymt.im.ImSendMessage;
import com.example.ymt.im.YmtChatService;
import com.example.ymt.util.GlobalTools;
import com.example.ymt.util.LoginFilter;
import com.example.ymt.util.PhotoSelectHelper;
import com.example.ymt.util.ToastUtils;
import com.example.ymt.util.UserUtils;
import com.example.ymt.weight.YmtAdapterLoadMoreView;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;

import java.util.ArrayList;
import java.util.List;

import server.ServiceApi;
import server.contract.ChatContract;
import server.presenter.ChatPresenter;

public class ChatActivity extends BaseActivity implements ChatContract.View {

    @BindView(R.id.recycler_chat)
    RecyclerView mChatRecyclerView;
    @BindView(R.id.chat_phrase)
    TextView mPhrase;
    @BindView(R.id.recycler_common_word)
    RecyclerView mCommonWordRecycler;
    @BindView(R.id.chat_face)
    ImageView mFace;
    @BindView(R.id.chat_image)
    ImageView mImageView;
    @BindView(R.id.btn_send)
    TextView mSend;
    @BindView(R.id.chat_input)
    EditText mEditView;
    @BindView(R.id.mClParent)
    View mClParent;
    /**
     * Empty until the caller passes one or resultAddSession stores the id returned by the server;
     * every send and history request checks or uses it.
     */
    private String sessionId;
    private String userId;
    private List<CommonWords> commonWords;
    private List<ChatExpression> Expressions;

    /**
     * Forwards socket messages to the presenter; kept so onDestroy can unregister the same
     * instance.
     */
    private BroadcastReceiver receiver;

    /**
     * Backing list of the chat adapter; index 0 is the newest message because the chat list uses a
     * reversed layout.
     */
    private List<ChatMsg> mList;
    private ChatAdapter adapter;
    List<CommonWords> mCommonWordList;
    ChatWordAdapter commonWordAdapter;
    private String userName = "";
    private String houseId;

    /**
     * The screen opens only when LoginFilter.filter lets it through. At least one of userId or
     * sessionId is required, otherwise a toast is shown and nothing starts. A houseId of "0" or
     * empty is treated as no house and is not put in the intent, so resultAddSession sends no
     * house card.
     */
    public static void startAction(Context context, String userName, String userId, String sessionId, String houseId) {
        if (LoginFilter.filter(context)) {
            if (StringUtils.isEmpty(userId) && StringUtils.isEmpty(sessionId)) {
                ToastUtils.showToast(context, "会话创建失败");
                return;
            }
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("session_id", sessionId);
            intent.putExtra("user_name", userName);
            intent.putExtra("user_id", userId);
            if (!TextUtils.isEmpty(houseId) && !"0".equals(houseId)) {
                intent.putExtra("house_id", houseId);
            }
            context.startActivity(intent);
        }
    }

    public static void startAction(Context context, String userName, String userId, String sessionId) {
        if (LoginFilter.filter(context)) {
            startAction(context, userName, userId, sessionId, null);
        }
    }

    ChatPresenter mPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .applySystemFits(true)
                .init();
    }

    /**
     * History page last requested; starts at 1 for the first chat_record request and is raised by
     * onLoadMore.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId = getIntent().getStringExtra("session_id");
        userId = getIntent().getStringExtra("user_id");
        userName = getIntent().getStringExtra("user_name");
        houseId = getIntent().getStringExtra("house_id");
        setActivityTitle(userName);
        connectChatService();
        mPresenter = new ChatPresenter(this, this);
        mPresenter.subscribe();
        // The string extra under the broadcast action name is the raw socket message; the
        // presenter decides which result callback it becomes.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String msg = intent.getStringExtra("com.example.ymt.im.msg");
                mPresenter.handlerAction(msg);
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.example.ymt.im.msg");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
        mList = new ArrayList<>();
        mCommonWordList = new ArrayList<>();
        commonWordAdapter = new ChatWordAdapter(mCommonWordList);

        mCommonWordRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mCommonWordRecycler.setAdapter(commonWordAdapter);

        adapter = new ChatAdapter(mList);
        // reverseLayout true puts index 0 at the bottom, so new messages are inserted at 0 and
        // older history is appended at the end, which shows above them.
        mChatRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, true));
        mChatRecyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setLoadMoreView(new YmtAdapterLoadMoreView());
        // Load-more fires when the list reaches its end, which with the reversed layout is the
        // top, so scrolling up pulls older pages.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> onLoadMore());
        mEditView.addTextChangedListener(textWatcher);
        // Treats a large gap between the root view height and the visible frame bottom as an open
        // keyboard. For example a 2000 px root with a visible bottom of 1200 gives 800, which is
        // over 250, so the phrase or face panel is hidden to make room.
        mBaseActivityRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();

                mBaseActivityRoot.getWindowVisibleDisplayFrame(r);
                int screenHeight = mBaseActivityRoot.getRootView().getHeight();

                int heightDifference = screenHeight - r.bottom;

                //键盘弹起时隐藏常用语列表
                if (heightDifference > 250) {
                    mCommonWordRecycler.setVisibility(View.GONE);
                }

            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Message type "3" is a house card (the same type resultAddSession sends); only
                // these items react to taps, opening the house detail page with the card's id
                // parsed as an integer.
                if (mList.get(position).getMsg_type().equals("3")) {
                    HouseDetailsActivity.start(ChatActivity.this, Integer.valueOf(mList.get(position).getHouse().getId()));

                }
            }
        });
        commonWordAdapter.setOnFaceItemCliclListener(new ChatWordAdapter.OnFaceItemCliclListener() {
            @Override
            public void onFaceClick(ChatExpression expression) {
                // Inserts the expression's text at the cursor rather than appending, so the face
                // is placed where the user is typing.
                int index = mEditView.getSelectionStart();
                SpannableStringBuilder builder = new SpannableStringBuilder(expression.getText());
                mEditView.getText().insert(index, builder);
            }

            @Override
            public void onCommonWardClick(CommonWords words) {
                // Tapping a common phrase sends it straight away as a type "1" text message
                // instead of putting it in the input box, then closes the panel.
                if (StringUtils.isEmpty(sessionId)) {
                    ToastUtils.showLongToast(ChatActivity.this, "sessionId为空");
                    return;
                }
                //发送消息
                ImRequestBean.normalMsg msgBody = new ImRequestBean.normalMsg(words.getName(), "1", sessionId);
                ImRequestBean<ImRequestBean.normalMsg> data = new ImRequestBean<>("Message", "send_message", msgBody);
                binder.onSendMsg(GsonUtils.toJson(data));
                mCommonWordRecycler.setVisibility(View.GONE);
            }
        });

        // Runs after both adapters exist so that the phrase and expression lists the presenter
        // returns have somewhere to be used.
        mPresenter.initData();
        // Starting state matches an empty input: the image button shows and the send button is
        // hidden until afterTextChanged sees text.
        mSend.setVisibility(View.GONE);
        mImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Only afterTextChanged changes state; it swaps the send button and the image button depending
     * on whether the input is empty, including after send clears it.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.d("test", "s:" + charSequence.toString() +
                    "start:" + i + "count:" + i1 + "after:" + i2);
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.d("test", "s:" + charSequence.toString() +
                    "start:" + i + "before:" + i1 + "count:" + i2);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            Log.d("test", editable.toString());
            if (!StringUtils.isEmpty(editable.toString())) {
                mSend.setVisibility(View.VISIBLE);
                mImageView.setVisibility(View.GONE);
            } else {

                mSend.setVisibility(View.GONE);
                mImageView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * BIND_AUTO_CREATE starts the service if needed; requests can only go out after
     * onServiceConnected sets binder.
     */
    private void connectChatService() {
        Intent bindWSLIntent = new Intent(this, YmtChatService.class);
        bindService(bindWSLIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    YmtChatService.IMBinder binder;


    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.d("imScoket", "chatActivity绑定服务成功");
            binder = (YmtChatService.IMBinder) iBinder;
            // Without a session, an add_session request is sent first; its reply reaches
            // resultAddSession, which then asks for history. A userId of "0" is addressed as
            // "1||service_user", any other as "<userId>||user", for example "42||user".
            if (StringUtils.isEmpty(sessionId)) {
                //创建会话
                String sessionData;
                if (StringUtils.equals(userId, "0")) {
                    sessionData = "1||service_user";
                } else {
                    sessionData = userId + "||user";

                }
                ImRequestBean.addSession addSession = new ImRequestBean.addSession(sessionData);
                ImRequestBean<ImRequestBean.addSession> data = new ImRequestBean<>("Message", "add_session", addSession);
                binder.onSendMsg(GsonUtils.toJson(data));


            } else {
                // With a known session, history is requested at once, using page, which is still 1
                // here.
                ImRequestBean.fechChat body = new ImRequestBean.fechChat(sessionId, page + "");
                ImRequestBean<ImRequestBean.fechChat> data = new ImRequestBean<>("Message", "chat_record", body);
                binder.onSendMsg(GsonUtils.toJson(data));
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };


    @OnClick(R.id.chat_phrase)
    public void phrase(View v) {
        // Does nothing until resuleCommonWord has delivered a non-empty list.
        if (commonWords == null || commonWords.size() == 0) {
            return;
        }
        GlobalTools.hideSoftInput(this);
        mCommonWordRecycler.setVisibility(View.VISIBLE);
        // The adapter's own list is cleared and refilled because the same recycler also shows the
        // face panel built in sendFace.
        commonWordAdapter.getData().clear();
        commonWordAdapter.getData().addAll(commonWords);
        commonWordAdapter.notifyDataSetChanged();
    }

    public void onLoadMore() {
        if (StringUtils.isEmpty(sessionId)) {
            ToastUtils.showLongToast(this, "sessionId为空");
            return;
        }
        // The page is raised before the request, so the first load-more asks for page 2 after the
        // initial page 1.
        page++;
        ImRequestBean.fechChat body = new ImRequestBean.fechChat(sessionId, page + "");
        ImRequestBean<ImRequestBean.fechChat> data = new ImRequestBean<>("Message", "chat_record", body);
        binder.onSendMsg(GsonUtils.toJson(data));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the picture chooser started in sendImage are handled; the selected
        // files go to the presenter for upload, which reports back through resultUpload.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null) {
                mPresenter.uploadFile(selectList);
            }
        }
    }

    @Override
    public void resultCharRecord(ImResponeBean<ImResponeList> bean) {
        // Load-more is always completed or ended on the paths that reach the list, so the loading
        // footer does not stay spinning; replies for another session return early and leave it as
        // is.
        if (bean.getData() == null) {
            adapter.getLoadMoreModule().loadMoreComplete();
            return;
        }
        boolean isCurrentSession = bean.getData().getSession_info().getId().equals(sessionId);
        if (!isCurrentSession) {
            return;
        }

        // Records come as time groups, each holding a timestamp and its messages in the order
        // given by the server.
        List<ImResponeList.RecordDetails> chat_record = bean.getData().getChat_record();//拿到date集合-倒叙
        if (chat_record == null || chat_record.size() == 0) {
            adapter.getLoadMoreModule().loadMoreComplete();
            return;
        }
        //时间分割循环
        for (int i = chat_record.size() - 1; i >= 0; i--) {
            List<ImResponeList.RecordDetailsData> datas = chat_record.get(i).getData();//拿到每个时间两端数据
            ChatMsg showTime = new ChatMsg(3);
            showTime.setDatetime(chat_record.get(i).getDatetime());
            // A group with no messages still adds its time marker.
            if (datas == null || datas.size() == 0) {
                adapter.getData().add(showTime);
            } else {
                for (int j = datas.size() - 1; j >= 0; j--) {
                    ChatMsg mChatMsg;
                    // Sender "me" becomes a type 2 item (own, right side with the user's avatar);
                    // anything else becomes type 1 (other party, left side with the session
                    // avatar).
                    if ("me".equals(datas.get(j).getSender())) {
                        mChatMsg = new ChatMsg(2);//自己
                    } else {
                        mChatMsg = new ChatMsg(1);//别人
                    }
                    mChatMsg.setMessage(datas.get(j).getMessage());
                    mChatMsg.setMsg_type(datas.get(j).getMsg_type());
                    mChatMsg.setId(datas.get(j).getId());
                    mChatMsg.setLeft_avatar(bean.getData().getSession_info().getAvatar());
                    mChatMsg.setRight_avatar(UserUtils.getUserInfo().getUserinfo().getAvatar());
                    mChatMsg.setHouse(datas.get(j).getHouse());
                    adapter.getData().add(mChatMsg);
                }
                adapter.getData().add(showTime);
            }
        }
        adapter.notifyDataSetChanged();
        // A next_page of "done" marks the last page, so load-more stops; any other value allows
        // another onLoadMore.
        if ("done".equals(bean.getData().getNext_page())) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void resultSendMessage(ImResponeBean<ImSendMessage> bean) {
        if (bean == null) {
            return;
        }
        if (bean.getData() == null) {
            return;
        }
        // The reply carries the session id in its id field; echoes for other sessions are ignored.
        boolean isCurrentSession = sessionId != null && sessionId.equals(bean.getData().getId());

        if (isCurrentSession) {
            //如果是自己
            ImSendMessage data = bean.getData();
            // Own sent messages are added only when the server echoes them, not when send is
            // pressed, so a message shows in the list only after the echo for this session
            // arrives.
            ChatMsg msg = new ChatMsg(2);
            msg.setMsg_type(data.getMsg_type());
            msg.setMessage(data.getMessage());
            msg.setRight_avatar(UserUtils.getUserInfo().getUserinfo().getAvatar());
            msg.setHouse(data.getHouse());
            // Position 0 is the bottom of the reversed list; scrolling to it keeps the newest
            // message in view.
            adapter.getData().add(0, msg);
            adapter.notifyItemInserted(0);
            mChatRecyclerView.scrollToPosition(0);
        }

    }

    @Override
    public void resultNewMessage(ImResponeBean<ImSendMessage> bean) {
        if (bean == null) {
            return;
        }

        ImSendMessage data = bean.getData();//新来的消息
        boolean isCurrentSession = sessionId != null && sessionId.equals(data.getId());
        if (isCurrentSession) {
            // Incoming messages use type 1 and take the left avatar from the message itself rather
            // than from the session info.
            ChatMsg msg = new ChatMsg(1);
            msg.setMsg_type(data.getMsg_type());
            msg.setMessage(data.getMessage());
            msg.setRight_avatar(UserUtils.getUserInfo().getUserinfo().getAvatar());
            msg.setLeft_avatar(bean.getData().getAvatar());
            msg.setHouse(data.getHouse());
            adapter.getData().add(0, msg);
            adapter.notifyItemInserted(0);
            mChatRecyclerView.scrollToPosition(0);
        }


    }

    @Override
    public void resultUpload(String data) {
        String remouteUrl;
        if (!data.startsWith("http")) {
            if (StringUtils.isEmpty(ServiceApi.cdn_url)) {
                ToastUtils.showLongToast(this, "图片发送失败");
                return;
            }
            remouteUrl = ServiceApi.cdn_url + data;

        } else {
            remouteUrl = data;

        }
        if (StringUtils.isEmpty(sessionId)) {
            ToastUtils.showLongToast(this, "sessionId为空");
            return;
        }
        // Uploaded images are sent as message type "2" with the full URL as the message body.
        ImRequestBean.normalMsg msgBody = new ImRequestBean.normalMsg(remouteUrl, "2", sessionId);
        ImRequestBean<ImRequestBean.normalMsg> msgbean = new ImRequestBean<>("Message", "send_message", msgBody);
        binder.onSendMsg(GsonUtils.toJson(msgbean));
    }

    @Override
    public void resuleCommonWord(List<CommonWords> commonWords) {
        // Kept for the phrase button, which only opens the panel once this list is non-empty.
        this.commonWords = commonWords;
    }

    @Override
    public void resuleExpression(List<ChatExpression> expressions) {
        // Kept for the face button, which only opens the panel once this list is non-empty.
        this.Expressions = expressions;
    }

    @Override
    public void resultAddSession(ImResponeBean<ImResponeAddSession> bean) {
        if (bean == null) {
            return;
        }
        ImResponeAddSession sessionData = bean.getData();
        // The session created on connect becomes the current one; the title switches to the
        // nickname the server returns.
        sessionId = sessionData.getId();
        userName = sessionData.getNickname();
        setActivityTitle(userName);
        // History is requested only now, because it needs the new session id.
        ImRequestBean.fechChat body = new ImRequestBean.fechChat(sessionId, page + "");
        ImRequestBean<ImRequestBean.fechChat> data = new ImRequestBean<>("Message", "chat_record", body);
        binder.onSendMsg(GsonUtils.toJson(data));

        //发房源过来
        if (!StringUtils.isEmpty(houseId)) {
            ImRequestBean.HouseChat houseChat = new ImRequestBean.HouseChat(sessionId, houseId, "3");
            ImRequestBean<ImRequestBean.HouseChat> datas = new ImRequestBean<>("Message", "send_message", houseChat);
            binder.onSendMsg(GsonUtils.toJson(datas));
        }

    }

    @OnClick(R.id.chat_face)
    public void sendFace(View v) {
        if (Expressions == null || Expressions.size() == 0) {
            return;
        }
        GlobalTools.hideSoftInput(this);
        mCommonWordRecycler.setVisibility(View.VISIBLE);

        // The expressions are wrapped in one CommonWords item of the expression type so the phrase
        // adapter shows a single face panel instead of phrase rows.
        CommonWords common = new CommonWords(CommonWords.TYPE_EXPRESSION);
        common.setList(Expressions);
        commonWordAdapter.getData().clear();
        commonWordAdapter.getData().add(common);
        commonWordAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_send)
    public void send(View v) {
        if (StringUtils.isEmpty(mEditView.getText().toString())) {
            return;
        }

        // If the service has not connected yet, the press is ignored and the text stays in the
        // box.
        if (binder != null) {
            if (StringUtils.isEmpty(sessionId)) {
                ToastUtils.showLongToast(this, "sessionId为空");
                return;
            }
            //发送消息
            ImRequestBean.normalMsg msgBody = new ImRequestBean.normalMsg(mEditView.getText().toString(), "1", sessionId);
            ImRequestBean<ImRequestBean.normalMsg> data = new ImRequestBean<>("Message", "send_message", msgBody);
            binder.onSendMsg(GsonUtils.toJson(data));
            // Clearing the input fires the text watcher, which hides the send button and shows the
            // image button again.
            mEditView.setText("");
        }
    }

    @OnClick(R.id.chat_image)
    public void sendImage(View v) {
        // The result comes back through onActivityResult with PictureConfig.CHOOSE_REQUEST as the
        // request code.
        PhotoSelectHelper.selectPhoto(this, null, PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered and the service unbound here, pairing with the registration
        // and binding done in onCreate.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        unbindService(serviceConnection);
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }
}
