/*
 * Base presenter that keeps a nullable view, a context and a CompositeDisposable for its
 * subscriptions. attachView and detachView set the window in which messages reach the view.
 * Outside that window the show* and loading calls do nothing.
 */
package ui;

import android.content.Context;

public class BasePresenter<V extends BaseView> {
    public V view;
    protected Context context;

    //管理与观察者之间的关系
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();


    public void attachContext(Context context) {
        this.context = context;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        disposables.clear();   //切断所有的发射流程
        view = null;
    }

    /**
     * showError, showErrorMessage and showToast all forward here, so each one is dropped when no
     * view is attached.
     */
    public void showMessage(String message) {
        if (view != null) {
            view.showMessage(message);
        }
    }

    public void showError(String message) {
        showMessage(message);
    }

    public void showErrorMessage(String message) {
        showMessage(message);
    }

    public void showToast(String message) {
        showMessage(message);
    }

    /**
     * Ends the loading shown before a request. Does nothing before attachView or after
     * detachView, when view is null.
     */
    public void hideLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }

    /**
     * This forwards to hideLoading, so it inherits the same null-view check.
     */
    public void dismissLoading() {
        hideLoading();
    }
}
