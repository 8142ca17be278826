/*
 * Two-argument block over MutablePreferences. Its body passes a new Preferences.Key named
 * "HIDE_ON_BOARDING" and the value true to the preferences object's d method. create binds a fresh
 * block to the given preferences, and invoke builds one that way and runs its body at once.
 */
package app.network.requests;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import b4.a_2;
import i5.l_2;
import m5.d;
import o5.h_2;
import t5.e_2;

public final class HideOnBoardingBlock extends h_2 implements e_2 {
    public Object prefs;

    public HideOnBoardingBlock(d continuation) {
        super(2, continuation);
    }

    @Override
    public final d create(Object value, d continuation) {
        HideOnBoardingBlock block = new HideOnBoardingBlock(continuation);
        block.prefs = value;
        return block;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast throws ClassCastException for any value that is not MutablePreferences, before
        // anything is written; prefs is set only through create.
        HideOnBoardingBlock block = (HideOnBoardingBlock) create((MutablePreferences) value, (d) continuation);
        l_2 unit = l_2.a;
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2.U(result);
        ((MutablePreferences) this.prefs).d(
                new Preferences.Key<>("HIDE_ON_BOARDING"),
                true
        );
        return l_2.a;
    }
}
