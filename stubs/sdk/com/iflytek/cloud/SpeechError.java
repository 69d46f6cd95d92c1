// Stand-in for iFlytek MSC SpeechError (not served by any registry): a failed synthesis, passed to onCompleted.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    SpeechError(int errorCode) {
        super("speech error " + errorCode);
    }
}
