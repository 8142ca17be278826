/*
 * Builds one shared codec at class load from a key type, the BYTES value type and a default value,
 * for UniversalRequestMap.
 */
package unnamed;

import o4.j2_2;
import o4.j_2;
import o4.k_2;
import o4.m2_2;
import o4.n2_2;
import o4.x0_2;

public abstract class Codecs {
    public static final x0_2 codec;

    static {
        j2_2 keyType = n2_2.c;
        m2_2 valueType = n2_2.BYTES;
        j_2 defaultValue = k_2.b;
        codec = new x0_2(keyType, valueType, defaultValue);
    }
}
