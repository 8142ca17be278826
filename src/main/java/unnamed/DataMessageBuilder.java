/*
 * Builder for DataMessage, whose setData calls c() and then replaces data on the instance held in
 * b.
 */
package unnamed;

import o4.b0_2;
import o4.k_2;

public final class DataMessageBuilder extends b0_2 {
    public DataMessageBuilder() {
        super(DataMessage.DEFAULT_INSTANCE);
    }

    public final void setData(k_2 value) {
        c();
        DataMessage instance = (DataMessage) this.b;
        instance.getClass();
        // getClass() on a null value throws NullPointerException, so null is rejected before the
        // assignment.
        value.getClass();
        instance.data = value;
    }
}
