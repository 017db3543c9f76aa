/*
 * Dialog fragment listing language choices from a string array and reporting the pick to its host.
 * The host is the parent fragment when one exists, otherwise the activity, and it must implement
 * Listener; the reference is cleared on detach so the dialog holds no host after it leaves.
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

public class LanguageDialog extends DialogFragment {

	public static final String TAG = LanguageDialog.class.getSimpleName();

	private Listener listener;

	public static LanguageDialog newInstance() {
		Bundle args = new Bundle();

		LanguageDialog fragment = new LanguageDialog();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// The cast throws ClassCastException if the chosen host does not implement Listener.
		if (getParentFragment() == null) {
			listener = (LanguageDialog.Listener) getActivity();
		} else {
			listener = (LanguageDialog.Listener) getParentFragment();
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setItems(R.array.language_dialog, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Indices follow the language_dialog array order: 0 calls onSelectedRu, 1
				// onSelectedEn, 2 onSelectedFa; any other index is ignored.
				switch (which) {
					case 0:
						listener.onSelectedRu();
						break;
					case 1:
						listener.onSelectedEn();
						break;
					case 2:
						listener.onSelectedFa();
						break;
				}
			}
		});

		return builder.create();
	}

	@Override
	public void onDetach() {
		super.onDetach();

		listener = null;
	}

	public interface Listener {

		void onSelectedRu();
		void onSelectedEn();
		void onSelectedFa();

	}

}
