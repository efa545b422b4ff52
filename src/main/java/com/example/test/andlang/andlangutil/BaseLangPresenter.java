/*
 * Base presenter that holds the owning activity or fragment and a model created by reflection from
 * modelClass, then lets the subclass prepare it in initModel.
 */
package com.example.test.andlang.andlangutil;

/**
 * Presenter 基类：持有界面和数据模型，模型由 modelClass 创建
 */
public abstract class BaseLangPresenter<T extends BaseLangViewModel> {
    /**
     * Takes the runtime subclass name, not this class's name.
     */
    protected final String TAG = getClass().getSimpleName();
    public T model;
    public BaseLangActivity activity;
    public BaseLangFragment fragment;

    public BaseLangPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> modelClass) {
        // Passes a null fragment, for presenters used directly by an activity.
        this(null, activity, modelClass);
    }

    @SuppressWarnings("unchecked")
    public BaseLangPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> modelClass) {
        this.fragment = fragment;
        this.activity = activity;
        if (modelClass != null) {
            try {
                // newInstance needs an accessible no-argument constructor; the cast is unchecked,
                // so a class that is not a T fails later, where model is used.
                model = (T) modelClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                // Reflection failures are rethrown unchecked, with the original cause kept.
                throw new IllegalArgumentException("cannot create model " + modelClass.getName(), e);
            }
        }
        // Called from the constructor, so subclass field initializers have not run yet when
        // initModel executes.
        initModel();
    }

    public abstract void initModel();
}
