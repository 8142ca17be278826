/*
 * Text watcher that reacts only after an edit, with kind choosing between two targets. For an
 * ApiHolder it recomputes end icon visibility, but only while no suffix text is set. For a
 * TextInputLayout it calls t with the negation of Q0, then passes the new text length to m when u
 * is set and to u when B is set.
 */
package app.ui.textfield;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public final class SwitchingTextWatcher implements TextWatcher {
    // 0: target is an ApiHolder; otherwise a TextInputLayout.
    public final int kind;
    public final Object target;

    public SwitchingTextWatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Left empty because only afterTextChanged acts.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ApiHolder holder = (ApiHolder) obj;
                // Any non-null suffix, even an empty one, skips the visibility update.
                if (holder.textInputLayout.getSuffixText() == null) {
                    holder.setIconVisible(ApiHolder.shouldBeVisible(holder));
                    return;
                }
                return;
            default:
                TextInputLayout textInputLayout = (TextInputLayout) obj;
                textInputLayout.t(!textInputLayout.Q0, false);
                // The two flag checks are independent, so a single edit can trigger both calls,
                // each receiving the full length, for example 5 after typing "hello".
                if (textInputLayout.u) {
                    textInputLayout.m(s.length());
                }
                if (textInputLayout.B) {
                    textInputLayout.u(s.length());
                    return;
                }
                return;
        }
    }
}
