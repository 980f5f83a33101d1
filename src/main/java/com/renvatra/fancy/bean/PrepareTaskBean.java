/*
 * Wraps a single PrepareTaskItem under the key alert, the same field that ModelTaskBaseBean
 * carries beside its task info.
 */
package com.renvatra.fancy.bean;

public class PrepareTaskBean {

    private PrepareTaskItem alert;

    public PrepareTaskItem getAlert() {
        return alert;
    }

    public void setAlert(PrepareTaskItem alert) {
        this.alert = alert;
    }
}
