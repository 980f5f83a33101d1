/*
 * An abstract base whose callbacks are all empty, so a subclass overrides only those it needs; no
 * complete overload takes three values.
 */
package com.renvatra.base.callback;

public abstract class  CompleteListener{
    public void complete(){}
    public void complete(Object val){}
    public void complete(Object val,Object val1){}
    public void complete(Object val,Object val1,Object val2,Object val3){}
    public void click(){}
    public void start(){}
    public void fail(String err){}
    public void codeError(int code,String err){}
}
