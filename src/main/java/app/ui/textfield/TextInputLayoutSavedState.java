/*
 * Carries a text input layout's error, hint, helper text, placeholder and a checked flag through a
 * Parcel, on top of the superclass state. The parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, and CREATOR, built by SavedStateCreator with 4, provides the
 * reading side. The Parcelable constructor is used when saving and starts with empty fields that
 * are filled before writing.
 */
package app.ui.textfield;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.customview.view.AbsSavedState;

import state.SavedStateCreator;

public final class TextInputLayoutSavedState extends AbsSavedState {
    public static final Parcelable.Creator<TextInputLayoutSavedState> CREATOR = new SavedStateCreator(4);
    public CharSequence error;
    public boolean isChecked;
    public CharSequence hint;
    public CharSequence helperText;
    public CharSequence placeholderText;

    public TextInputLayoutSavedState(Parcel in, ClassLoader classLoader) {
        super(in, classLoader);
        // The read order must match writeToParcel exactly, because swapping two reads would load
        // one field's text into another.
        this.error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        // Stored as an int, where 1 reads as true and any other value as false.
        this.isChecked = in.readInt() == 1;
        this.hint = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.helperText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.placeholderText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextInputLayout.SavedState{");
        // The identity hash in hex tells instances apart in logs. isChecked is left out of this
        // text.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" error=");
        sb.append(this.error);
        sb.append(" hint=");
        sb.append(this.hint);
        sb.append(" helperText=");
        sb.append(this.helperText);
        sb.append(" placeholderText=");
        sb.append(this.placeholderText);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        TextUtils.writeToParcel(this.error, out, flags);
        // Written between error and hint to match the constructor's read order.
        out.writeInt(this.isChecked ? 1 : 0);
        TextUtils.writeToParcel(this.hint, out, flags);
        TextUtils.writeToParcel(this.helperText, out, flags);
        TextUtils.writeToParcel(this.placeholderText, out, flags);
    }

    /**
     * The text fields start as null and isChecked as false until they are assigned.
     */
    public TextInputLayoutSavedState(Parcelable superState) {
        super(superState);
    }
}
