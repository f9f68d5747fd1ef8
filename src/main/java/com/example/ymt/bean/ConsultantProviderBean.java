/*
 * Groups a list of marquee items with a list of broker entries so both can be carried as one
 * object. Both lists stay null until their setters run.
 */
package com.example.ymt.bean;

import java.util.List;

import server.entity.HomeMainEntity;

public class ConsultantProviderBean {
 private   List<MarqueeBean> marqueeBeans;
  private List<HomeMainEntity.BrokerDataBean> brokerDataBeans;

    public List<MarqueeBean> getMarqueeBeans() {
        return marqueeBeans;
    }

    public void setMarqueeBeans(List<MarqueeBean> marqueeBeans) {
        this.marqueeBeans = marqueeBeans;
    }

    public List<HomeMainEntity.BrokerDataBean> getBrokerDataBeans() {
        return brokerDataBeans;
    }

    public void setBrokerDataBeans(List<HomeMainEntity.BrokerDataBean> brokerDataBeans) {
        this.brokerDataBeans = brokerDataBeans;
    }
}
