/*
 * Forwards a view click to the binding that made this listener, passing its fixed source id. One
 * _internalCallbackOnClick method can then tell which view was tapped.
 */
package com.kunminx.musipro34.generated.callback;

import androidx.databinding.ViewDataBinding;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final ViewDataBinding mListener; public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId ) {
        // The listener must also be a ViewDataBinding, or this cast throws.
        mListener = (ViewDataBinding) listener;  mSourceId = sourceId;
    }
    @Override
    public final void onClick(android.view.View callbackArg_0) {
        ((Listener) mListener)._internalCallbackOnClick(mSourceId );
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId );
    }
}
