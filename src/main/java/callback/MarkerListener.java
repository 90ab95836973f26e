package callback;

/**
 * 标记接口
 */
public interface MarkerListener {

}
