/*
 * Shows the signed-in user's chat sessions above a list of fixed messages, loading the fixed list
 * through a presenter and the sessions through a bound chat service. On the first logged-in
 * refresh it calls the IM initial endpoint, stores the returned switch, port and tokens in
 * ImConfigHelper, then binds YmtChatService; later refreshes ask the bound binder for the session
 * list instead. Session data arrives later as local broadcasts, which MyReceiver parses, sorts and
 * puts into the message adapter before ending the pull-to-refresh. A login-success UI message
 * drops any running binding and repeats initialisation, while an expression list is cached as JSON
 * in the disk cache directory and fetched again whenever that cache cannot be read.
 */
package com.example.ymt.fragment;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.autonavi.base.amap.mapcore.FileUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.example.ymt.ChatActivity;
import com.example.ymt.R;
import com.example.ymt.adapter.FixedMessageAdapter;
import com.example.ymt.adapter.MessageListAdapter;
import com.example.ymt.base.BaseFragment;
import com.example.ymt.bean.ChatExpression;
import com.example.ymt.bean.FastChatBean;
import com.example.ymt.bean.FixedMessageBean;
import com.example.ymt.constant.AppConstant;
import com.example.ymt.im.ImConfigHelper;
import com.example.ymt.im.ImRequestBean;
import com.example.ymt.im.ImResponeBean;
import com.example.ymt.im.YmtChatService;
import com.example.ymt.util.CityHelper;
import com.example.ymt.util.UserUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import server.RetrofitHelper;
import server.contract.MessageContract;
import server.presenter.MessagePresenter;

public class MessageFragment extends BaseFragment implements MessageContract.View , OnRefreshListener, UiMessageUtils.UiMessageCallback {
    @BindView(R.id.message_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rvFixedMessage)
    RecyclerView rvFixedMessage;
    private FixedMessageAdapter mFixedAdapter;
    private MessageListAdapter mMessageAdapter;
    private MessageContract.Presenter mPresenter;
    /**
     * Set only after bindService has been called following a successful initial call; it decides
     * whether onRefresh initialises or only requests sessions, and whether onDestroy unbinds.
     */
    private boolean isInitSocket;
    private MyReceiver myReceiver;
    public static final String TAG = "imScoket";

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_message;
    }

    /**
     * Stays null until onServiceConnected runs, and getSessionList does nothing while it is null,
     * so a refresh made before the connection completes sends no session request.
     */
    YmtChatService.IMBinder binder;
    @Override
    protected void initView(View view) {
        super.initView(view);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mFixedAdapter = new FixedMessageAdapter();
        rvFixedMessage.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFixedMessage.setAdapter(mFixedAdapter);

        mMessageAdapter = new MessageListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mMessageAdapter);

        // Opening a chat passes the tapped row's nickname and id, with null as the middle argument
        // of ChatActivity.startAction.
        mMessageAdapter.setOnItemClickListener((adapter, view1, position) -> ChatActivity.startAction(getContext(), mMessageAdapter.getItem(position).getNickname(),null,mMessageAdapter.getItem(position).getId()));
        myReceiver = new MyReceiver();
        // Only broadcasts sent with this action arrive here, and MyReceiver reads the payload from
        // an extra under the same key.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(myReceiver,new IntentFilter("com.example.ymt.im.msg"));
        // Lets handleMessage redo the socket setup after a login; the listener is removed again in
        // onDestroy.
        UiMessageUtils.getInstance().addListener(AppConstant.LOGIN_SUCCESS, this);
        mPresenter = new MessagePresenter(getContext(), this);
        // The presenter is created and subscribed before the first refresh because onRefresh calls
        // it straight away.
        mPresenter.subscribe();
        onRefresh(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the fixed list and asks for sessions again, for
        // example after returning from a chat screen.
        onRefresh(null);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try {
            // When logged out nothing is requested and the refresh indicator is stopped at once.
            if(UserUtils.isLogin()) {
                mPresenter.getFixedMessageList(CityHelper.getCity());   //登录后才能获取常用消息
                // The first logged-in refresh sets up the socket, and later refreshes only request
                // sessions, whose answer comes back through MyReceiver rather than as a return
                // value.
                if (!isInitSocket) {
                    initSocketData();
                } else {
                    getSessionList();
                }
            } else {
                mSmartRefreshLayout.finishRefresh();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setFixedMessageList(List<FixedMessageBean> data) {
        // This stops the refresh indicator as soon as the fixed list arrives, which can be before
        // the session list broadcast.
        mFixedAdapter.setList(data);
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * Fetches the IM settings and binds the chat service, then separately checks the expression
     * cache; the network call is asynchronous, so binding runs on the main thread after this
     * method has returned.
     */
    public void initSocketData(){
        //初始化聊天模块
        RetrofitHelper.getInstance(getContext()).getImService().doInitial("https://www.im-server.example")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    try {
                        // Only a success code with non-null data counts; otherwise isInitSocket
                        // stays false, so the next refresh retries the whole initialisation.
                        if(bean != null && bean.isCodeSuccess() && bean.getData() != null){
                            FastChatBean fastChatBean = bean.getData();
                            // The configuration is stored before binding, so it is already in
                            // place when the service is created.
                            ImConfigHelper.getInstance().setWss_switch(fastChatBean.getWss_switch());
                            ImConfigHelper.getInstance().setWebsocket_port(fastChatBean.getWebsocket_port());
                            ImConfigHelper.getInstance().setFastchat_token(fastChatBean.getToken_list().getFastchat_token());
                            ImConfigHelper.getInstance().setFastchat_tourists_token(fastChatBean.getToken_list().getFastchat_tourists_token());
                            //构造通信服务
                            Intent intent = new Intent(getContext(),YmtChatService.class);
                            // BIND_AUTO_CREATE creates the service if it is not running; the
                            // binder reaches this fragment only later, in onServiceConnected.
                            getContext().bindService(intent,connection, Context.BIND_AUTO_CREATE);
                            isInitSocket = true;
                        }else{
                            Log.d(TAG,"IM数据初始化失败");
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                },throwable -> Log.d(TAG,"IM数据初始化失败"+throwable.getMessage()));

        //请求表情包
        File file = new File(getDiskCacheDir(getContext()),"expression.json");
        // A null result means the file was missing or unreadable, so it is removed and the list is
        // fetched again; a readable cache avoids the network call.
        List<ChatExpression> list = readFiles(file);
        if(list==null){
            file.delete();
            getExpression();
        }
    }

    /**
     * Sends a session_list request as JSON through the binder; the reply is handled by the
     * message_list case in MyReceiver.
     */
    private void getSessionList() {
        try{
            if(binder!=null){
                binder.onSendMsg(GsonUtils.toJson(new ImRequestBean("Message","session_list")));
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取服务的操作对象
            Log.d(TAG,"service连接成功");
            // The cast requires that YmtChatService returns an IMBinder from its binding.
            binder = (YmtChatService.IMBinder)service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Errors are ignored, so a failed fetch leaves no cache file and the next initSocketData tries
     * again.
     */
    public void getExpression(){
        //请求表情包并缓存到文件
        RetrofitHelper.getInstance(getContext()).getService().getExpression().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list->{
                    saveToFile(getContext(),list);
                },throwable -> {
                });
    }

    /**
     * Writes the whole list, serialised by Gson, over any existing expression.json in the cache
     * directory.
     */
    public static void saveToFile(Context context, List<ChatExpression> expressions) {
        File file = new File(getDiskCacheDir(context),"expression.json");
        try(BufferedSink sink = Okio.buffer(Okio.sink(file))){
            sink.writeUtf8(GsonUtils.toJson(expressions));
        } catch(IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the parsed list, or null for a null or missing file and for any read or parse
     * failure; in the failure cases the file is also deleted.
     */
    public static List<ChatExpression> readFiles(File file) {
        if (file == null || !file.exists()) {return null;}
        List<ChatExpression> expressions = null;
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            expressions = GsonUtils.fromJson(source.readUtf8(),new TypeToken<List<ChatExpression>>(){}.getType());
            return expressions;
        }catch(FileNotFoundException e) {
            e.printStackTrace();
        } catch(IOException e) {
            e.printStackTrace();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // 读取失败时删除损坏的缓存文件
        FileUtil.deleteFile(file);
        return null;
    }

    /**
     * Uses the app's external cache when external storage is mounted or not removable and that
     * directory exists, otherwise the internal cache, and returns null for a null context or any
     * exception.
     */
    public static File getDiskCacheDir(Context context) {
        if (context == null) {return null;}
        String cachePath = null;
        try {
            if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())|| !Environment.isExternalStorageRemovable()) {
                File cacheDir = context.getExternalCacheDir();
                if (cacheDir != null) {
                    cachePath = cacheDir.getPath();
                } else {
                    cachePath = context.getCacheDir().getPath();
                }
            } else {
                cachePath = context.getCacheDir().getPath();
            }
            return new File(cachePath);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        UiMessageUtils.getInstance().removeListener(AppConstant.LOGIN_SUCCESS, this);
        if(myReceiver!=null){
            // The receiver was registered in initView, so it is unregistered here with the same
            // LocalBroadcastManager.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(myReceiver);
        }
        // Unbinding is attempted only if bindService was called; it sits in a try because the
        // platform throws IllegalArgumentException for a connection that is no longer bound, for
        // example after handleMessage has already unbound it.
        if(isInitSocket){
            try {
                getContext().unbindService(connection);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    @Override
    public void handleMessage(UiMessageUtils.UiMessage message) {
        try {
            if(binder!=null&&ServiceUtils.isServiceRunning(YmtChatService.class)){
                getContext().unbindService(connection);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        initSocketData();
    }

    class MyReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG,"messageFragment接受到消息");
            // The JSON payload sits in an extra keyed like the action, and its msgtype field
            // selects the case below; unknown types are ignored.
            String msg = intent.getStringExtra("com.example.ymt.im.msg");
            String msgType = JsonUtils.getString(msg,"msgtype");
            switch (msgType){
                case "message_list":
                    ImResponeBean<List<ImResponeBean.MessageList>> listImResponeBean = GsonUtils.fromJson(msg,new TypeToken<ImResponeBean<List<ImResponeBean.MessageList>>>(){}.getType());
                    // Sorting uses the natural order of MessageList, so that type must be
                    // Comparable.
                    Collections.sort(listImResponeBean.getData());
                    mMessageAdapter.setList(listImResponeBean.getData());
                    mSmartRefreshLayout.finishRefresh();
                    break;
                // Both new_message and config trigger a fresh session_list request, so the list is
                // rebuilt from the server's reply instead of patched locally.
                case "new_message":
                case "config":
                    getSessionList();
                    break;
            }
        }
    }
}
