package mvp;

/**
 * Base type of the presenters that views are bound to.
 */
public interface BasePresenter {
}
