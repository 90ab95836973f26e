// Stand-in for the APICloud click helper (com.uzmap.pkg.uzcore.external.widget.ClickSupport):
// a listener for the element with the given id; perform marks it clicked and asks it to handle
// the click.
package com.uzmap.pkg.uzcore.external.widget;

public class ClickSupport {

    public abstract static class ClickListener {
        public final int id;
        protected boolean clicked;

        public ClickListener(int id) {
            this.id = id;
        }

        /** Handles the click; true when it was taken. */
        public abstract boolean onClick();

        public final boolean perform() {
            clicked = true;
            return onClick();
        }
    }
}
