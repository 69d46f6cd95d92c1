package http;

import android.content.Context;

import com.veldazo.library.httpapi.bean.ResponseBean;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one reply: code 200 goes to onSuccess, any other code and any transport error
 * (code -1) to onError(int, String), whose default passes on to onFailure and then onFail, so a
 * subclass overrides whichever of the three it likes.
 */
public abstract class HttpObserver<T> implements Observer<T> {
    private CompositeDisposable disposables;

    public HttpObserver(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    public HttpObserver(Context context) {
    }

    public HttpObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (disposables != null) {
            disposables.add(d);
        }
    }

    @Override
    public void onNext(T t) {
        if (t instanceof ResponseBean && ((ResponseBean) t).getCode() != 200) {
            onError(((ResponseBean) t).getCode(), ((ResponseBean) t).getMsg());
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        onError(-1, e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T t);

    protected void onError(int code, String msg) {
        onFailure(code, msg);
    }

    protected void onFailure(int code, String msg) {
        onFail(code, msg);
    }

    protected void onFail(int code, String msg) {
    }
}
