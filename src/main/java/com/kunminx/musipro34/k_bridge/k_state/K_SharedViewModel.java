/*
 * Holds four one-shot Event signals and one swipe state. Pages set them, and the activity or other
 * pages observe them. Event counts every setValue and gives each wrapped observer the count at the
 * moment it started. A delivery goes through only when the count has moved past what that observer
 * last saw.
 */
package com.kunminx.musipro34.k_bridge.k_state;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

/**
 * Signals between the pages and the main activity, kept in the application's store. The events
 * reach only observers that were there when they were sent, so a page or activity made later does
 * not replay an old Back or drawer request.
 */
public class K_SharedViewModel extends ViewModel {

    public final Event<Boolean> closeSlidePanelIfExpanded = new Event<>();
    public final Event<Boolean> activityCanBeClosedDirectly = new Event<>();
    public final Event<Boolean> openOrCloseDrawer = new Event<>();
    public final Event<Boolean> timeToAddSlideListener = new Event<>();
    // State, not an event: the drawer swipes open unless a page turns it off.
    public final MutableLiveData<Boolean> enableSwipeDrawer = new MutableLiveData<>(true);

    /**
     * A LiveData that hands each observer only the values set after it started observing.
     */
    public static class Event<T> extends MutableLiveData<T> {
        private int mVersion;

        @Override
        public void setValue(T value) {
            // The count is raised before super.setValue, so the observers dispatched inside that
            // call already see the new count.
            mVersion++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            final int start = mVersion;
            // Example: after two sets mVersion is 2, so a new observer starts at 2. LiveData
            // replays the held value to it, but 2 < 2 is false and the replay is dropped. A third
            // set raises the count to 3 and gets through.
            super.observe(owner, new Observer<T>() {
                int mSeen = start;

                @Override
                public void onChanged(T value) {
                    if (mSeen < mVersion) {
                        mSeen = mVersion;
                        observer.onChanged(value);
                    }
                }
            });
        }
    }
}
