/*
 * No-argument callback asking the implementer to refresh; it carries no data or reason.
 */
package callback;

/** 通用刷新回调 **/
public interface RefreshCallback {
	void onRefresh();
}
