/*
 * Dialog fragment that explains why a permission is needed and reports whether the user agreed.
 * The message's string resource id travels in the arguments bundle, so it is still available when
 * the fragment is recreated and onCreateDialog reads it again. The listener is taken only from the
 * parent fragment, so the dialog must be shown through the child fragment manager of a fragment
 * that implements Listener.
 */
package tech.dravebex.common.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import tech.dravebex.common.R;

public class PermissionRationaleDialog extends DialogFragment {

    private static final String MESSAGE_ID_KEY = "messageIdKey";

    private Listener listener;

    public static PermissionRationaleDialog newInstance(int messageId) {
        Bundle args = new Bundle();
        args.putInt(MESSAGE_ID_KEY, messageId);

        PermissionRationaleDialog fragment = new PermissionRationaleDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        listener = (Listener) getParentFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getString(R.string.permission_rationale_title))
                .setMessage(getString(getArguments().getInt(MESSAGE_ID_KEY)))
                .setPositiveButton(getString(R.string.permission_rationale_positive_action), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        listener.onRationaleOk();
                    }
                })
                .setNegativeButton(getString(R.string.permission_rationale_negative_action), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        listener.onRationaleCancel();
                    }
                });

        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        listener.onRationaleCancel();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }

    public interface Listener {

        void onRationaleOk();

        void onRationaleCancel();

    }

}
