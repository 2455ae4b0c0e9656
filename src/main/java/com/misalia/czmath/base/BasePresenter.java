/*
 * Base presenter that holds a view and a CompositeDisposable. attachView sets the view,
 * addDisposable collects subscriptions, and detachView disposes them and nulls the view.
 * Subclasses must null-check view after detach; clear leaves the container reusable for a later
 * attach.
 */
package com.misalia.czmath.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<V extends BaseView> {
    protected V view;
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void detachView() {
        compositeDisposable.clear();//去除所有订阅
        this.view = null;
    }

    /**
     * view与presenter建立关联
     *
     */
    public void attachView(V view) {
        this.view = view;
    }

    /**
     * 所有订阅关系添加进管理器compositeDisposable中
     *
     */
    public void addDisposable(Disposable d) {
        compositeDisposable.add(d);
    }
}
