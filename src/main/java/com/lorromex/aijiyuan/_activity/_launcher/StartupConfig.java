/*
 * Carries launcher settings through getters only, with no setters or constructors, so fields can
 * be filled only by code that writes fields directly, such as a reflection-based JSON parser.
 * Unset fields keep Java defaults: null for strings, lists and topic, 0 for ints, false for
 * isBlack. Implementing Serializable lets the object travel in an Intent or Bundle.
 */
package com.lorromex.aijiyuan._activity._launcher;

import java.io.Serializable;
import java.util.List;

/**
 * Launcher settings: splash image (imgSec = display time in ms), privacy version, API list and
 * bottom/top theme images.
 */
public class StartupConfig implements Serializable {
    private String imgUrl;
    private String jumpUrl;
    private String code;
    private String cloudAppKey;
    private int imgSec;
    private int xieyiCode;
    /**
     * getApiList returns this list itself, not a copy, so changes a caller makes show up here too.
     */
    private List<String> apiList;
    private TopicConfig topic;

    public String getImgUrl() { return imgUrl; }
    public String getJumpUrl() { return jumpUrl; }
    public String getCode() { return code; }
    public String getCloudAppKey() { return cloudAppKey; }
    public int getImgSec() { return imgSec; }
    public int getXieyiCode() { return xieyiCode; }
    public List<String> getApiList() { return apiList; }
    public TopicConfig getTopic() { return topic; }

    /**
     * Has to be Serializable as well: default Java serialization of StartupConfig writes topic and
     * would throw NotSerializableException otherwise.
     */
    public static class TopicConfig implements Serializable {
        private String topNav;
        private String topLeft;
        /**
         * Each bottomN image has a bottomN_check counterpart; the five pairs are read separately
         * through their own getters.
         */
        private String bottom1;
        private String bottom1_check;
        private String bottom2;
        private String bottom2_check;
        private String bottom3;
        private String bottom3_check;
        private String bottom4;
        private String bottom4_check;
        private String bottom5;
        private String bottom5_check;
        private boolean isBlack;

        public String getTopNav() { return topNav; }
        public String getTopLeft() { return topLeft; }
        public String getBottom1() { return bottom1; }
        public String getBottom1_check() { return bottom1_check; }
        public String getBottom2() { return bottom2; }
        public String getBottom2_check() { return bottom2_check; }
        public String getBottom3() { return bottom3; }
        public String getBottom3_check() { return bottom3_check; }
        public String getBottom4() { return bottom4; }
        public String getBottom4_check() { return bottom4_check; }
        public String getBottom5() { return bottom5; }
        public String getBottom5_check() { return bottom5_check; }
        public boolean getIsBlack() { return isBlack; }
    }
}
