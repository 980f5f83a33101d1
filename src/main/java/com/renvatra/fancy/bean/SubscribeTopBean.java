package com.renvatra.fancy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Banner image urls of the subscribe page.
 */
public class SubscribeTopBean implements Serializable {
    private List<String> imgs;

    public List<String> getImgs() {
        return imgs;
    }
}
