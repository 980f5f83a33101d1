package com.tbruyelle.rxpermissions3;

/**
 * Part of the RxPermissions stand-in (see RxPermissions): the answer for one permission; granted
 * is true when it is granted.
 */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
