package values;

/** A value a ValueProvider gives. */
public class ProvidedValue {
}
