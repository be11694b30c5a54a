/*
 * Carries one boolean flag, ts, which the no-argument constructor leaves false.
 */
package com.jalvivan.word.bean;

public class CloseTsMessage {
    private boolean ts;

    public CloseTsMessage() {
    }

    public CloseTsMessage(boolean ts) {
        this.ts = ts;
    }

    public boolean isTs() {
        return ts;
    }

    public void setTs(boolean ts) {
        this.ts = ts;
    }
}
