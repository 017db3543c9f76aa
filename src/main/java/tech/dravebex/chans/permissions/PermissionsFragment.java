/*
 * Runs the write-external-storage permission flow for a parent fragment or activity and reports
 * the outcome through Listener, tagged with the caller's request code. The code travels from
 * newInstance through the arguments bundle and is read in onActivityCreated, which either reports
 * a grant at once or asks the system. onRequestPermissionsResult reports a grant, or reports a
 * decline with a message, or marks a settings dialog as NEEDED. onResume then shows that dialog,
 * and both of its buttons reset the state and report a decline.
 */
package tech.dravebex.chans.permissions;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.fragments.BaseFragment;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.common.view.dialogs.PermissionRationaleDialog;

public class PermissionsFragment
        extends BaseFragment
        implements PermissionRationaleDialog.Listener {

    public static final String TAG = "PermissionsFragment";

    private static final String FRAGMENT_REQUEST_CODE_KEY = "PermissionsFragmentRequestCodeKey";
    private static final String WRITE_EXTERNAL_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * System request code for requestPermissions, matched in onRequestPermissionsResult; it is
     * separate from fragmentRequestCode, which is only echoed back to the listener.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 100;
    private static final String RATIONALE_DIALOG_STATE_KEY = "rationaleDialogStateKey";

    private Listener listener;

    /**
     * Goes from NOT_PRESENT to NEEDED after a denial the system will no longer ask about, from
     * NEEDED to SHOWN when onResume displays the dialog, and back to NOT_PRESENT from either
     * dialog button.
     */
    private RationaleDialogState rationaleDialogState = RationaleDialogState.NOT_PRESENT;

    private int fragmentRequestCode;

    @Override
    protected int getContentResId() {
        return -1;
    }

    /**
     * For example, newInstance(7) stores 7 under FRAGMENT_REQUEST_CODE_KEY; onActivityCreated
     * reads it back, and an already granted permission then triggers
     * listener.onPermissionGranted(7).
     */
    public static PermissionsFragment newInstance(
            final int fragmentRequestCode
    ) {
        Bundle args = new Bundle();
        args.putInt(FRAGMENT_REQUEST_CODE_KEY, fragmentRequestCode);
        PermissionsFragment permissionsFragment = new PermissionsFragment();
        permissionsFragment.setArguments(args);
        return permissionsFragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The parent fragment is preferred as the listener. The host context is used only when
        // there is no parent or it does not implement Listener, and that cast throws
        // ClassCastException if the context is not a Listener either.
        try {
            listener = (Listener) getParentFragment();
        } catch (ClassCastException e) {
            // parent fragment is not a listener; fall back to the host context below
        }
        if (listener == null) {
            listener = (Listener) context;
        }
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentRequestCode = getArguments().getInt(FRAGMENT_REQUEST_CODE_KEY);
        // Restoring the state lets a pending or shown rationale dialog outlive recreation; on
        // first creation the field keeps NOT_PRESENT.
        if (savedInstanceState != null) {
            rationaleDialogState = (RationaleDialogState)
                    savedInstanceState.getSerializable(RATIONALE_DIALOG_STATE_KEY);
        }
        final boolean permissionGranted =
                ContextCompat.checkSelfPermission(getContext(),
                        WRITE_EXTERNAL_STORAGE_PERMISSION)
                        == PackageManager.PERMISSION_GRANTED;
        // When the permission is already granted no request is made; otherwise the answer arrives
        // later in onRequestPermissionsResult under WRITE_EXTERNAL_STORAGE_REQUEST_CODE.
        if (permissionGranted) {
            listener.onPermissionGranted(fragmentRequestCode);
        } else {
            requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE_PERMISSION},
                    WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only NEEDED triggers the dialog, and switching to SHOWN right after keeps later resumes
        // from showing it again.
        if (rationaleDialogState == RationaleDialogState.NEEDED) {
            final PermissionRationaleDialog permissionRationaleDialog =
                    PermissionRationaleDialog
                            .newInstance(R.string.permission_write_external_storage_rationale_message);
            permissionRationaleDialog.show(getChildFragmentManager(), "permissionRationaleDialog");
            rationaleDialogState = RationaleDialogState.SHOWN;
        }
    }

    @Override
    public void onDetach() {
        // Cleared so callbacks after detach do not reach the old host; the decline paths check for
        // null before calling it.
        this.listener = null;
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(RATIONALE_DIALOG_STATE_KEY, rationaleDialogState);
    }

    @Override
    protected void injectIntoFragment(AppComponent appComponent) {
        // Each call builds a fresh component, so this fragment gets its own scoped Receiver and
        // toolbar; build() throws unless appComponent is set.
        DaggerPermissionsComp.builder()
                .appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    public void onRationaleCancel() {
        rationaleDialogState = RationaleDialogState.NOT_PRESENT;
        if (listener != null) {
            listener.onPermissionDeclined(fragmentRequestCode);
        }
    }

    @Override
    public void onRationaleOk() {
        rationaleDialogState = RationaleDialogState.NOT_PRESENT;
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Points the intent at this app's details page in system settings, where the user can
        // grant the permission by hand; the caller is still told it was declined, because nothing
        // is granted yet.
        final Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
        if (listener != null) {
            listener.onPermissionDeclined(fragmentRequestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            final int requestCode,
            @NonNull final String[] permissions,
            @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                // An empty grantResults array skips both branches, so nothing is reported and the
                // dialog state stays as it was.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    listener.onPermissionGranted(fragmentRequestCode);
                } else if (grantResults.length > 0) {
                    // True when the user denied but the system may still ask again; false once
                    // further requests are suppressed, which leads to the settings-dialog path.
                    final boolean shouldShowRequestPermissionRationale =
                            ActivityCompat
                                    .shouldShowRequestPermissionRationale(
                                            getActivity(),
                                            WRITE_EXTERNAL_STORAGE_PERMISSION);
                    // When true, a message is shown and the decline is reported now; when false,
                    // nothing is reported until the user answers the dialog shown from onResume.
                    if (shouldShowRequestPermissionRationale) {
                        showMessage(getString(R.string.permission_write_eternal_storage_not_granted_message));
                        if (listener != null) {
                            listener.onPermissionDeclined(fragmentRequestCode);
                        }
                    } else {
                        // request can no longer be shown; the dialog leads to the app settings instead
                        if (rationaleDialogState == RationaleDialogState.NOT_PRESENT) {
                            // Only a NOT_PRESENT state is promoted, so a repeat denial while a
                            // dialog is NEEDED or SHOWN does not queue another one.
                            rationaleDialogState = RationaleDialogState.NEEDED;
                        }
                    }
                }
                break;
        }
    }

    /**
     * As an enum it is Serializable, which lets onSaveInstanceState put it straight into the
     * Bundle.
     */
    private enum RationaleDialogState {
        NOT_PRESENT,
        NEEDED,
        SHOWN,
    }

    /**
     * Both callbacks receive the code given to newInstance, so one host can run several permission
     * fragments and tell their results apart.
     */
    public interface Listener {
        void onPermissionGranted(final int fragmentRequestCode);
        void onPermissionDeclined(final int fragmentRequestCode);
    }

}
