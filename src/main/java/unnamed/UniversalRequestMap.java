/*
 * Message type holding one map field, requestMap, which starts as y0_2.b. The static block
 * registers DEFAULT_INSTANCE through e0_2.x, and l answers runtime requests by ordinal in the same
 * way as DataMessage. Its field description pairs the name universalRequestMap_ with the shared
 * Codecs.codec.
 */
package unnamed;

import o4.c0_2;
import o4.d0_2;
import o4.e0_2;
import o4.l1_2;
import o4.y0_2;

public final class UniversalRequestMap extends e0_2 {
    public static volatile c0_2 PARSER;
    public static final UniversalRequestMap DEFAULT_INSTANCE = new UniversalRequestMap();
    public y0_2 requestMap = y0_2.b;

    static {
        e0_2.x(UniversalRequestMap.class, DEFAULT_INSTANCE);
    }

    // Answers the runtime's requests, selected by ordinal.
    @Override
    public final Object l(d0_2 method) {
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 1) {
            return null;
        }
        if (ordinal == 2) {
            // Unlike DataMessage, the field name is followed by Codecs.codec.
            return new l1_2(DEFAULT_INSTANCE, "", new Object[]{"universalRequestMap_", Codecs.codec});
        }
        if (ordinal == 3) {
            return new UniversalRequestMap();
        }
        if (ordinal == 4) {
            return new UniversalRequestMapBuilder();
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        // The parser is created once under the class lock, and the volatile PARSER lets later
        // callers skip the lock.
        if (ordinal == 6) {
            c0_2 parser = PARSER;
            if (parser == null) {
                synchronized (UniversalRequestMap.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new c0_2();
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        // Any ordinal other than 0 to 6 throws.
        throw new UnsupportedOperationException();
    }
}
