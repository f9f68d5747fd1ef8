/*
 * Declares chat callbacks: the view gets ImResponeBean-wrapped responses for message history, sent
 * and new messages and session creation, plus an upload URL and the expression and common-word
 * lists.
 */
package server.contract;

import com.example.ymt.bean.ChatExpression;
import com.example.ymt.bean.CommonWords;
import com.example.ymt.im.ImResponeAddSession;
import com.example.ymt.im.ImResponeBean;
import com.example.ymt.im.ImResponeList;
import com.example.ymt.im.ImSendMessage;

import java.util.List;

public class ChatContract {
    /**
     * Unlike the other contracts here, neither View nor Presenter extends BaseView or
     * BasePresenter, and Presenter declares no methods.
     */
    public interface View {

        void resultCharRecord(ImResponeBean<ImResponeList> imresponeBeanImResponeList);

        void resultSendMessage(ImResponeBean<ImSendMessage> imresponeBeanImSendMessage);

        void resultAddSession(ImResponeBean<ImResponeAddSession> imResponeseBeanImResponeAddSession);

        void resultUpload(String url);

        void resultNewMessage(ImResponeBean<ImSendMessage> imSendMessageImResponeBean);

        void resuleExpression(List<ChatExpression> chatExpressions);

        void resuleCommonWord(List<CommonWords> imResponseCommonWords);
    }

    public interface Presenter {

    }
}
