/*
 * A bottom-sheet base that inflates layoutId into mView, then in onViewCreated fetches the sheet's
 * dialog and behavior and passes both, with the view, to onCreateUI. Snackbars draw on mView, so
 * they need the view to exist. The loading dialog is created from the attached context on first
 * show and reused after that.
 */
package com.gandos.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gandos.core.helper.widget.LoadingDialog;
import com.gandos.core.util.UtilKt;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet whose view comes from {@link #layoutId()} in onCreateView, so requireView() and
 * getViewLifecycleOwner() work in {@link #onCreateUI}.
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    protected View mView;
    protected Bundle bundle = new Bundle();
    private LoadingDialog loadingDialog;

    public abstract int layoutId();

    public abstract String getTagName();

    public abstract void onCreateUI(@NonNull BottomSheetDialog bottomSheet,
                                    @NonNull BottomSheetBehavior<View> behavior,
                                    @NonNull View view,
                                    @Nullable Bundle savedInstanceState);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment machinery adds the returned view to the
        // container itself.
        mView = inflater.inflate(layoutId(), container, false);
        return mView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog already exists here, because DialogFragment builds it before asking for the
        // view; the cast holds as long as onCreateDialog returns a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) requireDialog();
        // getBehavior is typed to the sheet's FrameLayout, so the result is cast through a
        // wildcard to BottomSheetBehavior<View>; the unchecked warning is suppressed above.
        BottomSheetBehavior<View> behavior = (BottomSheetBehavior<View>) (BottomSheetBehavior<?>) dialog.getBehavior();
        onCreateUI(dialog, behavior, view, savedInstanceState);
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
        // Needs mView, so call this only after onCreateView; the Kotlin extension rejects a null
        // receiver by throwing.
        UtilKt.showSnackBar(mView, type, message);
    }

    public void showToastMessage(String type, String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showDialogLoading(String message) {
        if (loadingDialog == null) loadingDialog = new LoadingDialog(requireContext());
        loadingDialog.show(message);
    }

    public void hideDialogLoading() {
        // Does nothing if no dialog was ever shown.
        if (loadingDialog != null) loadingDialog.hide();
    }
}
