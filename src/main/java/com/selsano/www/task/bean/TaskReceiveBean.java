/*
 * The claim result only wraps a RewardBean, which carries the icon, name, count and description of
 * the granted reward. getReward returns null when the answer carries no reward.
 */
package com.selsano.www.task.bean;

/**
 * Answer to a task or red packet claim: the reward that was granted.
 */
public class TaskReceiveBean {

    private RewardBean reward;

    public RewardBean getReward() {
        return reward;
    }

    /**
     * Static, so a RewardBean can exist without an outer TaskReceiveBean.
     */
    public static class RewardBean {
        private String rewardIcon;
        private String rewardName;
        private int rewardNum;
        private String rewardDesc;

        public String getRewardIcon() {
            return rewardIcon;
        }

        public String getRewardName() {
            return rewardName;
        }

        public int getRewardNum() {
            return rewardNum;
        }

        public String getRewardDesc() {
            return rewardDesc;
        }
    }
}
