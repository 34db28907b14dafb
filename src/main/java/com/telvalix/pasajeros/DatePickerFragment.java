/*
 * Wraps a DatePickerDialog in a support DialogFragment and builds it anew each time onCreateDialog
 * runs. Both the arguments bundle and the listener must be set before the fragment is shown.
 */
package com.telvalix.pasajeros;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Dialogo de fecha que abre en "year", "month" y "day" de sus argumentos y avisa al listener
 * dado con setCallBack.
 */
public class DatePickerFragment extends DialogFragment {
	private DatePickerDialog.OnDateSetListener ondateSet;

	public void setCallBack(DatePickerDialog.OnDateSetListener ondate) {
		ondateSet = ondate;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// When no bundle was set, getArguments is null and this throws. A missing key reads as 0
		// through getInt. The month is zero-based, as DatePickerDialog counts it.
		Bundle args = getArguments();
		return new DatePickerDialog(getActivity(), ondateSet, args.getInt("year"),
				args.getInt("month"), args.getInt("day"));
	}
}
