/*
 * Shipment tracking: carrier, tracking code and the list of trace entries.
 */
package com.zalmetro.exj.network.bean;

import java.util.List;

/**
 * 物流信息
 */
public class LogisticsBean {
    private String shipChannel;
    private String shipCode;
    private List<TracesBean> traces;

    public String getShipChannel() {
        return shipChannel;
    }

    public String getShipCode() {
        return shipCode;
    }

    public List<TracesBean> getTraces() {
        return traces;
    }

    /**
     * One tracking step with its time, status and description, all as strings.
     */
    public static class TracesBean {
        private String ftime;
        private String status;
        private String context;

        public String getFtime() {
            return ftime;
        }

        public String getStatus() {
            return status;
        }

        public String getContext() {
            return context;
        }
    }
}
