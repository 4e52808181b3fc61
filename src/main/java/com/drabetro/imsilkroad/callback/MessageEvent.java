/*
 * Event carrying an integer code; getCode and getType both return the code passed to the
 * constructor.
 */
package com.drabetro.imsilkroad.callback;

/**
 * 消息事件
 */
public class MessageEvent {

    private int code;

    public MessageEvent(int code,String message){
        this.code = code;
    }

    public int getCode(){
        return code;
    }

    public int getType(){
        return code;
    }

}
