package com.selsano.www.bean;

public class LoginResultBean {
    private AuthBean auth;

    public AuthBean getAuth() {
        return auth;
    }

    public void setAuth(AuthBean auth) {
        this.auth = auth;
    }

    public static class AuthBean {
        private int status;
        private String reason;
        private String head;
        private boolean isCertification;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public boolean isCertification() {
            return isCertification;
        }

        public void setCertification(boolean isCertification) {
            this.isCertification = isCertification;
        }
    }
}
