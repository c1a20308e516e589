/*
 * Read-only holder of an auth record: neither level has setters, so values arrive only through
 * deserialization or reflection and callers can only read them.
 */
package com.selsano.www.bean;

import java.io.Serializable;

/**
 * Real-person authentication state of the logged-in user.
 */
public class LoginResultBean implements Serializable {

    /**
     * auth may be null when absent; getAuth returns it as is, without a default.
     */
    private AuthBean auth;

    public AuthBean getAuth() {
        return auth;
    }

    public static class AuthBean implements Serializable {
        private String head;
        private String authImg;
        /**
         * A primitive, so an absent value reads as false.
         */
        private boolean isCertification;
        /**
         * "init", "pass" or "refuse".
         */
        private String status;
        private String reason;

        public String getHead() {
            return head;
        }

        public String getAuthImg() {
            return authImg;
        }

        public boolean isCertification() {
            return isCertification;
        }

        public String getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }
    }
}
