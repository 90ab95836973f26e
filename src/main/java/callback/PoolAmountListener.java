package callback;

/**
 * Listener of the number-lottery pick screens: Ssq and Dlt take the latest draw's prize pool
 * (ResultService's queryLatest) through SingleDataListener.
 */
public interface PoolAmountListener extends SingleDataListener {

}
