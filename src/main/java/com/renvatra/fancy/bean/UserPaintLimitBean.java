/*
 * The user's drawing limits: the point cost as text and two int counters of free generations, set
 * through setters that return this.
 */
package com.renvatra.fancy.bean;

import java.io.Serializable;

/**
 * 作画信息限制bean
 */
public class UserPaintLimitBean implements Serializable {
    //消耗积分
    private String point;
    //免费剩余次数
    private int remain;
    //免费生成次数
    private int trial;

    public String getPoint() {
        return point;
    }

    /**
     * Both counters are 0 when unset. For example, remain 2 with trial 5 means 3 of the 5 free
     * generations are used.
     */
    public int getRemain() {
        return remain;
    }

    public int getTrial() {
        return trial;
    }

    public UserPaintLimitBean setPoint(String point) {
        this.point = point;
        return this;
    }

    public UserPaintLimitBean setRemain(int remain) {
        this.remain = remain;
        return this;
    }

    public UserPaintLimitBean setTrial(int trial) {
        this.trial = trial;
        return this;
    }
}
