/*
 * Two-argument block over MutablePreferences that passes a key and value, both fixed at
 * construction, to the preferences object's d method. create copies key and value into a new block
 * bound to the given preferences. invoke builds that block and runs its body right away, returning
 * l_2.a.
 */
package app.network.requests;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import b4.a_2;
import i5.l_2;
import m5.d;
import o5.h_2;
import t5.e_2;

public final class SavePreferenceBlock extends h_2 implements e_2 {
    public final Preferences.Key key;
    public final Object value;
    public Object prefs;

    public SavePreferenceBlock(Preferences.Key key, Object value, d continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final d create(Object value, d continuation) {
        SavePreferenceBlock block = new SavePreferenceBlock(
                this.key,
                this.value,
                continuation
        );
        // prefs is assigned only here, so create must run before invokeSuspend; otherwise the cast
        // sees null.
        block.prefs = value;
        return block;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        SavePreferenceBlock block = (SavePreferenceBlock) create((MutablePreferences) value, (d) continuation);
        l_2 unit = l_2.a;
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2.U(result);
        ((MutablePreferences) this.prefs).d(this.key, this.value);
        return l_2.a;
    }
}
