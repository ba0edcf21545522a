/*
 * Carries an integer refresh type as an event; getMessage returns it unchanged.
 */
package com.talrevex.huiyun.event;

public class RefershEvent {
    int type = 0;

    public RefershEvent(int type){
        this.type=type;
    }

    public int getMessage(){
        return type;
    }
}
