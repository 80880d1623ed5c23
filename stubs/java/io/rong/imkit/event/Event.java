// Stand-in for RongCloud IMKit (io.rong.imkit.event.Event), which no registry here serves: events
// the kit's view models post to their screens.
package io.rong.imkit.event;

import io.rong.imkit.widget.refresh.constant.RefreshState;

public class Event {

    /** The list finished a pull-down refresh or a load-more. */
    public static class RefreshEvent {
        public RefreshState state;

        public RefreshEvent(RefreshState state) {
            this.state = state;
        }
    }
}
