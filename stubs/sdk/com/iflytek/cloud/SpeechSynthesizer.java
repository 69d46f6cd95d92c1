// Stand-in for iFlytek MSC SpeechSynthesizer (not served by any registry): speaks through android.speech.tts.TextToSpeech; "speed", "pitch" (0-100, 50 normal) and "volume" (0-100) are honoured.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Map;

/**
 * TextToSpeech cannot pause, so pauseSpeaking stops and remembers how far the text got;
 * resumeSpeaking speaks the rest.
 * Text asked for before the engine is ready is spoken once it is.
 */
public class SpeechSynthesizer {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private final TextToSpeech tts;
    private boolean ready;
    private SynthesizerListener listener;
    private String text;
    private int offset;
    private int spokenFrom;
    private boolean begun;
    private boolean paused;
    private boolean pending;
    private int utterance;

    private SpeechSynthesizer(Context context, final InitListener initListener) {
        tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                ready = status == TextToSpeech.SUCCESS;
                if (ready && pending) {
                    speakFrom(offset);
                }
                if (initListener != null) {
                    // The status passed on is TextToSpeech's, so a failed start arrives as
                    // TextToSpeech.ERROR rather than an MSC error code; success is 0 in both.
                    initListener.onInit(status);
                }
            }
        });
        // No callback here leads to onBufferProgress, which the MSC synthesizer reports while it
        // synthesizes, so listeners see only begin, progress, pause, resume and completion.
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(final String id) {
                post(id, new Runnable() {
                    @Override
                    public void run() {
                        if (!begun) {
                            begun = true;
                            listener.onSpeakBegin();
                        }
                    }
                });
            }

            // onSpeakProgress comes only from onRangeStart, which Android calls from API 26 and
            // only for engines that report word ranges, so on other devices progress never
            // arrives, unlike MSC.
            @Override
            public void onRangeStart(final String id, final int start, final int end, int frame) {
                post(id, new Runnable() {
                    @Override
                    public void run() {
                        offset = spokenFrom + start;
                        listener.onSpeakProgress(offset * 100 / Math.max(1, text.length()), spokenFrom + start, spokenFrom + end);
                    }
                });
            }

            @Override
            public void onDone(final String id) {
                post(id, new Runnable() {
                    @Override
                    public void run() {
                        listener.onCompleted(null);
                    }
                });
            }

            @Override
            public void onError(final String id) {
                onError(id, TextToSpeech.ERROR);
            }

            @Override
            public void onError(final String id, final int errorCode) {
                post(id, new Runnable() {
                    @Override
                    public void run() {
                        listener.onCompleted(new SpeechError(errorCode));
                    }
                });
            }
        });
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(context, listener);
    }

    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            params.clear();
        } else if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        this.text = text == null ? "" : text;
        this.listener = listener;
        begun = false;
        paused = false;
        return speakFrom(0);
    }

    public void stopSpeaking() {
        utterance++;
        paused = pending = false;
        tts.stop();
    }

    public void pauseSpeaking() {
        if (text == null || paused) {
            return;
        }
        paused = true;
        utterance++;
        tts.stop();
        if (listener != null) {
            listener.onSpeakPaused();
        }
    }

    public void resumeSpeaking() {
        if (!paused) {
            return;
        }
        paused = false;
        if (listener != null) {
            listener.onSpeakResumed();
        }
        speakFrom(offset);
    }

    public boolean destroy() {
        utterance++;
        tts.shutdown();
        return true;
    }

    private int speakFrom(int from) {
        pending = !ready;
        if (!ready) {
            offset = from;
            return TextToSpeech.SUCCESS;
        }
        spokenFrom = offset = Math.min(from, text.length());
        tts.setSpeechRate(number("speed", 50) / 50f);
        tts.setPitch(number("pitch", 50) / 50f);
        Bundle args = new Bundle();
        args.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, number("volume", 100) / 100f);
        return tts.speak(text.substring(spokenFrom), TextToSpeech.QUEUE_FLUSH, args, "u" + (++utterance));
    }

    private int number(String key, int fallback) {
        try {
            return params.containsKey(key) ? Integer.parseInt(params.get(key)) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Runs the callback on the main thread if it belongs to the utterance now playing. */
    private void post(final String id, final Runnable callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && ("u" + utterance).equals(id)) {
                    callback.run();
                }
            }
        });
    }
}
