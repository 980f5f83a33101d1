package com.renvatra.fancy.bean;

import java.io.Serializable;

/**
 * A prompt preset of the drawing board: its id is sent as prepare_id with the task.
 */
public class DrawBoardPrepareBean implements Serializable {
    private int id;
    private String name;
    private String describition;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescribition() {
        return describition;
    }
}
