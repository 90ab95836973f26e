package core;

/**
 * Base type of the views that show the payment flow's dialogs.
 */
public interface DialogView {
}
