/*
 * Focus listener whose kind selects the target type. Kind 0 recomputes an ApiHolder's end icon
 * visibility, and any other kind copies the focus state onto the activated state of a ValueParsers
 * end icon.
 */
package app.ui.textfield;

import android.view.View;

public final class FocusChangeAdapter implements View.OnFocusChangeListener {
    public final DelegateBase target;
    public final int kind;

    public FocusChangeAdapter(DelegateBase delegateBase, int i) {
        this.kind = i;
        this.target = delegateBase;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                ApiHolder holder = (ApiHolder) this.target;
                holder.setIconVisible(ApiHolder.shouldBeVisible(holder));
                return;

            default:
                ValueParsers delegate = (ValueParsers) this.target;
                delegate.textInputLayout.setEndIconActivated(hasFocus);
                // Losing focus unchecks the end icon and clears popupShowing, so the dropdown
                // counts as closed. Gaining focus changes nothing further.
                if (!hasFocus) {
                    delegate.setEndIconChecked(false);
                    delegate.popupShowing = false;
                    return;
                }
                return;
        }
    }
}
