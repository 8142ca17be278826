/*
 * Wires a text field's listeners and end-icon state when an EditText is attached to a
 * TextInputLayout. The kind value decides how target is cast and which setup runs: 0 treats it as
 * an ApiHolder, 1 as a ValueParsers exposed dropdown, and any other value as a
 * PasswordToggleHolder. Each branch takes its watcher and listeners from that delegate, so every
 * field using one delegate shares the same instances. Every branch removes its text watcher before
 * adding it, so attaching the same EditText again still leaves a single registration.
 */
package app.ui.textfield;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextSetup implements OnEditTextAttachedListener {
    public final DelegateBase target;
    /**
     * Must agree with the runtime type of target, or the cast in setupEditText throws
     * ClassCastException.
     */
    public final int kind;

    public EditTextSetup(DelegateBase delegateBase, int i) {
        this.kind = i;
        this.target = delegateBase;
    }

    @Override
    public final void setupEditText(TextInputLayout inputLayout) {
        switch (this.kind) {
            case 0:
                EditText editText = inputLayout.getEditText();
                ApiHolder holder = (ApiHolder) this.target;
                // Initial end icon visibility comes from ApiHolder.shouldBeVisible at attach time.
                // Later updates arrive through the focus listener and the text watcher registered
                // below.
                inputLayout.setEndIconVisible(ApiHolder.shouldBeVisible(holder));
                FocusChangeAdapter focusAdapter = holder.focusChangeListener;
                editText.setOnFocusChangeListener(focusAdapter);
                // The same focus listener goes on both the edit text and the end icon view, so
                // focus moving to either one reaches one handler.
                holder.endIconView.setOnFocusChangeListener(focusAdapter);
                SwitchingTextWatcher textWatcher = holder.textWatcher;
                // Removing first keeps repeated setup idempotent. Adding a watcher that is already
                // present would register it twice and fire it twice for every edit.
                editText.removeTextChangedListener(textWatcher);
                editText.addTextChangedListener(textWatcher);
                break;
            case 1:
                EditText editText2 = inputLayout.getEditText();
                // Dropdown mode requires an AutoCompleteTextView. Any other EditText, or a layout
                // with no EditText (null fails instanceof), ends here with a RuntimeException.
                if (!(editText2 instanceof AutoCompleteTextView)) {
                    throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
                }
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) editText2;
                ValueParsers valueParsers = (ValueParsers) this.target;
                int boxBackgroundMode = valueParsers.textInputLayout.getBoxBackgroundMode();
                // Box background mode 2 uses the outlined popup background and mode 1 the filled
                // one. Any other mode leaves the dropdown background as it was.
                if (boxBackgroundMode == 2) {
                    autoCompleteTextView.setDropDownBackgroundDrawable(valueParsers.outlinedPopupBackground);
                } else if (boxBackgroundMode == 1) {
                    autoCompleteTextView.setDropDownBackgroundDrawable(valueParsers.filledPopupBackground);
                }
                valueParsers.setUpDropdown(autoCompleteTextView);
                autoCompleteTextView.setOnTouchListener(new DropdownTouchListener(valueParsers, autoCompleteTextView));
                autoCompleteTextView.setOnFocusChangeListener(valueParsers.focusChangeListener);
                autoCompleteTextView.setOnDismissListener(new DropdownDismissListener(valueParsers));
                autoCompleteTextView.setThreshold(0);
                EndIconTextWatcher endIconWatcher = valueParsers.textWatcher;
                autoCompleteTextView.removeTextChangedListener(endIconWatcher);
                autoCompleteTextView.addTextChangedListener(endIconWatcher);
                // The end icon becomes a checkable toggle, and the error icon drawable is set to
                // null so no error icon drawable is used for this field.
                inputLayout.setEndIconCheckable(true);
                inputLayout.setErrorIconDrawable(null);
                // Non-editable dropdowns become unimportant for accessibility under touch exploration.
                if (!(autoCompleteTextView.getKeyListener() != null) && valueParsers.accessibilityManager.isTouchExplorationEnabled()) {
                    ViewCompat.e0(valueParsers.endIconView, 2);
                }
                inputLayout.setTextInputAccessibilityDelegate(valueParsers.accessibilityDelegate);
                // Visibility is forced on last, after every listener is installed, whatever it was
                // before.
                inputLayout.setEndIconVisible(true);
                return;
            default:
                EditText editText3 = inputLayout.getEditText();
                PasswordToggleHolder passwordToggleHolder = (PasswordToggleHolder) this.target;
                // The toggle starts checked exactly when isTextHidden reports false, so the check
                // state mirrors whether the text is shown.
                passwordToggleHolder.endIconView.setChecked(!PasswordToggleHolder.isTextHidden(passwordToggleHolder));
                EndIconTextWatcher textWatcher2 = passwordToggleHolder.textWatcher;
                editText3.removeTextChangedListener(textWatcher2);
                editText3.addTextChangedListener(textWatcher2);
                break;
        }
    }
}
