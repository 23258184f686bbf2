// Stand-in for the vivo union SDK (a sign-in and billing service), which can't be had here; it is not rebuilt.
package com.vivo.unionsdk.open;

public class VivoPayInfo {
    private String productName;
    private String productDesc;
    private String orderAmount;
    private String vivoSignature;
    private String appId;
    private String cpOrderNo;
    private String extUid;
    private String notifyUrl;

    @Override
    public String toString() {
        return "VivoPayInfo{productName=" + productName + ", productDesc=" + productDesc
                + ", orderAmount=" + orderAmount + ", vivoSignature=" + vivoSignature + ", appId=" + appId
                + ", cpOrderNo=" + cpOrderNo + ", extUid=" + extUid + ", notifyUrl=" + notifyUrl + "}";
    }

    public static class Builder {
        private final VivoPayInfo info = new VivoPayInfo();

        public Builder setProductName(String productName) {
            info.productName = productName;
            return this;
        }

        public Builder setProductDesc(String productDesc) {
            info.productDesc = productDesc;
            return this;
        }

        public Builder setOrderAmount(String orderAmount) {
            info.orderAmount = orderAmount;
            return this;
        }

        public Builder setVivoSignature(String vivoSignature) {
            info.vivoSignature = vivoSignature;
            return this;
        }

        public Builder setAppId(String appId) {
            info.appId = appId;
            return this;
        }

        public Builder setCpOrderNo(String cpOrderNo) {
            info.cpOrderNo = cpOrderNo;
            return this;
        }

        public Builder setExtUid(String extUid) {
            info.extUid = extUid;
            return this;
        }

        public Builder setNotifyUrl(String notifyUrl) {
            info.notifyUrl = notifyUrl;
            return this;
        }

        public VivoPayInfo build() {
            return info;
        }
    }
}
