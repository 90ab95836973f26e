package callback;

/**
 * Listener of the number-lottery pick screens: they take single data results through
 * SingleDataListener.
 */
public interface SingleDataListenerAp extends SingleDataListener {

}
