/*
 * Fragment base that wires a presenter to the fragment and loads data on resume. onViewCreated
 * runs initData, then initView, and then attaches the fragment and activity to the presenter if
 * one exists. onResume calls refreshData once, guarded by needsLoad.
 */
package ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.veldazo.library.base.BaseFragment;

abstract public class BasePresenterFragment<P extends BasePresenter> extends BaseFragment {
    protected P presenter;
    protected boolean lazyLoadEnabled = true;
    protected boolean loaded = false;
    protected boolean needsLoad = true;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the data only on the first resume
        if (needsLoad
                && getLifecycle().getCurrentState() == Lifecycle.State.STARTED) {
            needsLoad = false;
            refreshData();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        activity = getActivity();
        // The host must be an AppCompatActivity, otherwise this cast throws ClassCastException.
        appCompatActivity = (AppCompatActivity) activity;
        // initData and initView run before the presenter gets its view, so they cannot rely on
        // presenter.view.
        initData(savedInstanceState);
        initView();

        // The subclass must assign presenter before this point for it to be attached.
        if (presenter != null) {
            presenter.attachView(this);
            presenter.attachContext(getActivity());
        }
    }
}
