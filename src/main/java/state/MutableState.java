package state;

/** A state that can be changed. */
public interface MutableState {
}
