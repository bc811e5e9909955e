// Stands in for androidx.lifecycle's lifecycle owner, the value that a dialog observer receives.
package androidx.lifecycle;

public class s_2 {
}
