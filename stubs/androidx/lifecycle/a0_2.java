// Stands in for androidx.lifecycle's observer interface: l receives each new value.
package androidx.lifecycle;

public interface a0_2 {

    void l(Object value);
}
