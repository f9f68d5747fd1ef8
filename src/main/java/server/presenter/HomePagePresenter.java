/*
 * Fetches the home screen's data through ServiceManager and hands it to the HomePageContract view:
 * startup config, banners, the combined home feed and later pages of buildings. subscribe()
 * creates the ServiceManager and the CompositeDisposable that every request method uses, so it
 * must run before any of them, and unSubscribe() cancels all pending requests. Each request runs
 * on the io scheduler and delivers its result on the Android main thread. getHomepageData merges
 * two responses into one flat list of HomeProviderBean rows whose type tells HomePageAdapter which
 * module to draw. getBuildingList supplies later pages as rows of the same format.
 */
package server.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.ymt.adapter.HomePageAdapter;
import com.example.ymt.bean.ConsultantProviderBean;
import com.example.ymt.bean.EveryoneFindBean;
import com.example.ymt.bean.HomeProviderBean;
import com.example.ymt.bean.HomepageDataBean;
import com.example.ymt.util.DataUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import server.ResponseBean;
import server.ResponsePageBean;
import server.ServiceApi;
import server.ServiceManager;
import server.contract.HomePageContract;
import server.entity.BuildingItemBean;
import server.entity.HomeMainEntity;

public class HomePagePresenter implements HomePageContract.Presenter {

    private Context mContext;
    private HomePageContract.View mView;

    private ServiceManager serviceManager;
    /**
     * Holds every request subscription so that unSubscribe() can cancel them together. It stays
     * null until subscribe(), so a request method called earlier throws a NullPointerException.
     */
    private CompositeDisposable compositeDisposable;

    public HomePagePresenter(Context context, HomePageContract.View view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void subscribe() {
        serviceManager = new ServiceManager(mContext);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        // Once dispose() has run, RxJava's CompositeDisposable disposes anything added to it later
        // straight away, so a request started after unSubscribe() is cancelled at once.
        if (compositeDisposable != null) compositeDisposable.dispose();
    }

    @Override
    public void initConfig() {
        Map<String, Object> param = new HashMap<>();
        param.put("s", 1);
        // ServiceApi.cdn_url is a static field, so the CDN address set from this response becomes
        // visible to the whole process once the response arrives.
        compositeDisposable.add(serviceManager.getInitConfig(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(initConfigBean -> {
            if (initConfigBean.isCodeSuccess()) {//如果状态码正确
                DataUtils.saveTel(initConfigBean.getData().getPlatform_contact_tel());//将平台电话保存至本地
                DataUtils.saveCouponImg(initConfigBean.getData().getCoupon_img());
                ServiceApi.cdn_url = initConfigBean.getData().getCdn_url();//给CDN地址赋值
            } else {
                mView.showError(initConfigBean.getMsg());//如果接口请求失败，则弹出错误提示
            }
        }, throwable -> mView.showError(throwable.getMessage())));
    }

    @Override
    public void doCollect(int house_id) {//点击收藏按钮
        Map<String, Object> param = new HashMap<>();
        param.put("house_id", house_id);
        param.put("type", 1);
        // Only failures reach the view; a successful collect produces no callback, so any UI
        // change on success is left to the caller.
        compositeDisposable.add(serviceManager.collect(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(responseBean -> {
            if (!responseBean.isCodeSuccess()) {
                mView.showError(responseBean.getMsg());//如果接口请求失败，则弹出错误提示
            }
        }, throwable -> mView.showError(throwable.getMessage())));
    }

    @Override
    public void getBannerData() {//获取广告图数据
        Map<String, Object> param = new HashMap<>();
        param.put("position_type", 3);
        compositeDisposable.add(serviceManager.getAdvertData(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listResponseBean -> {
            if (listResponseBean.isCodeSuccess()) {//如果状态码正确
                mView.setBannerData(listResponseBean.getData());//调用setBannerData把广告图数据传给View
            } else {
                mView.showError(listResponseBean.getMsg());//如果接口请求失败，则弹出错误提示
            }
        }, throwable -> mView.showError(throwable.getMessage())));//如果接口请求失败，则弹出错误提示
    }

    @Override
    public void getHomepageData(String city) {//获取首页数据
        Map<String, Object> param = new HashMap<>();
        param.put("city", city);//设置城市
        Observable<ResponseBean<HomeMainEntity>> observable1 = serviceManager.getAppIndexData(param);//获取app首页主要数据
        Map<String, Object> param2 = new HashMap<>();
        param2.put("city", city);
        param2.put("page", 1);
        Observable<ResponsePageBean<List<BuildingItemBean>>> observable2 = serviceManager.getHomeBuildingList(param2);//获取楼盘列表

        // zip waits for both the index data and page 1 of the building list and merges them into
        // one HomepageDataBean. If either request throws, the whole zip fails and onError shows an
        // empty page.
        Observable.zip(observable1, observable2, (responseBean, responseBean2) -> {
            HomepageDataBean pageDataBean = new HomepageDataBean();
            // A failed index response leaves mainEntity null, which onNext treats as no data, so
            // the page is cleared even when the building list succeeded.
            if (responseBean.isCodeSuccess()) {
                pageDataBean.setMainEntity(responseBean.getData());//把单独的数据对象保存到pageDataBean中
            }
            // The list is created on every path so that onNext can iterate it without a null
            // check; when the building request fails, it simply stays empty.
            pageDataBean.setBuildingItemBeans(new ArrayList<>());
            if (responseBean2.isCodeSuccess()) {
                pageDataBean.getBuildingItemBeans().addAll(responseBean2.getData().getData());//把楼盘列表数据保存到pageDataBean中
            }
            return pageDataBean;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HomepageDataBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // subscribe(Observer) returns nothing, so the disposable is registered here
                // instead; this keeps the zip cancellable by unSubscribe().
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(HomepageDataBean dataBean) {
                if (dataBean.getMainEntity() != null) {
                    HomeMainEntity indexDataBean = dataBean.getMainEntity();//获取合并后的数据对象
                    List<BuildingItemBean> buildingItemBeans = dataBean.getBuildingItemBeans();//获取楼盘列表数据
                    // The order of the adds below is the display order. The type passed to
                    // HomeProviderBean selects the module, and TYPE_BUILDING_LIST is shared by
                    // hot-list rows and ordinary building rows.
                    List<HomeProviderBean> providerBeanList = new ArrayList<>();//创建首页模块的数据类型集合对象

                    //将服务线上获取的对象分别设置到对应模块的实体类中
                    if (!ObjectUtils.isEmpty(indexDataBean.getBrokerData())) {//判断线上集合是否为空
                        //咨询师区域
                        ConsultantProviderBean bean = new ConsultantProviderBean();
                        bean.setMarqueeBeans(indexDataBean.getChat_log_data());
                        bean.setBrokerDataBeans(indexDataBean.getBrokerData());
                        HomeProviderBean consultantProviderBean =
                                new HomeProviderBean(HomePageAdapter.TYPE_CONSULTANT, bean);
                        providerBeanList.add(consultantProviderBean);//把数据载体对象添加到集合中
                    }

                    // ObjectUtils.isEmpty treats null and an empty collection alike, so a module
                    // is added only when its data has content.
                    if (!ObjectUtils.isEmpty(indexDataBean.getSearchData1())) {
                        //新楼快搜
                        HomeProviderBean newHouseSearchBean = new HomeProviderBean(HomePageAdapter.TYPE_TAB,
                                indexDataBean.getSearchData1());
                        providerBeanList.add(newHouseSearchBean);
                    }

                    if (!ObjectUtils.isEmpty(indexDataBean.getSearchData2())) {
                        //新盘特惠
                        HomeProviderBean scHousesDataBean = new HomeProviderBean(HomePageAdapter.TYPE_RECOMMEND,
                                indexDataBean.getSearchData2());
                        // The hot-sales rows are added inside this branch, right after the
                        // recommend module, so when searchData2 is empty they are skipped even if
                        // hot data exists.
                        providerBeanList.add(scHousesDataBean);
                        //热销榜单
                        for (BuildingItemBean houseBean : indexDataBean.getHotHouseData()) {
                            HomeProviderBean hotHousesBean =
                                    new HomeProviderBean(HomePageAdapter.TYPE_BUILDING_LIST, houseBean);
                            providerBeanList.add(hotHousesBean);
                        }
                    }

                    if (!ObjectUtils.isEmpty(indexDataBean.getHouseData1())) {
                        //楼市要闻
                        HomeProviderBean houseNewsBean = new HomeProviderBean(HomePageAdapter.TYPE_HOT,
                                indexDataBean.getHouseData1());
                        providerBeanList.add(houseNewsBean);
                    }

                    // This module uses a plain null check, so an empty but non-null searchData3
                    // still produces a TYPE_EVERYONE_FIND row, paired with advert_data4.
                    if (indexDataBean.getSearchData3() != null) {
                        //大家都在找
                        EveryoneFindBean everyoneFindBean = new EveryoneFindBean(indexDataBean.getAdvert_data4(), indexDataBean.getSearchData3());
                        HomeProviderBean everyoneBean =
                                new HomeProviderBean(HomePageAdapter.TYPE_EVERYONE_FIND, everyoneFindBean);
                        providerBeanList.add(everyoneBean);
                    }

                    // Page-1 buildings come last. When the list request failed, this loop adds
                    // nothing and the page shows only the modules.
                    for (BuildingItemBean beanItem : buildingItemBeans) {
                        //楼盘列表
                        providerBeanList.add(new HomeProviderBean(HomePageAdapter.TYPE_BUILDING_LIST, beanItem));
                    }
                    // The zip function above does not set the no-more flag, so the value passed
                    // here is whatever HomepageDataBean holds by default.
                    mView.setHomepageData(indexDataBean, providerBeanList, dataBean.isNoMore());//调用setHomepageData方法把数据传给View
                } else {
                    // A null entity, an empty list and noMore true together tell the view there is
                    // nothing to show and nothing more to load; onError sends the same values.
                    mView.setHomepageData(null, new ArrayList<>(), true);//调用setHomepageData方法把数据传给View
                }
            }

            @Override
            public void onError(Throwable e) {//如果接口请求失败
                mView.setHomepageData(null, new ArrayList<>(), true);//调用setHomepageData方法把数据传给View
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 将集合内最多addNum个对象遍历添加进另一个集合中，并同时从原集合删除
     */
    private void addBuildingItems(List<HomeProviderBean> providerBeans, List<BuildingItemBean> buildingItemBeans, int addNum) {
        // Takes at most addNum items from the front of buildingItemBeans, wraps each as a
        // TYPE_BUILDING_LIST row and removes it from the source, so the caller's list shrinks. For
        // example, with 5 items and addNum 3, three rows are added and 2 items remain. The list
        // must support Iterator.remove.
        Iterator<BuildingItemBean> iterator = buildingItemBeans.iterator();
        int num = 0;
        while (iterator.hasNext() && num < addNum) {
            BuildingItemBean infoBean = iterator.next();
            providerBeans.add(new HomeProviderBean(HomePageAdapter.TYPE_BUILDING_LIST, infoBean));
            iterator.remove();
            num++;
        }
    }

    @Override
    public void getBuildingList(int page,String city) {
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("city", city);//设置城市
        compositeDisposable.add(serviceManager.getHomeBuildingList(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listResponseBean -> {
            if (listResponseBean.isCodeSuccess()) {//如果状态码正确
                List<HomeProviderBean> buildingProviderList = new ArrayList<>();
                for (BuildingItemBean beanItem : listResponseBean.getData().getData()) {//遍历数据集合
                    //创建数据载体对象并添加到集合
                    buildingProviderList.add(new HomeProviderBean(HomePageAdapter.TYPE_BUILDING_LIST, beanItem));
                }
                // The third argument marks the last page. With last_page 3, page 3 gives true and
                // page 2 gives false, so the view stops paging once the requested page reaches the
                // server's last page.
                mView.setBuildingList(buildingProviderList, page, listResponseBean.getData().getLast_page() <= page);
            } else {
                // A failure code and a thrown error both report an empty page flagged as last, so
                // the view stops loading further pages instead of retrying.
                mView.setBuildingList(new ArrayList<>(), page, true);
            }
        }, throwable -> mView.setBuildingList(new ArrayList<>(), page, true)));
    }
}
