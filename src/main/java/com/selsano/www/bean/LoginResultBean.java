package com.selsano.www.bean;

import java.io.Serializable;

/**
 * Result of the real-person auth query: the auth block with its status, reason and photo.
 */
public class LoginResultBean {

    private AuthBean auth;

    public AuthBean getAuth() {
        return auth;
    }

    public static class AuthBean implements Serializable {
        private String status;
        private String reason;
        private String head;
        private String authImg;
        private boolean isCertification;

        public String getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }

        public String getHead() {
            return head;
        }

        public String getAuthImg() {
            return authImg;
        }

        public boolean isCertification() {
            return isCertification;
        }
    }
}
