// Stands in for androidx.lifecycle's Observer, which is served only as an AAR: onChanged receives
// each new value.
package androidx.lifecycle;

public interface Observer<T> {

    void onChanged(T value);
}
