package mvp;

/**
 * A view that is handed its presenter once the presenter is created.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);

}
