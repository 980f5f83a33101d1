package com.renvatra.fancy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A started painting task: its id and the seconds to wait before asking for its state.
 */
public class ModelTaskBean implements Serializable {
    @SerializedName("task_id")
    private String taskId;
    @SerializedName("refresh_time")
    private int refreshTime;

    public String getTaskId() {
        return taskId;
    }

    public int getRefreshTime() {
        return refreshTime;
    }
}
