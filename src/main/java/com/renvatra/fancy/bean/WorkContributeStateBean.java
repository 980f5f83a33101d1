/*
 * Holds one code telling whether a work can be contributed. When point is unset it is 0, meaning
 * it cannot.
 */
package com.renvatra.fancy.bean;

import java.io.Serializable;

public class WorkContributeStateBean implements Serializable {
    private int point;//0:不能贡献 1:可以贡献

    public int getPoint() {
        return point;
    }

    public WorkContributeStateBean setPoint(int point) {
        this.point = point;
        return this;
    }
}
