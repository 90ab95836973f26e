/*
 * Single no-argument callback that signals an action happened without passing any data.
 */
package callback;

/**
 * 通用动作回调
 */
public interface ActionListener {

    void onAction();

}
