/*
 * Asks the user for a PIN or CAN in a dialog that closes only through its buttons, and reports the
 * choice to the hosting activity. onAttach takes that activity as the listener. onCreateDialog
 * reads the arguments and builds the views from resources found by name. It wires OK to hand back
 * the entered text with the PIN flag, and Cancel to report the abort. OK is enabled only while the
 * field holds exactly six characters.
 */
package com.brivero.eidclient;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

public class EnterPinOrCanDialog extends DialogFragment {
    /**
     * Must be implemented by the activity that shows the dialog, or onAttach throws.
     */
    public interface EnterPinOrCanDialogListener {
        void onEnterPinOrCanDialogPositiveClick(String pinOrCan, boolean isPin);
        void onEnterPinOrCanDialogNegativeClick();
    }

    private static final String PIN = "PIN";
    private static final String CAN = "CAN";
    private EnterPinOrCanDialogListener listener;

    public static final String ARG_RETRY_COUNTER = "ARG_RETRY_COUNTER";
    public static final String ARG_IS_PIN = "ARG_IS_PIN";

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        setCancelable(false);
        // Without arguments the dialog asks for a PIN and shows no retry message.
        int retryCounter = 0;
        if (getArguments() != null) {
            retryCounter = getArguments().getInt(ARG_RETRY_COUNTER);
        }

        final boolean isPin = ((getArguments() == null) || getArguments().getBoolean(ARG_IS_PIN));
        String packageName = null;
        if (getContext() != null) {
            packageName = getContext().getPackageName();
        }

        // Resources are looked up by name in the host app's package
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The title string is a format that takes the word PIN or CAN.
        builder.setTitle(getString(
                getResources().getIdentifier("enter_pin_or_can_dialog.title", "string", packageName),
                isPin ? PIN : CAN
        ));

        int id = getResources().getIdentifier("dialog_enter_pin_or_can", "layout", packageName);
        View view = LayoutInflater.from(getContext()).inflate(id, (ViewGroup) getView(), false);
        builder.setView(view);

        // The retry message, formatted with PIN or CAN and the remaining count, appears only for a
        // positive counter; at 0 the layout's own text stays.
        if (retryCounter > 0) {
            String msg = getString(
                    getResources().getIdentifier("enter_pin_or_can_dialog.message", "string", packageName),
                    isPin ? PIN : CAN,
                    retryCounter
            );
            TextView tvEnterPinMessage = view.findViewById(getResources().getIdentifier("tvEnterPinOrCanMessage", "id", packageName));
            tvEnterPinMessage.setText(msg);
        }

        final EditText etEnterPin = view.findViewById(getResources().getIdentifier("etPinOrCan", "id", packageName));
        // Passes the raw field text together with isPin, so the listener knows which of the two
        // values it got.
        builder.setPositiveButton(
                getResources().getIdentifier("btn_ok", "string", packageName),
                (dialog, id1) -> listener.onEnterPinOrCanDialogPositiveClick(etEnterPin.getText().toString(), isPin)
        );
        builder.setNegativeButton(
                getResources().getIdentifier("btn_cancel", "string", packageName),
                (dialog, which) -> listener.onEnterPinOrCanDialogNegativeClick());

        final android.app.AlertDialog alertDialog = builder.create();
        etEnterPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exact length check: a 5- or 7-character entry leaves OK disabled.
                boolean match = s.length() == 6;
                alertDialog.getButton(Dialog.BUTTON_POSITIVE).setEnabled(match);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The dialog's buttons exist only once it is shown, so the field is cleared and OK
        // disabled here rather than while building.
        alertDialog.setOnShowListener(dialogInterface -> {
            etEnterPin.setText("");
            alertDialog.getButton(Dialog.BUTTON_POSITIVE).setEnabled(false);
        });
        return alertDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails when the dialog is attached rather than at the first click, with a message
            // naming the host.
            listener = (EnterPinOrCanDialogListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement EnterPinOrCanDialogListener");
        }
    }
}
