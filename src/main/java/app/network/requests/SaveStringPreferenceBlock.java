/*
 * Two-argument block over MutablePreferences that passes a String value, with a key made from a
 * String name, to the preferences object's d method. create copies the name and the value into a
 * fresh block bound to the preferences passed in. invoke builds one and runs its body directly,
 * returning l_2.a.
 */
package app.network.requests;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import b4.a_2;
import i5.l_2;
import m5.d;
import o5.h_2;
import t5.e_2;

public final class SaveStringPreferenceBlock extends h_2 implements e_2 {
    public final String key;
    public final String value;
    public Object prefs;

    public SaveStringPreferenceBlock(String key, String value, d continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final d create(Object value, d continuation) {
        SaveStringPreferenceBlock block = new SaveStringPreferenceBlock(
                this.key,
                this.value,
                continuation
        );
        block.prefs = value;
        return block;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        SaveStringPreferenceBlock block = (SaveStringPreferenceBlock) create((MutablePreferences) value, (d) continuation);
        l_2 unit = l_2.a;
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2.U(result);
        MutablePreferences target = (MutablePreferences) this.prefs;
        // The key object is made from the name through PreferencesKeys.b on every run, whereas
        // SavePreferenceBlock receives its key already built.
        Preferences.Key key = PreferencesKeys.b(this.key);
        target.d(key, this.value);
        return l_2.a;
    }
}
