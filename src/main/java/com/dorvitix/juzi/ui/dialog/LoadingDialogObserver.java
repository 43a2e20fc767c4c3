/*
 * Lifecycle observer that, on its owner's ON_DESTROY event, sets the loading dialog's state to
 * DESTROYED and then dismisses the dialog. Every other lifecycle event is ignored, so it only
 * takes effect once added to an owner's lifecycle.
 */
package com.dorvitix.juzi.ui.dialog;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.text.dialog.LoadingDialog;

/**
 * Dismisses the loading dialog when its activity is destroyed.
 */
public class LoadingDialogObserver implements LifecycleEventObserver {
    public final LoadingDialog dialog;

    public LoadingDialogObserver(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dialog.state = Lifecycle.State.DESTROYED;
            dialog.dismiss();
        }
    }
}
