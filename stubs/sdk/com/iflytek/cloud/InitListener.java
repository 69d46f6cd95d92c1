// Stand-in for iFlytek MSC InitListener (not served by any registry): code 0 means the synthesizer is ready.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
