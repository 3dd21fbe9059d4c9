/*
 * A fragment base that inflates layoutId, keeps the view as mView and, once the view exists, calls
 * onCreateUI with it. Its snackbar and loading-dialog helpers work like the bottom-sheet base: one
 * dialog made on first show, and snackbars drawn on mView.
 */
package com.gandos.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gandos.core.helper.widget.LoadingDialog;
import com.gandos.core.util.UtilKt;

/**
 * Inflates {@link #layoutId()}, keeps it as {@link #mView} and hands over to
 * {@link #onCreateUI(View, Bundle)}. {@link #bundle} is the Bundle a screen fills to open a sheet.
 */
public abstract class BaseFragment extends Fragment {

    protected View mView;
    protected Bundle bundle = new Bundle();
    private LoadingDialog loadingDialog;

    public abstract int layoutId();

    public abstract String getTagName();

    public abstract void onCreateUI(@NonNull View view, @Nullable Bundle savedInstanceState);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mView = inflater.inflate(layoutId(), container, false);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateUI receives the same view as mView, so either can be used there.
        onCreateUI(view, savedInstanceState);
    }

    public View getMView() {
        return mView;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void showSnackBarMessage(String message) {
        showSnackBarMessage(null, message);
    }

    public void showSnackBarMessage(String type, String message) {
        // mView is null before onCreateView, and a null receiver makes the Kotlin call throw, so
        // call this only once the view exists.
        UtilKt.showSnackBar(mView, type, message);
    }

    public void showDialogLoading(String message) {
        // requireContext throws when the fragment is detached.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(requireContext());
        loadingDialog.show(message);
    }

    public void hideDialogLoading() {
        if (loadingDialog != null) loadingDialog.hide();
    }
}
