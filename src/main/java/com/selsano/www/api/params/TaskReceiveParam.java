/*
 * Payload holding one job name string, set at construction.
 */
package com.selsano.www.api.params;

public class TaskReceiveParam {

    private String jobName;

    public TaskReceiveParam(String jobName) {this.jobName = jobName;}
}
