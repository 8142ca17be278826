/*
 * Fills the accessibility node for a TextInputLayout from its current text, hint, error,
 * placeholder, counter limit and overflow description. The wrapped delegate populates the node
 * first. After that the method sets traversal order, the text value, the hint, the max length and
 * the error, and it links the error view last.
 */
package app.ui.textfield;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputAccessibilityDelegate extends AccessibilityDelegateCompat {
  public final TextInputLayout inputLayout;

  public TextInputAccessibilityDelegate(TextInputLayout inputLayout) {
    this.inputLayout = inputLayout;
  }

  @Override
  public void d(View host, AccessibilityNodeInfoCompat info) {
    View.AccessibilityDelegate originalDelegate = this.a;
    AccessibilityNodeInfo node = info.a;
    originalDelegate.onInitializeAccessibilityNodeInfo(host, node);
    EditText editText = inputLayout.getEditText();
    // A layout with no EditText is treated as having empty text, because TextUtils.isEmpty counts
    // null as empty.
    CharSequence text = editText == null ? null : editText.getText();
    CharSequence hintText = inputLayout.getHint();
    CharSequence errorText = inputLayout.getError();
    CharSequence placeholderText = inputLayout.getPlaceholderText();
    int maxCharLength = inputLayout.getCounterMaxLength();
    CharSequence counterOverflowDesc = inputLayout.getCounterOverflowDescription();
    boolean showingText = !TextUtils.isEmpty(text);
    boolean hasHint = !TextUtils.isEmpty(hintText);
    boolean isHintExpanded = !inputLayout.K0;
    boolean showingError = !TextUtils.isEmpty(errorText);
    // Content counts as invalid when an error or a counter overflow description is present. When
    // both are present, setError below uses the error.
    boolean contentInvalid = showingError || !TextUtils.isEmpty(counterOverflowDesc);
    String hint = hasHint ? hintText.toString() : "";
    IndicatorController indicatorArea = inputLayout.b;

    // Label and traverse after the label view when it is visible, otherwise traverse after the
    // fallback view.
    View labelView = indicatorArea.labelView;
    if (labelView.getVisibility() == View.VISIBLE) {
      node.setLabelFor(labelView);
      node.setTraversalAfter(labelView);
    } else {
      View helperTextView = indicatorArea.fallbackView;
      node.setTraversalAfter(helperTextView);
    }

    // Text takes precedence over the hint, and the hint over the placeholder, for the value passed
    // to info.n.
    if (showingText) {
      info.n(text);
    } else if (!TextUtils.isEmpty(hint)) {
      info.n(hint);
      // When isHintExpanded is true and a placeholder exists, a second call passes both joined, so
      // the hint "Name" and the placeholder "First last" give "Name, First last".
      if (isHintExpanded && placeholderText != null) {
        info.n(hint + ", " + placeholderText);
      }
    } else if (placeholderText != null) {
      info.n(placeholderText);
    }

    // Set the hint text
    if (!TextUtils.isEmpty(hint)) {
      node.setHintText(hint);
      // The hint is marked as showing only while there is no text.
      node.setShowingHintText(!showingText);
    }

    // Report the max length only when the text has exactly reached it, otherwise -1.
    if (text == null || text.length() != maxCharLength) {
      maxCharLength = -1;
    }
    node.setMaxTextLength(maxCharLength);

    if (contentInvalid) {
      node.setError(showingError ? errorText : counterOverflowDesc);
    }

    // Set label for error view, if error view exists.
    AppCompatTextView errorView = inputLayout.t.errorView;
    if (errorView != null) {
      node.setLabelFor(errorView);
    }
  }
}
