package com.dorroren.sathd

/**
 * Dialog button callbacks; confirm passes the dialog type string.
 */
interface OnDialogListener {

    fun onCancelClick()

    fun onConfirmClick(dialogType: String)
}
