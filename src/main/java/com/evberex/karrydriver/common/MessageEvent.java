/*
 * Carries an event between parts of the app as an integer tag, a text message and an optional
 * attached object; the tag constants name the known events.
 */
package com.evberex.karrydriver.common;

public class MessageEvent {

    public static final int TAG_LOGOUT = 16;
    public static final int TAG_LOGIN = 17;
    public static final int TAG_distributeOrder2Driver_SUCCESS = 18;
    public static final int TAG_ADD_CAR_SUCCESS = 19;
    public static final int TAG_SOCIAL_PUBLISH_SUCCESS = 23;

    public int tag;
    public String message;

    /**
     * Stays null unless setObj is called, because neither constructor sets it.
     */
    public Object obj;
    public MessageEvent(int tag){
        // The one-argument form stores an empty string, so message is never null when this
        // constructor is used.
        this(tag, "");
    }

    public MessageEvent(int tag, String msg) {
        this.tag = tag;
        this.message = msg;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

}
