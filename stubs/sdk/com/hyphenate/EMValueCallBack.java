// Stand-in for the IM SDK's EMValueCallBack: the result, with a value, of an operation of the in-process chat service.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int code, String error);
}
