package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

/** Helper class for ripple colors. */
public abstract class RippleUtils {

  // Enabled and pressed state set, used to look up the pressed ripple color.
  public static final int[] enabledPressedState = new int[] {
          android.R.attr.state_enabled,
          android.R.attr.state_pressed
  };

  /**
   * The log tag follows the class's simple name, so renaming the class changes the tag.
   */
  public static final String TAG = RippleUtils.class.getSimpleName();

  /**
   * Returns a non-null {@link ColorStateList} for the given {@code color}. If no color is
   * provided, a transparent-color ColorStateList is returned.
   */
  public static ColorStateList sanitizeColor(ColorStateList color) {
    // A null input yields a transparent list, so callers never receive null.
    if (color != null) {
      // On API 27 and below, warn if the default color is transparent but the pressed color is not.
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
              && Color.alpha(color.getDefaultColor()) == 0
              && Color.alpha(color.getColorForState(enabledPressedState, 0)) != 0) {
        Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish"
                + " ripple animations.");
      }
      return color;
    }
    return ColorStateList.valueOf(Color.TRANSPARENT);
  }

  /** Returns true if the state set is enabled and also focused, pressed or hovered. */
  public static boolean isInteractiveState(int[] stateSet) {
    boolean foundEnabled = false;
    boolean foundInteractionState = false;

    // A null array throws NullPointerException here. An empty array returns false. State order and
    // duplicates do not matter.
    for (int state : stateSet) {
      // The else-if means state_enabled alone never counts as an interaction state.
      if (state == android.R.attr.state_enabled) {
        foundEnabled = true;
      } else if (state == android.R.attr.state_focused
              || state == android.R.attr.state_pressed
              || state == android.R.attr.state_hovered) {
        foundInteractionState = true;
      }
    }

    return foundEnabled && foundInteractionState;
  }
}
