/*
 * Never returns false: success gives true and failure is a throw, which an Rx operator running
 * this function turns into onError.
 */
package com.evterel.component.network;

import com.evterel.component.result.EmResult;

import rx.functions.Func1;

/**
 * Lets a result with code 1 through; any other code becomes an error carrying the server's message.
 */
public class HttpResultFunc<T extends EmResult> implements Func1<T, Boolean> {
    @Override
    public Boolean call(T result) {
        if (result.code != 1) {
            throw new RuntimeException(result.message);
        }
        return true;
    }
}
