package com.renvatra.fancy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The painting models, as listed by MODEL_ALL and MODEL_INDEX.
 */
public class ModelAllBean implements Serializable {
    private List<ModelBean> list;

    public List<ModelBean> getList() {
        return list;
    }
}
