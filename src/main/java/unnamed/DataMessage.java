/*
 * Message type with a single data field that holds k_2.b until a builder sets it. The static block
 * passes the class and DEFAULT_INSTANCE to e0_2.x. The method l answers each runtime request by
 * the ordinal of the d0_2 it is given, and it creates the shared parser only when first asked.
 */
package unnamed;

import o4.c0_2;
import o4.d0_2;
import o4.e0_2;
import o4.k_2;
import o4.l1_2;

public final class DataMessage extends e0_2 {
    /**
     * Volatile so that the unlocked read in l sees a fully published parser.
     */
    public static volatile c0_2 PARSER;
    public static final DataMessage DEFAULT_INSTANCE = new DataMessage();
    public k_2 data;

    static {
        e0_2.x(DataMessage.class, DEFAULT_INSTANCE);
    }

    public DataMessage() {
        k_2 defaultData = k_2.b;
        this.data = defaultData;
    }

    public static DataMessageBuilder newBuilder() {
        return (DataMessageBuilder) DEFAULT_INSTANCE.k();
    }

    // Answers the runtime's requests, selected by ordinal.
    @Override
    public final Object l(d0_2 method) {
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            // Ordinal 0 answers with byte 1 and ordinal 1 with null.
            return (byte) 1;
        }
        if (ordinal == 1) {
            return null;
        }
        if (ordinal == 2) {
            // Pairs the default instance with the field name data_.
            return new l1_2(DEFAULT_INSTANCE, "", new Object[]{"data_"});
        }
        if (ordinal == 3) {
            return new DataMessage();
        }
        if (ordinal == 4) {
            return new DataMessageBuilder();
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        if (ordinal == 6) {
            c0_2 parser = PARSER;
            // Double-checked, so only the first caller under the class lock creates the parser and
            // later calls return the cached one.
            if (parser == null) {
                synchronized (DataMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new c0_2();
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        // Any ordinal other than 0 to 6 is rejected.
        throw new UnsupportedOperationException();
    }
}
