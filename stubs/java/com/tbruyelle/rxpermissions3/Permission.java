package com.tbruyelle.rxpermissions3;

/**
 * Part of the RxPermissions stand-in (see RxPermissions): the answer for one permission; b is
 * true when it is granted.
 */
public class Permission {
    public final String name;
    public final boolean b;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.b = granted;
    }
}
