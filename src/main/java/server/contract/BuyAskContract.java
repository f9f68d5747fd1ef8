/*
 * Declares the Q&A screen pair: the presenter fetches categories, a share image from a URL and a
 * QR code text, and each result has a matching view callback.
 */
package server.contract;

import android.graphics.Bitmap;

import java.util.List;

import server.BasePresenter;
import server.BaseView;
import server.entity.response.CategoryBean;

/**
 * 问答 合约类
 */
public class BuyAskContract {

    public interface View extends BaseView{


        /**
         * 设置分类数据
         * @param categories
         */
        void setCategory(List<CategoryBean> categories);

        /**
         * 分享图片
         * @param bitmap
         */
        void shareImage(Bitmap bitmap);

        /**
         * Receives the QR code text fetched by the argument-free getQrCode.
         */
        void setQrCode(String qrCodeText);
    }

    public interface Presenter extends BasePresenter{

        /**
         * 下载分享图片
         */
        void downloadImage(String url);

        void getQrCode();
        /**
         * 获取分类数据
         */
        void getCategory();
    }

}
