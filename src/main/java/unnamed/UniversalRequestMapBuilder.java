/*
 * Builder that starts from UniversalRequestMap.DEFAULT_INSTANCE and adds no setters of its own.
 */
package unnamed;

import o4.b0_2;

public final class UniversalRequestMapBuilder extends b0_2 {
    public UniversalRequestMapBuilder() {
        super(UniversalRequestMap.DEFAULT_INSTANCE);
    }
}
