/*
 * Holds an intimacy overview: the current score, an interactiveListThreshold double, relation
 * labels and a powerList of Intimacy entries, each describing one level with an icon, title,
 * content, a diff value and flags. getPowerList substitutes an empty list when the field is null,
 * while getRelationLabels can return null. Intimacy can only be built through its one-argument
 * constructor, which sets isFirst, and getState derives its text from that flag.
 */
package com.selsano.www.message.bean;

import java.util.ArrayList;
import java.util.List;

public class IntimacyBean {
    /**
     * relationLabels : null
     * powerList : [{"icon":"","title":"","content":"","diffIntimacyValue":"","currentLevel":"","isOpen":""}]
     * intimacyScore : 200
     * interactiveListThreshold : 100
     */


    private double intimacyScore;
    /**
     * A plain double with no check against intimacyScore anywhere in this class; comparing the two
     * is left to callers.
     */
    private double interactiveListThreshold;
    private List<String> relationLabels;
    /**
     * Returned by reference when set, so callers that edit the list edit this bean's list.
     */
    private List<Intimacy> powerList;

    /**
     * 获取标签
     * @return relationLabels
     */
    public List<String> getRelationLabels() {
        return relationLabels;
    }

    /**
     * 设置标签
     * @param relationLabels
     */
    public void setRelationLabels(List<String> relationLabels) {
        this.relationLabels = relationLabels;
    }

    /**
     * 亲密度说明
     * @return powerList
     */
    public List<Intimacy> getPowerList() {
        // The empty substitute is not stored; items added to it are lost, so use setPowerList to
        // keep a list.
        if (powerList == null) {
            return new ArrayList<>();
        }
        return powerList;
    }

    /**
     * 亲密度说明
     * @param powerList
     */
    public void setPowerList(List<Intimacy> powerList) {
        this.powerList = powerList;
    }

    /**
     * 亲密度
     * @return intimacyScore
     */
    public double getIntimacyScore() {
        return intimacyScore;
    }

    /**
     * 亲密度
     * @param intimacyScore
     */
    public void setIntimacyScore(double intimacyScore) {
        this.intimacyScore = intimacyScore;
    }

    public double getInteractiveListThreshold() {
        return interactiveListThreshold;
    }

    public void setInteractiveListThreshold(double interactiveListThreshold) {
        this.interactiveListThreshold = interactiveListThreshold;
    }

    /**
     * Declares only the one-argument constructor, so Java adds no no-argument constructor and
     * every instance is built with an explicit isFirst.
     */
    public static class Intimacy {
        /**
         * icon :
         * title :
         * content :
         * diffIntimacyValue :
         * currentLevel :
         * isOpen :
         */

        public Intimacy(boolean isFirst) {
            this.isFirst = isFirst;
        }

        /**
         * icon has no default and reads as null until set, while title and content start with the
         * fixed Chinese texts below.
         */
        private String icon;
        private String title = "亲密备注";
        private String content = "亲密度2°C时，可为对方设置亲密昵称";
        /**
         * Held as a double with no range check; setDiffIntimacyValue stores whatever it is given.
         */
        private double diffIntimacyValue;
        private boolean currentLevel;
        private boolean isOpen;
        private boolean isFirst;
        private boolean state;

        /**
         * 是否当前等级
         *
         * @return currentLevel
         */
        public boolean isCurrentLevel() {
            return currentLevel;
        }

        /**
         * 是否当前等级
         *
         * @param currentLevel
         */
        public void setCurrentLevel(boolean currentLevel) {
            this.currentLevel = currentLevel;
        }

        public double getDiffIntimacyValue() {
            return diffIntimacyValue;
        }

        public void setDiffIntimacyValue(double diffIntimacyValue) {
            this.diffIntimacyValue = diffIntimacyValue;
        }

        /**
         * Reads the isOpen field; the bean-style names isOpen/setOpen cover a field that itself is
         * named isOpen.
         */
        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            this.isOpen = open;
        }

        public boolean isFirst() {
            return isFirst;
        }

        public void setFirst(boolean first) {
            this.isFirst = first;
        }

        /**
         * 档位图标
         *
         * @return icon
         */
        public String getIcon() {
            return icon;
        }

        /**
         * 档位图标
         *
         * @param icon
         */
        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * 标题
         *
         * @return title
         */
        public String getTitle() {
            return title;
        }

        /**
         * 标题
         *
         * @param title
         */
        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * 描述
         *
         * @return content
         */
        public String getContent() {
            return content;
        }

        /**
         * 描述
         *
         * @param content
         */
        public void setContent(String content) {
            this.content = content;
        }

        /**
         * 状态描述
         *
         * @return 根据isFirst返回的状态文案
         */
        public String getState() {
            // Reads isFirst and ignores the state field: isFirst true gives "当前等级", false gives
            // "还差xx解锁"; the boolean state is read separately through isState.
            return isFirst ? "当前等级" : "还差xx解锁";
        }

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }
    }
}
