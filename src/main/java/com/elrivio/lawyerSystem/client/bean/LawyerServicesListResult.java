/*
 * Maps the services a lawyer offers from an unwrapped object whose top-level key is serviceList.
 * Each entry gives an id string, a display name and an int serviceType.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The services a lawyer offers (unwrapped).
 */
public class LawyerServicesListResult {

    @JSONField(name = "serviceList")
    private List<ServiceListDTO> serviceList;

    public List<ServiceListDTO> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceListDTO> serviceList) {
        this.serviceList = serviceList;
    }

    /**
     * One offered service; its id is a string and is kept exactly as sent.
     */
    public static class ServiceListDTO {

        @JSONField(name = "id")
        private String id;
        @JSONField(name = "serviceName")
        private String serviceName;
        /**
         * 5 = lawsuit, 6 = legal adviser.
         */
        @JSONField(name = "serviceType")
        private int serviceType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        /**
         * Only 5 and 6 have a documented meaning. A missing key yields 0, which matches neither,
         * so code that branches on this type needs a default case.
         */
        public int getServiceType() {
            return serviceType;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }
    }
}
