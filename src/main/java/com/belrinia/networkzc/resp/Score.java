/*
 * Response holder with four int fields and only getters; the class never assigns them, so each
 * reads 0 until it is set from outside.
 */
package com.belrinia.networkzc.resp;

public class Score {

    private int score;
    private int ratio;
    private int with_draw_ratio;
    private int value;

    public int getScore() {
        return score;
    }

    public int getRatio() {
        return ratio;
    }

    public int getWith_draw_ratio() {
        return with_draw_ratio;
    }

    public int getValue() {
        return value;
    }
}
